/*
 * Shows the current login's call history as a list, or a placeholder when there is none. The
 * constructor builds both child views. A caller must then call initcall_log, which refills the
 * shared listarr from the local record table, switches which child is visible and binds a fresh
 * Adapter_call_lg over that same list. When a SIP profile is given and Utils_pjsip.list_account is
 * not empty, tapping a row dials that row's number through Utils_pjsip.handler_call_out. The
 * adapter formats each record's name, time, duration and call direction.
 */
package com.raltenex.library_tel.mainface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenex.library_tel.R;
import com.raltenex.library_tel.common.Handler_sql;
import com.raltenex.library_tel.common.Utils_pjsip;
import com.raltenex.library_tel.obj.Obj_call_history;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.obj.Obj_login;

import java.util.ArrayList;

/**
 * 通话记录视图层
 */
public class View_calllog extends LinearLayout {
    public ListView cl_listview;
    private Adapter_call_lg adapterCallLg;
    /**
     * Backing list shared by reference with the adapter and read by the click listener at click
     * time, so it must hold the same rows the list view shows.
     */
    public ArrayList<Obj_call_history> listarr = new ArrayList<>();
    private LinearLayout null_clview;

    public View_calllog(Context context) {
        super(context);
        initview();
    }
    //通话记录：无数据-有数据展示
    private void initview() {
        // The placeholder is inserted at index 0 so it sits before the list; both children start
        // visible until initcall_log hides one of them.
        null_clview = Utils.getNullView(getContext(), R.drawable.work_null, "您还没有通话记录");
        addView(null_clview, 0);
        cl_listview = new ListView(getContext());
        // -1 is MATCH_PARENT for both width and height.
        cl_listview.setLayoutParams(new LayoutParams(-1, -1));
        addView(cl_listview);
    }
    //初始化通话记录 从本地数据库查询当前账号的通话记录
     public void initcall_log(final Obj_sip obj_sip, Obj_login obj_login) {
        // With no login nothing is cleared or rebound, so the previous rows and visibility stay as
        // they were.
        if (obj_login==null)return;
        // Clearing in place keeps the same list instance that an earlier adapter and listener
        // already hold.
        listarr.clear();
        // 转义单引号，防止账号内容破坏SQL语句
        String account = String.valueOf(obj_login.getAccount()).replace("'", "''");
        // Rows come back in descending id order, so the newest record sits at position 0.
        listarr.addAll(Handler_sql.getRecord("select * from " + Handler_sql.table_record + " where account='" + account + "' order by id desc", null));
        if (listarr.size() > 0) {
            null_clview.setVisibility(View.GONE);
            cl_listview.setVisibility(View.VISIBLE);
            // A new adapter is built on every call that finds rows; it wraps listarr itself, not a
            // copy.
            adapterCallLg =new Adapter_call_lg(getContext(),listarr);
            cl_listview.setAdapter(adapterCallLg);
            // When this test fails no listener is set, and a listener attached by an earlier call
            // stays on the list view.
            if (obj_sip != null && Utils_pjsip.list_account.size() > 0) {
                cl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes listarr directly, which lines up with the adapter
                        // because both use the same list; dashes are stripped, so "010-1234"
                        // becomes "0101234".
                        String phone_txt = listarr.get(i).getCh_num().replaceAll("-", "");
                        if (phone_txt.equals("")) {
                            Toast.makeText(getContext(), "空号码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A number is dialed only when it has at least 3 characters and starts
                        // with neither * nor #; for example "12" or "*21" show the error toast
                        // instead.
                        if (phone_txt.length() >= 3 && !phone_txt.startsWith("*") && !phone_txt.startsWith("#")) {
                            Utils_pjsip.handler_call_out(getContext(), obj_sip, phone_txt);
                        } else {
                            Toast.makeText(getContext(), "电话号码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }else{
            cl_listview.setVisibility(View.GONE);
            null_clview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches a row's child views so that a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        public TextView name_txt;
        public TextView time_txt;
        public TextView len_txt;
        public ImageView icon;
        public ImageView video_icon;
        public TextView sdk_len_txt;
        public LinearLayout logbtn;

        public ViewHolder() {
        }
    }
    //通话记录适配器
    public class Adapter_call_lg extends BaseAdapter {

        /**
         * The constructor replaces this initial empty list with the caller's list.
         */
        private ArrayList<Obj_call_history> listarr=new ArrayList<>();
        private Context  context;
        public Adapter_call_lg(Context context,ArrayList<Obj_call_history> listarr){
            this.listarr=listarr;
            this.context=context;
        }
        public int getCount() {
            return listarr.size();
        }

        public Object getItem(int i) {
            return listarr.get(i);
        }

        /**
         * The id is the row position, not a record id.
         */
        public long getItemId(int i) {
            return (long) i;
        }

        public boolean isEnabled(int i) {
            return true;
        }

        public View getView(int i, View view2, ViewGroup viewGroup) {
            View view;
            ViewHolder holder;
            // A null view2 means there is no row to recycle, so one is inflated and its holder
            // stored as the tag; otherwise the holder is read back from that tag.
            if (view2 == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_sdk_voip_calllog, null);
                holder = new ViewHolder();
                holder.name_txt = (TextView) view.findViewById(R.id.item_cl_name);
                holder.time_txt = (TextView) view.findViewById(R.id.item_cl_time);
                holder.sdk_len_txt = (TextView) view.findViewById(R.id.item_sdk_voip_cl_len);
                holder.len_txt = (TextView) view.findViewById(R.id.item_cl_len);
                holder.icon = (ImageView) view.findViewById(R.id.item_cl_icon);
                holder.logbtn = (LinearLayout) view.findViewById(R.id.item_cl_playbtn);
                holder.video_icon = (ImageView) view.findViewById(R.id.item_cl_videoicon);

                view.setTag(holder);
            } else {
                view = view2;
                holder = (ViewHolder) view.getTag();
            }
            Obj_call_history log_in = listarr.get(i);
            // An empty name falls back to showing the raw number.
            if (log_in.getCh_name().equals("")) {
                holder.name_txt.setText(log_in.getCh_num());
            } else {
                holder.name_txt.setText(log_in.getCh_name());
            }
            holder.time_txt.setText(Utils.getDateToString(log_in.getCh_time_date(), "yyyy-MM-dd  HH:mm:ss"));
            int callDuration = log_in.getCh_len() ;

            String callDurationStr =callDuration + "秒";
            // Durations up to 60 stay in plain seconds, so 60 shows as "60秒"; 125 gives in=2 and
            // out=5 in the minutes form; 3725 gives hour=1, in=125/60=2 and out=5.
            if (callDuration > 60 && callDuration < 3600) {
                int in = callDuration / 60;
                int out = callDuration % 60;
                callDurationStr = Utils.formatAA(in) + "分" + Utils.formatAA(out) + "秒";
            } else if (callDuration>=3600){
                int hour = callDuration / 3600;
                int in = (callDuration % 3600)/60;
                int out = (callDuration % 3600)%60;
                callDurationStr = hour+"时"+Utils.formatAA(in) + "分" + Utils.formatAA(out) + "秒";
            }

            // Type 2 is labelled as an incoming call and type 1 as an outgoing call, each with a
            // connected or unconnected icon chosen by isConnect.
            if (log_in.getCh_type() == 2) {
                if(log_in.isConnect()){
                    holder.icon.setBackgroundResource(R.drawable.call_in);

                }else {
                    holder.icon.setBackgroundResource(R.drawable.call_in_un);
                }

                holder.len_txt.setText("呼入" + callDurationStr);

            } else if (log_in.getCh_type() == 1) {

                if(log_in.isConnect()){
                    holder.icon.setBackgroundResource(R.drawable.call_out);

                }else {
                    holder.icon.setBackgroundResource(R.drawable.call_out_un);
                }
                holder.len_txt.setText("呼出" + callDurationStr);
            }

            System.out.println("callDurationStr======="+callDurationStr);
            //文字显示
            holder.sdk_len_txt.setText(callDurationStr );
            // The button is hidden for every row.
            holder.logbtn.setVisibility(View.GONE);
            return view;
        }
    }
}
