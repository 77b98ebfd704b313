/*
 * Binds a list of mixed item types to an adapter and builds every row's views in code, choosing
 * the layout by the item's runtime type: plain strings, titles with a count badge, label/icon
 * arrays, grid buttons and audio records. Audio record rows can be renamed with a long press and
 * deleted after a confirmation, both through HandlerNet_hyj, and they can be played. Pressing play
 * marks that record as playing, clears the flag on the others and streams its URL through one
 * shared MediaPlayer. The row that is playing gets a seek bar and two time labels, which are kept
 * in fields so that a Handler task can refresh them every second and so that drags on the bar can
 * seek. Completion, playback errors and load failures release the player and put every record back
 * into its idle row.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_common;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_tdRecord;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_titlePW;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.dialog.InputDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Adapter_common extends BaseAdapter {
    /**
     * Backing list, which may mix element types; getView dispatches on each element's class. Both
     * the constructor and updateList store the caller's list object itself, so later changes to
     * that list show up on the next rebind.
     */
    private List listarr = new ArrayList();
    private Context context;
    /**
     * These start as raw numbers, and the constructor replaces them with the pixel values for 10,
     * 15 and 20 dp on the current screen.
     */
    private int pt10 = 10;
    private int pt15 = 15;
    private int pt20 = 20;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so progress changes made by
     * timeRun through setProgress never send the player to a new position.
     */
    private boolean istouch = false;
    /**
     * These point to the widgets of the most recently bound playing row, and timeRun and the
     * completion listener write to them. getView sets them only for a record whose isplay flag is
     * true.
     */
    private SeekBar skb_tdr = null;
    private TextView tv_tdr_time = null;
    private TextView tv_tdr_left = null;
    /**
     * Formatter passed to TimeUtils.calculateDuration to render a record's length on its idle row.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    /**
     * A null argument is ignored, so the current rows stay as they are.
     */
    public void updateList(List list) {
        if (list == null) {
            return;
        }
        listarr = list;
        notifyDataSetChanged();
    }

    /**
     * The list is stored without a null check, and getCount reads its size directly.
     */
    public Adapter_common(Context context, List list) {
        listarr = list;
        this.context = context;
        pt10 = Utils.dp2px(context, 10);
        pt15 = Utils.dp2px(this.context, 15);
        pt20 = Utils.dp2px(this.context, 20);
    }

    @Override
    public int getCount() {
        return listarr.size();
    }

    @Override
    public Object getItem(int position) {
        return listarr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across list updates.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    //显示
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        Object bena = listarr.get(position);
        // Both type branches inflate the same empty layout; only its item_root container is kept
        // in the holder, and the row content is built below on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            if (bena instanceof Bean_common.Bean_gridbtn) {
                convertView = LayoutInflater.from(context).inflate(R.layout.j_item_empty, parent, false);
                holder.item_root = (LinearLayout) convertView.findViewById(R.id.item_root);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.j_item_empty, parent, false);
                holder.item_root = (LinearLayout) convertView.findViewById(R.id.item_root);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may still carry children from another item type, so the root is emptied
        // before the content for the current item is added.
        holder.item_root.removeAllViews();
        if (bena instanceof String) {
            TextView tv_titleName = FQUtils.make_txt(context, String.valueOf(bena), 13, -13421773, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
            tv_titleName.setGravity(Gravity.CENTER);
            holder.item_root.addView(tv_titleName);
        }  else if (bena instanceof Bean_titlePW) {
            Bean_titlePW bean_titlePW=(Bean_titlePW)bena;
            holder.item_root.setOrientation(LinearLayout.HORIZONTAL);
            holder.item_root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
            holder.item_root.setGravity(Gravity.CENTER);
            TextView tv_titleName = FQUtils.make_txt(context, bean_titlePW.getTitle(), 14, -13421773, null);
            holder.item_root.addView(tv_titleName);
            // The badge is shown only for positive counts; a count of 0 shows just the title.
            if(bean_titlePW.getCount()>0){
                // 添加间隔
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 6), 1));
                holder.item_root.addView(view);
                // Worked values: a count of 7 shows "7", a count of 99 shows "99", and a count of
                // 100 or more shows "99+".
                TextView tv = FQUtils.make_txt(context, bean_titlePW.getCount()>99?"99+":String.valueOf(bean_titlePW.getCount()), 12, Color.WHITE, null);
                tv.setGravity(Gravity.CENTER);
                holder.item_root.addView(tv);
                // Counts up to 99 get a 20x20 dp oval, while "99+" needs the wider 26x15 dp red
                // shape because of its extra characters.
                if(bean_titlePW.getCount()<100){
                    tv.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 20), Utils.dp2px(context, 20)));
                    tv.setBackgroundResource(R.drawable.shape_oval_red);
                }else {
                    tv.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 26), Utils.dp2px(context, 15)));
                    tv.setBackgroundResource(R.drawable.shape_red_bg);
                }
            }
        }  else if (bena instanceof Object[]) {
            // Element 0 is the label text; an optional Integer at element 1 is used as a drawable
            // resource and drawn at the start of the label.
            Object[] bena1 = (Object[]) bena;
            TextView tv_titleName = FQUtils.make_txt(context, String.valueOf(bena1[0]), 13, -13421773, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
            tv_titleName.setGravity(Gravity.CENTER_VERTICAL);
            if (bena1.length > 1) {
                if (bena1[1] instanceof Integer) {
                    tv_titleName.setCompoundDrawablesRelativeWithIntrinsicBounds((int) bena1[1], 0, 0, 0);
                    tv_titleName.setCompoundDrawablePadding(10);
                }
            }
            tv_titleName.setPadding(20,0,0,0);
            holder.item_root.addView(tv_titleName);
        } else if (bena instanceof Bean_common.Bean_gridbtn) {
            Bean_common.Bean_gridbtn bean=(Bean_common.Bean_gridbtn)bena;
            TextView tv_titleName = FQUtils.make_txt(context, bean.getLb(), 13, -13421773, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40)));
            tv_titleName.setBackgroundResource(R.drawable.btn_rect_gray_blue);
            tv_titleName.setGravity(Gravity.CENTER);
            holder.item_root.addView(tv_titleName);
        } else if (bena instanceof Bean_tdRecord) {
            // An audio record row: a file name line with an action button, a two-column info
            // block, and, while the record is playing, a seek bar with a time line and a divider.
            Bean_tdRecord beanTdRecord = (Bean_tdRecord) bena;
            LinearLayout ll1 = new LinearLayout(context);
            ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll1.setOrientation(LinearLayout.HORIZONTAL);
            ll1.setPadding(pt10,pt10,pt10,pt10);
            ll1.setGravity(Gravity.CENTER_VERTICAL);
            holder.item_root.addView(ll1);
            TextView tv = FQUtils.make_txt(context, beanTdRecord.getFileName(), 14, -13421773, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            ll1.addView(tv);
            // A long press opens an input dialog prefilled with the current file name.
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    InputDialog inputDialog = new InputDialog(context, R.style.DialogNoAnimationStyle);
                    inputDialog.setCallback(new InputDialog.Callback() {
                        @Override
                        public void sendComment(String input) {
                            // The text sent is read from the dialog's field, with 0 as the third
                            // argument, while the delete action sends 1 and empty text.
                            HandlerNet_hyj.updateOrderRecord(context,beanTdRecord.getId(),0,inputDialog.et_input.getText().toString());
                            inputDialog.dismiss();
                        }
                    });
                    inputDialog.et_input.setFocusable(true);
                    inputDialog.et_input.requestFocus();
                    inputDialog.et_input.setText(beanTdRecord.getFileName());
                    inputDialog.show();
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
            // Idle row: a play button, the input time and the formatted record length.
            if(!beanTdRecord.isIsplay()){//未播放
                FQUtils.make_img_btn(context, ll1, R.drawable.j_tdrl_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only one record may be playing, so every other record with a different
                        // id has its flag cleared before the list is rebound.
                        beanTdRecord.setIsplay(true);
                        // The cast assumes that every element of the list is a Bean_tdRecord with
                        // a non-null id.
                        for (Bean_tdRecord b:(List<Bean_tdRecord>)listarr){
                            if(!b.getId().equals(beanTdRecord.getId())){
                                b.setIsplay(false);
                            }
                        }
                        // Playback is started before the rebind, so the new row's seek bar exists
                        // by the time onPrepared schedules the first timeRun tick.
                        playSound(beanTdRecord.getFileUrl());
                        notifyDataSetChanged();
                    }
                });
                holder.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {beanTdRecord.getInputtime(), ""},{TimeUtils.calculateDuration(beanTdRecord.getLenRecord(),sdf),""}
                }, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
            }else {//播放中
                // Rows for a playing record show a delete button only when the record allows it,
                // and their info block shows the uploader in place of the length.
                if(beanTdRecord.isDeleteButton()){
                    FQUtils.make_img_btn(context, ll1, R.drawable.j_tdrl_del, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils_alert.shownoticeview(context, "", "是否确认删除", "取消", "删除", new OnAlertClickListener() {
                                @Override
                                public void OnClick(String result) {
                                    // The dialog reports the text of the pressed button, so the
                                    // match is on the delete label.
                                    if (result.equals("删除")) {
                                        HandlerNet_hyj.updateOrderRecord(context,beanTdRecord.getId(),1,"");
                                    }
                                }
                            });
                        }
                    });
                }
                holder.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {beanTdRecord.getInputtime(), ""},{"上传人：",beanTdRecord.getInputName()}
                }, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
            }
            // The fields are reassigned here, which makes timeRun and the completion listener
            // update this row's widgets.
            if(beanTdRecord.isIsplay()){
                skb_tdr = new SeekBar(context);
                skb_tdr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                skb_tdr.setThumb(context.getDrawable(R.drawable.seek_bar_thumb_1));
                skb_tdr.setProgressDrawable(context.getDrawable(R.drawable.seek_bar_drawable_1));
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    skb_tdr.setMaxHeight(Utils.dp2px(context, 1));
                }
                // Clears any drag state left from a seek bar that was replaced by this rebind.
                istouch = false;
                skb_tdr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override//用户拖动时跳转到对应的播放位置
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress is counted in whole seconds, so dragging to 65 seeks to 65000
                        // ms.
                        if (istouch) {
                            if (jtomediaPlayer != null && prepared) {
                                jtomediaPlayer.seekTo(progress * 1000);
                            }
                        }
                    }

                    @Override//手指开始触碰移动时触发开始
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        istouch = true;
                    }

                    @Override//手指停止触碰移动时触发
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        istouch = false;
                    }
                });
                holder.item_root.addView(skb_tdr);
                LinearLayout ll2 = new LinearLayout(context);
                ll2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll2.setOrientation(LinearLayout.HORIZONTAL);
                ll2.setPadding(pt10,pt10,pt10,pt10);
                ll2.setGravity(Gravity.CENTER_VERTICAL);
                holder.item_root.addView(ll2);
                tv_tdr_time=FQUtils.make_txt(context, "", 14, -6710887, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                tv_tdr_time.setGravity(Gravity.LEFT);
                ll2.addView(tv_tdr_time);
                // The flag is always true in this block, so the button starts with the stop icon.
                FQUtils.make_img_btn(context, ll2, beanTdRecord.isIsplay()?R.drawable.j_tdrl_stop:R.drawable.j_tdrl_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag changes without a rebind, so a paused row keeps its seek bar
                        // and labels; only the button background is swapped here.
                        beanTdRecord.setIsplay(!beanTdRecord.isIsplay());
                        if(beanTdRecord.isIsplay()){
                            // 继续播放
                            if(jtomediaPlayer!=null && prepared)
                                jtomediaPlayer.start();
                            view.setBackgroundResource(R.drawable.j_tdrl_stop);
                        }else{
                            if(jtomediaPlayer!=null && prepared)
                                jtomediaPlayer.pause();
                            view.setBackgroundResource(R.drawable.j_tdrl_play);
                        }
                    }
                });
                tv_tdr_left=FQUtils.make_txt(context, "", 14, -6710887, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                tv_tdr_left.setGravity(Gravity.RIGHT);
                ll2.addView(tv_tdr_left);
            }
            // Record rows get a 1 dp divider except for the last position in the list.
            if (position != listarr.size() - 1) {
                LinearLayout ll = new LinearLayout(context);
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1), 1));
                ll.setLeft(pt10);
                ll.setRight(pt10);
                ll.setBackgroundColor(-920842);
                holder.item_root.addView(ll);
            }
        }
        return convertView;
    }

    /**
     * The context must be an Activity for this cast to succeed.
     */
    private void playSound(String path ){
        ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The pending tick is removed and the old player released before the new one is made, so
        // no old callback reads a released player.
        mHandler.removeCallbacks(timeRun);
        if (jtomediaPlayer != null) {
            jtomediaPlayer.release();
            jtomediaPlayer = null;
        }
        // Cleared so that seek, start and pause calls made from the seek bar and the toggle are
        // skipped until the new source is ready.
        prepared = false;
        jtomediaPlayer=new MediaPlayer();
        jtomediaPlayer.reset();  //在没有准备播放源之前，即在新建mediaplay的时候，都可以调用一下，以resume到最初的状态
        jtomediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override//播放完毕后重置，返回
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion, the bar is set to full, and stopSound nulls the player, which
                // ends the timeRun loop. The records then go back to their unplayed rows.
                mediaPlayer.seekTo(0);
                skb_tdr.setProgress(skb_tdr.getMax());
                stopSound();
                resetPlaying();
            }
        });
        jtomediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                prepared = true;
                mediaPlayer.start();//这里开始播放
                // The first refresh comes one second after playback starts, and timeRun then
                // reschedules itself.
                mHandler.postDelayed(timeRun, 1000);
            }
        });
        jtomediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                loadFailed();
                return true;
            }
        });
        try {
            jtomediaPlayer.setDataSource(path);
            // Preparation runs asynchronously, and playback begins only in onPrepared.
            jtomediaPlayer.prepareAsync(); // 这里是准备播放
        } catch (IOException e) {
            // After a failed load the player is released and the records go back to their
            // unplayed rows, so the timeRun loop never starts.
            loadFailed();
        }
    }
    /**
     * Holds the single player shared by all rows, created by playSound and set back to null by
     * stopSound.
     */
    private MediaPlayer jtomediaPlayer=null;
    /**
     * Becomes true in onPrepared and is set back to false whenever playSound builds a new player.
     */
    private boolean prepared = false;
    // 停止播放
    public void stopSound(){
        // This method does not remove the pending timeRun; that task checks the player on its next
        // tick and returns without rescheduling once it is null.
        if (jtomediaPlayer != null) {
            jtomediaPlayer.release();
            jtomediaPlayer = null;
        }
    }
    /**
     * Non-record elements are skipped, and the rebind turns every record back into its idle
     * layout.
     */
    private void resetPlaying() {
        for (Object o : listarr) {
            if (o instanceof Bean_tdRecord) {
                ((Bean_tdRecord) o).setIsplay(false);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Used both by the error listener and when setting the data source throws.
     */
    private void loadFailed() {
        stopSound();
        resetPlaying();
        Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
    }
    /**
     * Worked example: at 65000 ms into a 180000 ms file, the bar gets progress 65 and max 180, the
     * left label shows 65 seconds, and the right label shows "-" followed by 115 seconds.
     */
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            if (jtomediaPlayer==null) {
                return;
            }
            int position = jtomediaPlayer.getCurrentPosition()/1000;
            int duration = jtomediaPlayer.getDuration()/1000;
            Utils.println("position=======" + position + "              duration==" + duration);
            // Integer division turns any duration under one second into 0, and a zero or negative
            // value leaves the widgets as they are while the loop keeps going.
            if (duration > 0) {
                skb_tdr.setProgress(position);
                skb_tdr.setMax(duration);
                tv_tdr_time.setText(Utils.getTimeStr(position));
                tv_tdr_left.setText("-"+Utils.getTimeStr(duration-position));
            }
            mHandler.postDelayed(timeRun, 1000);
        }
    };
    /**
     * Created on the thread that builds the adapter and bound to that thread's looper, which is
     * where timeRun updates the views.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds only the empty root container, because each bind rebuilds the row content.
     */
    public class ViewHolder {
        LinearLayout item_root;
    }
}
