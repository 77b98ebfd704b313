/*
 * Collects and submits a follow-up entry in one of three modes, chosen by the second page
 * argument: 3 records a customer follow-up, 4 claims a customer and 5 records a follow-up on an
 * income application. init sets up the note editor and image grid, seeds a locally built JSON
 * field list and starts a chain of network requests. The replies arrive in HandlerNet, which fills
 * fieldList and renders it into ll_parent through FQEditField.init. Images live in the inherited
 * selpicarr, which the picker or camera fills and handlerphoto redraws. On save, HandlerClick
 * validates fieldList, uploads any images through FQOSS first, then posts the form; the success
 * reply sets refresh flags on other screens and closes the page.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library.module.MediaPickerWindow;
import com.raltenex.library.module.MediaView;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.FQImageAdapter;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.FQUtils_PadView;
import com.dradenor.hyx.widget.popup_window.FQRecordAlert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * State here is shared between init, the asynchronous HandlerNet replies, the picker callbacks and
 * the save path, so fields are read long after init returns.
 */
public class JEditFollow extends BaseView {
    private TextView tv_name_and_time;
    public GridView gv_image;
    private LinearLayout ll_parent;
    private FQImageAdapter imageAdapter;
    private EditText et_content;

    private String businessOppId = "";//商机id
    private String businessOppStageId = "";//商机所处阶段id
    private String businessOppName = "";
    private String custId = "";//客户id
    private String custName = "";//客户名称
    private String incomeId = "";//进件id
    private String incomeTypeId;//进件类型id
    private boolean enableBusinessOpp = true;//商机信息是否可编辑
    private boolean isSeaCust = false;
    /**
     * Mode code from args[1]. Any value other than 5 takes the customer branch in init, but only 3
     * and 4 get local fields and a submit call.
     */
    private int type = 0;
    /**
     * Filled from the custIncomeDetail reply and copied into the matching rows once the stage list
     * arrives.
     */
    private int outflowFlag = 0;
    private String outflowQuota = "";

    private MediaPickerWindow checkphoto = null;
    private MediaView pv = null;

    /**
     * The rows that are rendered, validated and submitted. For mode 5 this is the local list; for
     * the other modes the server list replaces it, with fieldOtherList appended.
     */
    private List<EditItemSecondV> fieldList = new ArrayList<>();//所有字段
    /**
     * Locally built rows for modes 3 and 4, kept aside until getFollowEditInfo returns so they can
     * be appended after the server rows.
     */
    private List<EditItemSecondV> fieldOtherList = new ArrayList<>();//附加字段

    /**
     * Creation time in milliseconds, taken from the same Date that the header label shows, so both
     * match to the minute.
     */
    public long time;
    /**
     * Stage value from the income detail reply, applied to the incomeStage row only after its
     * options are loaded.
     */
    private String incomeStage = "";//进件流程。

    @Override
    public void init(final Context context, View view, Obj_page_view ov) {
        super.init(context, view, ov);
        // Without a context or page data nothing is set up, and no request is sent.
        if (context == null || ov == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }
        // args[0] must be a Boolean and args[1] an Integer, or these casts throw. The meaning of
        // args[2] and args[3] depends on the mode.
        isSeaCust = (boolean) ov.getArgs()[0];
        type = (int) ov.getArgs()[1];

        // 3跟进，4淘客户，5进件跟进
        if (type == 5) {
            //进件跟进
            incomeId = String.valueOf(ov.getArgs()[2]);
            incomeTypeId = String.valueOf(ov.getArgs()[3]);
        } else {
            //客户跟进
            custId = String.valueOf(ov.getArgs()[2]);
            custName = String.valueOf(ov.getArgs()[3]);
            // The inherited enableCustomer flag is true only when no customer id was passed in.
            enableCustomer = TextUtils.isEmpty(custId);//客户信息字段是否可编辑
        }

        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);

        tv_name_and_time = (TextView) view.findViewById(R.id.tv_name_and_time);
        et_content = (EditText) view.findViewById(R.id.et_content);

