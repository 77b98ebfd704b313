/*
 * Builds and drives a detail screen for one order, identified by the order id and query type
 * passed as the two page arguments. Loading is a chain of network calls: each response handled in
 * HandlerNet starts the next, from the attachment-button flag through the recording count to the
 * order details. The details fill the header, build the bottom action list, and finally select a
 * body tab whose own request renders customer qualifications, contacts, attachments or follow-up
 * records into ll_body. Bottom buttons and overflow rows share one listener that dispatches on the
 * button text, so labels added to list_tab must match its cases exactly. The static isReflush flag
 * decides whether OnResume reloads everything; actions that open another screen clear it, and save
 * or delete responses set it and call OnResume to redraw.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.ListView_noscroll;
import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jlinker;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_zz;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewFJ;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewPic;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.DownRecordBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.FQMark;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.dialog.FQUpLoadFile;
import com.dradenor.hyx.widget.popup_window.FQTDAlert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//谈单详情
public class JTOrderInfo extends BaseView {

    private TitleBar titleBar;
    protected LinearLayout ll_head;
    protected LinearLayout ll_body;
    protected LinearLayout tab_view;
    protected LinearLayout ll_bottom_tab;

    protected TextView tv_customer_name;
    protected TextView tv_ordercode;
    protected TextView tv_star;
    protected ImageView iv_icon_qd;
    protected TextView tv_mark_info;
    protected TextView tv_showall;
    protected ImageView iv_edit;
    private LinearLayout more_item_cardview;
    /**
     * Static, so one flag is shared by every instance of this screen. When true, the next OnResume
     * clears the body and restarts the whole load chain, and OnResume sets it back to false once
     * the chain has started.
     */
    public static boolean isReflush = true;//是否需要刷新
    private LinearLayout more_item_view;

    /**
     * Sets isReflush so the first OnResume loads, and clears the shared contact selection so
     * onActivityResult cannot read back a stale pick. Expects args[0] to be the order id String
     * and args[1] an Integer type; with fewer than two arguments it toasts and returns before any
     * view is bound.
     */
    @Override
    public void init(Context context, View view, Obj_page_view page_view) {
        super.init(context, view, page_view);
        isReflush = true;
        FQUtils.selContactsList.clear();
        if (context == null || page_view == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }
        if (page_view.getArgs().length < 2) {
            Utils_alert.showToast(context, "数据异常 args");
            return;
        }
        // The cast on args[1] unboxes an Integer, so any other type in that slot throws
        // ClassCastException here.
        id_2 = (String) page_view.getArgs()[0];
        type = (int) page_view.getArgs()[1];

        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setTitleTvText("谈单详情")
                .setViewVisible(true, false, false, false, false)
                .setTitleTvColor(context.getResources().getColor(R.color.white))
                .setLeftImage(R.drawable.back_2);

        ll_head = view.findViewById(R.id.ll_head);
        ll_body = view.findViewById(R.id.ll_body);

        tab_view = view.findViewById(R.id.tab_view);
        ll_bottom_tab = view.findViewById(R.id.ll_bottom_tab);

        tv_customer_name = view.findViewById(R.id.tv_customer_name);
        tv_ordercode = view.findViewById(R.id.tv_ordercode);
        tv_star = view.findViewById(R.id.tv_star);
        iv_icon_qd = view.findViewById(R.id.iv_icon_qd);
        tv_mark_info = view.findViewById(R.id.tv_mark_info);
        tv_showall = view.findViewById(R.id.tv_showall);

        iv_edit = view.findViewById(R.id.iv_edit);

        more_item_view = view.findViewById(R.id.zy_bottom_menu);
        more_item_cardview = view.findViewById(R.id.more_item_cardview);
        // The overflow card starts hidden; only the 更多 case in txtClickListener and show_more_item
        // change its visibility.
        more_item_cardview.setVisibility(View.GONE);
    }

    /**
     * Starts the load chain only when isReflush is set, beginning with the request whose response
     * sets showfjbtn. ll_body is cleared first so old sections do not stay visible while the chain
     * reruns.
     */
    public void OnResume() {
        super.OnResume();
        if (isReflush) {
            ll_body.removeAllViews();
            HandlerNet_hyj.isShowCustQualifyAttachment(context);
            isReflush = false;
        }
    }

    /**
     * The show-all link opens the full remark in a notice view, and the edit icon opens the
     * customer editor with custId and -1 as its arguments.
     */
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_showall) {
            ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.fq_jtd_mark, null);
            layout.setBackground(null);
            ScrollView scrollView = layout.findViewById(R.id.sl_info);
            // Integer division runs before the multiply, so a 1920-pixel screen gives 1920 / 3 =
            // 640, then 640 * 2 = 1280 pixels of scroll height for the full remark.
            int height = Utils.getScreenHeight(context) / 3 * 2;
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            TextView tv_info = layout.findViewById(R.id.tv_info);
            // The header view may be collapsed to two lines with an ellipsis, but getText still
            // returns the whole remark string.
            tv_info.setText(tv_mark_info.getText().toString());
            ImageView iv_btn_close = layout.findViewById(R.id.iv_btn_close);
            iv_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils_alert.hidealert();
                }
            });
            Utils_alert.shownoticeview(context, layout);
        }
        else if (viewId == R.id.iv_edit) {//编辑客户
            ((BaseActivity) context).launchActivity(
                    PublicActivity.class,
                    new Obj_page_view(
                            new JEditCust(),
                            R.layout.fq_edit_common,
                            "编辑客户", new Object[]{custId, -1}));
        }
    }

    /**
     * Photos collected in selpicarr are handed to the open upload dialog; nothing happens when the
     * selection is empty or no dialog has been created. onActivityResult forwards the same code 66
     * to the dialog.
     */
    @Override
    public void handlerphoto(int REQUEST_CODE) {
        super.handlerphoto(REQUEST_CODE);
        if (REQUEST_CODE == 66) {
            if (selpicarr.size() != 0 && fqUpLoadFile != null) {
                fqUpLoadFile.handler_upfile(selpicarr, true);
            }
        }

    }

    /**
     * Rebuilds the whole tab strip on every selection instead of restyling it, so each button's
     * tag holds its index and its click simply calls this method again with that index. Only the
     * label at [0] of each entry is read. After drawing, the selected index is stored in old_sel
     * and getData fetches that tab's content.
     */
    private void handler_tab_btn(Object[][] tab_arr, int sel) {
        tab_view.removeAllViews();
        TextView tab_btn;
        for (int i = 0; i < tab_arr.length; i++) {
            tab_btn = new TextView(context);
            tab_btn.setTag(i);
            tab_btn.setGravity(Gravity.CENTER);
            tab_btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tab_btn.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
            tab_btn.setText(String.valueOf(tab_arr[i][0]));
            tab_btn.setSingleLine(true);
            tab_btn.setEllipsize(TextUtils.TruncateAt.END);

            if (i == sel) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.horizontal_blue_line_tag);
                // setCompoundDrawables, unlike the IntrinsicBounds variant, needs explicit bounds
                // to draw anything, so the underline is sized here to 40dp wide and 6 pixels tall.
                drawable.setBounds(0, 0, Utils.dp2px(context, 40), 6);
                tab_btn.setCompoundDrawables(null, null, null, drawable);
                tab_btn.setTextColor(0xFF333333);

            } else {
                tab_btn.setCompoundDrawables(null, null, null, null);
                tab_btn.setTextColor(0xFF999999);
            }

            tab_view.addView(tab_btn);

            tab_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    handler_tab_btn(tab_arr, tag);
                }
            });
        }
        // old_sel survives reloads, so after a save triggers OnResume the details response calls
        // back here with the same tab still selected.
        old_sel = sel;
        getData();
    }

    /**
     * Each branch sends one request, and its response arrives in HandlerNet, which renders into
     * ll_body. ll_fj is dropped so the attachment branch of update_listview creates a fresh
     * container inside the cleared body rather than reusing one no longer attached to it.
     */
    private void getData() {
        ll_body.removeAllViews();
        if (ll_fj != null) {
            ll_fj.removeAllViews();
            ll_fj = null;
        }
        // Tab 0 needs two responses: this one draws basic info and tags, and its handler then
        // requests the qualification list.
        if (old_sel == 0) {//客户资质
            HandlerNet_hyj.simplifyCustInfoBase(context, custId);//customer_info
        }
        else if (old_sel == 1) {//联系人
            HandlerNet_hyj.custInfoContact(context, custId, 0);//contact_list
        }
        else if (old_sel == 2) {//客户附件
            HandlerNet_hyj.custAttachmentTree(context, custId);//attent_list
        }
        else if (old_sel == 3) {//跟进记录
            HandlerNet_hyj.findFollowList(context, custId, 1);
        }
    }
    ////////////////////////////////客户资质////////////////////////////////
    private WrapView wrapView = null;

    /**
     * Builds the tag row: marks is a comma-joined list of tag names, rendered into a wrapping
     * layout with an edit button on the right. The new WrapView replaces the one stored in the
     * field each time the qualifications tab is drawn. Tapping the tags opens the full list, and
     * tapping edit opens the tag picker.
     */
    protected LinearLayout getMarkView(String marks) {

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(0, Utils.dp2px(context, 10), 0, 0);

        wrapView = new WrapView(context);
        wrapView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(wrapView);

        // With no tags the wrap view stays empty, but the edit button is still added so tags can
        // be created.
        if (!TextUtils.isEmpty(marks)) {
            FQUtils.show_marks(wrapView, context, marks, 1);
        }

        wrapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FQUtils.show_allMarks(context, "用户标签", marks, true, null);
            }
        });

        TextView tv_right = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        tv_right.setPadding(Utils.dp2px(context, 10), Utils.dp2px(context, 5), Utils.dp2px(context, 10), Utils.dp2px(context, 5));
        tv_right.setLayoutParams(params);
        tv_right.setText("编辑标签");
        tv_right.setTextColor(0xFF6856EC);
        tv_right.setBackgroundResource(R.drawable.selector_button_2);

        tv_right.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mark_edit_1, 0, 0, 0);
        tv_right.setCompoundDrawablePadding(5);
        layout.addView(tv_right);

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标签选择
                isReflush = true;
                // isReflush is set before launching so returning to this screen reloads and shows
                // the edited tags. The current tags are split back into a list, e.g. A,B becomes
                // [A, B], and stored in FQUtils for the picker screen.
                FQUtils.sPortraitIdList = Arrays.asList(marks.split(","));
                ((BaseActivity) context).launchActivityForResult(
                        PublicActivity.class,
                        40469,
                        new Obj_page_view(
                                new FQMark(),
                                R.layout.fq_mark,
                                "客户标签", new Object[]{custId}));
            }
        });
        return layout;
    }

    /**
     * Appends one titled section to ll_body and picks its body by title: 客户附件 draws attachment
     * groups, 跟进记录 draws a timeline, and any other title a list filled by Adapter_hyj. list must
     * hold beans of the type that branch casts to. show_all must be non-null because isEmpty is
     * called on it; a non-empty value adds an add icon and, in the list branch, a link row.
     */
    protected void update_listview(String title, List<Object> list, String add_text, String show_all) {
        // A 1-pixel divider separates this section from anything already in the body, such as the
        // info blocks drawn before the qualification list.
        if (ll_body.getChildCount() > 0) {//有两个以上的模块，添加线
            ll_body.addView(Utils.make_item_ptb5(context, "{space:true,bgcor:0xfff1f2f6,height:1,width:-1}"));
        }
        LinearLayout ll_title = new LinearLayout(context);
        ll_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
        ll_title.setOrientation(LinearLayout.HORIZONTAL);
        ll_title.setGravity(Gravity.CENTER_VERTICAL);
        ll_title.setPadding(0, 0, Utils.dp2px(context, 10), 0);
        ll_body.addView(ll_title);

        ll_title.addView(Utils.make_item(context, "{str:\"" + title + "\",height:" + Utils.dp50 + ",width:-1,weight:1,gravity:16,iconl:" + R.drawable.line_shu_blue + ",iconp:10}"));

        // Only a title containing 联系人 reacts to the add icon; for any other title the icon is
        // drawn but its click does nothing.
        if (!show_all.isEmpty()) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setBackgroundResource(R.drawable.add_hyj);
            ll_title.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (title.contains("联系人")) {//联系人
                        ((BaseActivity) context).launchActivity(
                                PublicActivity.class,
                                new Obj_page_view(
                                        new JEditLinker(),
                                        R.layout.fq_edit_common,
                                        "新增联系人", new Object[]{"", custId}));

                    }
                }
            });
            ll_body.addView(Utils.make_item_ptb5(context, "{space:true,bgcor:0xfff1f2f6,height:1,width:-1}"));
        }

        // Attachments go into ll_fj, a vertical container kept in a field so a later attachment
        // response can clear and refill it. getData and the custAttachmentTree handler set it to
        // null whenever the body is wiped, so it is recreated here.
        if (title.equals("客户附件")) {

            if (ll_fj != null) ll_fj.removeAllViews();
            else {
                ll_fj = new LinearLayout(context);
                ll_fj.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll_fj.setOrientation(LinearLayout.VERTICAL);
                ll_body.addView(ll_fj);
            }

            for (Bean_fj bean_fj : (List<Bean_fj>) (List) list) {
                // Groups with no files are skipped entirely, so a customer without attachments
                // gets only the title row.
                if (bean_fj.getAttachmentList() == null || bean_fj.getAttachmentList().size() == 0) continue;

                LinearLayout ll_i = new LinearLayout(context);
                ll_i.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll_i.setOrientation(LinearLayout.HORIZONTAL);
                ll_i.setPadding(Utils.dp10, Utils.dp15, Utils.dp10, Utils.dp15);
                TextView textView = new TextView(context);
                textView.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 80), LinearLayout.LayoutParams.WRAP_CONTENT));
                // The label shows the group name and its file count out of 10, e.g. a group with 3
                // files reads name:, then (3/10) on the next line.
                textView.setText(bean_fj.getName() + ":\n" + "(" + bean_fj.getAttachmentList().size() + "/" + 10 + ")");
                textView.setTextColor(0xFF888888);
                ll_i.addView(textView);

                // The three permission flags hold whatever the last custAttachmentHasPriv response
                // set, and are false before the first such response.
                ViewFJ viewFJ = new ViewFJ();
                ll_i.addView(viewFJ.init(this,
                        bean_fj.getAttachmentList(),
                        custCard_batch_download,
                        client_card_del_attach,
                        client_card_upload_attach,
                        bean_fj.getName(), null, null
                ));
                ll_fj.addView(ll_i);
            }

        } else if (title.equals("跟进记录")) {

            // Each record becomes a row with a 20dp timeline column on the left and the record
            // details on the right.
            for (int i = 0; i < list.size(); i++) {
                DownRecordBeanResponseSecondV downBean = (DownRecordBeanResponseSecondV) list.get(i);
                LinearLayout ll_i = new LinearLayout(context);
                ll_i.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll_i.setOrientation(LinearLayout.HORIZONTAL);
                ll_body.addView(ll_i);

                LinearLayout ll_i_left = new LinearLayout(context);
                ll_i_left.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 20), LinearLayout.LayoutParams.MATCH_PARENT));
                ll_i_left.setOrientation(LinearLayout.VERTICAL);
                ll_i_left.setGravity(Gravity.CENTER_HORIZONTAL);
                // The first record gets 10dp of top padding instead of a connector, while each
                // later record draws a 10dp line above its dot, so consecutive rows join into one
                // vertical line.
                if (i == 0) ll_i_left.setPadding(0, Utils.dp2px(context, 10), 0, 0);
                ll_i.addView(ll_i_left);
                if (i != 0)
                    ll_i_left.addView(Utils.make_item_ptb5(context, "{space:true,bgcor:0xfff1f2f6,height:" + Utils.dp10 + ",width:1}"));
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp10, Utils.dp10));
                imageView.setBackgroundResource(R.drawable.circle_line_blue);
                ll_i_left.addView(imageView);
                // This line below the dot carries the timeline down toward the next row.
                ll_i_left.addView(Utils.make_item_ptb5(context, "{space:true,bgcor:0xfff1f2f6,height:-1,width:1}"));

                LinearLayout ll_i_right = new LinearLayout(context);
                ll_i_right.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll_i_right.setOrientation(LinearLayout.VERTICAL);
                ll_i.addView(ll_i_right);
                //顶部标题栏
                ll_i_right.addView(Utils.make_item_ptb10(context, "[" +
                        "{str:\"" + downBean.getActionDate() + " " + downBean.getFollowAcc() + " " + downBean.getActionTypeId() + "\",cor:0xff888888,font:12,weight:1}]"));

                ll_i_right.addView(Utils.make_item_pb10(context, "{str:\"" + downBean.getFeedbackComment() + "\",font:14,lines:0,html:true}"));

                // Images are stored as one comma-separated string; a.jpg,b.jpg yields two
                // Bean_file entries holding those network paths, shown by ViewPic. An empty or
                // null string skips the picture block.
                if(!TextUtils.isEmpty(downBean.getFeedbackImg())){
                    String[] feedbackImg = downBean.getFeedbackImg().split(",");
                    List<Bean_fj.Bean_file> beanFileList=new ArrayList<>();
                    Bean_fj.Bean_file bean_file;
                    for (int j=0;j<feedbackImg.length;j++) {
                        bean_file=new Bean_fj.Bean_file();
                        bean_file.setFile_net(feedbackImg[j]);
                        beanFileList.add(bean_file);
                    }
                    ViewPic viewPic=new ViewPic();
                    ll_i_right.addView(viewPic.init(this,null,beanFileList));
                }

                // The remaining fields follow as labelled lines with icons: stage, star name,
                // cooperation intent, next contact method and next contact time.
                ll_i_right.addView(Utils.make_item_pb5(context, "{str:\"业务阶段：" + downBean.getStageId() + "\",font:12,cor:0xff999999,iconl:" + R.drawable.jfollow_stage + ",iconp:10}"));
                ll_i_right.addView(Utils.make_item_pb5(context, "{str:\"客户星级：" + downBean.getCustStarName() + "\",font:12,cor:0xff999999,iconl:" + R.drawable.jfollow_level + ",iconp:10}"));
                ll_i_right.addView(Utils.make_item_pb5(context, "{str:\"合作意愿：" + downBean.getCooperIntenId() + "\",font:12,cor:0xff999999,iconl:" + R.drawable.jfollow_cooper + ",iconp:10}"));
                ll_i_right.addView(Utils.make_item_pb5(context, "{str:\"下次联系方式：" + downBean.getFollowTypeId() + "\",font:12,cor:0xff999999,iconl:" + R.drawable.jfollow_nextm + ",iconp:10}"));
                ll_i_right.addView(Utils.make_item_pb10(context, "{str:\"下次联系时间：" + downBean.getFollowDate() + "\",font:12,cor:0xff999999,iconl:" + R.drawable.jfollow_nextt + ",iconp:10}"));

            }

        } else {
            // Default branch: a ListView with no divider and no overscroll effect, filled by
            // Adapter_hyj in mode 2.
            ListView_noscroll view_noscroll = new ListView_noscroll(context);
            view_noscroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view_noscroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
            view_noscroll.setDivider(null);
            ll_body.addView(view_noscroll);

            // The contacts response passes 查看全部联系人 | total, e.g. a total of 12 shows 查看全部联系人 | 12.
            // Only a title containing 联系人 opens the full contact list on click.
            if (!TextUtils.isEmpty(show_all)) {
                TextView textView = new TextView(context);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
                textView.setPadding(Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10), 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setText(show_all);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                textView.setCompoundDrawablePadding(10);
                ll_body.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (title.contains("联系人")) {
                            ((BaseActivity) context).launchActivity(
                                    PublicActivity.class,
                                    new Obj_page_view(
                                            new JAllListView(),
                                            R.layout.app_hyx_second_v_base_common,
                                            new Object[]{"联系人信息", true, false, custId, custName}));
                        }
                    }
                });
            }

            Adapter_hyj adapter_hyj = new Adapter_hyj(this, list, 2);
            adapter_hyj.custId = custId;
            adapter_hyj.custName = custName;
            // ispubres is true only when the shared current customer info exists and its status is
            // 4; the adapter also receives custId, custName and the phone-hide setting.
            adapter_hyj.ispubres = FQUtils.currentJCustInfo != null && FQUtils.currentJCustInfo.getStatus() == 4;
            adapter_hyj.hideMobile = FQUtils.commonSet.getPhoneHide();
            view_noscroll.setAdapter(adapter_hyj);
            view_noscroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clicks dispatch on the bean type: a contact opens contact details, a
                    // qualification opens qualification details with its id and type, and any
                    // other item does nothing.
                    Object object = adapter_hyj.getItem(position);
                    if (object instanceof Bean_jlinker) {//联系人详情
                        ((BaseActivity) context).launchActivity(
                                PublicActivity.class,
                                new Obj_page_view(
                                        new JLinkerInfo(),
                                        R.layout.j_linkinfo,
                                        new Object[]{((Bean_jlinker) object).getId(), custId, custName, false,FQUtils.commonSet.getPhoneHide()}));

                    } else if (object instanceof Bean_zz) {//客户资质详情 Object[]{id,type,custId,custName}
                        Bean_zz bean_zz = (Bean_zz) object;
                        ((BaseActivity) context).launchActivity(
                                PublicActivity.class,
                                new Obj_page_view(
                                        new JZZInfo(),
                                        R.layout.j_zzinfo,
                                        new Object[]{bean_zz.getId(), bean_zz.getType(), custId, custName}));
                    }
                }
            });
        }
    }
