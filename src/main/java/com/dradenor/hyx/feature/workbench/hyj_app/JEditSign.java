/*
 * Builds and runs an edit form for a signed-order record. init reads up to seven page arguments,
 * assembles a JSON array of field definitions (pre-filled with customer and order-taker values
 * when they are passed in), parses it into EditItemSecondV items in fieldList and starts a chain
 * of network requests. HandlerNet handles the replies in order: option lists fill the product and
 * entry-type fields, then a new sign code is fetched for a new record or the existing record is
 * loaded into the items, and only then does FQEditField.init draw the form into ll_pt. The two
 * buttons call Prepare, which validates, uploads local attachments, then saves or reports;
 * onActivityResult writes values picked on other screens back into fieldList.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Base64;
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

public class JEditSign extends BaseView {
    private TextView btn_1, btn_2;
    private LinearLayout ll_pt;
    /**
     * Record id from args[0]. Empty means a new record; it decides mEditType, whether an id entry
     * is added to the form, which request follows the option lists, and the success message.
     */
    private String id_2 = "";
    /**
     * Customer values passed in by the caller. A non-empty custId makes init lock the customer
     * fields and pre-fill them.
     */
    private String custId = "";
    private String custName = "";
    private String custCode = "";
    private String cardNo = "";
    private String orderAcc = "";
    private String orderName = "";
    /**
     * Built once in init and shared by every handler below. Each item holds its value and, once
     * drawn, its views (getTv_val, getLl_val).
     */
    private List<EditItemSecondV> fieldList = new ArrayList<>(); // 编辑项集合
    @Override
    public void init(Context con, View v, Obj_page_view obj) {
        super.init(con, v, obj);
        // Stops before any view lookup, so fieldList stays empty and no request is sent.
        if (con == null || obj == null) {
            Utils_alert.showToast(con, "数据异常");
            return;
        }
        // Argument layout: index 0 is the id; 1 to 3 are customer id, name and code, read only
        // when there are at least 4 arguments; 4 is the card number; 5 and 6 are the order-taker
        // account and name, read only when there are at least 7. For example, 5 arguments fill id,
        // the customer triple and cardNo, and leave orderAcc empty. Index 1 goes through
        // String.valueOf, but indexes 2 to 6 are cast, so they must be Strings or null.
        if (obj.getArgs().length > 0)
            id_2 = String.valueOf(obj.getArgs()[0]);
        if (obj.getArgs().length > 3) {
            custId = String.valueOf(obj.getArgs()[1]);
            custName = (String) obj.getArgs()[2];
            custCode = (String) obj.getArgs()[3];
        }
        if (obj.getArgs().length > 4) {
            cardNo = (String) obj.getArgs()[4];
        }
        // The cast above can give null, and concatenating null would write the text null into the
        // pre-filled JSON below.
        if (cardNo == null)
            cardNo = "";
        if (obj.getArgs().length > 6) {
            orderAcc = (String) obj.getArgs()[5];
            orderName = (String) obj.getArgs()[6];
        }
        btn_1 = v.findViewById(R.id.btn_1);
        btn_2 = v.findViewById(R.id.btn_2);
        ll_pt = v.findViewById(R.id.ll_parent);
        // Clears earlier children. The form is drawn into this layout only after the network chain
        // finishes.
        ll_pt.removeAllViews();
        btn_1.setVisibility(View.VISIBLE);
        btn_2.setVisibility(View.VISIBLE);
        btn_1.setText("保存");
        btn_2.setText("上报");
        // Default customer block: a customer selector (dataType 12), a read-only customer code and
        // an optional card number whose validation regex is Base64-encoded so it can sit inside a
        // JSON string. It starts with a comma because it is spliced in after the signCode entry.
        String addChild = ",{\"fieldCode\":\"custId\",\"fieldName\":\"客户姓名\",\"dataType\":12,\"isRequired\":1}," +
                "{\"fieldCode\":\"custCode\",\"fieldName\":\"客户编码\",\"dataType\":1,\"isRequired\":1,\"isRead\":1}," +
                "{\"fieldCode\":\"cardNo\",\"fieldName\":\"身份证号\",\"dataType\":1,\"isRequired\":0,\"regex\":\"" + Base64.encode(("(^[1-9]\\d{5}\\d{2}((0[1-9])|" +
                "(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)|(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)").getBytes()) + "\"}";
        // When a customer is passed in, the block is replaced by a read-only, pre-filled version.
        // Only custName is escaped through JEditSaleMoney.jsonEsc; custId, custCode and cardNo are
        // inserted as they are.
        if (!TextUtils.isEmpty(custId)) {
            enableCustomer = false;// 跳转过来后不可切换
            customerId = custId;
            addChild = ",{\"fieldCode\":\"custId\",\"fieldName\":\"客户姓名\",\"fieldValue\":\"" + custId + "\",\"showName\":\"" + JEditSaleMoney.jsonEsc(custName) + "\",\"dataType\":12,\"isRequired\":1,\"isRead\":1}," +
                    "{\"fieldCode\":\"custCode\",\"fieldName\":\"客户编码\",\"fieldValue\":\"" + custCode + "\",\"showName\":\"" + custCode + "\",\"dataType\":1,\"isRequired\":1,\"isRead\":1}," +
                    "{\"fieldCode\":\"cardNo\",\"fieldName\":\"身份证号\",\"fieldValue\":\"" + cardNo + "\",\"showName\":\"" + cardNo + "\",\"dataType\":1,\"isRequired\":0,\"regex\":\"" + Base64.encode(("(^[1-9]\\d{5}\\d{2}((0[1-9])|" +
                    "(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)|(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)").getBytes()) + "\"}";
        }
        // 拼接jsonarray并转换
        String dstr = "[" + (!TextUtils.isEmpty(id_2) ? "{\"fieldCode\":\"id\",\"fieldName\":\"\",\"fieldValue\":\"" + id_2
                + "\",\"dataType\":0,\"isRequired\":1}," : "") +
                "{\"fieldCode\":\"signCode\",\"fieldName\":\"签单编号\",\"dataType\":1,\"isRequired\":1,\"numWord\":50}" +
                addChild +
                ",{\"fieldCode\":\"address\",\"fieldName\":\"联系地址\",\"dataType\":1,\"isRequired\":0}," +
                "{\"fieldCode\":\"productId\",\"fieldName\":\"产品名称\",\"dataType\":4,\"isRequired\":1}," +
                "{\"fieldCode\":\"signTime\",\"fieldName\":\"签单时间\",\"dataType\":6,\"dateType\":1,\"isRequired\":1,\"disabledDate\":2}," +
                "{\"fieldCode\":\"entryId\",\"fieldName\":\"进件类型\",\"dataType\":4,\"isRequired\":1}," +
                "{\"fieldCode\":\"loanMoney\",\"fieldName\":\"贷款金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\",\"limit_max\":99999999.99}," +
                "{\"fieldCode\":\"receivedMoney\",\"fieldName\":\"已收定金\",\"dataType\":3,\"isRequired\":1,\"unit\":\"元\",\"limit_max\":99999999.99}," +
                "{\"fieldCode\":\"orderAcc\",\"fieldName\":\"谈单人\",fieldValue:" + (TextUtils.isEmpty(orderAcc) ? "null" : "\"" + orderAcc + "\"") + ",showName:"+(TextUtils.isEmpty(orderName)?"null":"\"" + orderName + "\"")+",\"dataType\":4,\"isRequired\":1,\"fetchUrl\":\"getAllGroupUserJson\"}," +
                "{\"fieldCode\":\"doOrderAcc\",\"fieldName\":\"做单人\",\"dataType\":4,\"isRequired\":1,\"fetchUrl\":\"getAllGroupUserJson\"}," +
                "{\"fieldCode\":\"shouldType\",\"fieldName\":\"应收费用\",\"dataType\":18,\"isRequired\":1,\"fieldValue\":\"0\",\"options\":[" +
                "{\"optionName\":\"一口价\",\"optionValue\":0,\"child\":{\"fieldCode\":\"shouldMoney\",\"fieldName\":\"\",\"dataType\":3,\"isRequired\":1,\"unit\":\"元\",\"limit_max\":99999999.99}}," +
                "{\"optionName\":\"放款金额百分比\",\"optionValue\":1,\"child\":{\"fieldCode\":\"shouldPercent\",\"fieldName\":\"\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_max\":100}}]}," +
                "{\"fieldCode\":\"chargeRemark\",\"fieldName\":\"收费说明\",\"dataType\":2,\"isRequired\":1,\"numWord\":500}," +
                "{\"fieldCode\":\"doOrderRemark\",\"fieldName\":\"做单须知\",\"dataType\":2,\"isRequired\":0,\"numWord\":500,\"UIHeight\":300,\"hintTtxt\":true,\"hint\":\"1、户口：\n" +
                "2、单位情况：\n" +
                "3、婚姻情况：\n" +
                "4、家人是否能知晓：\n" +
                "5、是否有座机：\n" +
                "6、是否有法执否：\n" +
                "7、征信特殊情况未知自查：\n" +
                "8、配偶职业未知自查：\n" +
                "9、资产信息未知自查：\n" +
                "10、其他备注：\"},{\"fieldCode\":\"files\",\"fieldName\":\"附件\",\"dataType\":11,\"isRequired\":0}]";
        // The array above gets a leading id entry only in edit mode. orderAcc and orderName become
        // JSON null when empty. shouldType (dataType 18) nests one child input per option:
        // shouldMoney under option 0 and shouldPercent under option 1. The parsed items are the
        // only form model; later handlers find entries by fieldCode.
        fieldList = FQJsonToObj.JsonToObj(new JSONArray(dstr), EditItemSecondV.class);
        // id_2 starts as "" and String.valueOf never returns null, so isEmpty is safe here. The
        // findOptionList request that follows starts the chain that ends in drawing the form.
        if (id_2.isEmpty())
            mEditType = "new";
        else
            mEditType = "edit";
        // 获取合作产品集合
        HandlerNet_hyj.findOptionList(con, 5);
    }

    /**
     * btn_1 saves (report 0) and btn_2 reports (report 1). Both pass the same fieldList together
     * with the inherited accessoryList.
     */
    @Override
    public void HandlerClick(int vid) {
        super.HandlerClick(vid);
        if (vid == R.id.btn_1) {
            Prepare(0, fieldList, accessoryList);
        } else if (vid == R.id.btn_2) {
            Prepare(1, fieldList, accessoryList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result and only while sSelectedEditItem is set, which says
        // which form item opened the other screen.
        if (resultCode == Activity.RESULT_OK && sSelectedEditItem != null) {
            // These four request codes share one handling path: an item is picked on another
            // screen and returned as itemName and itemId, plus custCode and cardNo for customers.
            if (requestCode == 40474
                    || requestCode == 40472
                    || requestCode == 40460
                    || requestCode == 65) {
                String txt = data.getStringExtra("itemName");
                String itemId = data.getStringExtra("itemId");
                String custCode = data.getStringExtra("custCode");
                String cardNo = data.getStringExtra("cardNo");
                // Choosing a customer updates the three customer fields in one pass over
                // fieldList, not only the item that was tapped.
                if (sSelectedEditItem.getFieldCode().equals("custId")) {
                    for (EditItemSecondV item : fieldList) {
                        if (item.getFieldCode().equals("custId")) {
                            item.setFieldValue(itemId);
                        } else if (item.getFieldCode().equals("custCode")) {
                            // The code is overwritten only when the picker returns one. It is then
                            // made read-only and greyed so the user cannot change it.
                            if (!TextUtils.isEmpty(custCode)) {
                                item.setFieldValue(custCode);
                                item.setIsRead(1);
                                if (item.getTv_val() != null) {
                                    item.getTv_val().setText(custCode);
                                    item.getTv_val().setEnabled(false);
                                    item.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                                }
                            }
                        } else if (item.getFieldCode().equals("cardNo")) {
                            // An empty card number clears both the value and the text, so no
                            // number from an earlier customer is left behind.
                            if (!TextUtils.isEmpty(cardNo)) {
                                item.setFieldValue(cardNo);
                                if (item.getTv_val() != null) {
                                    item.getTv_val().setText(cardNo);
                                }
                            } else {
                                item.setFieldValue(null);
                                if (item.getTv_val() != null) {
                                    item.getTv_val().setText("");
                                }
                            }
                        }
                    }
                    // A customer without a name still shows a placeholder label instead of a
                    // blank.
                    if (sSelectedEditItem.getTv_val() != null) {
                        sSelectedEditItem.getTv_val().setText(TextUtils.isEmpty(txt) ? "姓名未维护" : txt);
                        sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                    }
                } else {
                    // For other selections, only the shouldType radio item is handled. funForSel_1
                    // rebuilds the child input under getLl_val so the amount or percent field
                    // matches the chosen option. Results for other items on these codes change
                    // nothing.
                    if (sSelectedEditItem.getFieldCode().equals("shouldType") && sSelectedEditItem.getDataType() == 18) {
                        sSelectedEditItem.setFieldValue(itemId);
                        if (sSelectedEditItem.getTv_val() != null)
                            sSelectedEditItem.getTv_val().setText(txt);
                        // 刷新动态字段
                        FQEditField.funForSel_1(context, sSelectedEditItem.getLl_val(), sSelectedEditItem);
                    }
                }
            } else if (requestCode == 59) {// 地址信息
                // Only the address text is stored. lng and lat are read but not kept.
                double lng = data.getDoubleExtra("lng", 0);
                double lat = data.getDoubleExtra("lat", 0);
                String addr = data.getStringExtra("address");
                sSelectedEditItem.setFieldValue(addr);
                if (sSelectedEditItem.getTv_val() != null) {
                    sSelectedEditItem.getTv_val().setText(addr);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                }
            }
        }
    }

    // 保存或上报
    public void Prepare(final int report, final List<EditItemSecondV> fieldList,
                        final List<AccessoryFile> accessoryList) {
        ((BaseActivity) context).hideSoftInputWindow();// 隐藏键盘
        // checkout returns false when validation fails, and nothing is sent.
        if (!FQEditField.checkout(context, fieldList, accessoryList))
            return;
        // With no attachment list, no upload is needed and the save goes out directly.
        if (accessoryList == null) { // 保存签单
            HandlerNet_hyj.saveOrderSign(context, report, fieldList, accessoryList);
            return;
        }
        // oss上传
        final List<AccessoryFile> files = new ArrayList<>();// 记录上传的文件
        // files and filepaths are filled in the same order, so URL number i from the upload
        // belongs to files.get(i).
        FQOSS.Callback now = new FQOSS.Callback() {
            @Override
            public void complete(Map<String, Object> map) {
                // 对应生成文件的url
                String resourceUrls = (String) map.get("resourceUrls");
                // resourceUrls ends with one extra character that is dropped before splitting. For
                // example, "a.png,b.png," becomes ["a.png","b.png"], and files 0 and 1 get oss_url
                // plus those names.
                if (resourceUrls.length() != 0) {
                    String[] tempP = resourceUrls.substring(0, resourceUrls.length() - 1).split(",");
                    // Bounded by both lengths, so a shorter URL list leaves the remaining files
                    // without a url.
                    for (int i = 0; i < files.size() && i < tempP.length; i++) {
                        files.get(i).setUrl(FQUtils.oss_url + tempP[i]);
                    }
                    // files holds the same AccessoryFile objects as accessoryList, so the URLs set
                    // above are in the list that gets saved.
                    HandlerNet_hyj.saveOrderSign(context, report, fieldList, accessoryList);
                }
            }
        };
        // 获取本地文件数据上传OSS
        List<String> filepaths = new ArrayList<>();// 将需要更新到oss下的文件路径
        // Entries without a local path are left out of the upload but stay in accessoryList for
        // the save.
        for (int i = 0; i < accessoryList.size(); i++) {
            if (TextUtils.isEmpty(accessoryList.get(i).getAbsolutePath()))
                continue;
            filepaths.add(accessoryList.get(i).getAbsolutePath());
            files.add(accessoryList.get(i));
        }
        // When nothing local needs uploading, the save is sent at once, without showing the upload
        // dialog.
        if (filepaths.size() > 0) {
            new FQOSS(context, "正在上传媒体资源...", now).execute(filepaths, 1);
        } else {
            HandlerNet_hyj.saveOrderSign(context, report, fieldList, accessoryList);
        }
    }

    @Override
    public void HandlerNet(String tag, JSONObject jb) {
        super.HandlerNet(tag, jb);
        // The reply's data maps field codes to option arrays. Only productId and entryId take
        // their options from it.
        if (tag.equals("findOptionList")) {
            JSONObject msg = jb.getJSONObject("data");
            if (msg == null)
                return;
            //保存合作产品集合等
            for (EditItemSecondV item : fieldList) {
                if (item.getFieldCode().equals("productId") || item.getFieldCode().equals("entryId")) {
                    item.setOptions(FQJsonToObj.JsonToObj(msg.getJSONArray(item.getFieldCode()), EditItemSecondV.Option.class));
                }
            }
            // Next step in the chain: a new record needs a generated sign code, and an existing
            // one needs its stored values.
            if (id_2.isEmpty()) {
                //获取签单编号
                HandlerNet_hyj.getSignCode(context, 5);
            } else {
                HandlerNet_hyj.findOrderSignInfo(context, id_2, 0);
            }
        } else if (tag.equals("getSignCode")) {
            // Only reached in new mode. The form is drawn even if no code came back, leaving
            // signCode empty.
            String signCode = jb.getString("data");
            if (!TextUtils.isEmpty(signCode)) {
                for (EditItemSecondV item : fieldList) {
                    if (item.getFieldCode().equals("signCode")) {
                        item.setFieldValue(signCode);
                    }
                }
            }
            FQEditField.init(this, fieldList, context, ll_pt, "jsign");
        } else if (tag.equals("findOrderSignInfo")) {
            // Edit mode: the stored record is copied into the items before the form is drawn, so
            // each view starts with its saved value.
            JSONObject msg = jb.getJSONObject("data");
            if (msg == null) {
                Utils_alert.showToast(context, "空数据");
                return;
            }
            //反显
            for (EditItemSecondV item : fieldList) {
                if (item.getFieldCode().equals("custId")) {
                    item.setFieldValue(msg.getString("custId"));
                    item.setShowName(msg.getString("custName"));
                    item.setIsRead(1);//客户姓名不能编辑
                } else if (item.getFieldCode().equals("custCode")) {
                    item.setFieldValue(msg.getString("custCode"));
                    item.setIsRead(1);
                } else if (item.getFieldCode().equals("cardNo")) {
                    item.setFieldValue(msg.getString("cardNo"));
                    item.setShowName(msg.getString("cardNo1"));
                } else if (item.getFieldCode().equals("loanMoney")) {
                    item.setFieldValue(msg.getString("loanMoney"));
                    item.setShowName(msg.getString("loanMoneyStr"));
                } else if (item.getFieldCode().equals("orderAcc")) {
                    item.setFieldValue(msg.getString("orderAcc"));
                    item.setShowName(msg.getString("orderName"));
                } else if (item.getFieldCode().equals("doOrderAcc")) {
                    item.setFieldValue(msg.getString("doOrderAcc"));
                    item.setShowName(msg.getString("doOrderName"));
                } else if (item.getFieldCode().equals("productId")) {
                    // The product value joins two server fields. For example, contributorId 3 and
                    // productId 17 give "3,17".
                    item.setFieldValue(msg.getString("contributorId") + "," + msg.getString("productId"));
                    item.setShowName(msg.getString("productName"));
                } else if (item.getFieldCode().equals("shouldType")) {
                    // The stored values for both children are filled whichever option is selected,
                    // so switching options in the form shows the saved amount or percent.
                    item.setFieldValue(msg.getInt("shouldType"));
                    //反显
                    Object shouldPercent = msg.get("shouldPercent");
                    Object shouldMoney = msg.get("shouldMoney");
                    if (item.getOptions() != null) {
                        for (EditItemSecondV.Option option : item.getOptions()) {
                            if (option.getChild() != null) {
                                if (option.getChild().getFieldCode().equals("shouldPercent")) {
                                    option.getChild().setFieldValue(shouldPercent);
                                } else if (option.getChild().getFieldCode().equals("shouldMoney")) {
                                    option.getChild().setFieldValue(shouldMoney);
                                }
                            }
                        }
                    }
                } else {
                    // Any other item (address, signTime, entryId, receivedMoney, chargeRemark and
                    // so on) takes the value stored under its own fieldCode, and only when that
                    // key is present.
                    if (msg.containsKey(item.getFieldCode())) {
                        item.setFieldValue(msg.get(item.getFieldCode()));
                    }
                }
            }
            FQEditField.init(this, fieldList, context, ll_pt, "jsign");
        } else if (tag.equals("saveOrderSign")) {
            // The message depends on whether an id was given. Confirming sets the refresh flags on
            // JSign and JCustInfo and then closes this screen.
            Utils_alert.shownoticeview(context, "", (TextUtils.isEmpty(id_2) ? "新增签单成功" : "编辑签单成功"), "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String event) {
                    JSign.Refresh = true;// 刷新界面
                    JCustInfo.Refresh = true;
                    ActivityManager.finishCurrentActivity();//关闭当前界面
                }
            });
        }
    }

    @Override
    public boolean HandlerNetErr(String tag, JSONObject jb, int flag) {
        // On failure the chain still goes on to the next request. In edit mode the record
        // details are still fetched on this path.
        if (tag.equals("findOptionList")) {
            if (id_2.isEmpty()) {
                //获取签单编号
                HandlerNet_hyj.getSignCode(context, 5);
            } else {
                HandlerNet_hyj.findOrderSignInfo(context, id_2, 0);
            }
        } else if (tag.equals("getSignCode")) {
            // The form is still drawn without a sign code, so the screen does not stay empty.
            FQEditField.init(this, fieldList, context, ll_pt, "jsign");
        }
        // The superclass still handles the error after the chain has moved on, and its result is
        // returned.
        return super.HandlerNetErr(tag, jb, flag);
    }
}
