/*
 * Binds a chat-style list where each JSON row can show a question bubble, an answer bubble or
 * both, and plays a row's recording when its play icon is tapped. getView fills a recycled
 * ViewHolder from the row's JSON fields and tags both play icons with the row position. The shared
 * clickListener reads that tag, finds the recording URL and downloads it through DownFiles. The
 * field df holds the download in progress, and its completion callback plays the saved file.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 智能诊断列表
 */
public class Adapter_AIChat extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so rows added to it elsewhere appear only after the
     * adapter is notified of the change.
     */
    private List<JSONObject> listarr = new ArrayList<>();
    private Context context;
    public String userId = "";
    /**
     * Set when a download starts and cleared on completion, on error, or when another play icon is
     * tapped, which first stops the running download.
     */
    private DownFiles df;
    public Adapter_AIChat(Context con, List<JSONObject> list){
        this.listarr = list;
        context = con;
    }
    @Override
    public int getCount() {
        return listarr.size();
    }

    @Override
    public Object getItem(int i) {
        return listarr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated only when none is offered for reuse; the ViewHolder constructor
        // stores itself as the view's tag, which is what the else branch reads back.
        ViewHolder holder;
        View recycleView = view;
        if (recycleView == null) {
            recycleView = LayoutInflater.from(context).inflate(R.layout.fq_item_aichat, viewGroup, false);
            holder = new ViewHolder(recycleView);
        } else {
            holder = (ViewHolder) recycleView.getTag();
        }
        // Recycled rows keep the visibility set for their previous item, so every optional part is
        // hidden first and shown again only when this row's data calls for it.
        holder.item_left.setVisibility(View.GONE);
        holder.item_right.setVisibility(View.GONE);
        holder.tv_keyword.setVisibility(View.GONE);
        JSONObject nowJsonObject = listarr.get(i);
        //赋值
        holder.iv_sdbtn.setTag(i);
        holder.iv_sdbtns.setTag(i);
        holder.iv_sdbtn.setOnClickListener(clickListener);
        holder.iv_sdbtns.setOnClickListener(clickListener);
        String answer_content = nowJsonObject.getString("answer_content");
        String question = nowJsonObject.getString("question");
        // The answer bubble and the question bubble are chosen independently: a row with both
        // fields shows both, and a row with neither shows nothing.
        if (answer_content != null && !answer_content.isEmpty()) {
            holder.item_right.setVisibility(View.VISIBLE);
            holder.tv_times.setText(nowJsonObject.getString("created_at"));
            holder.tv_infos.setText(answer_content);
        }
        if (question != null && !question.isEmpty()) {
            holder.item_left.setVisibility(View.VISIBLE);
            holder.tv_time.setText(nowJsonObject.getString("created_at"));
            holder.tv_info.setText(question);
            // The integer score is turned into text with a suffix, so a score of 85 is shown as
            // "85分".
            holder.tv_score.setText(nowJsonObject.getInt("score") + "分");
            String keyword = nowJsonObject.getString("keyword");
            if (keyword != null && !keyword.isEmpty()) {
                holder.tv_keyword.setVisibility(View.VISIBLE);
                holder.tv_keyword.setText("关键字识别：" + keyword);
            }
            // When there are no tags, the LinearLayout holding the mark view is hidden, so no
            // empty tag area is left in the bubble.
            JSONArray arr = nowJsonObject.getJSONArray("tags");
            if (arr.length() > 0) {
                // The mark view's parent is cast to LinearLayout, so the layout must keep the view
                // inside a LinearLayout or this cast fails.
                if (holder.wrapView.getParent() != null)
                    ((LinearLayout) holder.wrapView.getParent()).setVisibility(View.VISIBLE);
                // Tag names are joined with commas, with none before the first name: tags named
                // "A" and "B" give "A,B", which is then handed to FQUtils.show_marks.
                String markList = "";
                for (int j = 0; j < arr.length(); j++) {
                    if (j == 0)
                        markList = arr.getJSONObject(j).getString("name");
                    else
                        markList += "," + arr.getJSONObject(j).getString("name");
                }
                Utils.println(markList);
                FQUtils.show_marks(holder.wrapView, context, markList, 0);
            } else {
                if (holder.wrapView.getParent() != null)
                    ((LinearLayout) holder.wrapView.getParent()).setVisibility(View.GONE);
            }

        }
        return recycleView;
    }

    public class ViewHolder {
        private ImageView iv_sdbtn;
        private ImageView iv_sdbtns;
        private LinearLayout item_left, item_right;
        private TextView tv_time, tv_info, tv_times, tv_infos, tv_mark, tv_score, tv_keyword;
        private WrapView wrapView;
        private ConstraintLayout cl_action;

        public ViewHolder(View convertView) {
            item_left = convertView.findViewById(R.id.item_left);
            item_right = convertView.findViewById(R.id.item_right);
            tv_time = convertView.findViewById(R.id.tv_time);
            tv_times = convertView.findViewById(R.id.tv_times);
            tv_info = convertView.findViewById(R.id.tv_info);
            tv_infos = convertView.findViewById(R.id.tv_infos);
            iv_sdbtn = convertView.findViewById(R.id.iv_sdbtn);
            iv_sdbtns = convertView.findViewById(R.id.iv_sdbtns);
            cl_action = convertView.findViewById(R.id.cl_action);
            tv_score = convertView.findViewById(R.id.tv_score);
            wrapView = convertView.findViewById(R.id.view_mark);
            tv_mark = convertView.findViewById(R.id.tv_mark);
            tv_keyword = convertView.findViewById(R.id.tv_keyword);
            convertView.setTag(this);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap first stops any running download and any playing sound, so only one
            // recording is fetched or heard at a time.
            if (v.getId() == R.id.iv_sdbtns || v.getId() == R.id.iv_sdbtn) {
                //点击播放录音
                if (df != null) {
                    df.stopdownload();
                    df = null;
                }
                Utils.stopSound();
                // The position stored on the icon during the last bind selects the row.
                int postion = (int) v.getTag();
                JSONObject item = listarr.get(postion);
                String url = item.getString("voice");
                // When "voice" is empty, the URL falls back to the first string of the first inner
                // array of "download_voice"; any missing or empty level leaves the URL empty,
                // which leads to the empty-address toast.
                if (url == null || url.isEmpty()) {
                    JSONArray download_voice = item.getJSONArray("download_voice");
                    if (download_voice != null && download_voice.length() > 0) {
                        JSONArray voice_arr = download_voice.getJSONArray(0);
                        if (voice_arr != null && voice_arr.length() > 0) {
                            url = voice_arr.getString(0);
                        } else {
                            url = "";
                        }
                    } else {
                        url = "";
                    }

                }
                if (url == null || url.isEmpty())
                    Utils_alert.showToast(context, "录音文件地址为空");
                else {

                    if (df != null) {
                        Utils_alert.showToast(context, "正在下载,请稍后");
                        return;
                    }
                    Utils_alert.showToast(context, "正在下载");
                    // Only the completion and error callbacks act; both clear df, so a later tap
                    // can start a new download.
                    df = new DownFiles(url, context, new DownFiles.OnListener() {
                        @Override
                        public void onprogress(int i, int i1) {
                        }

                        @Override
                        public void onstart(Map<String, List<String>> map, String s) {
                        }

                        @Override
                        public void oncomplate(String path) {
                            Utils.println("播放音频地址：" + path);
                            // The context passed to the constructor must be an Activity, because
                            // playback casts it.
                            Utils.playSound((Activity) context, path, false);
                            df = null;
                        }

                        @Override
                        public void onerror() {
                            df = null;
                            Utils_alert.shownoticeview(context, null, "下载失败，请重试！", null, "确定", null);
                        }
                    });
                    // The file is saved under the current time formatted as yyyyMMddHHmmss with a
                    // .wav suffix, so each download gets a time-based file name.
                    df.startdownload(Utils.getCurrentTime("yyyyMMddHHmmss") + ".wav");
                }

            }
        }
    };


}