////////////////////////////////底部///////////////////

    protected TextView.OnClickListener txtClickListener = new TextView.OnClickListener() {

        // Every bottom button and overflow row routes here, and the action is chosen by the
        // button's visible text. A label in list_tab with no matching case does nothing.
        @Override
        public void onClick(View view) {

            String str = ((TextView) view).getText().toString();

            switch (str) {
                // Passes customer and order-owner values captured by the details response, so this
                // only works after findOrderArriveApplyInfo has filled them.
                case "新增签单":
                    ((BaseActivity) context).launchActivity(
                            PublicActivity.class,
                            new Obj_page_view(
                                    new JEditSign(),
                                    R.layout.fq_edit_common,
                                    "新增签单", new Object[]{"", custId, custName, custCode, "", orderAcc, orderName}));
                    break;
                case "洽谈录音":
                    // The recording popup is kept in td_record so the saveOrderRecord response can
                    // dismiss it and clean can release it.
                    td_record = new FQTDAlert(
                            JTOrderInfo.this,
                            R.layout.fq_td_record,
                            "td_record",
                            id_2);
                    td_record.showAsDropDown(JTOrderInfo.this.view, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
                    // On dismiss the popup is cleaned and the field nulled, so the next tap builds
                    // a new popup instead of reusing a released one.
                    td_record.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            td_record.clean();
                            td_record = null;
                        }
                    });
                    td_record.initview();
                    break;
                case "谈单备注":
                    // Builds a bottom dialog for editing the remark: a title row with a close
                    // icon, a multi-line input prefilled with the current remark, and a confirm
                    // button.
                    LinearLayout ptView = new LinearLayout(context);
                    ptView.setBackgroundResource(R.drawable.shape_white_layout_bg_2);
                    ptView.setPadding(Utils.dp10, 0, Utils.dp10, Utils.dp10);
                    ptView.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout ll_pop_bottom_title_view = new LinearLayout(context);
                    ll_pop_bottom_title_view.setOrientation(LinearLayout.HORIZONTAL);
                    ptView.addView(ll_pop_bottom_title_view);
                    ll_pop_bottom_title_view.addView(
                            Utils.make_item_ptb10(context,
                                    "[{str:\"谈单备注\",weight:1,pb:" + Utils.dp10 + "},{res:" + R.drawable.aicallinfo_close + ",tag:1000}]",
                                    new View.OnClickListener() {
                                        // The spec tags the close icon with 1000, so only that
                                        // view hides the dialog; clicks on views without a tag
                                        // return early.
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getTag() == null) {
                                                return;
                                            }
                                            if ((int) v.getTag() == 1000) {
                                                Utils_alert.hidealert();
                                            }
                                        }
                                    }));

                    // Backslashes are escaped before quotes so the remark fits inside the quoted
                    // str value of the spec; escaping quotes first would then double the
                    // backslashes just added. For example a"b becomes a\"b, and a\b becomes a\\b.
                    ptView.addView(
                            Utils.make_item(context,
                                    "{str:\"" + tv_mark_info.getText().toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\",input:true,hint:\"请输入\",gravity:51,lines:0,stroke:2,strokecor:0xffe6e6e6,radius:4,width:-1,height:" + Utils.dp2px(context, 300) + ",weight:1,pl:" + Utils.dp10 + ",pt:" + Utils.dp10 + ",pr:" + Utils.dp10 + ",pb:" + Utils.dp10 + ",tag:1001}"));
                    ptView.addView(Utils.make_item(
                            context,
                            "{space:true,height:" + Utils.dp10 + "}"));

                    ptView.addView(Utils.make_item_ptb10(
                            context,
                            "{str:\"确定\",cor:0xffffffff,width:-1,height:" + Utils.dp50 + ",gravity:17,font:16,bgres:" + R.drawable.j_cmbtn_bg + ",tag:btn_sure}",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The input is found again through the tag 1001 given in its
                                    // spec.
                                    EditText et_input = ptView.findViewWithTag(1001);
                                    // Kept in a field because the updateOrderRemark response, not
                                    // this click, writes the new text into the header.
                                    tv_mark_info_str = et_input.getText().toString();
                                    // An empty remark is refused with a toast and the dialog stays
                                    // open.
                                    if (!TextUtils.isEmpty(tv_mark_info_str)) {
                                        Utils_alert.hidealert();
                                        HandlerNet_hyj.updateOrderRemark(context, id_2, tv_mark_info_str);
                                    }
                                    else Utils_alert.showToast(context, "谈单备注不能为空");
                                }
                            }));

                    Utils_alert.showDialogView(context, ptView, Gravity.BOTTOM);
                    break;
                // The result screen also receives remark, the customer remark from the details
                // response, which differs from the order remark shown in tv_mark_info.
                case "谈单结果":
                    ((BaseActivity) context).launchActivity(
                            PublicActivity.class,
                            new Obj_page_view(
                                    new JTOrder_res(),
                                    R.layout.fq_edit_common,
                                    "谈单结果", new Object[]{id_2, custId, custName, custCode, "", remark, orderAcc, orderName}));
                    break;
                case "上传附件":
                    // Picking one of these ten attachment types opens the upload dialog for that
                    // type.
                    String[] fj_arr = new String[]{"身份证", "户口本", "结婚证", "房产证", "个人流水", "征信报告", "营业执照", "纳税资料", "合同信息", "其他资料"};
                    FQUtils.show_gridbtn(context, "新增客户附件", fj_arr, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Utils.println(fj_arr[position]);
                            Utils_alert.hidealert();
                            // isReflush is cleared while the upload dialog is open, so returning
                            // from another activity does not reload the page underneath it; the
                            // dialog's dismiss listener sets it again.
                            isReflush = false;
                            fqUpLoadFile = new FQUpLoadFile(
                                    JTOrderInfo.this,
                                    R.style.FirstDialogAnimationStyle);
                            // The dialog gets the current list_fj and the permission flags; later
                            // custAttachmentTree responses push fresh lists into it.
                            fqUpLoadFile.list_fj = list_fj;
                            fqUpLoadFile.custCard_batch_download = custCard_batch_download;
                            fqUpLoadFile.client_card_del_attach = client_card_del_attach;
                            fqUpLoadFile.show();
                            // init runs after show, with the chosen type name and custId.
                            fqUpLoadFile.init(fj_arr[position], custId);
                            fqUpLoadFile.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isReflush = true;
                                }
                            });
                        }
                    });
                    break;
                case "新增跟进":
                    ((BaseActivity) context).launchActivity(
                            PublicActivity.class,
                            new Obj_page_view(
                                    new JEditFollow(),
                                    R.layout.j_edit_follow,
                                    "新增跟进记录", new Object[]{false, 3, custId, custName}));                    break;
                case "变更谈单人":
                    // isReflush is cleared so the resume after the picker does not reload before
                    // onActivityResult applies the change; the updateOrderArriveApply response
                    // then reloads the page.
                    isReflush=false;
                    ((BaseActivity) context).launchActivityForResult(
                            PublicActivity.class,
                            40473,
                            new Obj_page_view(new SelectParticipantHomeView(),
                                    R.layout.module_select_participant_home,
                                    new Object[]{ "getAllGroupUserJson", 1, false, 1}));
                    break;
                case "添加资质":
                    // Each qualification type opens the edit screen titled with that type and
                    // passing it as the first argument.
                    String[] zz_arr = new String[]{"全款房", "按揭房", "全款车", "按揭车", "社保", "公积金", "薪资", "保单"};
                    FQUtils.show_gridbtn(context, "添加客户资质", zz_arr, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Utils_alert.hidealert();
                            ((BaseActivity) context).launchActivity(
                                    PublicActivity.class,
                                    new Obj_page_view(
                                            new JEditZZ(),
                                            R.layout.fq_edit_common,
                                            zz_arr[position], new Object[]{zz_arr[position], custId, custName}));
                        }
                    });
                    break;
                // Toggles the overflow card: an open card is hidden and the 更多 button restyled,
                // and a closed one is filled with every entry after index 3.
                case "更多":
                    if (more_item_cardview.getVisibility() == View.VISIBLE) {
                        more_item_cardview.setVisibility(View.GONE);
                        if (tab_more != null){
                            tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more, 0, 0);
                            tab_more.setTextColor(context.getResources().getColor(R.color.light_gray_6));
                        }
                    } else show_more_item(list_tab.subList(4, list_tab.size()));
                    break;
            }
        }
    };

    /**
     * Assigned when an upload type is picked; photo results and the save, delete and
     * attachment-tree responses are forwarded to it whenever it is non-null.
     */
    protected FQUpLoadFile fqUpLoadFile = null;

    protected FQTDAlert td_record = null;

    private LinearLayout list_sel = null;

    private TextView btn_res = null;
    private EditText input_txt = null;

    /**
     * custId, custName and custCode stay empty until the details response fills them; the tab
     * requests and actions that use them run after that response in the load chain.
     */
    protected String custId = "";
    private String custName = "";
    protected String custCode = "";
    /**
     * id_2 is the order id from the page arguments, and type is passed unchanged to the details
     * request.
     */
    protected String id_2 = "";
    protected int type = 1;
    /**
     * Index of the selected body tab: 0 qualifications, 1 contacts, 2 attachments, 3 follow-up
     * records.
     */
    private int old_sel = 0;
    /**
     * Raw list of Bean_fj groups from the last custAttachmentTree response, shared with the upload
     * dialog.
     */
    protected List list_fj = new ArrayList<>();
    protected LinearLayout ll_fj = null;

    private List list_zz = new ArrayList<>();

    /**
     * Star names indexed by star id minus one, so ids 1 to 5 map to positions 0 to 4.
     */
    private String[] stararr = new String[]{"一星", "二星", "三星", "四星", "五星"};
    /**
     * Set by the isShowCustQualifyAttachment response, and read when the details response builds
     * list_tab.
     */
    private boolean showfjbtn = false;//是否显示附件按钮（添加资质、上传附件）
    /**
     * Set by getOrderRecordList, which the chain runs before the details request, so the header
     * row can show the count.
     */
    private int numRecord = 0;//洽谈录音数
    private String remark = "";
    private int line_mark_info = 0;

    /**
     * Attachment permissions, false until custAttachmentHasPriv answers; passed to ViewFJ and the
     * upload dialog.
     */
    public boolean custCard_batch_download = false;
    public boolean client_card_del_attach = false;
    public boolean client_card_upload_attach = false;

    /**
     * The order owner's account and name from the details response, forwarded to the new-sign and
     * result screens.
     */
    private String orderAcc = "";
    private String orderName = "";
    //更多
    private TextView tab_more = null;
    private String tv_mark_info_str = "";//备注回显

    /**
     * Fills and opens the overflow card with one row per entry, each {label, drawable id},
     * separated by 1dp lines. tab_more must already be set, which happens when showBottomBtn draws
     * a 更多 button. A row click runs txtClickListener with the row itself, so it dispatches on the
     * same label text, and then the card closes and 更多 is restyled.
     */
    private void show_more_item(List<Object[]> bottom_list) {

        more_item_view.removeAllViews();
        more_item_cardview.setVisibility(View.VISIBLE);
        tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more_sel, 0, 0);
        tab_more.setTextColor(0xFF3E7BF8);

        for (Object[] objects : bottom_list) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setTextColor(0xFF333333);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 5));
            textView.setPadding(Utils.dp2px(context, 10), Utils.dp2px(context, 10), Utils.dp2px(context, 10), Utils.dp2px(context, 10));
            more_item_view.addView(textView);

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1)));
            imageView.setBackgroundColor(0xFFE6E6E6);
            more_item_view.addView(imageView);

            textView.setText(String.valueOf(objects[0]));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds((int) objects[1], 0, 0, 0);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    txtClickListener.onClick(v);

                    more_item_cardview.setVisibility(View.GONE);
                    if (tab_more != null) {
                        tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more, 0, 0);
                        tab_more.setTextColor(context.getResources().getColor(R.color.light_gray_6));
                    }
                }
            });
        }
    }

    /**
     * Draws at most the first four entries of list_tab as equal-weight buttons. When the details
     * response inserted 更多 at index 3, the bar shows entries 0 to 2 plus 更多, and show_more_item
     * lists entries 4 onward. For example, seven actions become eight after the insert: the bar
     * shows three actions and 更多, and the card shows the remaining four.
     */
    protected void showBottomBtn() {
        ll_bottom_tab.removeAllViews();
        ll_bottom_tab.setVisibility(View.VISIBLE);
        TextView tab_btn;
        for (int i = 0; i < list_tab.size(); i++) {
            if (i > 3) break;
            Object[] objects = list_tab.get(i);
            tab_btn = new TextView(context);
            tab_btn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tab_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tab_btn.setTextColor(context.getResources().getColor(R.color.light_gray_6));
            tab_btn.setGravity(Gravity.CENTER_HORIZONTAL);
            tab_btn.setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 5));
            tab_btn.setPadding(0, (int) UiUtils.dpToPx(context, 5), 0, (int) UiUtils.dpToPx(context, 5));
            tab_btn.setBackgroundResource(R.drawable.touch_ripple);
            ll_bottom_tab.addView(tab_btn);
            tab_btn.setText(String.valueOf(objects[0]));
            tab_btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, (int) objects[1], 0, 0);
            tab_btn.setOnClickListener(txtClickListener);

            // Remembers the 更多 button so the overflow card can restyle it when it opens or closes.
            if (objects[0].equals("更多")) {
                tab_more = tab_btn;
            }
        }
    }

    /**
     * Each entry is {label String, drawable resource id Integer}; the label doubles as the
     * dispatch key in txtClickListener.
     */
    protected List<Object[]> list_tab = new ArrayList<>();


    /**
     * Non-OK results are ignored. Code 66 goes to the open upload dialog; for 40473 the first
     * selected contact becomes the new orderAcc in an updateOrderArriveApply request, passing 4 as
     * its second argument.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 66) {
            if (fqUpLoadFile != null)
                fqUpLoadFile.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 40473) {
            // An empty selection sends nothing; init cleared the shared list, so only a pick made
            // from this screen is read.
            if (FQUtils.selContactsList.size() > 0) {
                ContactsBeanResponse bean = FQUtils.selContactsList.get(0);
                HandlerNet_hyj.updateOrderArriveApply(context, id_2, 4, new Object[][]{{"orderAcc", bean.getUserId()}});
            }
        }
    }

    /**
     * Central response handler: reqUrl names the request, and its branch renders the data and, for
     * the load chain, fires the next request. data is read from every response before the branch
     * is chosen.
     */
    @Override
    public void HandlerNet(String reqUrl, JSONObject jsonObject) {
        super.HandlerNet(reqUrl, jsonObject);
        JSONObject data = jsonObject.getJSONObject("data");
        // Step 1: here the data value is itself a boolean; it is stored before the recording list
        // is requested.
        if (reqUrl.equals("isShowCustQualifyAttachment")) {
            showfjbtn = jsonObject.getBoolean("data");
            HandlerNet_hyj.getOrderRecordList(context, id_2);
        } else if (reqUrl.equals("custAttachmentHasPriv")) {
            if (data.has("custCard_batch_download")) {
                custCard_batch_download = data.getBoolean("custCard_batch_download");
            }
            if (data.has("client_card_del_attach")) {
                client_card_del_attach = data.getBoolean("client_card_del_attach");
            }
            if (data.has("client_card_upload_attach")) {
                client_card_upload_attach = data.getBoolean("client_card_upload_attach");
            }
            // Without upload permission the 上传附件 entry is removed and the bar redrawn; the loop
            // stops right after the removal, so it never keeps iterating a list it has just
            // changed.
            if (client_card_upload_attach == false) {//查询是否有上传附件按钮
                    for (Object[] objg : list_tab) {
                        if (objg[0].equals("上传附件")) {
                            list_tab.remove(objg);
                            break;
                        }
                    }
                showBottomBtn();
            }
        } else if (reqUrl.equals("getOrderRecordList")) {//录音查询
            // Step 2: only the number of recordings is kept, then the details request runs.
            numRecord = jsonObject.getJSONArray("data").length();
            HandlerNet_hyj.findOrderArriveApplyInfo(context, id_2, type);//查询详情

        } else if (reqUrl.equals("findOrderArriveApplyInfo")) {//查询详情
            // Step 3: the details response supplies the customer ids used by every later request
            // and action.
            custId = data.getString("custId");
            custName = data.getString("custName");
            custCode = data.getString("custCode");
            tv_customer_name.setText("客户编码：" + custCode);
            // The star id arrives as a string; an empty one leaves -1. Only 1 to 5 show a badge,
            // e.g. 3 selects stararr[2] with an orange rounded background, while 0, negatives and
            // values above 5 clear both text and background.
            int custStarId = -1;
            String custStarIdStr = data.getString("custStarId");
            if (!TextUtils.isEmpty(custStarIdStr)){
                custStarId=Integer.parseInt(custStarIdStr);
            }
            if (custStarId > 0){
                if (custStarId <= stararr.length){
                    tv_star.setText(stararr[custStarId - 1]);
                    GradientDrawable border = new GradientDrawable();
                    border.setCornerRadius(Utils.dp2px(context, 4));
                    border.setColor(0xFFFE9243);
                    tv_star.setBackground(border);
                }else {
                    tv_star.setText("");
                    tv_star.setBackground(null);
                }
            } else {
                tv_star.setText("");
                tv_star.setBackground(null);
            }

            // Only the exact strings 签单 and 未签单 show an icon; anything else, including null, hides
            // it.
            String orderTypeStr = data.getString("orderTypeStr");
            if (orderTypeStr != null && orderTypeStr.equals("签单")) {
                iv_icon_qd.setVisibility(View.VISIBLE);
                iv_icon_qd.setBackgroundResource(R.drawable.j_yy_icon_qd);//签
            } else if (orderTypeStr != null && orderTypeStr.equals("未签单")) {
                iv_icon_qd.setVisibility(View.VISIBLE);
                iv_icon_qd.setBackgroundResource(R.drawable.j_yy_icon_unqd);//未签
            } else iv_icon_qd.setVisibility(View.GONE);

            // Name and phone are joined as name|phone; with one of them empty only the other
            // shows, and with both empty the text is empty. The phone is masked first when the
            // common phone-hide setting is on.
            String telphone = jsonObject.getJSONObject("data").getString("telphone");
            String custName = jsonObject.getJSONObject("data").getString("custName");
            if (custName == null) custName = "";
            if (telphone == null) telphone = "";
            if (!TextUtils.isEmpty(telphone) && FQUtils.commonSet.getPhoneHide()) telphone = UiUtils.desensitizeString(telphone);
            String string = TextUtils.isEmpty(telphone) ? custName : (custName + (TextUtils.isEmpty(custName) ? "" : "|") + telphone);
            tv_ordercode.setText(string);

            iv_edit.setVisibility(View.VISIBLE);

            // The header is rebuilt from scratch on every details response so reloads do not
            // duplicate rows.
            ll_head.removeAllViews();
            orderAcc = jsonObject.getJSONObject("data").getString("orderAcc");
            orderName = jsonObject.getJSONObject("data").getString("orderName");
            ll_head.addView(
                    FQUtils.make_two(context, new Object[][]{
                            {"到店时间 ", jsonObject.getJSONObject("data").getString("arriveTime")},
                            {"创建人 ", jsonObject.getJSONObject("data").getString("ownerName")}}
                    ));
            ll_head.addView(
                    FQUtils.make_two(context, new Object[][]{
                            {"洽谈室 ", jsonObject.getJSONObject("data").getString("roomName")},
                            {"谈单人 ", jsonObject.getJSONObject("data").getString("orderName")}}
                    ));
            LinearLayout ll = null;
            // With recordings the cell shows the count, e.g. 3 becomes 3条录音, and opens the
            // recording list on click; with none, the overload without a listener is used with an
            // empty value.
            if (numRecord > 0) ll = FQUtils.make_two(
                    context, "洽谈录音 ", numRecord + "条录音", 0, 1, R.drawable.jtd_sound, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity) context).launchActivity(
                                    PublicActivity.class,
                                    new Obj_page_view(
                                            new JTOrder_record(),
                                            R.layout.fq_list,
                                            "洽谈录音记录", new Object[]{id_2}));
                        }
                    });
            else ll = FQUtils.make_two(context, "洽谈录音 ", "");
            LinearLayout layout = FQUtils.make_two(context, new Object[][]{{"是否出额 ", jsonObject.getJSONObject("data").getString("outflowFlagStr")}});
            // The recording cell is inserted at position 0 of the 是否出额 row, so both share one line
            // with the recording cell first.
            layout.addView(ll, 0);
            ll_head.addView(layout);


            int arriveNum = jsonObject.getJSONObject("data").getInt("arriveNum");
            // Zero visits shows 从未到店; otherwise the count, e.g. 2 shows 2次.
            String showtxt_1 = arriveNum == 0 ? "从未到店" : arriveNum + "次";
            ll_head.addView(
                    FQUtils.make_two(context, new Object[][]{
                            {"到店次数 ", showtxt_1}
                    }));


            // remark is kept for the result screen, while the header shows orderRemark.
            remark = jsonObject.getJSONObject("data").getString("remark");
            // Lines are uncapped before setting the text so getLineCount reports the full length;
            // the posted Runnable runs after layout, when that count is known.
            tv_mark_info.setMaxLines(9999);
            tv_mark_info.setText(jsonObject.getJSONObject("data").getString("orderRemark"));
            tv_mark_info.post(new Runnable() {
                @Override
                public void run() {
                    int linew = tv_mark_info.getLineCount();
                    // Over two lines the remark collapses to two with an ellipsis and the show-all
                    // link appears; otherwise it stays full and the link is hidden.
                    if (linew > 2) {
                        line_mark_info = linew;
                        tv_mark_info.setMaxLines(2);
                        tv_mark_info.setEllipsize(TextUtils.TruncateAt.END);
                        tv_showall.setVisibility(View.VISIBLE);
                    } else {
                        tv_mark_info.setMaxLines(9999);
                        tv_mark_info.setEllipsize(null);
                        tv_showall.setVisibility(View.GONE);
                    }
                }
            });

            ll_bottom_tab.removeAllViews();

            // Actions are rebuilt in a fixed order, most gated by a server flag; this order
            // decides which ones land on the bar and which go to the overflow card.
            list_tab.clear();
            if (showfjbtn) {
                list_tab.add(new Object[]{"添加资质", R.drawable.j_td_addzz});
                list_tab.add(new Object[]{"上传附件", R.drawable.j_td_upfile});
            }
            if (data.getboolean("updateAccButton")) {
                list_tab.add(new Object[]{"变更谈单人", R.drawable.j_td_cger});
            }
            list_tab.add(new Object[]{"洽谈录音", R.drawable.j_td_record});

            if (data.getboolean("orderTypeButton")) {
                list_tab.add(new Object[]{"谈单结果", R.drawable.j_td_res});
            }
            if (data.getboolean("followButton")) {
                list_tab.add(new Object[]{"新增跟进", R.drawable.j_td_gj});
            }

            // The remark action appears only for orderType 0 or 1.
            if (data.getInt("orderType") == 0 || data.getInt("orderType") == 1) {
                list_tab.add(new Object[]{"谈单备注", R.drawable.j_td_bz});
            }

            if (data.getboolean("addOrderSignButton")) {
                list_tab.add(new Object[]{"新增签单", R.drawable.j_add_sign});
            }
            // With more than four actions, 更多 is inserted at index 3 so it becomes the fourth and
            // last visible button.
            if (list_tab.size() > 4) list_tab.add(3, new Object[]{"更多", R.drawable.cst_more});

            showBottomBtn();

            // Permissions are requested after the bar is drawn, because that response may remove
            // 上传附件 and redraw the bar.
            HandlerNet_hyj.custAttachmentHasPriv(context, custId);
            // Selecting old_sel here starts the body load for whichever tab was active before the
            // reload.
            handler_tab_btn(new Object[][]{
                    {"客户资质", 0},
                    {"联系人", 1},
                    {"客户附件", 2},
                    {"跟进记录", 3},
            }, old_sel);

        } else if (reqUrl.equals("updateOrderRemark")) {
            // The saved text is echoed into the header and re-measured with the same two-line
            // collapse used by the details response.
            Utils_alert.showToast(context, "修改成功");
            tv_mark_info.setText(tv_mark_info_str);
            tv_mark_info.setMaxLines(9999);
            tv_mark_info.post(new Runnable() {
                @Override
                public void run() {
                    int linew = tv_mark_info.getLineCount();
                    if (linew > 2) {
                        line_mark_info = linew;
                        tv_mark_info.setMaxLines(2);
                        tv_mark_info.setEllipsize(TextUtils.TruncateAt.END);
                        tv_showall.setVisibility(View.VISIBLE);
                    } else {
                        tv_mark_info.setMaxLines(9999);
                        tv_mark_info.setEllipsize(null);
                        tv_showall.setVisibility(View.GONE);
                    }
                }
            });

        } else if (reqUrl.equals("simplifyCustInfoBase")) {//客户资质
            // Qualification tab, first part: the basic-info and qualification-summary sections
            // appear only when their arrays exist and are non-empty.
            ll_body.removeAllViews();
            if (data.containsKey("custMap")) {
                List<EditItemSecondV> list_i = FQJsonToObj.JsonToObj(data.getJSONArray("custMap"), EditItemSecondV.class);
                if (list_i != null && list_i.size() > 0)
                    FQUtils.show_bodyview(context, ll_body, "基本信息", list_i, FQUtils.commonSet.getPhoneHide());
            }
            if (data.containsKey("qualifyMap")) {
                List<EditItemSecondV> list_i = FQJsonToObj.JsonToObj(data.getJSONArray("qualifyMap"), EditItemSecondV.class);
                if (list_i != null && list_i.size() > 0)
                    FQUtils.show_bodyview(context, ll_body, "资质概要", list_i, FQUtils.commonSet.getPhoneHide());
            }

            // Tag names are joined with commas, e.g. [A, B] becomes A,B, which getMarkView and the
            // tag picker split again; with no tags the row is still added with an empty string.
            JSONArray jsonArray = data.getJSONArray("portraitNames");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<String> list_mark_json = FQJsonToObj.JsonToObj(jsonArray, String.class);
                String marks = String.join(",", list_mark_json);
                ll_body.addView(getMarkView(marks));
            } else {
                ll_body.addView(getMarkView(""));
            }
            // A 1-pixel-wide, 10dp-tall empty view adds spacing before the qualification list.
            ll_body.addView(new LinearLayout(context), new LinearLayout.LayoutParams(1, Utils.dp2px(context, 10)));

            // Second part of the tab: its response appends the qualification list below what was
            // drawn here.
            HandlerNet_hyj.findCustQualifyByCustId(context, custId);//资质查询

        } else if (reqUrl.equals("findCustQualifyByCustId")) {//客户资质
            Utils.println(data);
            // list_zz is cleared before make_zz fills it, so a reload does not repeat items.
            list_zz.clear();
            FQUtils.make_zz(data, list_zz, false);
            update_listview("客户资质", list_zz, "", "");
        } else if (reqUrl.equals("custInfoContact")) {//联系人
            // The link text carries the total count, and because show_all is non-empty the
            // add-contact icon is drawn too.
            update_listview("联系人信息", data.getJSONArray("list").toJavaList(Bean_jlinker.class), "", "查看全部联系人 | " + data.getIntValue("total"));
        } else if (reqUrl.equals("findFollowList")) {//跟进查询
            update_listview("跟进记录", data.getJSONArray("list").toJavaList(DownRecordBeanResponseSecondV.class), "", "");
        } else if (reqUrl.equals("custAttachmentTree")) {//客户附件
            // The new list is also pushed into the open upload dialog, so its file view matches
            // the server after each save or delete.
            list_fj = jsonObject.getJSONArray("data").toJavaList(Bean_fj.class);
            if (fqUpLoadFile != null) {
                fqUpLoadFile.list_fj = list_fj;
                fqUpLoadFile.upFileList();
            }
            // The body is redrawn only when the attachments tab is selected; otherwise the list is
            // just stored for the dialog.
            if (old_sel == 2) {
                ll_body.removeAllViews();
                ll_fj = null;
                update_listview("客户附件", list_fj, "", "");
            }
        } else if (reqUrl.equals("updateOrderArriveApply")) {
            // A successful change marks both this screen and JTOrder for reload, then reloads this
            // screen at once through OnResume.
            Utils_alert.showToast(context, "操作成功");
            JTOrder.isReflush = true;
            isReflush = true;
            OnResume();
        } else if (reqUrl.equals("deleteCustQualifyByQualifyId")) {
            // The reload happens when the success alert is confirmed, not immediately.
            Utils_alert.shownoticeview(
                    context,
                    "",
                    "删除成功",
                    "确定",
                    "",
                    new OnAlertClickListener() {
                        @Override
                        public void OnClick(String index) {
                            isReflush = true;
                            OnResume();
                        }
                    });
        } else if (reqUrl.equals("custAttachmentSave") || reqUrl.equals("custAttachmentBatchSave")) {
            data = jsonObject.getJSONObject("data");//用于获取data的数据

            if (fqUpLoadFile != null) {
                // Used photos are cleared. FQUtils.netType 0 means a new upload and 1 an edit; an
                // edit renames the file being edited to the returned name and redraws the dialog's
                // files.
                selpicarr.clear();
                if (FQUtils.netType == 0) {
                    Utils_alert.showToast(context, "附件上传成功");
                } else if (FQUtils.netType == 1) {//说明是修改
                    if (fqUpLoadFile != null && fqUpLoadFile.objFile_edit != null) {
                        fqUpLoadFile.objFile_edit.setFilename(data.getString("name"));
                        fqUpLoadFile.show_file();
                    }
                    Utils_alert.showToast(context, "附件修改成功");
                }
            }
            // Either way the attachment tree is requested again, and its handler refreshes the
            // dialog and the attachments tab.
            HandlerNet_hyj.custAttachmentTree(context, custId);
        } else if (reqUrl.equals("custAttachmentDelete")) {
            Utils_alert.showToast(context, "附件删除成功");
            // The deleted file is removed from the dialog's own list right away, before the tree
            // reload refreshes everything.
            if (fqUpLoadFile != null && fqUpLoadFile.objFile_del != null) {
                fqUpLoadFile.list.remove(fqUpLoadFile.objFile_del);
                fqUpLoadFile.show_file();
            }
            HandlerNet_hyj.custAttachmentTree(context, custId);
        } else if (reqUrl.equals("deleteContact")) {
            Utils_alert.showToast(context, "删除成功");
            isReflush = true;
            OnResume();
        } else if (reqUrl.equals("saveOrderRecord")) {
            // Dismissing the popup runs its dismiss listener, which cleans it and nulls td_record.
            if (td_record != null){
                td_record.dismiss();
            }
            Utils_alert.showToast(context, "录音上传成功");
            // isReflush is set so the page reloads, with the new recording count, when the
            // recording list opened below is closed.
            isReflush = true;
            ((BaseActivity) context).launchActivity(
                    PublicActivity.class,
                    new Obj_page_view(
                            new JTOrder_record(),
                            R.layout.fq_list,
                            "洽谈录音记录", new Object[]{id_2}));
        }
    }

    /**
     * Releases the recording popup if it is still open, after the base class cleanup.
     */
    @Override
    public void clean() {
        super.clean();
        if (td_record != null) {
            td_record.clean();
            td_record = null;
        }
    }
}
