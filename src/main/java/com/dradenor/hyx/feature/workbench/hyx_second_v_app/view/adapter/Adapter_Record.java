package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_xj;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a numbered list of Bean_xj entries, each with edit and delete icons. The icons do nothing
 * themselves: they report the tapped position to an OnClickEvent registered through setClickEvent,
 * and a tap before any listener is set is ignored. Setting isDiag to true hides both icons on rows
 * bound afterwards.
 */
public class Adapter_Record extends BaseAdapter {
    List<Bean_xj> list;
    private Context context;
    public Adapter_Record(Context con, List<Bean_xj> list){
        this.list = list;
        this.context = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
    /**
     * Read during getView, so a change takes effect only for rows bound after it, for example
     * after notifyDataSetChanged.
     */
    public boolean isDiag=false;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View recycleView = convertView;
        if (recycleView == null) {
            recycleView = LayoutInflater.from(context).inflate(R.layout.fq_item_xj,parent,false);
            holder = new ViewHolder();
            holder.tv_lb=recycleView.findViewById(R.id.tv_lb);
            holder.iv_edit=recycleView.findViewById(R.id.iv_edit);
            holder.iv_del=recycleView.findViewById(R.id.iv_del);
            recycleView.setTag(holder);
        } else {
            holder = (ViewHolder) recycleView.getTag();
        }
        if(isDiag){
            holder.iv_edit.setVisibility(View.GONE);
            holder.iv_del.setVisibility(View.GONE);
        }
        // The position is added before the text is joined, so position 0 with content "abc" shows
        // "1.abc".
        holder.tv_lb.setText(position+1+"."+list.get(position).getContent());
        // New listeners are attached on every bind so that each captures the position the recycled
        // view now shows, not the one it was first created for.
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickEvent!=null)
                    clickEvent.onSelectItem(true,position);
            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickEvent!=null)
                    clickEvent.onSelectItem(false,position);
            }
        });
        return recycleView;
    }
    public class ViewHolder{
        TextView tv_lb;
        ImageView iv_edit,iv_del;
    }
    /**
     * isDelete is true for the delete icon and false for the edit icon, and position is the index
     * into the adapter's list.
     */
    public interface OnClickEvent{
        public void onSelectItem(boolean isDelete,int position);
    }
    private OnClickEvent clickEvent=null;

    public void setClickEvent(OnClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }
}
