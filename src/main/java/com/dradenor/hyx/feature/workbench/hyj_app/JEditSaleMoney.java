/*
 * Builds and runs an edit form for a payment-collection record, used both to create one and to
 * edit an existing one. init decides the mode from the page arguments, describes every form field
 * as a JSON array and parses it into fieldList, then starts a chain of network calls. Results come
 * back through HandlerNet: option lists first, then either a new record code or the stored record,
 * and only then is the form drawn into ll_pt. Picker results in onActivityResult and the two
 * buttons then read and change the same fieldList entries. Prepare uploads any local attachments
 * before saving.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JEditSaleMoney extends BaseView
{
    private TextView btn_1,btn_2;
    private LinearLayout ll_pt;
    /**
     * id_2 stays empty for a new record and holds the record id when editing; the mode checks in
     * init, HandlerNet and HandlerNetErr all test it. custCode has no default, so it is null
     * unless at least four arguments were passed.
     */
    private String id_2 = "",custId = "",custName = "",custCode;
    /**
     * Holds one entry per form field. It is rebuilt in init, and the handlers below change each
     * entry's value and read-only flag in place, so the form and the save call see the same
     * objects.
     */
    private List<EditItemSecondV> fieldList = new ArrayList<>();

    @Override
    public void init(Context context, View mContentView, Obj_page_view obj_page_view)
    {
        super.init(context, mContentView, obj_page_view);

        if (context == null || obj_page_view == null)
        {
            Utils_alert.showToast(context, "数据异常");
            return;
        }
        // Argument 0 is the record id. Without it the form opens in new mode.
        if (obj_page_view.getArgs().length > 0)
        {
            id_2 = String.valueOf(obj_page_view.getArgs()[0]);
        }
        // All three customer arguments are read only when indexes 1 to 3 exist. With two or three
        // arguments, only the id is taken and the customer must be picked.
        if (obj_page_view.getArgs().length > 3)
        {
            custId = String.valueOf(obj_page_view.getArgs()[1]);
            custName = (String) obj_page_view.getArgs()[2];
            custCode = (String) obj_page_view.getArgs()[3];
        }
        btn_1 = (TextView) mContentView.findViewById(R.id.btn_1);
        btn_2 = (TextView) mContentView.findViewById(R.id.btn_2);

        ll_pt = (LinearLayout) mContentView.findViewById(R.id.ll_parent);
        ll_pt.removeAllViews();

        btn_1.setVisibility(View.VISIBLE);
        btn_2.setVisibility(View.VISIBLE);
        btn_1.setText("保存");
        btn_2.setText("上报");

        String b1 = "";
        if (TextUtils.isEmpty(id_2))
        {
            b1 = "";
        }
        else
        {
            // The record id is put into the field list as its own entry. The trailing comma joins
            // it to the code object that always follows.
            b1 = "{\"fieldCode\":\"id\",\"fieldName\":\"\",\"fieldValue\":\"" + id_2 + "\",\"dataType\":0,\"isRequired\":1},";
        }
        String custIdAndName = "";
        if (!TextUtils.isEmpty(custId))
        {
            // With a customer passed in, both customer fields start filled and marked read-only,
            // and customer picking is switched off through the inherited enableCustomer. Names and
            // codes go through jsonEsc so a quote in them cannot break the JSON text.
            custIdAndName = ",{\"fieldCode\":\"custId\",\"fieldName\":\"客户姓名\",\"fieldValue\":\"" + jsonEsc(custId) + "\",\"showName\":\"" + jsonEsc(custName) + "\",\"dataType\":12,\"isRequired\":1,\"isRead\":1}," +
                    "{\"fieldCode\":\"custCode\",\"fieldName\":\"客户编码\",\"fieldValue\":\"" + jsonEsc(custCode) + "\",\"showName\":\"" + jsonEsc(custCode) + "\",\"dataType\":1,\"isRequired\":1,\"isRead\":1}";
            enableCustomer = false;
            customerId = custId;
        }
        else
        {
            // Without a customer, custId is left for the user to pick. custCode is still read-only
            // because onActivityResult fills it from the picker.
            custIdAndName = ",{\"fieldCode\":\"custId\",\"fieldName\":\"客户姓名\",\"dataType\":12,\"isRequired\":1},{\"fieldCode\":\"custCode\",\"fieldName\":\"客户编码\",\"dataType\":1,\"isRequired\":1,\"isRead\":1}";
        }
        // The order of objects here is the order the form fields are shown and checked.
        // custIdAndName begins with its own comma because the code object before it has none.
        String fieldJson = "[" + b1 +
                "{\"fieldCode\":\"code\",\"fieldName\":\"回款编号\",\"dataType\":1,\"isRequired\":1,\"numWord\":50}"
                + custIdAndName
                + ",{\"fieldCode\":\"orderSignCode\",\"fieldName\":\"签单编号\",\"dataType\":4,\"isRequired\":1,\"numWord\":50},"
                + "{\"fieldCode\":\"orderSignId\",\"fieldName\":\"签单id\",\"dataType\":0,\"isRequired\":1},"
                + "{\"fieldCode\":\"shouldMoney\",\"fieldName\":\"应收费用\",\"dataType\":3,\"isRequired\":0,\"isRead\":1,\"unit\":\"元\",\"limit_max\":99999999.99},"
                + "{\"fieldCode\":\"saleMoney\",\"fieldName\":\"已回款金额\",\"dataType\":3,\"isRequired\":0,\"isRead\":1,\"unit\":\"元\",\"limit_max\":99999999.99},"
                + "{\"fieldCode\":\"noSaleMoney\",\"fieldName\":\"待回款金额\",\"dataType\":3,\"isRequired\":0,\"isRead\":1,\"unit\":\"元\",\"limit_max\":99999999.99},"
                + "{\"fieldCode\":\"money\",\"fieldName\":\"回款金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"元\",\"limit_max\":99999999.99},"
                + "{\"fieldCode\":\"saleDate\",\"fieldName\":\"回款日期\",\"dataType\":6,\"dateType\":1,\"isRequired\":1,\"disabledDate\":2},"
                + "{\"fieldCode\":\"saleType\",\"fieldName\":\"回款类型\",\"dataType\":4,\"isRequired\":1},"
                + "{\"fieldCode\":\"saleMethod\",\"fieldName\":\"回款方式\",\"dataType\":4,\"isRequired\":1},"
                + "{\"fieldCode\":\"saleNumber\",\"fieldName\":\"回款期数\",\"dataType\":1,\"isRequired\":1},"
                + "{\"fieldCode\":\"files\",\"fieldName\":\"附件\",\"dataType\":11,\"isRequired\":0}]";
        fieldList = FQJsonToObj.JsonToObj(new JSONArray(fieldJson), EditItemSecondV.class);
        if (id_2.isEmpty())
        {
            mEditType = "new";
        }
        else
        {
            mEditType = "edit";
        }
        // This is the first step of the load chain. The form is not drawn until HandlerNet or
        // HandlerNetErr reaches FQEditField.init.
        HandlerNet_hyj.findOptionList(context,504);
    }

    @Override
    public void HandlerClick(int mViewId)
    {
        super.HandlerClick(mViewId);
        if (mViewId == R.id.btn_1)
        {
            // This check runs without attachments. Prepare checks again with accessoryList before
            // anything is sent.
            if (!FQEditField.checkout(context, fieldList, null)) return;
            // The first argument is 0 for the save button and 1 for the report button, and it is
            // passed through unchanged to saveSaleMoney.
            Prepare(0, fieldList, accessoryList);
        }
        else if (mViewId == R.id.btn_2)
        {
            if (!FQEditField.checkout(context, fieldList, null)) return;
            Prepare(1, fieldList, accessoryList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves every field as it was.
        if (resultCode != -1) return;

        // sSelectedEditItem is the field the user tapped to open the picker. Only results for
        // these request codes are applied.
        if (sSelectedEditItem != null && (requestCode == 40474 || requestCode == 40472 || requestCode == 40460 || requestCode == 65))
        {

            String name = data.getStringExtra("itemName");
            String id = data.getStringExtra("itemId");
            String code = data.getStringExtra("custCode");

            // Picking a customer fills custId with the picked id and custCode with the returned
            // code. custCode is then locked and greyed, since it comes from the customer and is
            // not typed.
            if (sSelectedEditItem.getFieldCode().equals("custId"))
            {
                customerId = id;
                customerName = name;
                for (EditItemSecondV slist : fieldList)
                {
                    if (slist.getFieldCode().equals("custId"))
                    {
                        slist.setFieldValue(id);
                    }
                    else if (slist.getFieldCode().equals("custCode"))
                    {
                        slist.setFieldValue(code);
                        slist.setIsRead(1);
                        if (slist.getTv_val() != null)
                        {
                            slist.getTv_val().setText(code);
                            slist.getTv_val().setEnabled(false);
                            slist.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                        }
                    }
                }
                if (sSelectedEditItem.getTv_val() != null)
                {
                    // A customer with an empty name still shows placeholder text instead of a
                    // blank value.
                    sSelectedEditItem.getTv_val().setText(TextUtils.isEmpty(name) ? "姓名未维护" : name);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                }
            }
            else if (sSelectedEditItem.getFieldCode().equals("orderSignCode"))
            {
                // Picking a signed order stores its code and id. Any other field whose code
                // matches an intent extra is filled from that extra, so the picker decides which
                // money fields arrive.
                for (EditItemSecondV slist : fieldList)
                {
                    if (slist.getFieldCode().equals("orderSignCode"))
                    {
                        slist.setFieldValue(name);
                    }
                    else if (slist.getFieldCode().equals("orderSignId"))
                    {
                        slist.setFieldValue(id);
                    }
                    else
                    {
                        if (data.hasExtra(slist.getFieldCode()))
                        {
                            String val = data.getStringExtra(slist.getFieldCode());
                            if (!TextUtils.isEmpty(val))
                            {
                                // The stored value stays the raw extra string. Only the displayed
                                // text uses the FQUtils.make_double_str result, and only when that
                                // result is non-empty.
                                String m = FQUtils.make_double_str(val, "");
                                slist.setFieldValue(val);
                                slist.setIsRead(1);
                                if (slist.getTv_val() != null)
                                {
                                    if (!TextUtils.isEmpty(m))
                                    {
                                        slist.getTv_val().setText(m);
                                    }
                                    slist.getTv_val().setEnabled(false);
                                    slist.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                                }
                            }
                            else
                            {
                                // An extra that is present but empty clears the field and makes it
                                // editable again, so values left from an earlier pick do not
                                // remain.
                                slist.setFieldValue(null);
                                if (slist.getTv_val() != null)
                                {
                                    slist.getTv_val().setText("");
                                    slist.getTv_val().setEnabled(true);
                                }
                            }
                        }
                    }
                }
                if (sSelectedEditItem.getTv_val() != null)
                {
                    sSelectedEditItem.getTv_val().setText(TextUtils.isEmpty(name) ? "姓名未维护" : name);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                }
            }
        }
    }


    public void Prepare(final int type, final List<EditItemSecondV> fieldList, final List<AccessoryFile> accessoryList)
    {

        ((BaseActivity) context).hideSoftInputWindow();

        if (!FQEditField.checkout(context, fieldList, accessoryList))
        {
            return;
        }
        // With no attachment list, the record is saved at once.
        if (accessoryList == null)
        {
            HandlerNet_hyj.saveSaleMoney(context, type, fieldList, accessoryList);
        }
        else
        {
            // uploadList keeps the attachments in the same order as mPhotoPath. The callback
            // matches returned names to entries by index.
            final List<AccessoryFile> uploadList = new ArrayList<>();
            FQOSS.Callback photoCallBack = new FQOSS.Callback()
            {//上传成功后回调
                @Override
                public void complete(Map<String, Object> data)
                {
                    String resourceUrls = (String) data.get("resourceUrls");
                    // An empty result returns without calling saveSaleMoney, so nothing is saved
                    // after that upload.
                    if(resourceUrls.length() == 0)
                    {
                        return;
                    }
                    // The last character is dropped before splitting on commas. For example,
                    // "a.jpg,b.jpg," becomes ["a.jpg","b.jpg"], and the first uploaded file then
                    // gets FQUtils.oss_url + "a.jpg".
                    String[] array = resourceUrls.substring(0,resourceUrls.length() -1).split(",");
                    // The loop stops at the shorter of the two lists, so a count mismatch cannot
                    // index past either one.
                    for(int i = 0; i < uploadList.size() && i <  array.length;i++)
                    {
                        uploadList.get(i).setUrl(FQUtils.oss_url+array[i]);
                    }
                    // The full accessoryList is sent. uploadList holds references to the same
                    // objects, so the URLs set above appear in it, and entries without a local
                    // path go through unchanged.
                    HandlerNet_hyj.saveSaleMoney(context, type, fieldList, accessoryList);
                }
            };

            //上传文件列表
            List<String> mPhotoPath = new ArrayList<>();
            for (int i = 0; i < accessoryList.size(); i++)
            {
                // Only entries with a local path are uploaded.
                if(!TextUtils.isEmpty(accessoryList.get(i).getAbsolutePath()))
                {
                    mPhotoPath.add(accessoryList.get(i).getAbsolutePath());
                    uploadList.add(accessoryList.get(i));
                }
            }
            if (mPhotoPath.size() > 0)
            {
                FQOSS FQOSS = new FQOSS(context, "正在上传媒体资源...", photoCallBack);
                FQOSS.execute(mPhotoPath, 1);
            }
            else
            {// 不含附件,直接创建或更新数据
                HandlerNet_hyj.saveSaleMoney(context, type, fieldList, accessoryList);
            }
        }
    }
    @Override
    public void HandlerNet(String type, JSONObject json)
    {
        super.HandlerNet(type, json);
        if (type.equals("findOptionList"))
        {
            JSONObject d = json.getJSONObject("data");
            if (d != null)
            {
                for (EditItemSecondV slist : fieldList)
                {
                    if (slist.getFieldCode().equals("saleMethod") || slist.getFieldCode().equals("saleType") || slist.getFieldCode().equals("repaymentTermOption"))
                    {
                        // Each option array is read from the response under the field's own code.
                        slist.setOptions(FQJsonToObj.JsonToObj(d.getJSONArray(slist.getFieldCode()), EditItemSecondV.Option.class));

                    }
                }
                // The chain goes on only when the response has a data object. A new record next
                // asks for a generated code; an edit loads the stored record.
                if (id_2.isEmpty())
                {
                    HandlerNet_hyj.getSignCode(context, 504);
                }
                else
                {
                    HandlerNet_hyj.getSaleMoneyInfo(context,id_2);
                }
            }
        }
        else if (type.equals("getSignCode"))
        {
            String code = json.getString("data");
            if (!TextUtils.isEmpty(code))
            {
                for (EditItemSecondV slist : fieldList)
                {
                    if (slist.getFieldCode().equals("code"))
                    {
                        slist.setFieldValue(code);
                    }
                }
            }
            // The form is drawn here so the generated code appears in it. If the code is empty,
            // the code field is simply left unset.
            FQEditField.init(this, fieldList, context, ll_pt, "jsalemoney");
        }
        else if (type.equals("getSaleMoneyInfo"))
        {
            JSONObject data = json.getJSONObject("data");
            if (data == null)
            {
                Utils_alert.showToast(context, "空数据");
                return;
            }
            for (EditItemSecondV slist : fieldList)
            {
                // Every field is first made editable, which also clears the read-only flags set in
                // the JSON. Only custId and custCode are locked again below.
                slist.setIsRead(0);
                if (slist.getFieldCode().equals("custId"))
                {
                    // customerId is kept in step with the loaded record, just as init does for a
                    // customer passed in.
                    customerId = data.getString("custId");
                    slist.setFieldValue(customerId);
                    slist.setShowName(data.getString("custName"));
                    slist.setIsRead(1);
                }
                else if (slist.getFieldCode().equals("custCode"))
                {
                    slist.setFieldValue(data.getString("custCode"));
                    slist.setIsRead(1);
                }
                else if (slist.getFieldCode().equals("shouldMoney") || slist.getFieldCode().equals("saleMoney") || slist.getFieldCode().equals("noSaleMoney") || slist.getFieldCode().equals("money"))
                {
                    // Amounts are normalised through FQUtils.make_double_str. When that gives an
                    // empty string, the field keeps its earlier value.
                    String m = FQUtils.make_double_str(data.get(slist.getFieldCode()),"");
                    if (!TextUtils.isEmpty(m))
                    {
                        slist.setFieldValue(m);
                    }
                }
                else
                {
                    // Fields missing from the response keep their current value instead of being
                    // cleared.
                    if (data.containsKey(slist.getFieldCode()))
                    {
                        slist.setFieldValue(data.get(slist.getFieldCode()));
                    }
                }
            }

            FQEditField.init(this, fieldList, context, ll_pt, "jsalemoney");
        }
        else if(type.equals("saveSaleMoney"))
        {
            // The success text depends on whether a record id was passed in. Closing the notice
            // finishes the screen and sets the static Refresh flags of JSaleMoney and JCustInfo.
            Utils_alert.shownoticeview(context, "", TextUtils.isEmpty(id_2) ? "新增回款成功" : "编辑回款成功", "确定", "", new OnAlertClickListener()
            {
                @Override
                public void OnClick(String Value)
                {
                    ActivityManager.finishCurrentActivity();
                    JSaleMoney.Refresh = true;
                    JCustInfo.Refresh = true;
                }
            });
        }
    }

    @Override
    public boolean HandlerNetErr(String type, JSONObject jObj, int requestCode)
    {
        // If the option lists fail, the form is still built, just without options. For a new
        // record the code is fetched first, and for an existing record the record is loaded first.
        if (type.equals("findOptionList"))
        {
            if (id_2.isEmpty())
            {
                HandlerNet_hyj.getSignCode(context, 504);
            }
            else
            {
                HandlerNet_hyj.getSaleMoneyInfo(context,id_2);
            }
        }
        else if (type.equals("getSignCode"))
        {
            // A failed code request still draws the form, leaving the code field without a value.
            FQEditField.init(this, fieldList, context, ll_pt, "jsalemoney");
        }
        // The base class still handles every error, including the two above, and its result is
        // returned.
        return super.HandlerNetErr(type, jObj, requestCode);
    }

    static String jsonEsc(String s)
    {
        // Backslashes are doubled before quotes are escaped. Reversing the order would double the
        // backslashes added for quotes, so a"b must become a\"b and not a\\"b. A null input
        // returns null.
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
