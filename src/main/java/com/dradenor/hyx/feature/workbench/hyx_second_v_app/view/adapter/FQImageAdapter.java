/*
 * Backs a grid of image files, showing a thumbnail of each Obj_File and an optional delete icon.
 * Each bind decodes a 100dp-square thumbnail from the file path, stores it on the Obj_File and
 * displays a rectangular version of it. Deleting is left to the registered Callback, which
 * receives the tapped position. updata swaps in a new list and redraws the grid.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_Image;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:  网格控件adapter
 */
public class FQImageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public so the owner can switch the grid to read-only; it is read on every bind, so a change
     * shows once rows are redrawn.
     */
    public boolean showDel = true;
    private List<Obj_File> list=new ArrayList<>();
    private Callback callback;
    public FQImageAdapter(Context context, List<Obj_File> list){
        this.context = context;
        this.list=list;
    }
    /**
     * The list is replaced by reference and notifyDataSetChanged is called at once, so the grid
     * redraws from the new list without any extra call.
     */
    public void updata(List<Obj_File> list){
        this.list=list;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View recycleView = convertView;
        if (recycleView == null) {
            recycleView = LayoutInflater.from(context).inflate(R.layout.grid_item_image, null);
            holder = new ViewHolder();
            holder.iv_resource = recycleView.findViewById(R.id.iv_resource);
            holder.iv_delete = recycleView.findViewById(R.id.iv_delete);
            holder.tv_rest_num = recycleView.findViewById(R.id.tv_rest_num);
            recycleView.setTag(holder);
        } else {
            holder = (ViewHolder) recycleView.getTag();
        }
        // The thumbnail is decoded from disk on every bind and written back onto the Obj_File,
        // replacing any earlier thumbnail; the size 100 is in dp and is converted to pixels for
        // this device.
        list.get(position).setPicthum(Utils_Image.getDisk_thumBit(list.get(position).getFile_path(), Utils.dp2px(context,100), Utils.dp2px(context,100)));
        holder.iv_resource.setImageBitmap(Utils_Image.toRectPic(list.get(position).getPicthum()));
        if(showDel){
            holder.iv_delete.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind so that it captures the current position; when
            // no callback is set, a tap does nothing.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback!=null)
                        callback.delete(position);
                }
            });
        }else
            holder.iv_delete.setVisibility(View.GONE);
        return recycleView;
    }
    public class ViewHolder {
        ImageView iv_resource,iv_delete;
        TextView tv_rest_num;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        public void delete(int postion);
    }

}
