/*
 * Holds the app's shared session and screen state in static fields, and offers static helpers that
 * build Android views, load filter definitions and read reference data. Filter definitions flow
 * one way: each handler_* method parses a built-in JSON array or, in handler_filter, requests one
 * from the server, then writes fieldList, filterItemList_SecondV and search_topList for search
 * screens to read. Area data is read from an asset into parallel province, city and district
 * lists, guarded by areaDataHasLoad. The overlay helpers share one floating icon through static
 * window fields, so show_over, handler_socket_status and hide_over all act on the same view. Row
 * builders such as make_one and make_two return new layouts for callers to add, while show_marks,
 * show_bodyview and the dialog helpers fill the view they are given or open a notice dialog.
 */
package com.dradenor.hyx.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSS;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.GridView_noscroll;
import com.raltenex.sdk.module.ListView_noscroll;
import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.App;
import com.dradenor.hyx.MainView;
import com.dradenor.hyx.MainView_pad;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.CompanyBeanResponse;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.ConversationBeanResponse;
import com.dradenor.hyx.bean.GroupMemberBeanResponse;
import com.dradenor.hyx.bean.LoginResponse;
import com.dradenor.hyx.bean.MyselfInformation;
import com.dradenor.hyx.bean.WorkBenchApp;
import com.dradenor.hyx.feature.common.Address;
import com.dradenor.hyx.feature.workbench.hyj_app.JEditCust;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_common;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_FieldEnable;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_authStep;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_common;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcustInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_zz;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.AreaBean;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.BeanCommonSet;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_wait;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogBeanResponse;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FQUtils {
    public static String VERSION_NAME = "";
    /*当前登陆的用户信息对象
    * */
    public static MyselfInformation myselfInformation;
    public static LoginResponse loginResponse;
    public static CompanyBeanResponse selectedCompanyBeanResponse;
    public static ConversationBeanResponse currentConversation;
    public static LogBeanResponse currentLogBean;  //当前编辑的工作日志（写日志用的）

    public static List<HyxSearchItem> searchItemList = new ArrayList<>();

    public static List<EditItemSecondV> cust_editItemList = null;

    public static Address cust_address = null;

    /*添加客户的标识*/
    public static int cust_isAddCust = -1;
    /*用于选中企业*/
    public static String companyId = "";
    /*用于获取当前用户*/
    public static String userId = "";
    /*用于当前app 编号*/
    public static String qfyAppId = "";

    /*选中的筛选项*/
    public static EditItemSecondV selFilterItem = null;


    public static String oss_url = "";  //oss基础域名
    public static String oss_url_log = "";  //oss基础域名_日志
    public static OSS oss_source = null;   // oss资源

    public static OSS oss_log = null;   // oss资源_日志

    public static int netType = 0;

    public static boolean pad = true;

    public static int currentSelect = -1;

    public static FrameLayout mainright = null;

    public static MainView mainView = null;
    public static MainView_pad mainView_pad = null;

    /*当前用户名称*/
    public static String userName = "";

    //选中的群聊信息
    public static String groupId = "";

    public static String groupName = "";
    //选中的群聊信息

    //当前所在页号
    public static int index_cust = 0;
    //总页数
    public static int num_cust = 0;

    public static boolean isSub = false;

    public static List<GroupMemberBeanResponse> groupMemberList = new ArrayList<>();

    public static Bean_wait.Bean_task bean_task = null;

    /**
     * handler_calllog reads getRole() from this object, and only role 1 gets the contacts filter.
     */
    public static BeanCommonSet commonSet = new BeanCommonSet();      //全局用户权限等

    public static Bean_FieldEnable bean_fieldEnable = new Bean_FieldEnable();   //必填项

    public static List<WorkBenchApp> commonAppList = new ArrayList<>();  //常用服务
    public static List<WorkBenchApp> edit_commonAppList = new ArrayList<>();   //常用服务编辑中的想要删除的项目集合
    public static List<WorkBenchApp> workAppList = new ArrayList<>();  //工作服务
    public static List<WorkBenchApp> recommendServiceAppList = new ArrayList<>();  //推荐服务
    public static List<WorkBenchApp> hyxAppList = new ArrayList<>();

    public static List<String> sPortraitIdList = new ArrayList<>();
    public static List<ContactsBeanResponse> selContactsList = new ArrayList<>();
    public static List<Bean_Worker> selWorkerList = new ArrayList<>();   //选中的同行人对象
    /**
     * The has_edit_power and has_data_power checks read this customer; while it is null, both
     * grant every field and edit.
     */
    public static Bean_jcustInfo currentJCustInfo = null;

    /*省市区 三级联动*/
    public static List<AreaBean> provinceBeanList = new ArrayList<>();//省
    /**
     * Index i here names the province whose bean is at provinceBeanList index i. pareAreaJson
     * keeps every bean list and its name list aligned this way.
     */
    public static List<String> provinceNameList = new ArrayList<>();//省

    /**
     * Scratch lists that pareAreaJson replaces for each province. After parsing they hold the last
     * province's cities.
     */
    public static List<AreaBean> cities = new ArrayList<>(); //市
    public static List<String> cityNames = new ArrayList<>();//市

    /**
     * cityList.get(i).get(j) is city j of province i, and cityNameList holds its name at the same
     * indexes.
     */
    public static List<List<AreaBean>> cityList = new ArrayList<>();//市
    public static List<List<String>> cityNameList = new ArrayList<>();//市

    /**
     * Scratch lists that pareAreaJson replaces for each city. The nested lists below hold the
     * complete data.
     */
    public static List<AreaBean> district = new ArrayList<>();
    public static List<String> districtName = new ArrayList<>();
    public static List<List<AreaBean>> districts = new ArrayList<>();
    public static List<List<String>> districtNames = new ArrayList<>();
    /**
     * districtList.get(i).get(j).get(k) is district k of city j in province i, and
     * districtNameList is aligned with it.
     */
    public static List<List<List<AreaBean>>> districtList = new ArrayList<>();///区
    public static List<List<List<String>>> districtNameList = new ArrayList<>();//区

    /**
     * initAreaData sets this after its first run, whether or not that run succeeded. While it
     * stays true, the area lists are filled at most once per process.
     */
    public static boolean areaDataHasLoad = false;
    //省市区 三级联动

    /*筛选选项*/
    public static List<EditItemSecondV> filterItemList_SecondV = new ArrayList<>();
    /**
     * Raw JSON form of the current filter fields. The handler_* methods keep it in step with
     * filterItemList_SecondV. handler_filter sets it to null until its response arrives.
     */
    public static JSONArray fieldList = null;   //接口第一参数
    /**
     * Each entry is a {label, code} pair for the search bar's field chooser. The same methods that
     * set fieldList rebuild it.
     */
    public static List<Object[]> search_topList = new ArrayList<>();  //搜索顶部选框列表
    /*筛选选项*/

    public static void initAdapter(Context mContext, RecyclerView recyclerView, RecyclerView.Adapter adapter, Drawable divider) {
        // 设置 RecyclerView 的布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 创建分割线装饰
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // 设置分割线的 Drawable
        dividerItemDecoration.setDrawable(divider);
        // 将分割线装饰应用到 RecyclerView 上
        recyclerView.addItemDecoration(dividerItemDecoration);
        // 设置适配器给 RecyclerView
        recyclerView.setAdapter(adapter);
    }

    //处理区号文件
    public static void Handler_area(Context context, Obj_sip obj_sip) {
        // Returns without doing anything when the area-code URL is empty. Otherwise it loads a
        // cached text file at once, or downloads the file and loads it afterwards, storing the
        // result with setAre_phone in both cases. The URL must not be null, because isEmpty is
        // called on it.
        if (!obj_sip.getAreaCodeUrl().isEmpty()) {
            Utils.println("obj_sip.getAreaCodeUrl()=" + obj_sip.getAreaCodeUrl());
            // The local file name is the last path segment of the URL. For a URL ending in
            // /codes.zip it is codes.zip.
            String[] urlFenGe = obj_sip.getAreaCodeUrl().split("/");
            String fileName = "";
            if (urlFenGe.length > 0) {
                fileName = urlFenGe[urlFenGe.length - 1];
            }
            // replaceAll takes a regular expression, so the dot in ".zip" matches any character;
            // codes.zip becomes codes.txt. The file is looked for in the app's external Downloads
            // directory, and the completion handler below reads this same txtfile path.
            String txtfile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + fileName.replaceAll(".zip", ".txt");
            File file = new File(txtfile);
            // An existing file counts as already downloaded, so no network call is made and its
            // current text is used.
            if (file.exists()) {
                String result = readFile(txtfile);
                if (!result.isEmpty()) {
                    // Line breaks become <b> markers and one more marker is put in front. A file
                    // holding 010 and 021 on two lines is stored as <b>010<b>021.
                    result = result.replaceAll("\n", "<b>");
                    obj_sip.setAre_phone("<b>" + result);
                }
            } else {
                Utils.println("开始下载区号文件" + obj_sip.getAreaCodeUrl());
                // Of the DownFiles callbacks, only oncomplate does any work: it repeats the
                // cached-branch parse on txtfile. onstart, onprogress and onerror are empty, so a
                // failed download leaves the area codes on obj_sip unchanged.
                DownFiles downFiles = new DownFiles(obj_sip.getAreaCodeUrl(), context,
                        new DownFiles.OnListener() {
                            @Override
                            public void onstart(Map<String, List<String>> map, String httpUrl) {

                            }

                            @Override
                            public void onprogress(int current, int total) {

                            }

                            @Override
                            public void oncomplate(String httpUrl) {
                                String result = readFile(txtfile);
                                if (!result.isEmpty()) {
                                    result = result.replaceAll("\n", "<b>");
                                    obj_sip.setAre_phone("<b>" + result);
                                }
                            }

                            @Override
                            public void onerror() {

                            }
                        });
                downFiles.startdownload(true, 0);
            }
        }
    }


    // 读取文件内容
    public static String readFile(String filePath) {
        // readFile returns the whole file with lines joined by "\n", "" when the file does not
        // exist, or null on a read error.
        StringBuilder content = new StringBuilder();
        File file = new File(filePath);

        if (file.exists()) {
            FileInputStream fis = null;
            BufferedReader reader = null;
            try {
                fis = new FileInputStream(file);
                // An InputStreamReader without a charset uses the platform default, which is UTF-8
                // on Android, so the file is decoded as UTF-8.
                reader = new BufferedReader(new InputStreamReader(fis));
                String line;
                // readLine drops line terminators, and lines are joined with "\n". For a file
                // holding "010" and "021" on two lines, the result is "010\n021".
                while ((line = reader.readLine()) != null) {
                    if (content.length() > 0) content.append("\n");
                    content.append(line);
                }
                // This line runs only when every line was read. Closing the BufferedReader also
                // closes the wrapped FileInputStream.
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return content.toString();
    }

    /**
     * 加载省市区数据
     */
    public static void initAreaData(Context context) {
        //只请求一次
        if (areaDataHasLoad) return;
        // Reads the whole asset into memory and then hands it to pareAreaJson, which appends to
        // the static area lists.
        StringBuilder result = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader, and the asset stream with it, whether reading ends
        // normally or with an IOException.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("area_2.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators. This is harmless for JSON, because line
                // breaks between tokens are only whitespace.
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String string = result.toString();
        pareAreaJson(string);
        // The flag is set whether or not reading and parsing succeeded. A failed load is therefore
        // not retried on later calls, and the lists keep whatever was parsed.
        areaDataHasLoad = true;
    }

    /**
     * 解析省市区数据
     *
     * @param json
     */
    private static void pareAreaJson(String json) {

        // Walks provinces, their cities and each city's districts, appending beans and names at
        // matching indexes in the static lists. Nothing is cleared first, so a second run would
        // append a duplicate copy; initAreaData's flag prevents that.
        try {
            // 转换成数组
            JSONArray provinceListObjig = new JSONArray(json);
            // 遍历省份
            for (int i = 0; i < provinceListObjig.length(); i++) {
                JSONObject pr = provinceListObjig.getJSONObject(i);
                AreaBean areaBean = (AreaBean) FQJsonToObj.JsonToObj(pr, AreaBean.class);
                // 取出省份对象
                provinceBeanList.add(areaBean);
                provinceNameList.add(areaBean.getName());
                // The same key "countys" holds the cities of a province and, one level down, the
                // districts of a city.
                JSONArray cityBeanListObjig = pr.getJSONArray("countys");
                // New lists are made for each province and stored in cityList and districtList at
                // the end of the loop. As a result, the static cities, cityNames, districts and
                // districtNames fields end up pointing at the last province's lists.
                cities = new ArrayList<>(); //市
                cityNames = new ArrayList<>();//市

                districts = new ArrayList<>();//区
                districtNames = new ArrayList<>();//区
                // 遍历市
                for (int j = 0; j < cityBeanListObjig.length(); j++) {
                    JSONObject cit = cityBeanListObjig.getJSONObject(j);

                    AreaBean areaBean1 = (AreaBean) FQJsonToObj.JsonToObj(cit, AreaBean.class);
                    cities.add(areaBean1);
                    cityNames.add(areaBean1.getName());

                    // 取出区数据
                    district = new ArrayList<>();//区
                    districtName = new ArrayList<>();//区
                    // This local JSONArray hides the static districtList only inside the city
                    // loop.
                    JSONArray districtList = cit.getJSONArray("countys");
                    for (int k = 0; k < districtList.length(); k++) {
                        AreaBean areaBean2 = (AreaBean) FQJsonToObj.JsonToObj(districtList.getJSONObject(k), AreaBean.class);
                        district.add(areaBean2);
                        districtName.add(areaBean2.getName());
                    }
                    districts.add(district);
                    districtNames.add(districtName);
                }
                // Outside the city loop, districtList again means the static three-level list,
                // which receives this province's per-city district lists.
                districtList.add(districts);
                districtNameList.add(districtNames);
                cityList.add(cities);
                cityNameList.add(cityNames);
            }
        } catch (Exception e) {
            // A parse error stops the loops where it happens, and everything appended so far
            // stays. The province bean is added before its cities, so after a failure
            // provinceBeanList can hold one more entry than cityList.
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    /**
     * Maps a file extension to the small or big icon resource. Extensions with no matching case
     * keep the unknown-type icon. format must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public static int getAccessoryTypeIconResId(String format, boolean big) {
        int type = big ? R.drawable.unknown_type_icon_big : R.drawable.unknown_type_icon;
        switch (format) {
            case "zip":
                type = big ? R.drawable.zip_type_icon_big : R.drawable.zip_type_icon;
                break;
            case "rar":
                type = big ? R.drawable.rar_type_icon_big : R.drawable.rar_type_icon;
                break;
            case "txt":
                type = big ? R.drawable.txt_type_icon_big : R.drawable.txt_type_icon;
                break;
            case "doc":
            case "docx":
                type = big ? R.drawable.word_type_icon_big : R.drawable.word_type_icon;
                break;
            case "xlsx":
            case "xls":
                type = big ? R.drawable.execl_type_icon_big : R.drawable.excel_type_icon;
                break;
            case "ppt":
            case "pptx":
                type = big ? R.drawable.ppt_type_icon_big : R.drawable.ppt_type_icon;
                break;
            case "pdf":
                type = big ? R.drawable.pdf_type_icon_big : R.drawable.pdf_type_icon;
                break;
            // Matching is case-sensitive: jpg and JPG both give the image icon, but jpeg is
            // matched only in lowercase and HEIC only in uppercase. JPEG or heic therefore falls
            // back to the unknown icon.
            case "bmp":
            case "jpg":
            case "png":
            case "gif":
            case "GIF":
            case "JPG":
            case "PNG":
            case "HEIC":
            case "jpeg":
                type = big ? R.drawable.image_type_icon_big : R.drawable.image_type_icon;
                break;
        }

        return type;
    }

    /**
     * 处理回款状态
     * <p>
     * 0，未上报；1，审核中；2，驳回；3，已回款；4，已失效；5，已作废；
     */
    public static void Handler_saleMoney_status(Context context, int state, TextView tv_status) {
        // 创建一个 GradientDrawable 对象
        GradientDrawable gradientDrawable = new GradientDrawable();
        // 设置圆角半径
        gradientDrawable.setCornerRadius(Utils.dp2px(context, 16)); // 这里设置为 16dp 的圆角
        // 设置背景色
        switch (state) {
            // Sets the label and a 16dp rounded background in one pass. For example, state 3 gives
            // the text 已回款 on fill 0xff14da8d.
            case 0:
                tv_status.setText("未上报");
                gradientDrawable.setColor(0xff3596fd);
                break;
            case 1:
                tv_status.setText("审核中");
                gradientDrawable.setColor(0xfffe9243);
                break;
            case 2:
                tv_status.setText("驳回");
                gradientDrawable.setColor(0xfffc5656);
                break;
            case 3:
                tv_status.setText("已回款");
                gradientDrawable.setColor(0xff14da8d);
                break;
            case 4:
                tv_status.setText("已失效");
                gradientDrawable.setColor(0xffa7c8fe);
                break;
            case 5:
                tv_status.setText("已作废");
                gradientDrawable.setColor(0xff999999);
                break;
            // States outside 0 to 5 leave the text untouched. The colourless rounded drawable is
            // still applied below and replaces any earlier background.
            default:
                break;
        }
        tv_status.setBackground(gradientDrawable);

    }


    /**
     * 处理qf类型状态(待处理，处理通过，驳回，失效)
     */
    public static void Handler_status(int state, TextView tv_status, String action) {
        // Picks a label and a leading status icon for states 0 to 5; any other state changes
        // nothing. action is compared with equals for states 1 and 3, so it must be non-null
        // there.
        switch (state) {
            case 0:
                tv_status.setText("未上报");
                tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.state_uncommitted_2, 0, 0, 0);
                break;
            case 1:
                // The two listed actions show 待审核 for state 1, and every other action shows 审核中.
                // The icon is the same either way.
                if (action.equals("findCustFollowAuthListPage") || action.equals("findCustMergeList")) {
                    tv_status.setText("待审核");
                } else {
                    tv_status.setText("审核中");
                }
                tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.state_to_audit_2, 0, 0, 0);
                break;
            case 2:
                tv_status.setText("驳回");
                tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.state_rejected_2, 0, 0, 0);
                break;
            case 3:
                // State 3 has three outcomes. findSaleAuthListPage gives 已回款 with the sale-money
                // icon. The contract and order audit lists give 生效中, and any other action gives
                // 通过; these last two share the take-effect icon.
                if (action.equals("findSaleAuthListPage")) {
                    tv_status.setText("已回款");
                    tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.state_salemoney, 0, 0, 0);
                } else {
                    if (action.equals("findContractAuthListPage") || action.equals("findOrderAuthListPage")) {
                        tv_status.setText("生效中");
                    } else {
                        tv_status.setText("通过");
                    }
                    tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.state_take_effect_2, 0, 0, 0);
                }
                break;
            case 4:
                tv_status.setText("已失效");
                tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.state_disabled_2, 0, 0, 0);
                break;
            case 5:
                tv_status.setText("已作废");
                tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.state_obsolete_2, 0, 0, 0);
                break;
        }
    }

    /**
     * 解析xml布局文件转化为ViewGroup
     *
     * @param context
     */
    public static ViewGroup initializeView(Context context, int layoutId) {
        //通过LayoutInflater的from()方法构建出一个LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(context);
        //调用LayoutInflater的inflate()加载布局文件，inflate(int resource,ViewGroup root)
        ViewGroup rootView = (ViewGroup) inflater.inflate(layoutId, null);
        //给加载处理的viewGroup设置宽高属性
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflating with a null root discards the layout root's own width and height, so
        // MATCH_PARENT in both directions is set here instead. The cast requires the layout's root
        // element to be a ViewGroup.
        rootView.setLayoutParams(layoutParams);
        return rootView;
    }

    /**
     * Installs the fixed call-log filter. The JSON array is parsed once, converted to
     * EditItemSecondV objects for the filter UI, and also kept raw in fieldList; the search bar
     * gets four choices.
     */
    public static void handler_calllog() {
        // The contacts filter is put first only when commonSet.getRole() returns 1; for other
        // roles the array starts at custState. Entries with dataType 10 name a fetchUrl instead of
        // inline options, and entries with dataType 7 list date presets in lb_date.
        String jsonstr = "[" + (commonSet.getRole() != 1 ? "" : "{\"fieldCode\":\"inputAccs\",\"fieldName\":\"联系人\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"},") + "{\"fieldCode\":\"custState\",\"fieldName\":\"客户状态\",\"dataType\":4,\"options\":[{\"optionName\":\"全部\",\"optionValue\":null},{\"optionName\":\"资源\",\"optionValue\":0},{\"optionName\":\"跟进中客户\",\"optionValue\":1},{\"optionName\":\"签约客户\",\"optionValue\":2},{\"optionName\":\"访客\",\"optionValue\":3},{\"optionName\":\"公海池\",\"optionValue\":4},{\"optionName\":\"回收站\",\"optionValue\":5}]},{\"fieldCode\":\"callState\",\"fieldName\":\"呼叫类型\",\"dataType\":4,\"options\":[{\"optionName\":\"全部\",\"optionValue\":null},{\"optionName\":\"已接来电\",\"optionValue\":1},{\"optionName\":\"已接去电\",\"optionValue\":2},{\"optionName\":\"未接来电\",\"optionValue\":3},{\"optionName\":\"未接去电\",\"optionValue\":4}]},{\"fieldCode\":\"queryTime\",\"fieldName\":\"通话时间\",\"dataType\":7,\"lb_date\":[\"全部\",\"今日\",\"本周\",\"本月\",\"本季度\",\"自定义时间\"]},{\"fieldCode\":\"dataresource\",\"fieldName\":\"通话来源\",\"dataType\":4,\"options\":[{\"optionName\":\"全部\",\"optionValue\":null},{\"optionName\":\"pc客户端\",\"optionValue\":1},{\"optionName\":\"app\",\"optionValue\":5}]},{\"fieldCode\":\"timeLengthBeginOption\",\"fieldName\":\"通话时长\",\"dataType\":4,\"options\":[{\"optionName\":\"10s以内\",\"optionValue\":0},{\"optionName\":\"10s~30s\",\"optionValue\":1},{\"optionName\":\"30s~60s\",\"optionValue\":2},{\"optionName\":\"60s~120s\",\"optionValue\":3},{\"optionName\":\"120s以上\",\"optionValue\":4}]}]";
        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;
        // Clearing first stops choices left by an earlier screen from mixing with the four codes
        // "1" to "4" added here.
        search_topList.clear();
        search_topList.add(new Object[]{"客户编码", "1"});
        search_topList.add(new Object[]{"客户姓名", "2"});
        search_topList.add(new Object[]{"联系号码", "3"});
        search_topList.add(new Object[]{"企业名称", "4"});
    }

    /**
     * Follows the same pattern as handler_calllog with its own field set. It adds no search-bar
     * choices; the list is only cleared.
     */
    public static void handler_toder() {
        String jsonstr = "[{\"fieldName\":\"来源渠道\",\"fieldCode\":\"resSource\",\"dataType\":10,\"fetchUrl\":\"getResResourceJson\",\"options\":null},{\"fieldCode\":\"outflowFlag\",\"fieldName\":\"是否出额\",\"dataType\":4,\"options\":[{\"optionName\":\"是\",\"optionValue\":1},{\"optionName\":\"否\",\"optionValue\":0}]},{\"fieldCode\":\"applyTimeStr\",\"fieldName\":\"预约时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"明日\",\"自定义时间\"]},{\"fieldCode\":\"arriveTimeStr\",\"fieldName\":\"到店时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"自定义时间\"]},{\"fieldCode\":\"arriveNumStr\",\"fieldName\":\"到店次数\",\"dataType\":5,\"options\":[{\"optionName\":\"从未到店\",\"optionValue\":0},{\"optionName\":\"1次\",\"optionValue\":1},{\"optionName\":\"2次\",\"optionValue\":2},{\"optionName\":\"3次\",\"optionValue\":3},{\"optionName\":\"3次以上\",\"optionValue\":4}]},{\"fieldCode\":\"orderTypeStr\",\"fieldName\":\"是否签单\",\"dataType\":5,\"options\":[{\"optionName\":\"签单\",\"optionValue\":1},{\"optionName\":\"未签单\",\"optionValue\":0},{\"optionName\":\"未知\",\"optionValue\":2}]},{\"fieldCode\":\"orderName\",\"fieldName\":\"谈单人\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"},{\"fieldCode\":\"ownerName\",\"fieldName\":\"所有者\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"}]";
        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;
        search_topList.clear();
    }

    /**
     * Differs from handler_toder only by leaving out the applyTimeStr date field.
     */
    public static void handler_toder_pad() {
        String jsonstr = "[{\"fieldName\":\"来源渠道\",\"fieldCode\":\"resSource\",\"dataType\":10,\"fetchUrl\":\"getResResourceJson\",\"options\":null},{\"fieldCode\":\"outflowFlag\",\"fieldName\":\"是否出额\",\"dataType\":4,\"options\":[{\"optionName\":\"是\",\"optionValue\":1},{\"optionName\":\"否\",\"optionValue\":0}]},{\"fieldCode\":\"arriveTimeStr\",\"fieldName\":\"到店时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"自定义时间\"]},{\"fieldCode\":\"arriveNumStr\",\"fieldName\":\"到店次数\",\"dataType\":5,\"options\":[{\"optionName\":\"从未到店\",\"optionValue\":0},{\"optionName\":\"1次\",\"optionValue\":1},{\"optionName\":\"2次\",\"optionValue\":2},{\"optionName\":\"3次\",\"optionValue\":3},{\"optionName\":\"3次以上\",\"optionValue\":4}]},{\"fieldCode\":\"orderTypeStr\",\"fieldName\":\"是否签单\",\"dataType\":5,\"options\":[{\"optionName\":\"签单\",\"optionValue\":1},{\"optionName\":\"未签单\",\"optionValue\":0},{\"optionName\":\"未知\",\"optionValue\":2}]},{\"fieldCode\":\"orderName\",\"fieldName\":\"谈单人\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"},{\"fieldCode\":\"ownerName\",\"fieldName\":\"所有者\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"}]";
        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;

        search_topList.clear();
    }

    public static void handler_yy() {
        // Unlike the other presets, this definition carries starting selections. The first field
        // has fieldValue "1", and applyTimeStr has the default preset df_lb_date. Option values
        // here are strings, not numbers.
        String jsonstr = "[{\"fieldCode\":\"dataType\",\"fieldName\":\"数据分类\",\"dataType\":4,fieldValue:\"1\",\"options\":[{\"optionName\":\"全部\",\"optionValue\":null},{\"optionName\":\"今日预约\",\"optionValue\":\"1\"},{\"optionName\":\"明日预约\",\"optionValue\":\"2\"},{\"optionName\":\"今日已到店\",\"optionValue\":\"3\"},{\"optionName\":\"今日未到店\",\"optionValue\":\"4\"},{\"optionName\":\"昨日未到店\",\"optionValue\":\"5\"},{\"optionName\":\"昨日已到店\",\"optionValue\":\"7\"}]},{\"fieldCode\":\"applyTimeStr\",\"fieldName\":\"预约时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"明日\",\"自定义时间\"],\"df_lb_date\":\"今日\"},{\"fieldCode\":\"arriveTimeStr\",\"fieldName\":\"到店时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"自定义时间\"]},{\"fieldCode\":\"arriveType\",\"fieldName\":\"是否到店\",\"dataType\":4,\"options\":[{\"optionName\":\"到店\",\"optionValue\":\"1\"},{\"optionName\":\"未到店\",\"optionValue\":\"0\"}]},{\"fieldCode\":\"orderTypeStr\",\"fieldName\":\"是否签单\",\"dataType\":5,\"options\":[{\"optionName\":\"签单\",\"optionValue\":\"1\"},{\"optionName\":\"未签单\",\"optionValue\":\"0\"},{\"optionName\":\"未知\",\"optionValue\":\"2\"}]},{\"fieldCode\":\"orderName\",\"fieldName\":\"谈单人\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"},{\"fieldCode\":\"ownerName\",\"fieldName\":\"所有者\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"}]";

        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;

        search_topList.clear();
    }

    /**
     * Signing-list filters. The search codes are field names such as signCode, not the numeric
     * strings used by handler_calllog.
     */
    public static void handler_jsign() {
        String jsonstr = "[{\"fieldCode\":\"signTimeStr\",\"fieldName\":\"签单时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"signTypeStr\",\"fieldName\":\"签单状态\",\"dataType\":5,\"options\":[{\"optionName\":\"未上报\",\"optionValue\":0},{\"optionName\":\"审核中\",\"optionValue\":1},{\"optionName\":\"已通过\",\"optionValue\":2},{\"optionName\":\"已驳回\",\"optionValue\":3},{\"optionName\":\"已作废\",\"optionValue\":4}]},{\"fieldCode\":\"resultTypeStr\",\"fieldName\":\"完结状态\",\"dataType\":5,\"options\":[{\"optionName\":\"未完结\",\"optionValue\":\"0\"},{\"optionName\":\"审核中\",\"optionValue\":\"1\"},{\"optionName\":\"已完结\",\"optionValue\":\"2\"}]},{\"fieldCode\":\"ownerName\",\"fieldName\":\"销售人员\",\"dataType\":10,\"fetchUrl\":\"getGroupUserJson\"},{\"fieldCode\":\"orderName\",\"fieldName\":\"谈单人\",\"dataType\":10,\"fetchUrl\":\"getGroupUserJson\"},{\"fieldCode\":\"doOrderName\",\"fieldName\":\"做单人\",\"dataType\":10,\"fetchUrl\":\"getGroupUserJson\"},{\"fieldCode\":\"inputAcc\",\"fieldName\":\"创建人\",\"dataType\":10,\"fetchUrl\":\"getGroupUserJson\"},{\"fieldCode\":\"inputTimeStr\",\"fieldName\":\"创建时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"updateAcc\",\"fieldName\":\"最近修改人\",\"dataType\":10,\"fetchUrl\":\"getGroupUserJson\"},{\"fieldCode\":\"updateTimeStr\",\"fieldName\":\"最近修改日期\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]}]";
        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;

        search_topList.clear();
        search_topList.add(new Object[]{"签单编号", "signCode"});
        search_topList.add(new Object[]{"客户姓名", "custName"});
        search_topList.add(new Object[]{"客户编码", "custCode"});
        search_topList.add(new Object[]{"企业名称", "company"});
        search_topList.add(new Object[]{"联系电话", "phone"});
    }

    /**
     * Audit variant of handler_jsign: fewer filters, a status set without 未上报 and 已作废, and four
     * search choices in a different order.
     */
    public static void handler_jsign_1() {
        String jsonstr = "[{\"fieldCode\":\"signTimeStr\",\"fieldName\":\"签单时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"authTimeStr\",\"fieldName\":\"提交时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"signTypeStr\",\"fieldName\":\"签单状态\",\"dataType\":5,\"options\":[{\"optionName\":\"审核中\",\"optionValue\":1},{\"optionName\":\"已通过\",\"optionValue\":2},{\"optionName\":\"已驳回\",\"optionValue\":3}]},{\"fieldCode\":\"authAcc\",\"fieldName\":\"提交人\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"}]";
        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;

        search_topList.clear();
        search_topList.add(new Object[]{"客户姓名", "custName"});
        search_topList.add(new Object[]{"客户编码", "custCode"});
        search_topList.add(new Object[]{"签单编号", "signCode"});
        search_topList.add(new Object[]{"企业名称", "company"});

    }

    /**
     * Sale-money audit filters. The search codes are numeric strings: 客户编码 maps to "0", 客户姓名 to
     * "1" and 联系电话 to "2".
     */
    public static void handler_jsaleMoney_1() {
        String jsonstr = "[{\"fieldCode\":\"saleDate\",\"fieldName\":\"回款日期\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"inputTime\",\"fieldName\":\"提交时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"status\",\"fieldName\":\"回款状态\",\"dataType\":4,\"options\":[{\"optionName\":\"审核中\",\"optionValue\":1},{\"optionName\":\"已回款\",\"optionValue\":2},{\"optionName\":\"已驳回\",\"optionValue\":3}]},{\"fieldCode\":\"inputAcc\",\"fieldName\":\"提交人\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"}]";
        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;

        search_topList.clear();
        search_topList.add(new Object[]{"客户姓名", "1"});
        search_topList.add(new Object[]{"客户编码", "0"});
        search_topList.add(new Object[]{"联系电话", "2"});

    }

    public static void handler_delay_1() {
        // Status values here are 1, 3 and 2 for 审核中, 已通过 and 已驳回. This order differs from the
        // other audit presets, so option values cannot be carried from one to another.
        String jsonstr = "[{\"fieldCode\":\"inputDate\",\"fieldName\":\"申请日期\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"authTime\",\"fieldName\":\"审核日期\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"status\",\"fieldName\":\"审核状态\",\"dataType\":5,\"options\":[{\"optionName\":\"审核中\",\"optionValue\":1},{\"optionName\":\"已通过\",\"optionValue\":3},{\"optionName\":\"已驳回\",\"optionValue\":2}]},{\"fieldCode\":\"inputAcc\",\"fieldName\":\"申请人\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"}]";
        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;

        search_topList.clear();
        search_topList.add(new Object[]{"客户姓名", "1"});
        search_topList.add(new Object[]{"客户编码", "0"});
        search_topList.add(new Object[]{"联系电话", "2"});
    }

    /**
     * Filters for sign-completion requests. The search choices match handler_jsign_1.
     */
    public static void handler_signed_1() {
        String jsonstr = "[{\"fieldCode\":\"signTimeStr\",\"fieldName\":\"签单时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"resultAuthTimeStr\",\"fieldName\":\"申请时间\",\"dataType\":7,\"lb_date\":[\"今日\",\"昨日\",\"本周\",\"本月\",\"自定义时间\"]},{\"fieldCode\":\"resultTypeStr\",\"fieldName\":\"签单完结申请状态\",\"dataType\":5,\"options\":[{\"optionName\":\"审核中\",\"optionValue\":1},{\"optionName\":\"已通过\",\"optionValue\":2},{\"optionName\":\"已驳回\",\"optionValue\":3}]},{\"fieldCode\":\"resultAuthAcc\",\"fieldName\":\"申请人\",\"dataType\":10,\"fetchUrl\":\"getAllGroupUserJson\"}]";
        JSONArray jsonArray = JSONArray.parseObject(jsonstr);
        filterItemList_SecondV = FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.class);
        fieldList = jsonArray;

        search_topList.clear();
        search_topList.add(new Object[]{"客户姓名", "custName"});
        search_topList.add(new Object[]{"客户编码", "custCode"});
        search_topList.add(new Object[]{"签单编号", "signCode"});
        search_topList.add(new Object[]{"企业名称", "company"});
    }

    /**
     * 处理复杂筛选项
     * filterItemList_SecondV
     * search_topList
     * fieldtype为业务类型id
     */
    public static void handler_filter(Context mContext, String action, int fieldtype) {
        // Clears the shared filter state right away, posts a request, and rebuilds the state only
        // when the response arrives. Until then, readers see a null fieldList and empty lists.
        filterItemList_SecondV.clear();
        fieldList = null;
        search_topList.clear();
        JSONObject jsonObject_filter = new JSONObject();
        jsonObject_filter.put("action", action);
        JSONObject jsonObject_data = new JSONObject();
        jsonObject_data.put("compid", FQUtils.companyId);
        jsonObject_data.put("userId", FQUtils.userId);

        // findCustParamsList sends the business type as portType; every other action sends it as
        // state.
        if (action.equals("findCustParamsList"))
            jsonObject_data.put("portType", fieldtype);
        else
            jsonObject_data.put("state", fieldtype);
        jsonObject_filter.put("data", jsonObject_data);
        /*接口返回后，查询顶部选项*/
        ICallBack iCallBack = new ICallBack() {

            @Override
            public void complete(Map<String, Object> map) {
                try {
                    // A null body ends the callback without any change. Any exception while
                    // parsing is swallowed by the catch at the end, so a malformed response leaves
                    // the cleared state in place.
                    String responseBody = (String) map.get("responseBody");
                    if (responseBody == null) return;
                    JSONObject json = new JSONObject(responseBody);
                    // Result 1 is success. Result 403 logs the user out through the activity, and
                    // any other code shows msg or a generic toast. mContext must be a BaseActivity
                    // for the 403 path and for the customer type 8 path.
                    int result = json.getInt("result");
                    if (result == 1) {
                        JSONObject dataObject = json.getJSONObject("data");
                        if (null != dataObject) {
                            JSONArray lableList = dataObject.getJSONArray("lableList");
                            JSONArray downList = dataObject.getJSONArray("downList");
                            // fieldList is rebuilt in a fixed order: lableList entries first, then
                            // downList, then paramsList. This order becomes the order of
                            // filterItemList_SecondV.
                            fieldList = new JSONArray();

                            if (lableList != null) {
                                for (int i = 0; i < lableList.length(); i++)
                                    fieldList.put(lableList.get(i));
                            }
                            if (downList != null) {
                                for (int i = 0; i < downList.length(); i++)
                                    fieldList.put(downList.get(i));
                            }

                            JSONArray paramsList = dataObject.getJSONArray("paramsList");
                            if (paramsList != null) {
                                for (int i = 0; i < paramsList.length(); i++)
                                    fieldList.put(paramsList.get(i));
                            }
                            /*金额等字段添加上下限和单位*/
                            for (int i = 0; i < fieldList.length(); i++) {
                                JSONObject fieldItem = fieldList.getJSONObject(i);
                                String fieldCode = fieldItem.getString("fieldCode");
                                if (action.equals("findParamsList")) {
                                    if (fieldCode.equals("ownerAcc")) {
                                        fieldItem.put("showName", userName);
                                        fieldItem.put("showId", userId);
                                    } else if (fieldCode.equals("money") && fieldItem.getInt("dataType") == 19) {
                                        fieldItem.put("unit", "元");
                                        fieldItem.put("limit_min", 0);
                                        fieldItem.put("limit_max", 9999.99);
                                    }

                                } else if (action.equals("findCustParamsList")) {
                                    // For customer filters, the three amount fields get 万元 and the
                                    // range 0 to 9999.99. monthIncomeId gets only a unit, age is
                                    // capped at 999, days at 9999, and comArea is marked with
                                    // areaType 1.
                                    if (fieldCode.equals("loanAmount") || fieldCode.equals("signMoney") || fieldCode.equals("returnMoney")) {
                                        fieldItem.put("unit", "万元");
                                        fieldItem.put("limit_min", 0);
                                        fieldItem.put("limit_max", 9999.99);
                                    } else if (fieldCode.equals("monthIncomeId")) {
                                        fieldItem.put("unit", "元");
                                    } else if (fieldCode.equals("age")) {
                                        fieldItem.put("unit", "岁");
                                        fieldItem.put("limit_min", 0);
                                        fieldItem.put("limit_max", 999);
                                    } else if (fieldCode.equals("days")) {
                                        fieldItem.put("unit", "天");
                                        fieldItem.put("limit_min", 0);
                                        fieldItem.put("limit_max", 9999);
                                    } else if (fieldCode.equals("comArea")) {
                                        fieldItem.put("areaType", 1);
                                    }

                                }

                            }
                            JSONArray topList = dataObject.getJSONArray("topList");
                            //转换json到对象集合

                            filterItemList_SecondV = FQJsonToObj.JsonToObj(fieldList, EditItemSecondV.class);
                            if (topList != null) {
                                for (int i = 0; i < topList.length(); i++) {
                                    JSONObject item = topList.getJSONObject(i);
                                    // Each topList item becomes a {fieldName, fieldCode} pair in
                                    // search_topList.
                                    search_topList.add(new Object[]{item.getString("fieldName"), item.getString("fieldCode")});
                                }
                            }
                            // Customer type 8 opens the search page right away with the extra
                            // argument custRemoveDupli, after the filter lists have been filled.
                            if (action.equals("findCustParamsList") && fieldtype == 8) {
                                ((BaseActivity) mContext).launchActivity(PublicActivity.class, new Obj_page_view(new SearchViewSecondV(), R.layout.app_hyx_search,
                                        new Object[]{"custRemoveDupli"}));
                            }
                            // Types 504 and 19 start a second request that puts a data-category
                            // field first. It starts here, after fieldList exists, because that
                            // request skips the insertion when fieldList is null.
                            if (fieldtype == 504 || fieldtype == 19) {
                                handler_filter_dateType(mContext, fieldtype);
                            }
                        }

                    } else if (result == 403) {
                        Utils_alert.showToast(mContext, "登录信息失效，请重新登录");
                        //挤下线
                        ((BaseActivity) mContext).logout("login");
                    } else {
                        if (json.has("msg"))
                            Utils_alert.showToast(mContext, json.getString("msg"));
                        else Utils_alert.showToast(mContext, "未知错误");
                    }

                } catch (Exception ignored) {
                }
            }

            @Override
            public void error() {
            }
        };
        // The method returns before any response arrives, so callers cannot expect the lists to be
        // filled when it returns.
        new AsyncTaskLibrary(mContext, 4, iCallBack, false).execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, action, jsonObject_filter.toString());
    }

    //查询日期类型回来
    public static void handler_filter_dateType(Context mContext, int fieldtype) {
        // Fetches saved filter presets for the business type under findConfigParamsList. It turns
        // them into one choice field, diy_type, placed first in the filter list.
        JSONObject jsonObject_filter = new JSONObject();
        jsonObject_filter.put("action", "findConfigParamsList");
        JSONObject jsonObject_data = new JSONObject();
        jsonObject_data.put("compid", FQUtils.companyId);
        jsonObject_data.put("userId", FQUtils.userId);
        jsonObject_data.put("state", fieldtype);
        jsonObject_filter.put("data", jsonObject_data);
        /*接口返回后，查询顶部选项*/
        ICallBack iCallBack = new ICallBack() {

            @Override
            public void complete(Map<String, Object> map) {
                try {
                    String responseBody = (String) map.get("responseBody");
                    if (responseBody == null) return;
                    JSONObject json = new JSONObject(responseBody);
                    int result = json.getInt("result");
                    if (result == 1) {
                        JSONArray data = json.getJSONArray("data");
                        if (null != data && data.length() > 0) {
                            // The new field uses dataType 4, like the option-list fields in the
                            // preset definitions above.
                            JSONObject dataType = JSONObject.parseObject("{\"fieldCode\":\"diy_type\",\"fieldName\":\"数据分类\",\"dataType\":4}");
                            JSONArray options = new JSONArray();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject ja = data.getJSONObject(i);
                                String paramsJson = ja.getString("paramsJson");
                                JSONObject optionJ = new JSONObject();
                                optionJ.put("optionName", ja.getString("paramsName"));
                                // Each option value is the preset's paramsJson, encoded as Base64
                                // from its bytes in the platform default charset. The option
                                // therefore holds the preset's JSON in Base64 form, not as raw
                                // text.
                                optionJ.put("optionValue", Base64.encode(paramsJson.getBytes()));
                                options.put(optionJ);
                            }
                            // If fieldList is null, the fetched presets are dropped. Otherwise the
                            // field is inserted at index 0 and the objects are rebuilt from the
                            // whole array, so both forms of the filter stay in the same order.
                            if (null != fieldList) {
                                dataType.put("options", options);
                                fieldList.add(0, dataType);
                                filterItemList_SecondV = FQJsonToObj.JsonToObj(fieldList, EditItemSecondV.class);
                            }
                        }
                    } else if (result == 403) {
                        Utils_alert.showToast(mContext, "登录信息失效，请重新登录");
                        //挤下线
                        ((BaseActivity) mContext).logout("login");
                    } else {
                        if (json.has("msg"))
                            Utils_alert.showToast(mContext, json.getString("msg"));
                        else Utils_alert.showToast(mContext, "未知错误");
                    }

                } catch (Exception ignored) {
                }
            }

            @Override
            public void error() {
            }
        };
        new AsyncTaskLibrary(mContext, 4, iCallBack, false).execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "findConfigParamsList", jsonObject_filter.toString());
    }

    /**
     * Builds one option whose value is a comma-joined start,end pair for 今天, 本周, 本月 or 本季度; any
     * other name returns an option with only its name set. ftype "MM-dd" selects the month-day
     * helpers, and any other ftype the full-date ones. ftype must be non-null for these four
     * names.
     */
    private static EditItemSecondV.Option getTimeElement_SecondV(String option, String ftype) {

        EditItemSecondV.Option option1 = new EditItemSecondV.Option();
        option1.setOptionName(option);
        switch (option) {
            case "今天":
                if (ftype.equals("MM-dd"))
                    option1.setOptionValue(TimeUtils.getDateFormat(new Date(), "MM-dd") + "," + TimeUtils.getDateFormat(new Date(), "MM-dd"));
                else
                    option1.setOptionValue(TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd") + "," + TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd"));

                break;
            case "本周":
                // The full-date pair is computed first and replaced with the month-day pair when
                // ftype is MM-dd.
                String[] theWeek = TimeUtils.getTheWeek2();
                if (ftype.equals("MM-dd")) {
                    theWeek = TimeUtils.getTheWeek3();
                    option1.setOptionValue(theWeek[0] + "," + theWeek[1]);
                } else {
                    option1.setOptionValue(theWeek[0] + "," + theWeek[1]);
                }

                break;
            case "本月":
                String[] theMonth = TimeUtils.getTheMonth2();
                if (ftype.equals("MM-dd")) {
                    theMonth = TimeUtils.getTheMonth3();
                    option1.setOptionValue(theMonth[0] + "," + theMonth[1]);
                } else {
                    option1.setOptionValue(theMonth[0] + "," + theMonth[1]);
                }
                break;
            case "本季度":
                String[] season = TimeUtils.getTheSeason2();
                if (ftype.equals("MM-dd")) {
                    season = TimeUtils.getTheSeason3();
                    option1.setOptionValue(season[0] + "," + season[1]);
                } else {
                    option1.setOptionValue(season[0] + "," + season[1]);
                }
                break;
        }
        return option1;
    }

    /**
     * 超过一万显示多少万元
     *
     * @param money
     * @return
     */
    public static String handler_money(Double money) {
        // Values above 10000 are divided by 10000 and marked 万: 25000.0 becomes
        // Utils.roundstr(2.5, 2) followed by 万. Exactly 10000 or less stays in plain units. Null
        // gives an empty string, and an error while rounding is logged and also gives the empty
        // string.
        if (null == money) return "";
        double money_0 = 0;
        String ret_money = "";
        try {
            if (money > 10000) {
                money_0 = money / 10000;
                ret_money = Utils.roundstr(money_0, 2) + "万";
            } else {
                ret_money = Utils.roundstr(money, 2);
            }

        } catch (Exception e) {
            Utils.println(e.toString());
            e.printStackTrace();
        }
        return ret_money;
    }

    /**
     * 判断当前客户是否有编辑该字段的权限
     * false为无权限
     */
    public static Boolean has_edit_power(String fieldName) {
        // Field-level edit check. No current customer, or isUnderling() returning true, allows
        // editing. For a customer whose getIsCommonCust() is 1, the field must appear in
        // getCommonDataAuthority() and getCommonEditAuthority() must not be 1. Unlike the
        // no-argument version, ownership is not checked.
        if (FQUtils.currentJCustInfo == null) return true;
        if (FQUtils.currentJCustInfo.isUnderling()) return true;
        if (FQUtils.currentJCustInfo.getIsCommonCust() == 1) {
            if (!FQUtils.currentJCustInfo.getCommonDataAuthority().contains(fieldName)) return false;
            if (FQUtils.currentJCustInfo.getCommonEditAuthority() == 1) return false;
        }
        return true;
    }

    /**
     * 判断当前客户是否有编辑权限
     * false为无权限
     */
    public static Boolean has_edit_power() {
        // Record-level edit check. Ownership is tested first, so a customer whose getOwnerAcc()
        // equals userId stays editable even when getCommonEditAuthority() is 1. getOwnerAcc() must
        // be non-null while a customer is set.
        if (FQUtils.currentJCustInfo == null) {
            return true;
        }

        if (FQUtils.currentJCustInfo.getOwnerAcc().equals(FQUtils.userId)) return true;
        if (FQUtils.currentJCustInfo.isUnderling()) return true;
        if (FQUtils.currentJCustInfo.getIsCommonCust() == 1) {
            if (FQUtils.currentJCustInfo.getCommonEditAuthority() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断当前字段是否有显示权限
     * false为无权限
     */
    public static Boolean has_data_power(String fieldName) {
        // Visibility check. Only the field list of a common customer applies: a field is hidden
        // when it is missing from getCommonDataAuthority(), and the edit flag plays no part.
        if (FQUtils.currentJCustInfo == null) {
            return true;
        }

        if (FQUtils.currentJCustInfo.isUnderling()) return true;
        if (FQUtils.currentJCustInfo.getIsCommonCust() == 1) {
            if (!FQUtils.currentJCustInfo.getCommonDataAuthority().contains(fieldName)) return false;
        }
        return true;
    }

    //限制输入框内容长度
    public static void handler_limit_word(Context mContext, EditText editText, CharSequence s, int limit, int start, int count, String limitword) {
        // s is the new text, and start and count describe the inserted run, as in
        // TextWatcher.onTextChanged. When the text is longer than limit, the overflow is removed
        // from the end of the inserted run, the cursor is placed there, and a non-empty limitword
        // is shown as a toast.
        String edts = s.toString();
        if (edts.length() > limit) {
            // If the overflow is larger than the insertion, the text was already too long before
            // it. It is cut to the first limit characters and the cursor goes to the end.
            if ((edts.length() - limit) > count) {
                editText.setText(edts.substring(0, limit));
                editText.setSelection(limit);
            } else {
                // Example: limit 10, and five characters pasted at start 4 give 13 characters with
                // overflow 3. index = 5 - 3 + 4 = 6, so characters 0 to 5 and 9 onward are kept,
                // 10 in total, with the cursor at 6.
                int index = count - (edts.length() - limit) + start;
                // If this runs from a TextWatcher on the same EditText, setText calls it again
                // with exactly limit characters, which the length check lets pass unchanged.
                editText.setText(edts.substring(0, index) + edts.substring(count + start));
                editText.setSelection(index);
            }
            Utils.println(start + "   " + (edts.length() - limit) + "   " + editText.getText().toString());
            if (!TextUtils.isEmpty(limitword))
                Utils_alert.showToast(mContext, limitword);
        }
    }

    /*
     * 多行内容显示
     * */
    public static LinearLayout handler_multi_word(Context context, String lable, String value, int lines, String values_btn1, String values_btn2, boolean isDialog) {
        // Builds a label-value row through the JSON-like spec of Utils.make_item_pb5. Backslashes
        // and double quotes in value are escaped first so they cannot break the spec string.
        // String.valueOf turns a null value into the text null.
        LinearLayout lis_w = (LinearLayout) Utils.make_item_pb5(context, "[{str:\"" + lable + "\",cor:0xff888888},{str:\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\",lines:0,weight:1,tag:lb_val}]", 0, 48);

        TextView tv;

        // The value TextView is found through the tag lb_val set in the spec.
        tv = lis_w.findViewWithTag("lb_val");

        // Line counts exist only after layout, so the check is posted to run in a later pass of
        // the main thread. Text that fits in lines lines gets an effectively unlimited maximum.
        tv.post(new Runnable() {
            @Override
            public void run() {
                //超过指定行数时折叠显示
                if (tv.getLineCount() > lines) {
                    handler_txt_fun1(context, tv, lines, value, values_btn1, values_btn2, isDialog, lable);
                } else {
                    tv.setMaxLines(9999);
                }
            }
        });

        return lis_w;
    }

    /*
     * 多行内容显示(收起状态)
     * */
    private static void handler_txt_fun1(Context context, TextView tv, int lines, String value, String values_btn1, String values_btn2, boolean isDialog, String valueName) {

        // getLineEnd gives the character offset where line lines-1 ends, so value is cut where the
        // visible lines stop. This relies on the TextView showing exactly value, which
        // handler_multi_word and handler_txt_fun2 arrange.
        int num = tv.getLayout().getLineEnd(lines - 1);

        String str = value.substring(0, num);

        // Room for "..." and the button text is made by dropping values_btn1.length() + 6
        // characters. Example: a 60-character cut with a two-character button keeps 52 characters,
        // then adds "..." and the button, 57 in all.
        if (str.length() > (values_btn1.length() + 6)) {
            str = str.substring(0, str.length() - (values_btn1.length() + 6));
            str += "..." + values_btn1;
        } else {
            //判断是否结尾是换行符
            if (str.endsWith("\n")) {
                // For a short cut, only a trailing line break is removed, so the ellipsis stays on
                // the last visible line.
                str = str.substring(0, str.length() - 1);
            }
            str += "..." + values_btn1;
        }
        ClickableSpan timeClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // In dialog mode, the full value opens in a notice view whose scroll area is two
                // thirds of the screen height. Otherwise the TextView switches to the expanded
                // form in place.
                if (isDialog) { //是否对话框形式显示
                    ConstraintLayout con_view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.fq_jtd_mark, null);

                    con_view.setBackground(null);
                    ScrollView scrollView = con_view.findViewById(R.id.sl_info);
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.getScreenHeight(context) / 3 * 2));

                    TextView tv_name = con_view.findViewById(R.id.tv_name);
                    tv_name.setText(valueName);


                    TextView tv_info = con_view.findViewById(R.id.tv_info);
                    tv_info.setText(value);
                    ImageView iv_btn_close_dialog = con_view.findViewById(R.id.iv_btn_close);
                    iv_btn_close_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils_alert.hidealert();
                        }
                    });
                    Utils_alert.shownoticeview(context, con_view);
                    return;
                }
                handler_txt_fun2(context, tv, lines, value, values_btn1, values_btn2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // With no underline, the button looks like coloured text rather than a link.
                ds.setUnderlineText(false);
            }
        };

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

        spanBuilder.append(str);

        // Both spans cover only the button text at the end, so that is the only clickable and
        // tinted part.
        spanBuilder.setSpan(timeClickable, str.length() - values_btn1.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spanBuilder.setSpan(new ForegroundColorSpan(0xff3e7bf8), str.length() - values_btn1.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets a TextView pass taps on to a ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        tv.setText(spanBuilder);
    }

    /**
     * 多行内容显示(展开状态)
     */
    private static void handler_txt_fun2(Context context, TextView tv, int lines, String value, String values_btn1, String values_btn2) {

        // Without a collapse label, the full value is shown as plain text and cannot be folded
        // again.
        if (TextUtils.isEmpty(values_btn2)) {
            tv.setText(value);
            return;
        }

        ClickableSpan timeClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Collapsing goes back through handler_txt_fun1 with dialog mode off. After one
                // expand and collapse, the button therefore expands in place.
                handler_txt_fun1(context, tv, lines, value, values_btn1, values_btn2, false, "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

        spanBuilder.append(value + values_btn2);

        // The spans start at value.length(), so only the appended collapse label is clickable.
        spanBuilder.setSpan(timeClickable, value.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanBuilder.setSpan(new ForegroundColorSpan(0xff3e7bf8), value.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setMovementMethod(LinkMovementMethod.getInstance());

        tv.setText(spanBuilder);
    }

    /*wind悬浮窗组件*/
    private static WindowManager windowManager = null;           //浮动图标的windowManager对象
    /**
     * The window manager, these parameters and the icon are shared by show_over,
     * handler_socket_status and hide_over, so only one floating icon exists at a time.
     */
    private static WindowManager.LayoutParams overlayParams = null;     //浮动图标的样式对象

    /**
     * Null means no icon is on screen. hide_over resets it so that the next show_over adds a new
     * one.
     */
    private static ImageView overlay_btn = null;

    /**
     * The last raw screen coordinates seen by the drag handler, used to compute the change at each
     * move.
     */
    private static int x;
    private static int y;

    //开启悬浮框
    public static void show_over(Context context) {
        Utils.println("这里开启悬浮框");
        // The WindowManager is kept across hide_over, so later calls reuse it.
        if (windowManager == null)
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (overlayParams == null) {
            overlayParams = new WindowManager.LayoutParams();
            // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
            // use TYPE_SYSTEM_ALERT. Either type needs the overlay permission before addView can
            // succeed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                overlayParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                overlayParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            overlayParams.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_TOUCH_MODAL passes touches outside the 40dp icon to the windows behind it.
            // FLAG_NOT_FOCUSABLE keeps keyboard and key events with the app below.
            overlayParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // Gravity, size and position are written on every call, including when the parameters
        // object is reused.
        overlayParams.gravity = Gravity.LEFT | Gravity.TOP;
        overlayParams.width = Utils.dp2px(context, 40);
        overlayParams.height = Utils.dp2px(context, 40);
        Utils.println("Utils.getScreenWidth(context)=========" + Utils.getScreenWidth(context));
        // A saved position takes priority. With none saved, the icon's left edge sits 45dp from
        // the right edge of the screen and its top 200dp above the bottom.
        overlayParams.x = App.appInfoSP.getInt("olb_x", Utils.getScreenWidth(context) - Utils.dp2px(context, (45)));
        overlayParams.y = App.appInfoSP.getInt("olb_y", Utils.getScreenHeight(context) - Utils.dp2px(context, (200)));
        // The icon is added only once. A second call with the icon present changes the params
        // object and touch listener but does not call updateViewLayout.
        if (overlay_btn == null) {
            overlay_btn = new ImageView(context);
            overlay_btn.setBackgroundResource(R.drawable.icon_hyj);
            windowManager.addView(overlay_btn, overlayParams);
        }
        // Dragging moves the window by the raw finger movement between events. A finger moving
        // from x 300 to 320 adds 20 to overlayParams.x.
        overlay_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int nowX = (int) event.getRawX();
                        int nowY = (int) event.getRawY();
                        int movedX = nowX - x;
                        int movedY = nowY - y;
                        x = nowX;
                        y = nowY;
                        overlayParams.x = overlayParams.x + movedX;
                        overlayParams.y = overlayParams.y + movedY;
                        windowManager.updateViewLayout(v, overlayParams);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_OUTSIDE:
                        //保存悬浮图标位置
                        App.appInfoSPEditor.putInt("olb_x", overlayParams.x).commit();
                        App.appInfoSPEditor.putInt("olb_y", overlayParams.y).commit();
                        break;
                }
                // Returning false leaves the event to the icon's own handling as well.
                return false;
            }
        });
    }

    //关闭悬浮框
    public static void hide_over() {
        Utils.println("这里关闭悬浮框");
        // Without a prior show, the only effect is resetting the fields below.
        if (windowManager != null && overlay_btn != null) {
            windowManager.removeView(overlay_btn);
        }
        // With the params reset, the next show_over rebuilds them and picks up the saved position.
        overlayParams = null;
        overlay_btn = null;
    }

    public static long time_disconnect = 0;

    /**
     * Records when the connection dropped and recolours the floating icon on the UI thread: gray
     * while disconnected, original colours when connected.
     */
    public static void handler_socket_status(Context mContext, boolean status) {
        if (!status) {
            // time_disconnect keeps the last drop time; reconnecting does not reset it.
            time_disconnect = System.currentTimeMillis();
        }
        if (null != mContext) {
            // mContext must be an Activity. A finishing or destroyed one is skipped, so nothing is
            // posted to it.
            Activity activity = (Activity) mContext;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing happens while no overlay icon, or no icon background, exists.
                        if (null == overlay_btn || overlay_btn.getBackground() == null) return;
                        if (status) {
                            // 在正常状态下，将背景图片设置为正常颜色
                            overlay_btn.getBackground().setColorFilter(null);
                        } else {
                            // 在非正常状态下，将背景图片设置为灰色
                            ColorMatrix colorMatrix = new ColorMatrix();
                            // Saturation 0 maps every colour to its gray level.
                            colorMatrix.setSaturation(0);
                            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            overlay_btn.getBackground().setColorFilter(colorFilter);
                        }

                    }
                });
            }
        }
    }

    /**
     * 日程信息  多个标签展示
     */
    public static void show_marks(WrapView wrapView, Context context, String mark, int line) {
        // Fills the WrapView with one tag TextView per comma-separated label, and hides the view
        // when there is nothing to show.
        wrapView.removeAllViews();
        if (mark == null || mark.equals(",") || mark.isEmpty()) {
            wrapView.setVisibility(View.GONE);
            return;
        }
        // split drops trailing empty pieces, so "a,b," gives two tags, while "a,,b" gives an empty
        // tag between them.
        String[] marks_arr = mark.split(",");
        if (marks_arr.length == 0) {
            wrapView.setVisibility(View.GONE);
            return;
        }
        wrapView.space_ver = 20;
        wrapView.space_hor = 20;
        wrapView.setLine(line);
        LinearLayout.LayoutParams textViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (String mark_v : marks_arr) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(textViewLp);
            textView.setPadding((int) UiUtils.dpToPx(context, 8), (int) UiUtils.dpToPx(context, 5), (int) UiUtils.dpToPx(context, 8), (int) UiUtils.dpToPx(context, 5));
            textView.setText(mark_v);
            textView.setTextColor(context.getResources().getColor(R.color.color_hyj_blue));
            textView.setBackgroundResource(R.drawable.shape_light_blue_3);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            wrapView.addView(textView);
        }
        // For a one-line view, an extra "..." tag is added after the labels and passed to
        // setView_rp.
        if (line == 1) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(textViewLp);
            textView.setPadding((int) UiUtils.dpToPx(context, 8), (int) UiUtils.dpToPx(context, 5), (int) UiUtils.dpToPx(context, 8), (int) UiUtils.dpToPx(context, 5));
            textView.setText("...");
            textView.setTextColor(context.getResources().getColor(R.color.color_hyj_blue));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setBackgroundResource(R.drawable.shape_light_blue_3);
            wrapView.addView(textView);
            wrapView.setView_rp(textView);

        }
        wrapView.setVisibility(View.VISIBLE);


    }

    /**
     * 靠左竖条blue信描述文字
     *
     * @param mContext
     * @param title
     * @return
     */
    public static TextView handler_title(Context mContext, String title) {
        // The title fills the row width, with 10dp margins on every side except the right. It
        // draws line_shu_blue_hyj at its start with 10px padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.setMargins(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 10));
        TextView title_tv = make_txt(mContext, title, 13, 0xff333333, layoutParams);
        title_tv.setGravity(Gravity.CENTER_VERTICAL);
        title_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue_hyj, 0, 0, 0);
        title_tv.setCompoundDrawablePadding(10);
        return title_tv;
    }

    //处理审核进程
    public static void handler_authStep(Context mContext, LinearLayout linearLayout, List<Bean_authStep> list) {
        // Uses 审核进程 as the default section title.
        handler_authStep(mContext, linearLayout, list, "审核进程");
    }

    //处理审核进程
    public static void handler_authStep(Context mContext, LinearLayout linearLayout, List<Bean_authStep> list, String title) {
        // Appends a title and a non-scrolling, divider-free list to linearLayout; the list shows
        // the steps through Adapter_hyj.
        linearLayout.addView(handler_title(mContext, title));
        ListView_noscroll listView_noscroll = new ListView_noscroll(mContext);
        listView_noscroll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView_noscroll.setDivider(null);
        linearLayout.addView(listView_noscroll);
        Adapter_hyj adapterHyj = new Adapter_hyj(mContext, list, 1);
        listView_noscroll.setAdapter(adapterHyj);
        adapterHyj.notifyDataSetChanged();
    }

    /**
     * json返回的行业信息等公共单一字段显示
     *
     * @param mContext
     * @param linearLayout
     * @param jsonObject
     * @param listName     中文名称
     * @param valueName    key
     * @param formatNum    格式化 保留小数点后2位
     * @param unit         单位
     */
    public static void handler_json_show(Context mContext, LinearLayout linearLayout, JSONObject jsonObject, String listName, String valueName, boolean formatNum, String unit) {
        // Adds a label-value row only when the key exists with a non-null value that, for strings,
        // is non-empty. With formatNum, the value must parse as a double, because
        // Double.parseDouble throws on other text and nothing here catches it.
        if (mContext == null || linearLayout == null || jsonObject == null) return;
        if (!jsonObject.containsKey(valueName)) return;

        if (jsonObject.get(valueName) == null) return;
        //String类型时
        if (jsonObject.get(valueName) instanceof String) {
            if (TextUtils.isEmpty(jsonObject.getString(valueName)))
                return;
            String value = jsonObject.getString(valueName);
            // Example: {"rate": "3.456"} with formatNum and unit % shows the label, then
            // Utils.roundstr(3.456, 2) followed by %.
            linearLayout.addView(Utils.make_item_pb5(mContext, "[{str:\"" + listName + "\",cor:0xff888888},{str:\"" + (formatNum ? Utils.roundstr(Double.parseDouble(value), 2) : value) + unit + "\"}]"));
            return;
        }
        //非String类型时
        String value_this = String.valueOf(jsonObject.get(valueName));
        linearLayout.addView(Utils.make_item_pb5(mContext, "[{str:\"" + listName + "\",cor:0xff888888},{str:\"" + (formatNum ? Utils.roundstr(Double.parseDouble(value_this), 2) : value_this) + unit + "\"}]"));
    }

    /**
     * json返回的行业信息等公共单一字段显示_1
     *
     * @param mContext
     * @param linearLayout
     * @param jsonObject
     * @param listName     中文名称
     * @param valueName    key
     * @param formatNum    格式化 保留小数点后2位
     * @param unit         单位
     */
    public static void handler_json_show1(Context mContext, LinearLayout linearLayout, JSONObject jsonObject, String listName, String valueName, boolean formatNum, String unit) {
        // Unlike handler_json_show, a missing or null key still adds a row with the label and an
        // empty value. Strings are not checked for emptiness, so an empty string with formatNum
        // reaches Double.parseDouble, which throws.
        if (mContext == null || linearLayout == null || jsonObject == null) return;
        if (!jsonObject.containsKey(valueName) || jsonObject.get(valueName) == null) {
            linearLayout.addView(FQUtils.make_two(mContext, listName, ""));

            return;
        }
        //String类型时
        if (jsonObject.get(valueName) instanceof String) {
            String value = jsonObject.getString(valueName);
            linearLayout.addView(FQUtils.make_two(mContext, listName, (formatNum ? Utils.roundstr(Double.parseDouble(value), 2) : value) + unit));
            return;
        }
        //非String类型时
        String value_this = String.valueOf(jsonObject.get(valueName));
        linearLayout.addView(FQUtils.make_two(mContext, listName, (formatNum ? Utils.roundstr(Double.parseDouble(value_this), 2) : value_this) + unit));
    }

    /**
     * Builds a padded horizontal row: a weighted label takes the free width, then one outlined
     * badge follows for each values entry. Each entry is {String text, Integer colour}, and the
     * colour is used for both the text and the border.
     */
    public static LinearLayout make_one(Context mContext, String lb_one, Object[][] values) {
        LinearLayout ll_one = new LinearLayout(mContext);
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setGravity(Gravity.CENTER_VERTICAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10));
        TextView tv_val = new TextView(mContext);
        tv_val.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tv_val.setPadding(0, 0, Utils.dp2px(mContext, 15), 0);
        tv_val.setText(lb_one);
        tv_val.setTextColor(0xff333333);

        ll_one.addView(tv_val);

        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                Object[] value = values[i];
                String info = (String) value[0];
                int textColor = (int) value[1];
                // The colour is read before the empty check, so even skipped entries need an int
                // at index 1.
                if (TextUtils.isEmpty(info))
                    continue;
                TextView name = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams_name = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(mContext, (24)));
                layoutParams_name.setMargins(10, 0, 0, 0);
                name.setLayoutParams(layoutParams_name);
                name.setText(info);
                name.setTextColor(textColor);
                name.setGravity(Gravity.CENTER);
                name.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 10), 0);
                name.setTextSize(12);
                ll_one.addView(name);
                GradientDrawable gradientDrawable = new GradientDrawable();
                // A 1px stroke with 12dp corners on a 24dp-high badge gives fully rounded ends.
                gradientDrawable.setStroke(1, textColor);
                gradientDrawable.setCornerRadius(Utils.dp2px(mContext, 12));
                name.setBackground(gradientDrawable);
            }
        }


        return ll_one;
    }

    /*圆角填充背景*/
    public static LinearLayout make_one_1(Context mContext, String lb_one, Object[][] values) {
        // Same row as make_one, but each badge is a filled pill: value[1] is the fill colour, the
        // text is white, and badges are 20dp high with 10dp corners.
        LinearLayout ll_one = new LinearLayout(mContext);
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setGravity(Gravity.CENTER_VERTICAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10));
        TextView tv_val = new TextView(mContext);
        tv_val.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tv_val.setPadding(0, 0, Utils.dp2px(mContext, 15), 0);
        tv_val.setText(lb_one);
        tv_val.setTextColor(0xff333333);

        ll_one.addView(tv_val);

        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                Object[] value = values[i];
                String info = (String) value[0];
                int bgColor = (int) value[1];
                if (TextUtils.isEmpty(info))
                    continue;
                TextView name = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams_name = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(mContext, (20)));
                layoutParams_name.setMargins(10, 0, 0, 0);
                name.setLayoutParams(layoutParams_name);
                name.setText(info);
                name.setTextColor(0xffffffff);
                name.setGravity(Gravity.CENTER);
                name.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 10), 0);
                name.setTextSize(12);
                ll_one.addView(name);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(Utils.dp2px(mContext, 10));
                gradientDrawable.setColor(bgColor);
                name.setBackground(gradientDrawable);
            }
        }


        return ll_one;
    }

    /**
     * A row with two single-line, ellipsized texts, the title at lb_size and the weighted second
     * text at lb_size1, followed by filled pills as in make_one_1.
     */
    public static LinearLayout make_one_1_1(Context mContext, String lb_one, int lb_size, String lb_two, int lb_size1, Object[][] values) {
        LinearLayout ll_one = new LinearLayout(mContext);
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setGravity(Gravity.CENTER_VERTICAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10));
        TextView tv_title = new TextView(mContext);
        tv_title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_title.setText(lb_one);
        tv_title.setTextColor(0xff333333);
        tv_title.setTextSize(lb_size);
        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        ll_one.addView(tv_title);


        TextView tv_val = new TextView(mContext);
        tv_val.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tv_val.setPadding(0, 0, Utils.dp2px(mContext, 15), 0);
        tv_val.setText(lb_two);
        tv_val.setTextSize(lb_size1);
        tv_val.setTextColor(0xff444444);
        tv_val.setSingleLine();
        tv_val.setEllipsize(TextUtils.TruncateAt.END);


        ll_one.addView(tv_val);


        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                Object[] value = values[i];
                String info = (String) value[0];
                int bgColor = (int) value[1];
                if (TextUtils.isEmpty(info))
                    continue;
                TextView name = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams_name = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(mContext, (20)));
                layoutParams_name.setMargins(10, 0, 0, 0);
                name.setLayoutParams(layoutParams_name);
                name.setText(info);
                name.setTextColor(0xffffffff);
                name.setGravity(Gravity.CENTER);
                name.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 10), 0);
                name.setTextSize(12);
                ll_one.addView(name);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(Utils.dp2px(mContext, 10));
                gradientDrawable.setColor(bgColor);
                name.setBackground(gradientDrawable);
            }
        }


        return ll_one;
    }

    /**
     * Like make_one, but the label wraps its content, so the outlined badges sit right after it
     * instead of at the row's end. Badges here are 20dp high.
     */
    public static LinearLayout make_one_2(Context mContext, String lb_one, Object[][] values) {
        LinearLayout ll_one = new LinearLayout(mContext);
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setGravity(Gravity.CENTER_VERTICAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10));
        TextView tv_val = new TextView(mContext);
        tv_val.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_val.setPadding(0, 0, Utils.dp2px(mContext, 15), 0);
        tv_val.setText(lb_one);
        tv_val.setTextColor(0xff333333);

        ll_one.addView(tv_val);

        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                Object[] value = values[i];
                String info = (String) value[0];
                int textColor = (int) value[1];
                if (TextUtils.isEmpty(info))
                    continue;
                TextView name = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams_name = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(mContext, (20)));
                layoutParams_name.setMargins(10, 0, 0, 0);
                name.setLayoutParams(layoutParams_name);
                name.setText(info);
                name.setTextColor(textColor);
                name.setGravity(Gravity.CENTER);
                name.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 10), 0);
                name.setTextSize(12);
                ll_one.addView(name);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke(1, textColor);
                gradientDrawable.setCornerRadius(Utils.dp2px(mContext, 12));
                name.setBackground(gradientDrawable);
            }
        }


        return ll_one;
    }

    /**
     * Puts an optional rounded tag for lb_two, white text on fill 0xfffe9243, between the wrapping
     * label and the outlined badges. An empty lb_two adds no tag.
     */
    public static LinearLayout make_one(Context mContext, String lb_one, String lb_two, Object[][] values) {
        LinearLayout ll_one = new LinearLayout(mContext);
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setGravity(Gravity.CENTER_VERTICAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10));
        TextView tv_val = new TextView(mContext);
        tv_val.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_val.setPadding(0, 0, Utils.dp2px(mContext, 15), 0);
        tv_val.setText(lb_one);
        tv_val.setTextColor(0xff333333);

        ll_one.addView(tv_val);

        if (!TextUtils.isEmpty(lb_two)) {
            TextView tv_big = new TextView(mContext);
            tv_big.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_big.setPadding(Utils.dp2px(mContext, 8), Utils.dp2px(mContext, 2), Utils.dp2px(mContext, 8), Utils.dp2px(mContext, 2));
            tv_big.setText(lb_two);
            tv_big.setTextColor(0xffffffff);
            ll_one.addView(tv_big);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(Utils.dp2px(mContext, 4));
            gradientDrawable.setColor(0xfffe9243);
            tv_big.setBackground(gradientDrawable);
        }

        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                Object[] value = values[i];
                String info = (String) value[0];
                int textColor = (int) value[1];
                if (TextUtils.isEmpty(info))
                    continue;
                TextView name = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams_name = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(mContext, (24)));
                layoutParams_name.setMargins(10, 0, 0, 0);
                name.setLayoutParams(layoutParams_name);
                name.setText(info);
                name.setTextColor(textColor);
                name.setGravity(Gravity.CENTER);
                name.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 10), 0);
                name.setTextSize(12);
                ll_one.addView(name);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke(1, textColor);
                gradientDrawable.setCornerRadius(Utils.dp2px(mContext, 12));
                name.setBackground(gradientDrawable);
            }
        }


        return ll_one;
    }

    /**
     * 2个意象左右排列
     *
     * @param mContext
     * @param values   二维数组，每项为 {lb_one, lb_two, color, weight, maxline, gravity}，
     *                 lb_one、lb_two分别代表左右文字，其后各项可省略；weight为-1时不设置占比
     * @return
     */
    public static LinearLayout make_two(Context mContext, Object[][] values) {
        // Passes no row parameters, so the returned row keeps whatever parameters its parent gives
        // it.
        return make_two(mContext, values, null);
    }

    /**
     * 2个意象左右排列
     *
     * @param mContext
     * @param values   二维数组，每项为 {lb_one, lb_two, color, weight, maxline, gravity}，
     *                 lb_one、lb_two分别代表左右文字，其后各项可省略；weight为-1时不设置占比
     * @param lay      可自定义局部布局
     * @return
     */
    public static LinearLayout make_two(Context mContext, Object[][] values, LinearLayout.LayoutParams lay) {
        // Builds one make_two cell per values entry in a horizontal row; null entries are skipped.
        LinearLayout lin_msg = new LinearLayout(mContext);
        lin_msg.setOrientation(LinearLayout.HORIZONTAL);
        //设置自定义局部布局
        if (lay != null)
            lin_msg.setLayoutParams(lay);
        for (Object[] a : values) {
            if (a == null) continue;
            //处理其他情况
            if (a.length > 2) {
                FQUtils.make_two(mContext, (String) a[0], (String) a[1], (int) a[2]);
            } else {
                FQUtils.make_two(mContext, (String) a[0], (String) a[1]);
            }

            LinearLayout lin = null;
            // The entry length chooses the overload. Six or more elements pass colour, maxline
            // from index 4 and gravity from index 5; five pass colour and maxline; three or four
            // pass colour with one line; two use the default colour with one line. Index 3 holds
            // the weight and is not passed on.
            if (a.length > 5) {
                lin = FQUtils.make_two(mContext, (String) a[0], (String) a[1], (int) a[2], (int) a[4], (int) a[5]);
            } else if (a.length > 4) {
                lin = FQUtils.make_two(mContext, (String) a[0], (String) a[1], (int) a[2], (int) a[4]);
            } else if (a.length > 2) {
                lin = FQUtils.make_two(mContext, (String) a[0], (String) a[1], (int) a[2], 1);
            } else {
                lin = FQUtils.make_two(mContext, (String) a[0], (String) a[1], 0, 1);
            }
            //处理布局占据比列
            if (a.length > 3 && (int) a[3] != -1) {
                // A weight other than -1 replaces the cell's parameters with MATCH_PARENT width
                // and that weight, so five cells of weight 1 share the row equally. Otherwise a
                // non-empty cell keeps make_two's own weight-1 parameters.
                lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, (int) a[3]));
            }
            lin_msg.addView(lin);
        }
        return lin_msg;
    }

    /**
     * 2个意象左右排列(自定义样式)
     * 第一项占满剩余宽度，最后一项按内容宽度
     *
     * @param mContext
     * @param values
     * @param lay
     * @return
     */
    public static LinearLayout make_two_right(Context mContext, Object[][] values, LinearLayout.LayoutParams lay) {
        // Builds the same cells as make_two(Object[][], ...). The first cell takes the remaining
        // width with weight 1 and the last wraps its content, while middle cells keep make_two's
        // parameters. With a single entry, the first-cell rule applies.
        LinearLayout lin_msg = new LinearLayout(mContext);
        lin_msg.setOrientation(LinearLayout.HORIZONTAL);
        //设置自定义局部布局
        if (lay != null)
            lin_msg.setLayoutParams(lay);
        for (int i = 0; i < values.length; i++) {
            Object[] a = values[i];
            if (a == null) continue;
            //处理其他情况
            if (a.length > 2) {
                FQUtils.make_two(mContext, (String) a[0], (String) a[1], (int) a[2]);
            } else {
                FQUtils.make_two(mContext, (String) a[0], (String) a[1]);
            }

            LinearLayout lin = null;
            if (a.length > 5) {
                lin = FQUtils.make_two(mContext, (String) a[0], (String) a[1], (int) a[2], (int) a[4], (int) a[5]);
            } else if (a.length > 4) {
                lin = FQUtils.make_two(mContext, (String) a[0], (String) a[1], (int) a[2], (int) a[4]);
            } else if (a.length > 2) {
                lin = FQUtils.make_two(mContext, (String) a[0], (String) a[1], (int) a[2], 1);
            } else {
                lin = FQUtils.make_two(mContext, (String) a[0], (String) a[1], 0, 1);
            }
            if (i == 0) {
                //处理布局占据比列,左边占比1,右边wrap_content
                lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else if (i == values.length - 1) {
                lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            lin_msg.addView(lin);
        }
        return lin_msg;
    }

    /*左侧文字带图标*/
    public static LinearLayout make_two(Context mContext, int imgid, String lb_one, String lb_two, int color, int maxline) {
        // An empty label together with an empty value returns a bare LinearLayout with no children
        // or parameters; every make_two row builder has this early exit. Otherwise imgid is drawn
        // at the start of the gray label.
        LinearLayout ll_one = new LinearLayout(mContext);
        if (TextUtils.isEmpty(lb_one) && TextUtils.isEmpty(lb_two)) {
            return ll_one;
        }
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 10));

        TextView tv_one = make_txt(mContext, lb_one, 13, 0xff888888, null);
        tv_one.setCompoundDrawablesRelativeWithIntrinsicBounds(imgid, 0, 0, 0);
        tv_one.setCompoundDrawablePadding(10);
        tv_one.setSingleLine();
        tv_one.setEllipsize(TextUtils.TruncateAt.END);
        ll_one.addView(tv_one);
        TextView tv_two = make_txt(mContext, lb_two, 13, (color == 0 ? 0xff333333 : color), new LinearLayout.LayoutParams(-1, -2, 1));
        if (maxline > 0) {
            tv_two.setLines(maxline);
            tv_two.setEllipsize(TextUtils.TruncateAt.END);
        }
        ll_one.addView(tv_two);
        return ll_one;
    }

    /**
     * Colour 0 is turned into the default 0xff333333 by the full overload.
     */
    public static LinearLayout make_two(Context mContext, String lb_one, String lb_two) {
        return make_two(mContext, lb_one, lb_two, 0);
    }

    /**
     * maxline 0 leaves the value's line count unlimited.
     */
    public static LinearLayout make_two(Context mContext, String lb_one, String lb_two, int color) {
        return make_two(mContext, lb_one, lb_two, color, 0);
    }

    /**
     * The label stays on one ellipsized gray line, and the value takes the remaining width. A
     * positive maxline fixes the value at exactly that many lines and cuts the rest with an
     * ellipsis.
     */
    public static LinearLayout make_two(Context mContext, String lb_one, String lb_two, int color, int maxline) {
        LinearLayout ll_one = new LinearLayout(mContext);
        if (TextUtils.isEmpty(lb_one) && TextUtils.isEmpty(lb_two)) {
            return ll_one;
        }
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 10));

        TextView tv_one = make_txt(mContext, lb_one, 13, 0xff888888, null);

        tv_one.setSingleLine();
        tv_one.setEllipsize(TextUtils.TruncateAt.END);
        ll_one.addView(tv_one);
        TextView tv_two = make_txt(mContext, lb_two, 13, (color == 0 ? 0xff333333 : color), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (maxline > 0) {
            tv_two.setLines(maxline);
            tv_two.setEllipsize(TextUtils.TruncateAt.END);
        }
        ll_one.addView(tv_two);
        return ll_one;
    }

    /**
     * lb_two内容过多时支持展开与收起
     *
     * @param mContext
     * @param lb_one
     * @param lb_two
     * @param color
     * @param maxline
     * @param alert    是否以对话框展示全部内容
     * @return
     */
    public static LinearLayout make_two(Context mContext, String lb_one, String lb_two, int color, int maxline, boolean alert) {
        // Like make_two, but a 展开 button appears for a long value. In alert mode the button opens
        // the whole value in a notice dialog; otherwise it switches between full text and maxline
        // lines.
        LinearLayout ll_one = new LinearLayout(mContext);
        if (TextUtils.isEmpty(lb_one) && TextUtils.isEmpty(lb_two)) {
            return ll_one;
        }
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setGravity(Gravity.BOTTOM);
        ll_one.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 10));

        TextView tv_one = make_txt(mContext, lb_one, 13, 0xff888888, null);
        tv_one.setSingleLine();
        tv_one.setEllipsize(TextUtils.TruncateAt.END);
        ll_one.addView(tv_one);

        TextView tv_two = make_txt(mContext, lb_two, 13, (color == 0 ? 0xff333333 : color), new LinearLayout.LayoutParams(-1, -2, 1));
        tv_two.setPadding(0, 0, 0, 10);
        tv_two.setMaxLines(9999);
        ll_one.addView(tv_two);

        // The button starts hidden, and the posted check below decides whether to show it.
        TextView btn_all = make_txt(mContext, "展开", 13, 0xff6865ec, new LinearLayout.LayoutParams(-2, -1));
        btn_all.setVisibility(View.GONE);
        btn_all.setGravity(Gravity.BOTTOM);
        // The tag becomes true on the first in-place toggle, which stops the posted check from
        // resetting the layout afterwards. Alert mode leaves it false.
        btn_all.setTag(false);
        ll_one.addView(btn_all);

        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理多余行数展开与收起
                if (alert) { //是否弹出对话框展示（）作用于内容过长时候
                    ConstraintLayout con_view = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.fq_jtd_mark, null);

                    con_view.setBackground(null);

                    ((TextView) con_view.findViewById(R.id.tv_info)).setText(lb_two);
                    ImageView iv_btn_close = con_view.findViewById(R.id.iv_btn_close);
                    iv_btn_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils_alert.hidealert();
                        }
                    });
                    Utils_alert.shownoticeview(mContext, con_view);
                } else {
                    //展开与收起动作
                    btn_all.setTag(true);
                    // The check reads the current button text, so the labels "展开" and "收起" double
                    // as the state. Collapsing goes back to maxline lines.
                    if (btn_all.getText().equals("展开")) { //展开
                        tv_two.setMaxLines(9999);
                        tv_two.setEllipsize(null);
                    } else {
                        tv_two.setMaxLines(maxline);
                        tv_two.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    btn_all.setText(btn_all.getText().equals("展开") ? "收起" : "展开");
                }

            }
        });
        tv_two.post(new Runnable() {
            @Override
            public void run() {
                //如果true不进行处理
                if (((boolean) btn_all.getTag())) return;
                //超过指定行数时显示展开按钮
                if (tv_two.getLineCount() > maxline - 1) {
                    // With maxline 3, a value laid out in three or more lines is cut to three and
                    // the button is shown. A shorter value is shown in full without the button.
                    tv_two.setMaxLines(maxline);
                    tv_two.setEllipsize(TextUtils.TruncateAt.END);
                    btn_all.setVisibility(View.VISIBLE);
                } else {
                    tv_two.setMaxLines(9999);
                    tv_two.setEllipsize(null);
                    btn_all.setVisibility(View.GONE);
                }
            }
        });
        return ll_one;
    }

    /*右侧内容带图标且可点击*/
    public static LinearLayout make_two(Context mContext, String lb_one, String lb_two, int color, int maxline, int imgid, View.OnClickListener listener) {
        // The value wraps its content and draws imgid at its end. Any positive maxline gives
        // exactly one line, and a non-null listener makes the value tappable.
        LinearLayout ll_one = new LinearLayout(mContext);
        if (TextUtils.isEmpty(lb_one) && TextUtils.isEmpty(lb_two)) {
            return ll_one;
        }
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 10));

        TextView tv_one = make_txt(mContext, lb_one, 13, 0xff888888, null);
        tv_one.setSingleLine();
        tv_one.setEllipsize(TextUtils.TruncateAt.END);
        ll_one.addView(tv_one);

        TextView tv_two = make_txt(mContext, lb_two, 13, (color == 0 ? 0xff333333 : color), new LinearLayout.LayoutParams(-2, -2));
        tv_two.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, imgid, 0);
        tv_two.setCompoundDrawablePadding(10);
        if (maxline > 0) {
            tv_two.setLines(1);
            tv_two.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (listener != null) tv_two.setOnClickListener(listener);
        ll_one.addView(tv_two);
        return ll_one;
    }

    /**
     * A gravity of -1 keeps the value's default gravity. Any other value is applied as given, for
     * example Gravity.END to right-align the text.
     */
    public static LinearLayout make_two(Context mContext, String lb_one, String lb_two, int color, int maxline, int gravity) {
        LinearLayout ll_one = new LinearLayout(mContext);
        if (TextUtils.isEmpty(lb_one) && TextUtils.isEmpty(lb_two)) {
            return ll_one;
        }
        ll_one.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        ll_one.setPadding(Utils.dp2px(mContext, 10), 0, Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 10));

        TextView tv_one = make_txt(mContext, lb_one, 13, 0xff888888, null);
        tv_one.setSingleLine();
        tv_one.setEllipsize(TextUtils.TruncateAt.END);
        ll_one.addView(tv_one);

        TextView tv_two = make_txt(mContext, lb_two, 13, (color == 0 ? 0xff333333 : color), new LinearLayout.LayoutParams(-1, -2, 1));
        if (maxline > 0) {
            tv_two.setLines(maxline);
            tv_two.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (gravity != -1) {
            tv_two.setGravity(gravity);
        }
        ll_one.addView(tv_two);
        return ll_one;
    }

    /**
     * 操作文本
     *
     * @param mContext   上下文
     * @param lb_one     控件内容
     * @param textSize   字体大小
     * @param color      字体颜色
     * @param layoutPara 布局大小
     */
    public static TextView make_txt(Context mContext, String lb_one, int textSize, int color, LinearLayout.LayoutParams layoutPara) {
        // A null layoutPara falls back to WRAP_CONTENT in both directions.
        TextView tv_one = new TextView(mContext);
        tv_one.setLayoutParams((layoutPara == null ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : layoutPara));
        tv_one.setText(lb_one);
        // setTextSize with a single argument uses sp units, so 13 means 13sp.
        tv_one.setTextSize(textSize);
        tv_one.setTextColor(color);
        return tv_one;
    }

    /*创建线性布局*/
    public static LinearLayout make_llayout(Context mContext, int orentition, int width, int height) {
        // width and height are raw LayoutParams values, so -1 and -2 mean MATCH_PARENT and
        // WRAP_CONTENT.
        LinearLayout ll_layout = new LinearLayout(mContext);
        ll_layout.setOrientation(orentition);
        ll_layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return ll_layout;
    }

    /*电话按钮*/
    public static ImageView make_tel_btn(Context mContext, LinearLayout base, String tel, String cust_id, String contactsId) {
        ImageView v_tel = new ImageView(mContext);
        // With an empty number, the returned ImageView is neither added to base nor clickable, so
        // the caller gets a detached view.
        if (TextUtils.isEmpty(tel)) return v_tel;
        v_tel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v_tel.setBackgroundResource(R.drawable.phone_7);
        base.addView(v_tel);
        v_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps pass the number, the customer id and the contact id to FQTel.make_call.
                FQTel.make_call(mContext, tel, cust_id, contactsId);

            }
        });
        return v_tel;
    }

    /*图片按钮*/
    public static ImageView make_img_btn(Context mContext, ViewGroup base, int img, View.OnClickListener listener) {
        // Adds the button to base with LinearLayout parameters and returns it, so callers can
        // change its layout, as show_bodyview_pad does with its margins.
        ImageView v = new ImageView(mContext);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setBackgroundResource(img);
        base.addView(v);
        if (listener != null)
            v.setOnClickListener(listener);
        return v;
    }

    /**
     * Returns a RelativeLayout 110dp high and wi wide, holding a block with background 0xfff0f0f0
     * laid out by lay, with the 10sp caption tv_name centred in it.
     */
    private static RelativeLayout make_addbtn(Context mContext, String tv_name, LinearLayout.LayoutParams lay, int wi) {
        RelativeLayout rl = new RelativeLayout(mContext);

        rl.setLayoutParams(new LinearLayout.LayoutParams(wi, Utils.dp2px(mContext, 110)));

        LinearLayout lin = new LinearLayout(mContext);
        lin.setGravity(Gravity.CENTER);

        lin.setLayoutParams(lay);
        lin.setBackgroundColor(0xfff0f0f0);
        rl.addView(lin);

        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        tv.setText(tv_name);
        tv.setTextColor(0xff999999);
        tv.setTextSize(10);
        tv.setGravity(Gravity.CENTER);
        lin.addView(tv);
        return rl;
    }

    /**
     * Appends one titled section: a divider when base_ll already has children, a 50dp title, then
     * one make_two row for each field with a non-empty value. A null or empty list adds nothing at
     * all.
     */
    public static void show_bodyview(Context context, LinearLayout base_ll, String lb_title, List<EditItemSecondV> list, boolean secrecy) {
        if (list == null || list.isEmpty()) return;
        if (base_ll.getChildCount() > 0) {
            ImageView line = new ImageView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1));
            params.setMargins(0, Utils.dp2px(context, 15), 0, 0);

            line.setLayoutParams(params);

            line.setBackgroundColor(0xfff1f2f6);
            base_ll.addView(line);
        }
        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
        title.setPadding(Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10), 0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setText(lb_title);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue_hyj, 0, 0, 0);
        title.setCompoundDrawablePadding(10);
        base_ll.addView(title);

        for (EditItemSecondV entity : list) {
            /*按接口以及控制项返回展示*/
            if (entity.getFieldValue() != null && !TextUtils.isEmpty(String.valueOf(entity.getFieldValue()))) {
                String unit_money = "";
                // A field named 贷款金额 gets 万元 appended unless its value already ends with it, so 50
                // becomes 50万元.
                if (entity.getFieldName().equals("贷款金额") && !(String.valueOf(entity.getFieldValue()).endsWith("万元"))) {
                    unit_money = "万元";
                } else if ((entity.getFieldName().equals("常用电话") || entity.getFieldName().equals("备用电话") || entity.getFieldCode().equals("defined10phone") || entity.getFieldCode().equals("defined11phone"))) {
                    // Phone fields are masked with UiUtils.desensitizeString when secrecy is on.
                    // The result is written back into the entity, so later readers of the same
                    // list see the masked text.
                    entity.setFieldValue(secrecy ? UiUtils.desensitizeString(String.valueOf(entity.getFieldValue())) : String.valueOf(entity.getFieldValue()));
                }
                base_ll.addView(make_two(context, entity.getFieldName() + "：", entity.getFieldValue() + unit_money, 0xff333333));
            }
        }
    }

    /**
     * Pad layout of show_bodyview. The title row gets an edit button for customer id, and fields
     * are laid out five per row.
     */
    public static void show_bodyview_pad(Context context, LinearLayout base_ll, String lb_title, List<EditItemSecondV> list, String id, boolean secrecy) {
        if (list == null || list.isEmpty()) return;
        if (base_ll.getChildCount() > 0) {
            ImageView line = new ImageView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1));
            params.setMargins(0, Utils.dp2px(context, 15), 0, 0);


            line.setLayoutParams(params);

            line.setBackgroundColor(0xfff1f2f6);
            base_ll.addView(line);
        }

        LinearLayout title_ll = new LinearLayout(context);
        title_ll.setOrientation(LinearLayout.HORIZONTAL);
        title_ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        base_ll.addView(title_ll);

        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50), 1));
        title.setPadding(Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10), 0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setText(lb_title);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, 0, 0);
        title.setCompoundDrawablePadding(10);
        title_ll.addView(title);
        // The button opens JEditCust on the edit layout with the arguments {id, -1}; context must
        // be a BaseActivity.
        ImageView img_edit = make_img_btn(context, title_ll, R.drawable.j_cust_zz_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditCust(), R.layout.fq_edit_common,
                        "编辑客户", new Object[]{id, -1}));
            }
        });
        LinearLayout.LayoutParams lin_edit = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lin_edit.setMargins(0, 10, 35, 0);
        img_edit.setLayoutParams(lin_edit);

        // Fields are taken in groups of five, and a group that runs past the end is padded with
        // empty cells of weight 1. Twelve fields give rows of 5, 5, and 2 plus 3 blanks, so column
        // widths stay equal.
        for (int index = 0; index < list.size(); index += 5) {
            Object[][] obj_value = new Object[5][4];
            for (int i = 0; i < 5; i++) {
                if (index + i >= list.size()) {
                    obj_value[i] = new Object[]{"", "", 0, 1};
                } else {
                    String unit_money = "";
                    EditItemSecondV entity = list.get(index + i);
                    if (entity.getFieldName().equals("贷款金额") && entity.getFieldValue() != null && !(String.valueOf(entity.getFieldValue()).endsWith("万元"))) {
                        unit_money = "万元";
                    } else if ((entity.getFieldName().equals("常用电话") || entity.getFieldName().equals("备用电话") || entity.getFieldCode().equals("defined10phone") || entity.getFieldCode().equals("defined11phone")) && entity.getFieldValue() != null) {
                        // As in show_bodyview, masking is written back into the entity. Null
                        // values are left alone and shown as empty text.
                        entity.setFieldValue(secrecy ? UiUtils.desensitizeString(String.valueOf(entity.getFieldValue())) : String.valueOf(entity.getFieldValue()));
                    }
                    obj_value[i] = new Object[]{entity.getFieldName() + "：", entity.getFieldValue() == null ? "" : (entity.getFieldValue() + unit_money), 0, 1};
                }
            }
            // Each cell gets weight 1 from index 3, and the row is set to full width, so the five
            // cells split it evenly.
            LinearLayout scorelayout = make_two(context, obj_value);
            scorelayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            base_ll.addView(scorelayout);

        }

    }


    /**
     * 查看所有标签
     *
     * @param mContext
     * @param titlle   标题
     * @param mark     标签字符串
     * @param check    为true时仅展示，false时标签可点击
     */
    public static void show_allMarks(Context mContext, String titlle, String mark, boolean check, View.OnClickListener listener) {
        // Opens a notice dialog that lists every comma-separated tag in mark under the title. mark
        // must not be null.
        ConstraintLayout con_view = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.fq_alert_view, null);

        con_view.setBackground(null);

        TextView tv_name = con_view.findViewById(R.id.tv_name);
        tv_name.setText(titlle);

        WrapView view_mark = con_view.findViewById(R.id.view_mark);
        String[] marks_arr = mark.split(",");
        // Splitting "," yields no pieces and leaves the tag area empty, while an empty mark yields
        // one empty tag.
        if (marks_arr.length != 0) {
            //清空标签
            view_mark.removeAllViews();
            view_mark.space_ver = 20;
            view_mark.space_hor = 20;
            LinearLayout.LayoutParams textViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (String mark_v : marks_arr) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(textViewLp);
                textView.setPadding((int) UiUtils.dpToPx(mContext, 10), (int) UiUtils.dpToPx(mContext, 7), (int) UiUtils.dpToPx(mContext, 10), (int) UiUtils.dpToPx(mContext, 7));
                textView.setText(mark_v);
                // When check is true, tags are display-only blue labels. When it is false, tags
                // are clickable and their tag object is their own text, so listener can read
                // v.getTag() to learn which tag was tapped.
                if (check) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.blue));
                    textView.setBackgroundResource(R.drawable.shape_light_blue_3);
                } else {
                    textView.setEnabled(true);
                    textView.setClickable(true);
                    textView.setBackgroundResource(R.drawable.btn_rect_gray_blue);
                    textView.setTag(mark_v);
                    if (listener != null)
                        textView.setOnClickListener(listener);
                }

                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                view_mark.addView(textView);
            }
        }

        ImageView iv_btn_close_dialog = con_view.findViewById(R.id.iv_btn_close);
        iv_btn_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils_alert.hidealert();
            }
        });
        Utils_alert.shownoticeview(mContext, con_view);
    }

    /*展示网格按钮弹框*/
    public static void show_gridbtn(Context mContext, String title, String[] btnS, AdapterView.OnItemClickListener onclick) {
        // Shows a three-column grid of buttons named by btnS in a notice dialog. The item position
        // passed to onclick is the index in btnS, because the adapter list keeps that order.
        ConstraintLayout con_view = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.fq_alert_gridbtn, null);

        TextView tv_name = con_view.findViewById(R.id.tv_name);
        tv_name.setText(title);

        GridView_noscroll view_mark = con_view.findViewById(R.id.view_mark);
        view_mark.setNumColumns(3);
        view_mark.setHorizontalSpacing(15);
        view_mark.setVerticalSpacing(15);
        if (onclick != null) {
            view_mark.setOnItemClickListener(onclick);
        }

        List<Bean_common.Bean_gridbtn> list_bean_gridbtn = new ArrayList<>();
        // With no names, no adapter is set and the grid stays empty.
        if (btnS != null && btnS.length > 0) {
            for (String btnName : btnS) {
                list_bean_gridbtn.add(new Bean_common.Bean_gridbtn(btnName));
            }

            Adapter_common adapter_common = new Adapter_common(mContext, list_bean_gridbtn);
            view_mark.setAdapter(adapter_common);
        }

        ImageView iv_btn_close_dialog = con_view.findViewById(R.id.iv_btn_close);
        iv_btn_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils_alert.hidealert();
            }
        });
        Utils_alert.shownoticeview(mContext, con_view);
    }

    /**
     * Clears list_zz and refills it with one Bean_zz per record, in a fixed group order with group
     * numbers: full-pay houses 0, mortgaged houses 1, full-pay cars 2, mortgaged cars 3, social
     * security 4, provident fund 5, salary 6, policies 7. Each body row is a {label, value} pair.
     */
    public static void make_zz(JSONObject json, List<Bean_zz> list_zz, boolean isEdit) {
        if (json == null || list_zz == null) return;
        // Clearing comes first, so afterwards the list holds only records from this json.
        list_zz.clear();
        JSONArray fullPayHouse = json.getJSONArray("fullPayHouses");
        JSONArray mortgageHouse = json.getJSONArray("mortgageHouses");
        JSONArray fullPayCar = json.getJSONArray("fullPayCars");
        JSONArray mortgageCar = json.getJSONArray("mortgageCars");
        JSONArray socialSecurity = json.getJSONArray("socialSecurities");
        JSONArray providentFund = json.getJSONArray("providentFunds");
        JSONArray salary = json.getJSONArray("salaries");
        JSONArray policy = json.getJSONArray("policies");

        // With isEdit, a full-pay house gets 14 detail rows; otherwise it gets four summary rows.
        if (fullPayHouse != null && fullPayHouse.length() > 0) {
            for (int i = 0; i < fullPayHouse.length(); i++) {
                JSONObject jsonObject = fullPayHouse.getJSONObject(i);
                Bean_zz bean_zz = new Bean_zz(0, jsonObject.getString("id"));
                if (isEdit) {
                    bean_zz.getList_body().add(new String[]{"产权人", jsonObject.getString("qualifyOwner")});
                    bean_zz.getList_body().add(new String[]{"总价值", make_double_str(jsonObject.getString("propertyValuation"), "万元")});
                    bean_zz.getList_body().add(new String[]{"房产区域", jsonObject.getString("comArea")});
                    bean_zz.getList_body().add(new String[]{"产权面积", make_double_str(jsonObject.getString("propertyArea"), "平方")});
                    bean_zz.getList_body().add(new String[]{"楼盘名称", jsonObject.getString("propertyName")});
                    bean_zz.getList_body().add(new String[]{"建成年代", jsonObject.getString("builtYear")});
                    bean_zz.getList_body().add(new String[]{"房产类型", jsonObject.getString("propertyTypeName")});
                    bean_zz.getList_body().add(new String[]{"国土性质", jsonObject.getString("landNatureName")});
                    bean_zz.getList_body().add(new String[]{"有无产权证", jsonObject.getString("titleCertificateName")});
                    bean_zz.getList_body().add(new String[]{"持证时间", jsonObject.getString("certificateDate")});
                    bean_zz.getList_body().add(new String[]{"买房时间", jsonObject.getString("purchaseDate")});
                    bean_zz.getList_body().add(new String[]{"不动产证号（监证号）", jsonObject.getString("certificateNumber")});
                    bean_zz.getList_body().add(new String[]{"业务号（权证号）", jsonObject.getString("serviceNumber")});
                    bean_zz.getList_body().add(new String[]{"房屋详细地址", jsonObject.getString("fullAddress")});
                } else {
                    bean_zz.getList_body().add(new String[]{"产权人", jsonObject.getString("qualifyOwner")});
                    bean_zz.getList_body().add(new String[]{"总价值", make_double_str(jsonObject.getString("propertyValuation"), "万元")});
                    bean_zz.getList_body().add(new String[]{"房产区域", jsonObject.getString("comArea")});
                    bean_zz.getList_body().add(new String[]{"楼盘名称", jsonObject.getString("propertyName")});
                }
                list_zz.add(bean_zz);
            }
        }

        // With isEdit, a mortgaged house gets 19 rows with the loan details; otherwise it gets the
        // four house summary rows plus the loan total.
        if (mortgageHouse != null && mortgageHouse.length() > 0) {
            for (int i = 0; i < mortgageHouse.length(); i++) {
                JSONObject jsonObject = mortgageHouse.getJSONObject(i);
                Bean_zz bean_zz = new Bean_zz(1, jsonObject.getString("id"));
                if (isEdit) {
                    bean_zz.getList_body().add(new String[]{"产权人", jsonObject.getString("qualifyOwner")});
                    bean_zz.getList_body().add(new String[]{"总价值", make_double_str(jsonObject.getString("propertyValuation"), "万元")});
                    bean_zz.getList_body().add(new String[]{"房产区域", jsonObject.getString("comArea")});
                    bean_zz.getList_body().add(new String[]{"产权面积", make_double_str(jsonObject.getString("propertyArea"), "平方")});
                    bean_zz.getList_body().add(new String[]{"楼盘名称", jsonObject.getString("propertyName")});
                    bean_zz.getList_body().add(new String[]{"建成年代", jsonObject.getString("builtYear")});
                    bean_zz.getList_body().add(new String[]{"房产类型", jsonObject.getString("propertyTypeName")});
                    bean_zz.getList_body().add(new String[]{"国土性质", jsonObject.getString("landNatureName")});
                    bean_zz.getList_body().add(new String[]{"有无产权证", jsonObject.getString("titleCertificateName")});
                    bean_zz.getList_body().add(new String[]{"持证时间", jsonObject.getString("certificateDate")});

                    bean_zz.getList_body().add(new String[]{"买房时间", jsonObject.getString("purchaseDate")});
                    bean_zz.getList_body().add(new String[]{"产权属性", jsonObject.getString("propertyRightAttributeName")});
                    bean_zz.getList_body().add(new String[]{"按揭抵押时间", jsonObject.getString("mortgageDate")});
                    bean_zz.getList_body().add(new String[]{"贷款总金额", make_double_str(jsonObject.getString("loanAmount"), "万元")});
                    bean_zz.getList_body().add(new String[]{"贷款余额", make_double_str(jsonObject.getString("loanBalance"), "万元")});
                    bean_zz.getList_body().add(new String[]{"每月还款金额", make_double_str(jsonObject.getString("monthlyRepaymentAmount"), "元")});
                    bean_zz.getList_body().add(new String[]{"不动产证号（监证号）", jsonObject.getString("certificateNumber")});
                    bean_zz.getList_body().add(new String[]{"业务号（权证号）", jsonObject.getString("serviceNumber")});
                    bean_zz.getList_body().add(new String[]{"房屋详细地址", jsonObject.getString("fullAddress")});
                } else {
                    bean_zz.getList_body().add(new String[]{"产权人", jsonObject.getString("qualifyOwner")});
                    bean_zz.getList_body().add(new String[]{"总价值", make_double_str(jsonObject.getString("propertyValuation"), "万元")});
                    bean_zz.getList_body().add(new String[]{"房产区域", jsonObject.getString("comArea")});
                    bean_zz.getList_body().add(new String[]{"楼盘名称", jsonObject.getString("propertyName")});
                    bean_zz.getList_body().add(new String[]{"贷款总额", make_double_str(jsonObject.getString("loanAmount"), "万元")});
                }
                list_zz.add(bean_zz);
            }
        }

        // With isEdit, a full-pay car gets nine rows; otherwise it gets five summary rows ending
        // with the valuation.
        if (fullPayCar != null && fullPayCar.length() > 0) {

            for (int i = 0; i < fullPayCar.length(); i++) {
                JSONObject jsonObject = fullPayCar.getJSONObject(i);
                Bean_zz bean_zz = new Bean_zz(2, jsonObject.getString("id"));
                if (isEdit) {
                    bean_zz.getList_body().add(new String[]{"产权人", jsonObject.getString("qualifyOwner")});
                    bean_zz.getList_body().add(new String[]{"评估金额", make_double_str(jsonObject.getString("vehicleValuation"), "万元")});
                    bean_zz.getList_body().add(new String[]{"车辆品牌", jsonObject.getString("vehicleBrand")});
                    bean_zz.getList_body().add(new String[]{"车辆型号", jsonObject.getString("vehicleType")});
                    bean_zz.getList_body().add(new String[]{"车牌号", jsonObject.getString("licensePlateNumber")});
                    bean_zz.getList_body().add(new String[]{"裸车价", make_double_str(jsonObject.getString("nakedCarPrice"), "万元")});
                    bean_zz.getList_body().add(new String[]{"出厂年月", jsonObject.getString("deliveryDate")});
                    bean_zz.getList_body().add(new String[]{"车辆性质", jsonObject.getString("vehicleNatureName")});
                    bean_zz.getList_body().add(new String[]{"行驶里程", make_double_str(jsonObject.getString("mileage"), "公里")});
                } else {
                    bean_zz.getList_body().add(new String[]{"产权人", jsonObject.getString("qualifyOwner")});
                    bean_zz.getList_body().add(new String[]{"车辆品牌", jsonObject.getString("vehicleBrand")});
                    bean_zz.getList_body().add(new String[]{"出厂年月", jsonObject.getString("deliveryDate")});
                    bean_zz.getList_body().add(new String[]{"行驶里程", make_double_str(jsonObject.getString("mileage"), "公里")});
                    bean_zz.getList_body().add(new String[]{"评估价", make_double_str(jsonObject.getString("vehicleValuation"), "万元")});
                }
                list_zz.add(bean_zz);
            }
        }

        // With isEdit, a mortgaged car gets 13 rows, including the balance, monthly payment and
        // loan term; otherwise it gets six summary rows.
        if (mortgageCar != null && mortgageCar.length() > 0) {

            for (int i = 0; i < mortgageCar.length(); i++) {
                JSONObject jsonObject = mortgageCar.getJSONObject(i);
                Bean_zz bean_zz = new Bean_zz(3, jsonObject.getString("id"));
                if (isEdit) {
                    bean_zz.getList_body().add(new String[]{"产权人", jsonObject.getString("qualifyOwner")});
                    bean_zz.getList_body().add(new String[]{"评估金额", make_double_str(jsonObject.getString("vehicleValuation"), "万元")});
                    bean_zz.getList_body().add(new String[]{"车辆品牌", jsonObject.getString("vehicleBrand")});
                    bean_zz.getList_body().add(new String[]{"车辆型号", jsonObject.getString("vehicleType")});
                    bean_zz.getList_body().add(new String[]{"车牌号", jsonObject.getString("licensePlateNumber")});
                    bean_zz.getList_body().add(new String[]{"裸车价", make_double_str(jsonObject.getString("nakedCarPrice"), "万元")});
                    bean_zz.getList_body().add(new String[]{"出厂年月", jsonObject.getString("deliveryDate")});
                    bean_zz.getList_body().add(new String[]{"车辆性质", jsonObject.getString("vehicleNatureName")});
                    bean_zz.getList_body().add(new String[]{"行驶里程", make_double_str(jsonObject.getString("mileage"), "公里")});
                    bean_zz.getList_body().add(new String[]{"贷款总金额", make_double_str(jsonObject.getString("loanAmount"), "万元")});
                    bean_zz.getList_body().add(new String[]{"贷款余额", make_double_str(jsonObject.getString("loanBalance"), "万元")});
                    bean_zz.getList_body().add(new String[]{"每月还款金额", make_double_str(jsonObject.getString("monthlyRepaymentAmount"), "元")});
                    bean_zz.getList_body().add(new String[]{"贷款期数", make_int_str(jsonObject.getString("loanTerm"), "月")});
                } else {
                    bean_zz.getList_body().add(new String[]{"产权人", jsonObject.getString("qualifyOwner")});
                    bean_zz.getList_body().add(new String[]{"车辆品牌", jsonObject.getString("vehicleBrand")});
                    bean_zz.getList_body().add(new String[]{"出厂年月", jsonObject.getString("deliveryDate")});
                    bean_zz.getList_body().add(new String[]{"行驶里程", make_double_str(jsonObject.getString("mileage"), "公里")});
                    bean_zz.getList_body().add(new String[]{"评估价", make_double_str(jsonObject.getString("vehicleValuation"), "万元")});
                    bean_zz.getList_body().add(new String[]{"贷款总额", make_double_str(jsonObject.getString("loanAmount"), "万元")});

                }
                list_zz.add(bean_zz);
            }
        }


        // The remaining four groups show the same rows whether or not isEdit is set.
        if (socialSecurity != null && socialSecurity.length() > 0) {
            for (int i = 0; i < socialSecurity.length(); i++) {
                JSONObject jsonObject = socialSecurity.getJSONObject(i);
                Bean_zz bean_zz = new Bean_zz(4, jsonObject.getString("id"));
                bean_zz.getList_body().add(new String[]{"归属人", jsonObject.getString("qualifyOwner")});
                bean_zz.getList_body().add(new String[]{"是否单位缴纳", jsonObject.getString("paymentByOrgName")});
                bean_zz.getList_body().add(new String[]{"每期缴费金额", make_double_str(jsonObject.getString("paymentAmount"), "元")});
                bean_zz.getList_body().add(new String[]{"连续缴费期数", make_int_str(jsonObject.getString("paymentPeriods"), "月")});
                list_zz.add(bean_zz);
            }
        }

        if (providentFund != null && providentFund.length() > 0) {
            for (int i = 0; i < providentFund.length(); i++) {
                JSONObject jsonObject = providentFund.getJSONObject(i);
                Bean_zz bean_zz = new Bean_zz(5, jsonObject.getString("id"));
                bean_zz.getList_body().add(new String[]{"归属人", jsonObject.getString("qualifyOwner")});
                // Provident-fund rows list the amount before the employer-paid flag, the reverse
                // of the social-security order.
                bean_zz.getList_body().add(new String[]{"每期缴费金额", make_double_str(jsonObject.getString("paymentAmount"), "元")});
                bean_zz.getList_body().add(new String[]{"是否单位缴纳", jsonObject.getString("paymentByOrgName")});
                bean_zz.getList_body().add(new String[]{"连续缴费期数", make_int_str(jsonObject.getString("paymentPeriods"), "月")});
                list_zz.add(bean_zz);
            }
        }

        if (salary != null && salary.length() > 0) {
            for (int i = 0; i < salary.length(); i++) {
                JSONObject jsonObject = salary.getJSONObject(i);
                Bean_zz bean_zz = new Bean_zz(6, jsonObject.getString("id"));
                bean_zz.getList_body().add(new String[]{"归属人", jsonObject.getString("qualifyOwner")});
                // Periods go through make_int_str, so "12.0" shows as 12月.
                bean_zz.getList_body().add(new String[]{"连续发放期数", make_int_str(jsonObject.getString("paymentPeriods"), "月")});
                bean_zz.getList_body().add(new String[]{"每月薪资", make_double_str(jsonObject.getString("paymentAmount"), "元")});
                list_zz.add(bean_zz);
            }
        }

        if (policy != null && policy.length() > 0) {
            for (int i = 0; i < policy.length(); i++) {
                JSONObject jsonObject = policy.getJSONObject(i);
                Bean_zz bean_zz = new Bean_zz(7, jsonObject.getString("id"));
                bean_zz.getList_body().add(new String[]{"归属人", jsonObject.getString("qualifyOwner")});
                bean_zz.getList_body().add(new String[]{"保险公司", jsonObject.getString("insuranceCompany")});
                bean_zz.getList_body().add(new String[]{"每期缴费金额", make_double_str(jsonObject.getString("paymentAmount"), "元")});
                bean_zz.getList_body().add(new String[]{"已缴费期数", make_int_str(jsonObject.getString("paymentPeriods"), "月")});
                bean_zz.getList_body().add(new String[]{"保单号", jsonObject.getString("policyNumber")});
                list_zz.add(bean_zz);
            }
        }

    }

    /**
     * Formats a value with a unit. null or an empty string gives "". A String accepted by
     * Utils.isdbnum is rounded by Utils.roundstr to two places. A Double is rounded the same way,
     * and an Integer is kept whole. Any other type, such as Long, gives "". Example: "8.5" with 万元
     * gives Utils.roundstr(8.5, 2) followed by 万元.
     */
    public static String make_double_str(Object strobj, String utils) {
        if (strobj == null) return "";
        try {
            if (strobj instanceof String && !TextUtils.isEmpty(String.valueOf(strobj))) {
                if (Utils.isdbnum(String.valueOf(strobj))) {
                    return Utils.roundstr(Double.parseDouble(String.valueOf(strobj)), 2) + utils;
                }
                // Non-numeric text keeps its content and gets the unit, so "面议" with 元 shows 面议元.
                return ((String) strobj) + utils;
            } else if (strobj instanceof Double) {
                return Utils.roundstr(Double.parseDouble(String.valueOf(strobj)), 2) + utils;
            } else if (strobj instanceof Integer) {
                return ((Integer) strobj) + utils;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
        // Also reached for empty strings, unsupported types and after a caught exception.
        return "";
    }


    /**
     * Floors a numeric string to an int and adds the unit: "12.9" with 月 gives 12月, and "-1.5"
     * gives -2月. A null or empty string gives "".
     */
    public static String make_int_str(String strobj, String utils) {
        String resutlStr = "";
        try {
            if (!TextUtils.isEmpty(strobj))
                resutlStr = (int) (Math.floor(Double.parseDouble(strobj))) + utils;
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
            // Text that does not parse is returned unchanged, without the unit.
            resutlStr = strobj;
        }


        return resutlStr;
    }
}
