/*
 * Hosts five tab pages in a ViewPager kept in step with a bottom tab bar, builds each page's
 * controller only when its tab is first selected, and passes lifecycle, click, permission,
 * activity-result and network callbacks on to whichever page is current. init must run first. It
 * fills the tab and view lists and routes both swipes and tab taps into turnto. It then opens on
 * index 2 and runs a one-time permission prompt, which leads to the low-OS or overlay check. It
 * also registers the instance in FQUtils.mainView so other code can reach it.
 */
package com.dradenor.hyx;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library.module.Tab_bottom;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.address_book.AddressBookHomeView;
import com.dradenor.hyx.feature.calendar.CalendarHomeView;
import com.dradenor.hyx.feature.message.MessageHomeView;
import com.dradenor.hyx.feature.my.MyHomeView;
import com.dradenor.hyx.feature.workbench.WorkbenchHomeView;
import com.dradenor.hyx.network.HandlerAddr;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;

public class MainView extends BaseView
{
    /**
     * Page index here matches the index into tablist and viewarr, so a page and its tab share one
     * number.
     */
    public ViewPager mainface;
    public MessageHomeView home_msg;
    private CalendarHomeView home_calendar;
    private WorkbenchHomeView home_work;
    private AddressBookHomeView home_addbk;
    private MyHomeView home_mine;
    private View messageView;
    private View calendarView;
    private View workbenchView;
    private View addressBookView;
    private View myView;

    /**
     * Order must match labelArr, selArr and unselArr: index 0 is the message page through index 4
     * the "my" page, and the adapter reads pages from this list by position.
     */
    private ArrayList<View> viewarr = new ArrayList<View>();
    private ArrayList<TextView> lbarr = new ArrayList<TextView>();

    /**
     * Read by the tab-building loop, which runs selArr.length times, so it needs at least as many
     * entries as the icon arrays.
     */
    private String[] labelArr = {"消息", "日程", "工作", "通讯录", "我的"};

    private int[] selArr = null;
    private int[] unselArr = null;

    private Tab_bottom buttom = null;

    /**
     * Starts at -1 so the first turnto call, whatever its index, is not dropped by the
     * same-position guard.
     */
    private int currentSelect = -1;

    /**
     * Entry 0 also carries the unread badge count set by setUnreadNum.
     */
    private ArrayList<Tab_bottom.Tab_bottom_Obj> tablist = new ArrayList<Tab_bottom.Tab_bottom_Obj>();

