/*
 * Serves as a base for page controllers: it holds a page's context, root view, page descriptor and
 * selection state, and offers empty hooks for refresh, resume, click, network, permission and
 * media handling that extending code can fill in. onActivityResult is the main path. It turns
 * returned results into updates of the selected edit item, the shared filter item in FQUtils or
 * the attachment list, or into calls to the refresh and permission hooks. Worker and contact picks
 * arrive through static lists in FQUtils rather than the Intent, so those lists must be filled
 * before the result is delivered. The filter and sort panels are built lazily inside
 * R.id.body_root and after that are only shown or hidden.
 */
package com.dradenor.hyx.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.AccessoryAdapter;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.dradenor_library.util.UriUtils;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FilterRightView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseView implements Serializable {
    public boolean isEnd = false;
    public int currentPage = 0;
    public int total = 0;
    public List<HyxSearchItem> ownerlist = new ArrayList<>();
    public List<EditItemSecondV> fieldList = new ArrayList<>();
    public String mEditType = "";
    protected boolean isCustomerView = false;
    public boolean enableCustomer = true;
    public String customerId = "";
    public String customerName = "";
    public int sortType = 1;
    public String sortCode = "";

    /**
     * 选中的工单id
     */
    public String bv_orderId = "";

    /**
     * Edit item that the next picked value is written to. onActivityResult and
     * filterSelectedDataDeal skip it when null, and refresh its value TextView only when it has
     * one.
     */
    public EditItemSecondV sSelectedEditItem;
    public int type;
    public RecyclerView rv_accessory;
    public TextView tv_accessory;
    public AccessoryAdapter accessoryAdapter;

    /** 附件集合 */
    public List<AccessoryFile> accessoryList = new ArrayList<>();
    /**
     * Incremented once for each file that onActivityResult appends to accessoryList under request
     * code 3.
     */
    public int accessoryNum = 0;
    /** 附件最大上传个数 */
    public int accessoryLimit = 4;
    /** 是否提交表单 */
    public boolean isSub = false;
    /**选中的图片数组*/
    public List<Obj_File> selpicarr = new ArrayList<>();
    /**选中的视频数组*/
    public List<Obj_File> selvideoarr = new ArrayList<>();
    /**选中的音频数组*/
    public List<Obj_File> selaudioarr = new ArrayList<>();

    /**
     * Used for resources, toasts and the permission check. Request code 6 also casts it to
     * BaseActivity, so in that case it must be one.
     */
    public Context context = null;

    /**
     * Root view searched for R.id.body_root when a panel is first built, so the show_ methods need
     * it to be non-null.
     */
    public View view  = null;

    public Obj_page_view obj_page_view = null;

    /**
     * Shared by show_filter and show_workfilter: whichever runs first builds the panel, and the
     * other then only makes that same panel visible.
     */
    public FilterRightView filterRightView = null;

    /**
     * Sort panel, built on the first show_hyxsort call and reused after that.
     */
    public FilterRightView filter_sort = null;

    public BaseView()
    {
    }

    /**
     * Leaves view null, so init or the two-argument constructor must supply it before any show_
     * method runs.
     */
    public BaseView(Context context)
    {
        this.context = context;
    }

    public BaseView(Context context, View view)
    {
        this.context = context;
        this.view = view;
    }


    public void onPause() {
    }


    /**
     * 筛选左边选中的数据处理
     */
    private void filterSelectedDataDeal(String showName, Object showId) {
        // Writes one picked name and id to two targets in turn: the static FQUtils.selFilterItem
        // shared with the filter panel, then sSelectedEditItem. Either target is skipped when it
        // is null.
        if(FQUtils.selFilterItem != null) {
            if( FQUtils.selFilterItem.getShowContentView() != null) {
                if( FQUtils.selFilterItem.getShowContentView() instanceof TextView)
                {
                    TextView tv = (TextView) FQUtils.selFilterItem.getShowContentView();
                    tv.setText(showName);
                    // An empty name hides the summary TextView, so clearing a choice also removes
                    // it from view.
                    if(TextUtils.isEmpty(showName)) {
                        tv.setVisibility(View.GONE);
                    }else {
                        tv.setVisibility(View.VISIBLE);
                    }
                }
            }
            FQUtils.selFilterItem.setShowName(showName);
            // A null id is stored as an empty show id, while the raw object, null included, goes
            // to the field value. For example, an Integer 5 becomes show id "5" and field value 5.
            FQUtils.selFilterItem.setShowId(showId == null? "": String.valueOf(showId));
            FQUtils.selFilterItem.setFieldValue(showId);
        }

        if(sSelectedEditItem != null) {
            sSelectedEditItem.setShowName(showName);
            sSelectedEditItem.setShowId(showId == null? "": String.valueOf(showId));
            sSelectedEditItem.setFieldValue(showId);
            if(sSelectedEditItem.getTv_val() != null) {
                sSelectedEditItem.getTv_val().setText(sSelectedEditItem.getShowName());
                // Reads the color from context's resources, so context must already be set.
                sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * 处理返回数据操作
     */
    public  void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is dropped, including the worker and contact codes
        // below. Code 6 still runs, because the settings screen reports a cancelled result.
        if (resultCode != Activity.RESULT_OK && requestCode != 6) {
            return;
        }
        // A null Intent skips both the attachment branch and the item branch, but the request-code
        // checks further down still run, because they read FQUtils or need no data.
        if (data != null) {
            // Request code 3 returns a picked file, whose path is resolved, size-checked and
            // appended as an AccessoryFile.
            if( requestCode == 3) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path;
                    path = UriUtils.getRealPathFromUri(context, uri);
                    if(path != null) {
                        File file = new File(path);
                        long fileSize = file.length();
                        // 52428800 is 50 × 1024 × 1024 bytes, which matches the toast. A larger
                        // file is rejected, and the method returns before any later branch.
                        if(fileSize > 52428800){
                            Utils_alert.showToast(context,"附件大小不能超过50MB");
                            return;
                        }
                        AccessoryFile accessoryFile = new AccessoryFile();
                        // The type is the text after the last dot. "a.tar.gz" gives "gz"; with no
                        // dot, lastIndexOf returns -1, so "report" is kept whole.
                        accessoryFile.setType(file.getName().substring(file.getName().lastIndexOf(".") + 1));
                        accessoryFile.setName(file.getName());
                        accessoryFile.setSize(fileSize);
                        accessoryFile.setAbsolutePath(file.getAbsolutePath());
                        accessoryList.add(accessoryFile);
                        // accessoryList already holds the new file when updateAccessoryList
                        // receives this view.
                        FQEditField.updateAccessoryList(this);
                        accessoryNum++;
                    } else {
                        Utils_alert.showToast(context,"无法获取该文件的路径，请选择其他图片、视频或者音频");
                    }
                }
            } else if (data.hasExtra("itemName") && data.hasExtra("itemId")) {
                Bundle bundle = data.getExtras();
                String itemName = data.getStringExtra("itemName");
                // Read through the Bundle as an Object, so ids that are not strings keep their
                // type.
                Object itemId = bundle.get("itemId");

                //客户级联数据的特殊处理
                if(data.hasExtra("itemVal")) {
                    // When itemVal is present, it replaces itemId for every later write in this
                    // branch.
                    itemId = bundle.get("itemVal");
                }
                data.getStringExtra("define1");

                //当前选中的筛选条件
                if(sSelectedEditItem != null) {
                    sSelectedEditItem.setFieldValue(itemId);
                    if(sSelectedEditItem.getFieldCode().equals("custName")
                            || sSelectedEditItem.getFieldCode().equals("custId")) {
                        if(sSelectedEditItem.getFieldCode().equals("custName")) {
                            sSelectedEditItem.setFieldValue(itemName);
                        } else if(sSelectedEditItem.getFieldCode().equals("custId")) {
                            sSelectedEditItem.setFieldValue(itemId);
                        }
                    }
                    if(sSelectedEditItem.getTv_val() != null) {
                        sSelectedEditItem.getTv_val().setText(itemName);
                        sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                    }
                }
                //筛选左边选中的数据处理
                filterSelectedDataDeal(itemName, itemId);
            }
        }

        //选中员工
        if(requestCode == 40473) {
            if (FQUtils.selWorkerList.size() > 0) {
                Bean_Worker worker = FQUtils.selWorkerList.get(0);
                // The worker is applied only when the item has a value TextView; without one,
                // nothing is stored on the item.
                if (sSelectedEditItem != null && sSelectedEditItem.getTv_val() != null) {
                    sSelectedEditItem.setShowName(worker.getName());
                    sSelectedEditItem.getTv_val().setText(sSelectedEditItem.getShowName());
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                    sSelectedEditItem.setFieldValue(worker.getId());
                }
            }
        }
        //选中的联系人、关闭联系人弹窗时处理
        else if(requestCode == 68
                || requestCode == 69
                || requestCode == 40476
                || requestCode == 62) {
            //选中了联系人
            if(FQUtils.selContactsList.size() != 0) {
                // Ids are joined with commas and names with 、, each left with a trailing
                // separator. For two contacts with ids 7 and 9, the id builder reads "7,9," before
                // the cut below.
                StringBuilder strContactId = new StringBuilder();
                StringBuilder strContactName = new StringBuilder();
                StringBuilder arrUserName = new StringBuilder();
                for(int i=0; i<FQUtils.selContactsList.size(); i++) {
                    strContactId.append(FQUtils.selContactsList.get(i).getUserId()).append(",");
                    strContactName.append(FQUtils.selContactsList.get(i).getName()).append("、");
                    arrUserName.append(FQUtils.selContactsList.get(i).getName()).append(",");
                }
                // Relies on the non-empty list checked above: each builder then ends with exactly
                // one separator, which these calls drop, so "7,9," becomes "7,9".
                strContactId = new StringBuilder(strContactId.subSequence(0, strContactId.length() - 1));
                strContactName = new StringBuilder(strContactName.subSequence(0, strContactName.length() - 1));
                arrUserName = new StringBuilder(arrUserName.subSequence(0, arrUserName.length() - 1));

                //筛选联系人关闭弹窗时
                if(requestCode == 40476) {
                    //筛选左边选中的数据处理
                    filterSelectedDataDeal(strContactName.toString(), strContactId.toString());
                }

            } else {
                // With no contacts, request code 40476 clears both the filter item and the
                // selected item by passing an empty name and id.
                if(requestCode == 40476) {
                    //筛选左边选中的数据处理
                    filterSelectedDataDeal("", "");
                }
            }
        }
        else if(requestCode == 58) {
            // Request code 58 only triggers the refresh hook.
            this.OnReflush();
        }
        else if(requestCode == 6) {   //定位权限的申请
            // Without the location permission, the hint dialog is shown and HandlerPermission
            // receives false; with it, HandlerPermission receives true.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ((BaseActivity)context).showPermissionsHintDialog("在设置-应用-慧营家-权限中开启位置权限，以正常使用功能", 6);
                //权限未拥有
                HandlerPermission(requestCode,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},false);
            } else {
                //权限已拥有
                HandlerPermission(requestCode,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},true);
            }
        }

    }



    /**
     * 刷新
     */
    public void OnReflush() {

    }


    /**
     * 初始化视图
     * @param context  上下文
     * @param v        页面主的View
     */
    public void init(Context context, View v,Obj_page_view obj_page_view) {
        // Overwrites whatever the constructor set. Call it before the show_ methods, which read
        // view and context.
        this.context = context;
        this.view = v;
        this.obj_page_view = obj_page_view;
    }


    /**
     * Empty here; onActivityResult calls it for request code 6 with the location permission and
     * whether it is granted.
     */
    public void HandlerPermission(int requestCode,String[] permissions,boolean isGranted)
    {

    }

    /***
     * 返回数据处理
     */
    public void HandlerNet(String code, JSONObject jobj)
    {

    }

    public void OnResume()
    {

    }


    /**
     * 重复的推出界面
     */
    public void OnResumeObj(String code,Object obj)
    {

    }

    /***
     * 事件触发操作
     */
    public  void HandlerClick(int id)
    {

    }

    /***
     * 网络错误操作
     */
    public boolean HandlerNetErr(String code,JSONObject jobj,int err)
    {
        return  false;
    }

    /**
     * 清除数据
     */
    public void clean()
    {

    }


    /**
     * 显示筛选框
     */
    public void show_filter() {
        // Only the first call builds the panel and its close callback. Later calls just make it
        // visible again, because close hides the panel instead of removing it.
        if(filterRightView != null) {
            filterRightView.setVisibility(View.VISIBLE);
        }else {
            // When body_root is missing, the panel is still built and configured but is never
            // added to the layout.
            ConstraintLayout constraintLayout = view.findViewById(R.id.body_root);
            filterRightView = new FilterRightView(context,BaseView.this);
            filterRightView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            if(constraintLayout != null) {
                constraintLayout.addView(filterRightView);
            }
            filterRightView.showFilter();
            filterRightView.setOnWorkBack(new FilterRightView.onWorkBack() {
                @Override
                public void filter(String id, String value, List<String> orgList) {

                }

                @Override
                public void close() {
                    filterRightView.setVisibility(View.GONE);
                }
            });

        }

    }

    /**
     * 显示筛选排序
     */
    public void show_hyxsort(String type,String code) {
        // Built once: the code given on the first call goes to make_data, and later calls only
        // show the existing panel without using their new code.
        if(filter_sort != null) {
            filter_sort.setVisibility(View.VISIBLE);
        }else {
            ConstraintLayout constraintLayout = view.findViewById(R.id.body_root);
            filter_sort = new FilterRightView(context,BaseView.this);
            filter_sort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            if(constraintLayout != null) {
                constraintLayout.addView(filter_sort);
            }
            // The panel is set up, filled from code and switched to sort mode before the close
            // callback is attached.
            filter_sort.initview();
            filter_sort.make_data(code);
            filter_sort.show_sort();
            filter_sort.setOnWorkBack(new FilterRightView.onWorkBack() {
                @Override
                public void filter(String id, String value, List<String> orgList) {

                }

                @Override
                public void close() {
                    filter_sort.setVisibility(View.GONE);
                }
            });

        }

    }

    /**
     * 工单筛选
     */
    public void show_workfilter(int getbadge, FilterRightView.onWorkBack callback) {
        // Reuses filterRightView, so if show_filter or an earlier call already built it, the badge
        // and callback given now are not applied.
        if(filterRightView != null) {
            filterRightView.setVisibility(View.VISIBLE);
        }else {

            ConstraintLayout constraintLayout = view.findViewById(R.id.body_root);
            filterRightView = new FilterRightView(context,BaseView.this);
            filterRightView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            if(constraintLayout != null) {
                constraintLayout.addView(filterRightView);
            }
            filterRightView.initview();
            filterRightView.show_work_filter(getbadge);
            // Forwards filter events to the caller's callback, which may be null; close only hides
            // the panel.
            filterRightView.setOnWorkBack(new FilterRightView.onWorkBack() {
                @Override
                public void filter(String id, String value, List<String> orgList) {
                    if(callback != null)
                    callback.filter(id,value,orgList);
                }

                @Override
                public void close() {
                    filterRightView.setVisibility(View.GONE);
                }
            });

        }
    }


    public void handlerphoto(int pos)
    {

    }

    public void handlervideo(int pos)
    {

    }

    public void handleraudio(int pos)
    {

    }
}