        // One Date feeds both time and the label, so the two values cannot drift apart.
        Date d = new Date();
        time = d.getTime();
        tv_name_and_time.setText(FQUtils.myselfInformation.getUsername() + "  |  " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(d));

        UiUtils.setEditTextHintTextSize("请输入联系小记，字数不超过2000字", 16, et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit so the note is capped at 2000 characters as it is typed.
                FQUtils.handler_limit_word(context, et_content, s, 2000, start, count, "最多不能超过2000字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        gv_image = (GridView) view.findViewById(R.id.gv_image);
        // The adapter is built over the same selpicarr list, so the delete callback removes from
        // the shared list by position and then redraws the grid.
        imageAdapter = new FQImageAdapter(context, selpicarr);
        gv_image.setAdapter(imageAdapter);
        imageAdapter.setCallback(new FQImageAdapter.Callback() {

            @Override
            public void delete(int position) {
                selpicarr.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });

        TextView btnSave = (TextView) view.findViewById(R.id.tv_save);

        // Stays an empty array for modes other than 3, 4 and 5, giving no local rows.
        String data = "[]";
        if (type == 3) {
            data = isSeaCust ? "[" +
                    "{\"fieldCode\":\"resFollowType\",\"fieldName\":\"\",\"fieldValue\":0,\"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"type\",\"fieldName\":\"\",\"fieldValue\":0,\"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"custId\",\"fieldName\":\"客户id\",\"fieldValue\":\"" + custId + "\",\"dataType\":0,\"isRequired\":1}" +
                    "]" :
                    "[" +
                            "{\"fieldCode\":\"resFollowType\",\"fieldName\":\"\",\"fieldValue\":0,\"dataType\":0,\"isRequired\":1}," +
                            "{\"fieldCode\":\"type\",\"fieldName\":\"\",\"fieldValue\":0,\"dataType\":0,\"isRequired\":1}," +
                            "{\"fieldCode\":\"custId\",\"fieldName\":\"客户id\",\"fieldValue\":\"" + custId + "\",\"dataType\":0,\"isRequired\":1}" +
                            "]";
        } else if (type == 4) {
            // Mode 4 relabels the save button. Its local rows carry resFollowType 3 instead of the
            // 0 used by mode 3.
            btnSave.setText("淘到客户");
            data = isSeaCust ? "[" +
                    "{\"fieldCode\":\"resFollowType\",\"fieldName\":\"\",\"fieldValue\":3,\"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"custId\",\"fieldName\":\"客户id\",\"fieldValue\":\"" + custId + "\",\"dataType\":0,\"isRequired\":1}" +
                    "]" :
                    "[" +
                            "{\"fieldCode\":\"resFollowType\",\"fieldName\":\"\",\"fieldValue\":3,\"dataType\":0,\"isRequired\":1}," +
                            "{\"fieldCode\":\"custId\",\"fieldName\":\"客户id\",\"fieldValue\":\"" + custId + "\",\"dataType\":0,\"isRequired\":1}" +
                            "]";
        } else if (type == 5) {
            btnSave.setText("保存");
            //联系小记/进件id/进件流程/是否出额/出额额度/下次联系时间
            data = "[{\"fieldCode\":\"feedbackComment\",\"fieldName\":\"联系小记\",\"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"incomeId\",\"fieldName\":\"进件id\",\"fieldValue\":\"" + incomeId + "\",\"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"incomeStage\",\"fieldName\":\"进件流程\",\"dataType\":4,\"isRequired\":1}," +
                    "{\"fieldCode\":\"outflowFlag\",\"fieldName\":\"是否出额\",\"dataType\":4,\"fieldValue\":0,\"isRead\":0,\"isRequired\":1,\"options\":[{\"optionName\":\"是\",\"optionValue\":1},{\"optionName\":\"否\",\"optionValue\":0}]}," +
                    "{\"fieldCode\":\"outflowQuota\",\"fieldName\":\"出额额度\",\"dataType\":3,\"fieldValue\":\"\",visibility:" + (outflowFlag == 1 ? 0 : 8) + ",\"isRead\":0,\"isRequired\":1,\"unit\":\"万元\"}," +
                    "{\"fieldCode\":\"followDate\",\"fieldName\":\"下次联系时间\",\"dataType\":6,\"dateType\":1,\"isRequired\":0,\"disabledDate\":1}]";
        }
        JSONArray ja = new JSONArray(data);

        // Mode 5 uses the local rows directly and fetches the income detail first. Other modes
        // request the server field layout with code "06" for a claim or "0201" otherwise, and sea
        // flag 1 or 0.
        if (type == 5) {
            fieldList = FQJsonToObj.JsonToObj(ja, EditItemSecondV.class);
            HandlerNet_hyj.custIncomeDetail(context, incomeId, 1);
        } else {
            fieldOtherList = FQJsonToObj.JsonToObj(ja, EditItemSecondV.class);
            HandlerNet_hyj.getFollowEditInfo(context, custId, type == 4 ? "06" : "0201", isSeaCust ? 1 : 0);
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_image) {
            // Asks for camera and media permissions with request code 8. When HandlerPermission
            // returns false the click ends here, so the user must tap again after granting.
            if (!Utils.HandlerPermission(context, new String[]{
                            "android.permission.CAMERA",
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                    },
                    8, null)) {
                return;
            }
            // On a pad with a current pad view, the in-window picker is shown. Otherwise the
            // activity's picker is used with tag 12, the tag handlerphoto refreshes on.
            if (FQUtils.pad && FQUtils_PadView.currentview != null) {
                show_media();
            } else {
                ((BaseActivity) context).handlermedia(12, 4, true, 0);
            }
        } else if (id == R.id.btn_xj) {
            // Opens a drop-down list of saved phrases; the chosen phrase replaces the whole note,
            // not appends to it.
            FQRecordAlert ra = new FQRecordAlert(this, R.layout.fq_alert_record);
            ra.show_list();
            ra.showAsDropDown(view, 0, 0, Gravity.LEFT | Gravity.TOP);
            ra.setClickEvent(new FQRecordAlert.OnClickEvent() {
                @Override
                public void onSelectItem(String item) {
                    et_content.setText(item);
                }
            });
        } else if (id == R.id.tv_save) {
            // The note editor is not bound to a row, so its text is copied into the
            // feedbackComment row before validation. If no such row exists, the text is not sent.
            if (et_content != null && et_content.getVisibility() == View.VISIBLE) {
                for (EditItemSecondV bean : fieldList) {
                    if (bean.getFieldCode().equals("feedbackComment")) {
                        bean.setFieldValue(et_content.getText().toString());
                    }
                }
            }
            Utils.println(fieldList);
            // checkout gets the rows and the inherited accessoryList. When it returns false
            // nothing is uploaded or sent.
            if (FQEditField.checkout(context, fieldList, accessoryList)) {
                // With images selected, submission waits for the upload callback so the request
                // carries the uploaded addresses.
                if (!selpicarr.isEmpty()) {
                    handler_upldpic();
                } else {
                    // Chooses the endpoint by mode and sea flag. A mode outside 3 to 5 passes
                    // validation but sends nothing.
                    if (type == 3) {
                        //跟进
                        if (isSeaCust) {
                            HandlerNet_hyj.addSeaCustFollow(context, fieldList, selpicarr);
                        } else {
                            HandlerNet_hyj.addFollow(context, fieldList, selpicarr);
                        }
                    } else if (type == 4) {
                        //淘客户
                        HandlerNet_hyj.addCust(context, fieldList, selpicarr);
                    } else if (type == 5) {
                        //进件跟进
                        HandlerNet_hyj.incomeFollowSave(context, fieldList, selpicarr);
                    }
                }
            }
        }
    }

    @Override
    public void handlerphoto(int tag) {
        super.handlerphoto(tag);
        // Tag 12 comes from the media picker and tag 76 from the camera. The grid is hidden
        // whenever the list is empty, for example after the last image is removed.
        if (tag == 12 || tag == 76) {
            if (!selpicarr.isEmpty()) {
                gv_image.setVisibility(View.VISIBLE);
                imageAdapter.updata(selpicarr);
            } else {
                gv_image.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 40469 only clears the shared portrait id list and stops.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 40469) {
                FQUtils.sPortraitIdList.clear();
                return;
            }
        }

        //是否出额变更时，控制出额额度字段的显示
        if (resultCode == Activity.RESULT_OK && (requestCode == 65 || requestCode == 40474)) {
            if (sSelectedEditItem != null) {
                String fieldCode = sSelectedEditItem.getFieldCode();

                if (fieldCode.equals("outflowFlag")) {
                    String ivName = data.getStringExtra("itemName");
                    String key = data.getStringExtra("itemId");
                    Object val = data.getExtras().get("itemVal");

                    for (EditItemSecondV editItem : fieldList) {
                        if (editItem.getFieldCode().equals("outflowQuota")) {
                            // Rows whose value view has not been built yet are skipped.
                            if (editItem.getTv_val() == null) continue;

                            // The whole row, meaning the parent of the value TextView, is hidden
                            // or shown, not just the text.
                            View parent = (View) editItem.getTv_val().getParent();
                            // "0" is the 否 option value in the local descriptor. Choosing it
                            // clears the quota, so a stale amount is not submitted. Choosing 是 (1)
                            // shows the row again without restoring a value.
                            if (key.equals("0")) {
                                editItem.setFieldValue(null);
                                editItem.setVisibility(View.GONE);
                                parent.setVisibility(View.GONE);
                            } else {
                                parent.setVisibility(View.VISIBLE);
                                editItem.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    private void handler_upldpic() {
        FQOSS.Callback o = new FQOSS.Callback() {

            @Override
            public void complete(Map<String, Object> m) {
                // The upload reports a comma-separated list of paths. An empty result returns
                // without submitting, and the form stays open.
                String osspath = (String) m.get("osspath");
                if (TextUtils.isEmpty(osspath)) {
                    return;
                }
                Utils.println("osspath=======" + osspath);
                String[] r = osspath.split(",");
                // Paths are matched to images by index. With 3 images and "a,b,c", image 0 gets
                // oss_url+"a" and so on; if fewer paths come back, the later images get no address
                // here.
                for (int i = 0; i < selpicarr.size() && i < r.length; i++) {
                    selpicarr.get(i).setFile_net(FQUtils.oss_url + r[i]);
                }

                // The same mode dispatch as the save click, now with uploaded addresses filled in.
                if (type == 3) {
                    //跟进
                    if (isSeaCust) {
                        HandlerNet_hyj.addSeaCustFollow(context, fieldList, selpicarr);
                    } else {
                        HandlerNet_hyj.addFollow(context, fieldList, selpicarr);
                    }
                } else if (type == 4) {
                    //淘客户
                    HandlerNet_hyj.addCust(context, fieldList, selpicarr);
                } else if (type == 5) {
                    //进件跟进
                    HandlerNet_hyj.incomeFollowSave(context, fieldList, selpicarr);
                }
            }

        };
        // Uploads the whole selpicarr list and shows the given progress text while it runs.
        new FQOSS(context, "正在上传媒体资源...", o).execute(selpicarr);
    }

    private void show_media() {
        // Only one picker window is kept open; any earlier one is dismissed first.
        if (checkphoto != null) {
            checkphoto.dismiss();
        }
        checkphoto = null;
        // The picker starts from the current selection. Pressing 完成 replaces selpicarr with the
        // picker's own list and redraws the grid through handlerphoto(12).
        List<Obj_File> arrpic = selpicarr;
        LinearLayout head = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_media, null);
        final TextView p_titleTxt = (TextView) head.findViewById(R.id.head_title);
        p_titleTxt.setText("图片" + "(" + arrpic.size() + "/" + 4 + ")");
        ImageView cancelBtn = (ImageView) head.findViewById(R.id.btn_back);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                if (checkphoto != null) {
                    checkphoto.dismiss();
                }
                checkphoto = null;
            }
        });
        TextView rlt = (TextView) head.findViewById(R.id.btn_right_txt);
        rlt.setText("完成");
        rlt.setVisibility(View.VISIBLE);
        rlt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                selpicarr = pv.selfilearr;
                handlerphoto(12);
                if (checkphoto != null) {
                    checkphoto.dismiss();
                }
                checkphoto = null;
            }
        });
        // Cell width for four columns. For example, a 1080px view with 50dp equal to 150px at
        // density 3 gives (1080-150)/4 = 232px.
        int viewwidth = (view.getWidth() - Utils.dpToPx(context, 50)) / 4;
        checkphoto = new MediaPickerWindow(context, head, arrpic, true, 4, 0, viewwidth);
        pv = checkphoto.getmediaview();
        pv.setOnImgPickerClickListener(new MediaView.OnImgPickerClickListener() {
            @Override
            public void onItemSelect(Obj_File info, int position) {
                // Position 0 is the camera cell. It is refused once 4 images are selected;
                // otherwise the picker closes and the camera runs with tag 76, which handlerphoto
                // also handles.
                if (position == 0) {
                    if (4 > 0 && pv.selfilearr.size() >= 4) {
                        Utils_alert.showToast(context, "最多只能选" + "" + 4 + "个");
                        return;
                    }
                    if (checkphoto != null) {
                        checkphoto.dismiss();
                    }
                    checkphoto = null;
                    ((BaseActivity) context).handlercamera(76);
                } else {
                    // A fifth selection is undone: the last entry is removed and unmarked. Within
                    // the limit, the title count is updated, for example (3/4).
                    if (4 > 0 && pv.selfilearr.size() > 4) {
                        pv.selfilearr.remove(pv.selfilearr.size() - 1);
                        info.setIssel(false);
                        Utils_alert.showToast(context, "最多只能选" + "" + 4 + "个");
                        return;
                    } else {
                        if (4 > 0) {
                            p_titleTxt.setText("图片" + "(" + pv.selfilearr.size() + "/" + 4 + ")");
                        }
                    }
                }
            }
        });
        checkphoto.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void HandlerNet(String tag, JSONObject json) {
        super.HandlerNet(tag, json);

        // First step for modes 3 and 4: the server supplies the field layout.
        if (tag.equals("getFollowEditInfo")) {
            JSONArray data = json.getJSONArray("data");
            if (data != null) {
                customerId = custId;
                mEditType = businessOppId.isEmpty() ? "new" : "edit";

                fieldList = FQJsonToObj.JsonToObj(data, EditItemSecondV.class);
                //联系小记字段的 dataType 置为0，并保证 options 不为空
                for (EditItemSecondV bean : fieldList) {
                    if (bean.getFieldCode().equals("feedbackComment")) {
                        bean.setDataType(0);
                    }
                    if (bean.getOptions() == null) {
                        bean.setOptions(new ArrayList<EditItemSecondV.Option>());
                    }
                }
                // Local rows go after the server rows. Duplicates of the same field code are not
                // merged.
                fieldList.addAll(fieldOtherList);
            }

            // Requested even when the layout came back null, so defaults apply to whatever
            // fieldList holds.
            HandlerNet_hyj.getFollowDefaultInfo(context, custId);

        } else if (tag.equals("getFollowDefaultInfo")) {
            JSONObject data = json.getJSONObject("data");
            for (EditItemSecondV bean : fieldList) {
                // Only rows whose code appears in the defaults are touched. Null values and empty
                // strings leave the row unchanged.
                if (data.containsKey(bean.getFieldCode())) {

                    Object value = data.get(bean.getFieldCode());
                    if (value != null) {
                        if (value instanceof String) {
                            if (TextUtils.isEmpty(String.valueOf(value))) continue;
                        }

                        //有选项的字段，根据默认值找出显示名称
                        if (bean.getOptions() != null && bean.getOptions().size() > 0 && (bean.getDataType() == 4 || bean.getDataType() == 5)) {
                            // equals is type-sensitive, so an Integer default matches only an
                            // option value that is also an Integer of the same number.
                            if ((value instanceof Integer)) {
                                for (EditItemSecondV.Option option : bean.getOptions()) {
                                    if (value.equals(option.getOptionValue())) {
                                        bean.setShowName(option.getOptionName());
                                        break;
                                    }
                                }

                            } else if ((value instanceof String)) {
                                // A String default may hold several ids, such as "2,5". Each match
                                // overwrites the show name, so when both match the name of option
                                // 5 is shown.
                                String[] ids = String.valueOf(value).split(",");
                                for (String id : ids) {
                                    if (TextUtils.isEmpty(id)) continue;

                                    for (EditItemSecondV.Option option : bean.getOptions()) {
                                        if (id.equals(option.getOptionValue())) {
                                            bean.setShowName(option.getOptionName());
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // loanAmount is cast to Double, so it must arrive as a Double. It is
                        // rounded to two decimals, for example 12.345 gives 12.35, and shown in
                        // 万元.
                        if (bean.getFieldCode().equals("loanAmount")) {
                            //保留两位小数
                            bean.setFieldValue(Utils.roundstr((Double) value, 2));
                            bean.setUnit("万元");
                        } else {
                            bean.setFieldValue(value);
                        }
                    }
                }
            }

            // Renders the filled rows. This is the last step of the chain for modes 3 and 4.
            FQEditField.init(this, fieldList, context, ll_parent, "downRecord");
        } else if (tag.equals("custIncomeDetail")) {//获取进件详情
            JSONObject data = json.getJSONObject("data");

            // Stored now and applied after the stage options load, because the stage row needs its
            // options to show a name.
            incomeStage = data.getString("incomeStage");
            outflowFlag = data.getInt("outflowFlag");
            outflowQuota = data.getString("outflowQuota");

            HandlerNet_hyj.getIncomeStageList(context, incomeTypeId);
        } else if (tag.equals("getIncomeStageList")) {
            //获取进件流程下拉数据
            JSONArray data = json.getJSONArray("data");
            // If no stage list comes back, the rows keep their initial values but are still
            // rendered below.
            if (data != null) {
                for (EditItemSecondV bean : fieldList) {
                    if (bean.getFieldCode().equals("incomeStage")) {
                        bean.setFieldValue(incomeStage);
                        bean.setOptions(FQJsonToObj.JsonToObj(data, EditItemSecondV.Option.class));
                    } else if (bean.getFieldCode().equals("outflowFlag")) {
                        bean.setFieldValue(outflowFlag);
                        // The flag row is marked read 1 when the income is already flagged.
                        bean.setIsRead(outflowFlag == 1 ? 1 : 0);
                    }else if(bean.getFieldCode().equals("outflowQuota")){
                        // The quota row is shown with the stored amount only when the flag is 1;
                        // otherwise it is hidden and cleared.
                        if (outflowFlag == 1) {
                            bean.setVisibility(View.VISIBLE);
                            bean.setFieldValue(outflowQuota);
                        } else {
                            bean.setVisibility(View.GONE);
                            bean.setFieldValue(null);
                        }
                    }
                }
            }

            // Renders the mode 5 rows. This is the end of the custIncomeDetail chain.
            FQEditField.init(this, fieldList, context, ll_parent, "orderFollow");
        } else if (tag.equals("addFollow") || tag.equals("addSeaCustFollow")) {
            // Sets static refresh flags so the customer, list and order screens reload their data.
            JCust.Refresh = true;
            JWaitHome.Refresh = true;
            JCustInfo.Refresh = true;
            JAllListView.Refresh = true;

            JTOrderInfo.isReflush = true;
            JTOrderInfo_pad.isReflush = true;

            // The page closes only after the notice is confirmed.
            Utils_alert.shownoticeview(context, "", "保存成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    ActivityManager.finishCurrentActivity();
                }
            });
        } else if (tag.equals("addCust")) {
            JCust.Refresh = true;
            Utils_alert.shownoticeview(context, "", "淘客户成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    // Tells the customer info screen to run its next step when it regains focus.
                    JCustInfo.isHandlerNext = true;
                    ActivityManager.finishCurrentActivity();
                }
            });
        } else if (tag.equals("incomeFollowSave")) {
            JIncome.Refresh = true;//进件列表刷新
            JInComeInfo.Refresh = true;//进件详情刷新
            // Resets the income detail screen's stored index along with its refresh flag.
            JInComeInfo.oldIndex = -1;

            Utils_alert.shownoticeview(context, "", "保存成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    ActivityManager.finishCurrentActivity();
                }
            });
        }
    }
}