    @Override
    public void init(Context context, View view, Obj_page_view objPageView) {
        super.init(context, view, objPageView);
        mainface = (ViewPager) view.findViewById(R.id.main_scrollview);
        FQUtils.mainView = this;
        unselArr = new int[]{R.drawable.message, R.drawable.calendar, R.drawable.workbench, R.drawable.address_book, R.drawable.my};
        selArr = new int[]{R.drawable.message_press, R.drawable.calendar_press, R.drawable.workbench_press, R.drawable.address_book_press, R.drawable.my_press};

        // Cleared so tablist holds exactly one entry per icon pair when the loop refills it.
        tablist.clear();
        for (int i = 0; i < selArr.length; i++) {
            Tab_bottom.Tab_bottom_Obj temp = new Tab_bottom.Tab_bottom_Obj();
            temp.setUnselbg(unselArr[i]);
            temp.setSelbg(selArr[i]);
            temp.setLabel(labelArr[i]);
            temp.setColor(R.color.light_gray_7);
            temp.setSelcolor(R.color.blue);
            tablist.add(temp);
        }
        // Inflated with no parent; the pager adapter attaches each view when its page is
        // instantiated.
        messageView = View.inflate(context, R.layout.fragment_message_home, null);
        calendarView = View.inflate(context, R.layout.fragment_calendar_home, null);
        workbenchView = View.inflate(context, R.layout.fragment_workbench_home, null);
        addressBookView = View.inflate(context, R.layout.fragment_address_book_home, null);
        myView = View.inflate(context, R.layout.fargment_my_home, null);
        viewarr.add(messageView);
        viewarr.add(calendarView);
        viewarr.add(workbenchView);
        viewarr.add(addressBookView);
        viewarr.add(myView);
        mainface.setAdapter(pagerAdapter);
        // A swipe reaches turnto through onPageSelected, and so does a tab tap, because
        // setCurrentItem on a different page fires this same callback.
        mainface.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                turnto(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must be assigned before turnto(2) below, since turnto calls buttom.setcurrentface.
        buttom = (Tab_bottom) view.findViewById(R.id.mainbuttom);
        buttom.initTabBtn(tablist);
        buttom.setOnItemSelectListener(new Tab_bottom.OnTabBottomSelectListener() {
            @Override
            public void OnSelect(int index) {
                mainface.setCurrentItem(index);
            }
        });
        // Opens on the workbench tab. Since currentSelect is still -1 the guard passes, and the
        // setCurrentItem(2) inside turnto can only re-enter with 2, which the guard then ignores.
        turnto(2);
        // For one hard-coded account value the prompt is skipped and the SIP check runs at once.
        // For other accounts the prompt is shown only while the stored pw_show flag is false.
        if (!"12011112222".equals(App.appInfoSP.getString("account", null))) {
            if (!App.appInfoSP.getBoolean("pw_show", false)) {
                Utils_alert.shownoticeview((PublicActivity) context, "一次性授权提示", "为了更好的使用体验请授予app以下权限：\r\n" +
                                "1.定位权限：登录、打电话验证、地图；\r\n" +
                                "2.相机、相册、音频、读/写存储权限：日志、日程、跟进记录等；\r\n" +
                                "3.电话、通话记录权限：方便快速拨号并同步通话记录；\r\n" +
                                "4.麦克风：日程、日志、跟进记录、软电话录音等\r\n" +
                                "5.读取手机号：智能电话\r\n" +
                                "6.连接设备：监听蓝牙耳机状态，切换声音输入输出设备",
                        "授权", "取消", new OnAlertClickListener() {
                            @Override
                            public void OnClick(String button) {
                                // Request code 11 routes the grant result back to
                                // HandlerPermission, which then runs show_sip_lowsys. The cancel
                                // path calls it directly, so both paths reach the same check.
                                if (button.equals("授权")) {
                                    Utils.HandlerPermission(context, new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VIDEO,
                                            Manifest.permission.READ_MEDIA_AUDIO,
                                            Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.ACCESS_NETWORK_STATE,
                                            Manifest.permission.READ_PHONE_NUMBERS,
                                            Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.CALL_PHONE,
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_CALL_LOG,
                                            Manifest.permission.WRITE_CALL_LOG,
                                            Manifest.permission.BLUETOOTH_CONNECT},
                                            11, null);
                                } else {
                                    show_sip_lowsys();
                                }
                                // Set on either button, so the prompt is not shown again. commit
                                // writes synchronously.
                                App.appInfoSPEditor.putBoolean("pw_show", true).commit();
                            }
                        });
            } else {
                show_sip_lowsys();
            }
        } else {
            show_sip_lowsys();
        }
        // Built only for what its constructor does; the instance is not kept.
        new HandlerAddr(context);
        // Clears num_480 and stamps time_480 with the current time; the single commit below
        // applies both edits together.
        App.appInfoSPEditor.remove("num_480");
        App.appInfoSPEditor.putLong("time_480", System.currentTimeMillis());
        App.appInfoSPEditor.commit();
        FQTel.axbTwoQuTeState(context, false, false);
    }
    /**
     * have_sip is true if any entry has a non-empty SIP account, and false for an empty list.
     * Below API 26 with a SIP account the user is warned, and "继续" fetches SIP data for the
     * selected company. Below API 26 without one nothing happens, and from API 26 up the overlay
     * check runs instead.
     */
    private void show_sip_lowsys(){
        boolean have_sip = false;
        for(Obj_sip temp:FQTel.sipInfoList){
            if(!temp.getSipAccount().isEmpty()){have_sip=true;break;}
        }
        if(Build.VERSION.SDK_INT<26){
            if(have_sip){
                Utils_alert.shownoticeview(context,"提示","您的手机系统版本较低（安卓"+Build.VERSION.RELEASE+
                                "),可能无法兼容固话","继续", "不使用固话",new OnAlertClickListener(){
                            @Override
                            public void OnClick(String button) {
                                if(button.equals("继续")){
                                    FQTel.getSip(context, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), null, true);
                                }
                            }
                        });
            }
        }else{
            show_over();
        }
    }
    /**
     * Calls FQUtils.show_over only when overlay permission is already granted; otherwise it does
     * nothing and does not ask for it.
     */
    private void show_over(){
        if (Settings.canDrawOverlays(context)) {
            FQUtils.show_over(context);
        }
    }
    @Override
    public void HandlerPermission(int code, String[] permission, boolean allgranted) {
        super.HandlerPermission(code, permission, allgranted);
        for(Obj_sip temp:FQTel.sipInfoList){
            if(temp.getPhoneType().equals("local")){
                FQTel.get_local_phone(context,temp);
            }
        }
        if(code==11){show_sip_lowsys();}
        if (currentview != null) {
            currentview.HandlerPermission(code, permission, allgranted);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each forwarding method runs the base handling first, then the current page's. Before the
        // first page is chosen only the base handling runs.
        if (currentview != null) {
            currentview.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void HandlerClick(int resourceid) {
        super.HandlerClick(resourceid);
        if (currentview != null) {
            currentview.HandlerClick(resourceid);
        }
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
        if (currentview != null) {
            currentview.OnReflush();
        }
    }

    @Override
    public void OnResume() {
        super.OnResume();
        if (currentview != null) {
            currentview.OnResume();
        }
    }

    @Override
    public void HandlerNet(String result, JSONObject data) {
        super.HandlerNet(result, data);
        if (currentview != null) {
            currentview.HandlerNet(result, data);
        }
    }

    @Override
    public boolean HandlerNetErr(String result, JSONObject data, int errcode) {
        // Unlike the other forwarders, the current page's answer replaces the base one; super runs
        // only while no page is current.
        if (currentview != null) {
            return currentview.HandlerNetErr(result, data, errcode);
        }
        return super.HandlerNetErr(result, data, errcode);
    }

    /**
     * Pages are prebuilt views, so instantiateItem attaches the stored view and returns it as its
     * own key, and isViewFromObject compares by identity. destroyItem only detaches the view; it
     * stays in viewarr and the same view is re-added later.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewarr.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewarr.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewarr.get(position));
            return viewarr.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };
    /**
     * Stays null until turnto first selects a page, which is why every forwarder checks it.
     */
    private BaseView currentview = null;

    /**
     * Sets currentSelect before setCurrentItem so the nested onPageSelected hits the guard and
     * returns. A page's controller is created once, bound to its inflated view, and OnResume runs
     * every time that tab becomes current, including right after creation. A position outside 0 to
     * 4 leaves currentview as it was.
     */
    private void turnto(int position) {
        if (currentSelect == position) {
            return;
        }
        currentSelect = position;
        mainface.setCurrentItem(currentSelect);
        buttom.setcurrentface(currentSelect);
        if (currentSelect == 0) {
            if (home_msg == null) {
                home_msg = new MessageHomeView(context, messageView);
            }
            home_msg.OnResume();
            currentview = home_msg;
        } else if (currentSelect == 1) {
            if (home_calendar == null) {
                home_calendar = new CalendarHomeView(context, calendarView);
            }
            home_calendar.OnResume();
            currentview = home_calendar;
        } else if (currentSelect == 2) {
            if (home_work == null) {
                home_work = new WorkbenchHomeView(context, workbenchView);
            }
            home_work.OnResume();
            currentview = home_work;
        } else if (currentSelect == 3) {
            if (home_addbk == null) {
                home_addbk = new AddressBookHomeView(context, addressBookView);
            }
            home_addbk.OnResume();
            currentview = home_addbk;
        } else if (currentSelect == 4) {
            if (home_mine == null) {
                home_mine = new MyHomeView(context, myView);
            }
            home_mine.OnResume();
            currentview = home_mine;
        }

    }

    /**
     * Sets the badge on tab 0 only, then re-applies the current selection so the bar redraws;
     * buttom is set in init, so this must not be called before init.
     */
    public void setUnreadNum(int count) {
        tablist.get(0).setNum(count);
        buttom.setcurrentface(currentSelect);
    }

}
