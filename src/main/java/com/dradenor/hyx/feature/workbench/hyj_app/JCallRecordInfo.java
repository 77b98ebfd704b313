/*
 * Shows the details of one call record. init takes the record id and the customer id from the page
 * arguments, binds the views and requests "getCallDetail". HandlerNet passes the reply's "data"
 * object to setData, which fills the texts, hides empty sections and sets up the recording
 * control. The recording is downloaded once with DownFiles and then played by a single
 * MediaPlayer, while a Handler polls its position into the SeekBar every 500 ms. The play button's
 * tag is true when idle and false when playing, and onPause and clean pause or stop playback.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 通话记录详情
 */
public class JCallRecordInfo extends BaseView
{
    private TextView tv_name_and_time,//姓名+通话时间
            tv_contacts,//联系人
            tv_call_type;//呼叫类型：1已接来电、2已接去电、3未接来电、4未接去电


    private RelativeLayout rl_phone_1, //拨打地址 1
            rl_phone_2,//拨打地址 2
            rl_related_customer;//关联客户

    private LinearLayout ll_voice;//录音
    private View view_voice;//分割线
    public MediaPlayer mediaPlayer;

    /**
     * Filled from page arguments 0 and 1; each stays null when the argument list is shorter or no
     * page object is given.
     */
    public String mCallRecordId,mCustomerId;
    /**
     * Set only by setData and empty until then. Until the reply arrives, the customer row ignores
     * taps and the call and SMS actions get an empty number.
     */
    private String custId="",custCardName="";
    private String callerNum="",calledNum="";//拨打电话
    /**
     * When false, tapping the customer row does nothing, even if custId is set.
     */
    private boolean showCard=false;//是否显示客户卡片


    @Override
    public void init(Context context, View currentView, Obj_page_view obj_page_view)
    {
        super.init(context, currentView, obj_page_view);

        if (obj_page_view != null)
        {
            if (obj_page_view.getArgs().length > 0)
            {
                mCallRecordId = (String) obj_page_view.getArgs()[0];
            }
            if (obj_page_view.getArgs().length > 1)
            {
                mCustomerId = (String) obj_page_view.getArgs()[1];
            }
        }

        //1、姓名 + 通话时间
        tv_name_and_time = currentView.findViewById(R.id.tv_name_and_time);

        //2、联系人
        tv_contacts = currentView.findViewById(R.id.tv_contacts);

        //3、呼叫类型：1已接来电、2已接去电、3未接来电、4未接去电
        tv_call_type = currentView.findViewById(R.id.tv_call_type);


        //4-1、拨打地址 主叫
        rl_phone_1 = currentView.findViewById(R.id.rl_phone_1);

        //4-2、拨打地址 被叫
        rl_phone_2 = currentView.findViewById(R.id.rl_phone_2);

        //5、录音
        ll_voice = currentView.findViewById(R.id.ll_voice);
        //分割线
        view_voice = currentView.findViewById(R.id.view_voice);

        //6、关联客户
        rl_related_customer = currentView.findViewById(R.id.rl_related_customer);

        // The views above must be bound before this request, because its reply is handled in
        // HandlerNet and setData writes to them.
        HandlerNet_hyx.getCallDetail(context,mCallRecordId,mCustomerId);
    }

    @Override
    public void HandlerClick(int _id)
    {
        super.HandlerClick(_id);

        if(_id == R.id.rl_related_customer)
        {//关联客户
            // Ignores taps until the reply supplies a customer id and permits the card.
            if(TextUtils.isEmpty(custId) || !showCard){return;}
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{custId}));

        }else if (_id == R.id.iv_call_1 || _id == R.id.iv_call_2)
        {//拨打电话
            // Icon 1 uses the caller number and icon 2 the called number; the SMS icons below
            // follow the same pairing.
            FQTel.make_call(context,_id == R.id.iv_call_1?callerNum:calledNum);

        }else if(_id == R.id.iv_send_message_1 || _id == R.id.iv_send_message_2)
        {//发送短信
            // The smsto: URI with ACTION_SENDTO opens a message composer addressed to that number.
            Uri uri = Uri.parse("smsto:" + (_id == R.id.iv_send_message_1?callerNum:calledNum));
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            ((BaseActivity) context).startActivity(intent);
        }
    }

    @Override
    public void HandlerNet(String cmd, JSONObject root)
    {
        super.HandlerNet(cmd, root);
        // Any other command is handled only by the base class.
        if(cmd.equals("getCallDetail"))
        {
            setData(root.getJSONObject("data"));
        }
    }

    public void setData(JSONObject data)
    {
        // On a null payload the views keep their layout defaults and the fields keep their earlier
        // values.
        if(data == null)
        {
            Utils_alert.showToast(context,"数据为空");
            return;
        }

        custId=data.getString("custId");
        custCardName=data.getString("custCardName");
        callerNum=data.getString("callerNum");
        calledNum=data.getString("calledNum");
        showCard=data.getboolean("showCard");

        String inputName = data.getString("inputName");//坐席姓名
        String startTime = data.getString("startTime");//通话时间
        // For example, inputName "Agent" and startTime "10:00" give "Agent  |  10:00"; an empty
        // name shows only the time.
        tv_name_and_time.setText((TextUtils.isEmpty(inputName)?"":(inputName + "  |  " )) + startTime);


        //录音链接，没录音则隐藏
        if(!TextUtils.isEmpty(data.getString("allRecordUrl")))
        {
            // Child 0 of ll_voice is the play/pause ImageView, child 1 the SeekBar and child 2 the
            // duration text. Tag true means not playing, so the first tap starts playback.
            ll_voice.setVisibility(View.VISIBLE);
            ll_voice.getChildAt(0).setTag(true);

            ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The state is read on each tap because playVoice, pauseVoice and stopVoice
                    // rewrite the tag.
                    boolean isPause=(boolean)ll_voice.getChildAt(0).getTag();
                    if(isPause)
                    {
                        // If the storage permission is not granted yet, it is requested with code
                        // 4 and the tap ends; the user must tap again.
                        if (!Utils.HandlerPermission(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4, null))
                        {
                            return;
                        }
                        if(TextUtils.isEmpty(file_localpath))
                        {//未下载则先下载
                            // A non-null df means a download is running, so a second tap only
                            // shows a notice instead of starting a parallel download.
                            if(df != null)
                            {
                               Utils_alert.showToast(context,"正在下载,请稍后");
                               return;
                            }
                            Utils_alert.showToast(context,"正在下载");
                            df = new DownFiles(data.getString("allRecordUrl"), context, new DownFiles.OnListener()
                            {
                                @Override
                                public void oncomplate(String filepath)
                                {
                                    // Keeping the path lets later taps play straight from the file
                                    // without downloading again.
                                    file_localpath=filepath;
                                    Utils.println("播放音频地址："+file_localpath);
                                    // Once the page has been cleaned, a download that finishes
                                    // late stores the path but does not start audio.
                                    if(!cleaned) playVoice(file_localpath);
                                    df = null;
                                }

                                @Override
                                public void onprogress(int length, int max)
                                {

                                }

                                @Override
                                public void onerror()
                                {
                                    // Clearing df lets the next tap start a fresh download after a
                                    // failure.
                                    df = null;
                                    Utils_alert.shownoticeview(context, null, "下载失败，请重试！", null, "确定", null);
                                }

                                @Override
                                public void onstart(Map<String, List<String>> map, String s)
                                {

                                }
                            });
                            df.startdownload(true);
                        }else
                        {
                            playVoice(file_localpath);
                        }
                    }else
                    {//播放中则暂停
                        pauseVoice();
                    }
                }
            });

            ((TextView) ll_voice.getChildAt(2)).setText(data.getInt("timeLength") + "''"); //时长
            ((SeekBar) ll_voice.getChildAt(1)).setMax(data.getInt("timeLength")); //设置播放时长

        } else
        {
            // Without a recording URL, both the recording row and its divider are hidden.
            ll_voice.setVisibility(View.GONE);
            view_voice.setVisibility(View.GONE);
        }


        if(!TextUtils.isEmpty(custId))
        {//关联客户
            if(!TextUtils.isEmpty(custCardName))
            {
                ((TextView) rl_related_customer.getChildAt(1)).setText(custCardName);
            }else
            {
                ((TextView) rl_related_customer.getChildAt(1)).setText("");
            }
            ((TextView) rl_related_customer.getChildAt(1)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
            ((TextView) rl_related_customer.getChildAt(1)).setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 10));
        }else
        {
            // Without a customer id the row is hidden. Otherwise child 1 shows the card name (or
            // empty text) with a right arrow and 10 dp of padding.
            rl_related_customer.setVisibility(View.GONE);
        }



        //联系人
        if(!TextUtils.isEmpty(data.getString("custName")))
        {
            tv_contacts.setText("客户联系人：" + data.getString("custName"));
        }else
        {
            tv_contacts.setText("客户联系人：姓名未填写");
        }

        //呼叫类型：1已接来电、2已接去电、3未接来电、4未接去电
        int type=data.getInt("type");
        // Values outside 1 to 4 leave tv_call_type with its layout text.
        if(type == 1 ||type == 2){
            tv_call_type.setText(type == 1?"呼叫类型：已接来电":"呼叫类型：已接去电");
        }else if(type == 3 ||type == 4){
            tv_call_type.setText(type == 3?"呼叫类型：未接来电":"呼叫类型：未接去电");
        }


        if(!TextUtils.isEmpty(callerNum))
        {
            // With phone hiding enabled, only the shown text is masked by desensitizeString;
            // callerNum keeps the full number for the call and SMS actions.
            if (FQUtils. commonSet.getPhoneHide())
            {
                ((TextView)rl_phone_1.getChildAt(0)).setText("主叫号码：" + UiUtils.desensitizeString(callerNum)); // 设置电话
            }else
            {
                ((TextView)rl_phone_1.getChildAt(0)).setText("主叫号码：" + callerNum); // 设置电话
            }
        }

        // Same masking rule as for the caller number, applied to the called number.
        if(!TextUtils.isEmpty(calledNum))
        {
            if (FQUtils. commonSet.getPhoneHide())
            {
                ((TextView)rl_phone_2.getChildAt(0)).setText("被叫号码：" + UiUtils.desensitizeString(calledNum)); // 设置电话
            }else
            {
                ((TextView)rl_phone_2.getChildAt(0)).setText("被叫号码：" + calledNum); // 设置电话
            }

        }
    }


    /**
     * Download state shared by the click handler and the DownFiles callbacks. df is non-null only
     * while a download runs; file_localpath stays empty until one completes.
     */
    private DownFiles df=null;
    private boolean cleaned=false;
    private String file_localpath="";

    /**
     * 播放音频
     */
    public void playVoice(final String path)
    {
        // Tag false marks the player as playing, so the next tap pauses it.
        ll_voice.getChildAt(0).setTag(false);
        ((ImageView) ll_voice.getChildAt(0)).setImageResource(R.drawable.pause_4);
        // A player is created only when none exists, that is on first play or after stopVoice
        // released it. Otherwise the paused player resumes from its position.
        if (mediaPlayer == null)
        {
            mediaPlayer = new MediaPlayer();
            // On completion stopVoice releases the player and resets the bar, so the next play
            // builds a new player from the file.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                public void onCompletion(MediaPlayer mp)
                {
                    stopVoice();
                }
            });

            try
            {
                // prepare() blocks until the file is ready. An IOException releases the player and
                // restores the idle tag and play icon.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, Uri.parse(path));
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e)
            {
                Utils.println(e.toString());
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                ll_voice.getChildAt(0).setTag(true);
                ((ImageView) ll_voice.getChildAt(0)).setImageResource(R.drawable.play);
            }

            // The poll also starts after a failed prepare, but timeRun then finds a null player
            // and stops without posting again.
            mHandler.postDelayed(timeRun,500);
        }else
        {
            mediaPlayer.start();
        }
    }

    /**
     * 停止播放
     */
    public void stopVoice()
    {
        // With no player, only the SeekBar is reset.
        if (mediaPlayer != null)
        {
            ll_voice.getChildAt(0).setTag(true);
            ((ImageView) ll_voice.getChildAt(0)).setImageResource(R.drawable.play);

            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ((SeekBar) ll_voice.getChildAt(1)).setProgress(0);
    }

    /**
     * 暂停播放
     */
    public void pauseVoice()
    {
        // The player is kept, not released, so playVoice can resume from the same position.
        if (mediaPlayer != null)
        {
            ll_voice.getChildAt(0).setTag(true);
            ((ImageView) ll_voice.getChildAt(0)).setImageResource(R.drawable.play);
            mediaPlayer.pause();
        }
    }

    private Runnable timeRun = new Runnable(){

        @Override
        public void run() {

            // A null player ends the loop without posting again; the next playVoice that creates a
            // player starts a new loop.
            if(mediaPlayer == null) return;

            if(mediaPlayer.isPlaying())
            {
                int time = mediaPlayer.getCurrentPosition();
                // Milliseconds become whole seconds, e.g. 12,700 becomes 12, matching the SeekBar
                // maximum set from timeLength. The bar moves only while playing, but the poll
                // keeps posting while paused.
                time = time/1000;
                ((SeekBar) ll_voice.getChildAt(1)).setProgress(time);
            }
            mHandler.postDelayed(timeRun, 500);
        }
    };

    /**
     * Created on the thread that builds this view, so timeRun runs on that thread's looper.
     */
    private Handler mHandler=new Handler();

    @Override
    public void onPause()
    {
        super.onPause();
        // Pausing here stops audio when the page leaves the foreground while keeping the position.
        pauseVoice();
    }

    @Override
    public void clean() {
        super.clean();
        // The flag is set before stopping, so a download callback that arrives later does not
        // start playback.
        cleaned = true;
        stopVoice();
    }
}
