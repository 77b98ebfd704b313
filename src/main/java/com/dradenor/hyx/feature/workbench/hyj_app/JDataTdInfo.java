/*
 * Shows a landscape, two-way scrollable table for one group and date. init checks the page
 * arguments, builds a fixed-width header row above a grid inside nested scroll views, and sends
 * the request. When the "getSignOrderGroupList" reply arrives, HandlerNet flattens each row into
 * strings in leaf-column order and builds header cells for plain and grouped columns. It then
 * gives the header and the grid the same total width so their columns line up, and fills the grid
 * through Adapter_chart.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.GridView_noscroll;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_chart;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

public class JDataTdInfo extends BaseView {


    //data
    private String groupId = "";
    /**
     * groupId comes from args[0] and queryDate from args[1]; both are sent unchanged as the
     * request parameters.
     */
    private String queryDate = "";


    //ui
    private GridView_noscroll gridview;
    /**
     * Stays empty until the reply arrives; HandlerNet adds header cells to it and sets its final
     * width.
     */
    private LinearLayout ll_title = null;

    @Override
    public void init(Context context, View rootView, Obj_page_view intent_In) {
        super.init(context, rootView, intent_In);

        ((BaseActivity) context).setRequestedOrientation(11);//USER_LANDSCAPE

        // Returning here skips building the layout and sending the request, so the page stays
        // blank.
        if (intent_In == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }
        // Once this check passes there is at least one argument, so the next length check always
        // holds.
        if (intent_In.getArgs().length == 0) {
            Utils_alert.showToast(context, "数据异常 args=0");
            return;
        }

        if (intent_In.getArgs().length > 0) {
            groupId = String.valueOf(intent_In.getArgs()[0]);
        }
        // queryDate is optional and stays "" when only a group id is passed.
        if (intent_In.getArgs().length > 1) {
            queryDate = String.valueOf(intent_In.getArgs()[1]);
        }

        ScrollView sc = new ScrollView(context);
        // -2 is WRAP_CONTENT and the third argument is a weight of 1; the cast on the next line
        // requires rootView to be a LinearLayout.
        sc.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1));
        ((LinearLayout) rootView).addView(sc);

        LinearLayout ll_root = new LinearLayout(context);
        ll_root.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ll_root.setPadding(Utils.dp2px(context, 10), Utils.dp2px(context, 30), Utils.dp2px(context, 10),
                Utils.dp2px(context, 20));
        sc.addView(ll_root);
        // The HorizontalScrollView sits inside the vertical ScrollView, so a wide table can scroll
        // both ways.
        HorizontalScrollView hori = new HorizontalScrollView(context);

        hori.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ll_root.addView(hori);
        // The header and the grid share this vertical container, so they scroll sideways together
        // and stay aligned.
        LinearLayout ll2 = new LinearLayout(context);
        ll2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        ll2.setOrientation(LinearLayout.VERTICAL);
        hori.addView(ll2);

        ll_title = new LinearLayout(context);
        ll_title.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_title.setOrientation(LinearLayout.HORIZONTAL);
        ll_title.setBackgroundResource(R.drawable.box_chart_tdinfo_line);
        ll2.addView(ll_title);
        //table

        gridview = new GridView_noscroll(context);
        gridview.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // A fully transparent selector hides the tap highlight on grid cells.
        gridview.setSelector(new ColorDrawable(0));
        ll2.addView(gridview);


        // The reply comes back through HandlerNet with cmd "getSignOrderGroupList".
        HandlerNet_hyj.getSignOrderGroupList(context, groupId, queryDate);
    }

    @Override
    public void HandlerNet(String cmd, JSONObject obj) {
        super.HandlerNet(cmd, obj);
        if (cmd.equals("getSignOrderGroupList")) {
            JSONObject jdata = obj.getJSONObject("data");
            JSONArray arr_titleList = jdata.getJSONArray("titleList");//json
            JSONArray arr_list = jdata.getJSONArray("list");//json
            // Each top-level header can hold child headers; only leaf headers (a child, or a top
            // header without children) carry a dataIndex that keys into a row.
            List<Bean_table_title> list_title = FQJsonToObj.JsonToObj(arr_titleList, Bean_table_title.class);//不定长 表头
            //数据合并
            List<List<String>> list2 = new ArrayList<>();
            // Each row becomes one string per leaf column, in header order. For headers [A,
            // B{b1,b2}, C] a row becomes [A, b1, b2, C], so every row has as many cells as there
            // are leaves.
            for (int i = 0; i < arr_list.length(); i++) {
                JSONObject jo = arr_list.getJSONObject(i);
                List<String> form_row = new ArrayList<>();
                for (int j = 0; j < list_title.size(); j++) {
                    Bean_table_title bean = list_title.get(j);//头
                    if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                        for (int k = 0; k < bean.getChildren().size(); k++) {
                            //字段
                            String field = bean.getChildren().get(k).getDataIndex();
                            form_row.add(jo.getString(field));
                        }

                    } else {//字段
                        String field = bean.getDataIndex();
                        form_row.add(jo.getString(field));
                    }

                }
                list2.add(form_row);
            }
            // No rows for this group and date: the header alone stays.
            if (list2.isEmpty()) return;
            Utils.dp2px(context, 120);
            // cw2 is the width of a data column and liw is the width of a divider line; both are
            // converted from dp for this screen.
            int cw2 = Utils.dp2px(context, 119);
            int liw=Utils.dp2px(context, 1);
            // lp_txt1 is a full-height (50dp) top-level header cell. lp_txt2 is a half-height
            // (25dp) child cell that shares its group's width equally by weight.
            LinearLayout.LayoutParams lp_txt1 = new LinearLayout.LayoutParams(cw2, Utils.dp2px(context, 50));
            LinearLayout.LayoutParams lp_txt2 = new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 25), 1);
            for (int i = 0; i < list_title.size(); i++) {
                Bean_table_title bean = list_title.get(i);
                TextView txt = FQUtils.make_txt(context, bean.getTitle(), 13,
                        0xff333333, lp_txt1);
                txt.setGravity(Gravity.CENTER);
                // A grouped header is a vertical column: a 25dp title, a 1dp line, then a row of
                // child titles.
                if (bean.getChildren() != null && bean.getChildren().size() != 0) {
                    LinearLayout llcol = new LinearLayout(context);
                    // The group width covers its children plus the dividers between them. With 3
                    // children at density 1 it is 3*119 + 2*1 = 359px, the same span as 3 data
                    // columns.
                    int num=bean.getChildren().size()*cw2+(bean.getChildren().size()-1)*liw;
                    llcol.setLayoutParams(new LinearLayout.LayoutParams(num, -1));
                    llcol.setOrientation(LinearLayout.VERTICAL);
                    ll_title.addView(llcol);
                    // This replaces lp_txt1, so the group title only fills the top half and leaves
                    // room for the children.
                    txt.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 25)));
                    llcol.addView(txt);

                    //横线
                    ImageView img_line = new ImageView(context);
                    img_line.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 1)));
                    img_line.setBackgroundColor(0xffe6e6e6);
                    llcol.addView(img_line);

                    LinearLayout ll_lr = new LinearLayout(context);
                    ll_lr.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ll_lr.setOrientation(LinearLayout.HORIZONTAL);
                    llcol.addView(ll_lr);

                    for (int j = 0; j < bean.getChildren().size(); j++) {
                        TextView txt2 = FQUtils.make_txt(context, bean.getChildren().get(j).getTitle(), 13, 0xff333333, lp_txt2);
                        txt2.setGravity(Gravity.CENTER);
                        ll_lr.addView(txt2);
                        //竖线
                        if (j != bean.getChildren().size()-1) {
                            ImageView img_line_shu = new ImageView(context);
                            img_line_shu.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 1), -1));
                            img_line_shu.setBackgroundColor(0xffe6e6e6);
                            ll_lr.addView(img_line_shu);
                        }
                    }
                } else {
                    ll_title.addView(txt);
                }
                //竖线
                if (i != list_title.size()-1) {
                    ImageView img_line_shu = new ImageView(context);
                    img_line_shu.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 1), -1));
                    img_line_shu.setBackgroundColor(0xffe6e6e6);
                    ll_title.addView(img_line_shu);
                }
            }


            // Each leaf column takes one cell width plus one divider.
            int width = cw2 + liw;

            // list2.get(0) is safe because empty results returned earlier. With 4 leaves at
            // density 1 the width is 4*120 + 1 = 481px; the header and the grid get the same
            // params so their columns match.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width * (list2.get(0).size()) + liw, -2);
            ll_title.setLayoutParams(lp);
            gridview.setLayoutParams(lp);

            // Rows go to Adapter_chart with divider lines and the alternate background on, rank
            // off, and cells centred.
            Adapter_chart chartAdpter = new Adapter_chart(context, list2);
            chartAdpter.showLine = true;
            chartAdpter.showRank = false;
            chartAdpter.showBgColor2 = true;
            chartAdpter.gravity = Gravity.CENTER;
            gridview.setAdapter(chartAdpter);

        }
    }

    /**
     * Only delegates to the base class; this view holds nothing extra to release.
     */
    @Override
    public void clean() {
        super.clean();


    }

    /**
     * One header node from "titleList": title is the label, dataIndex is the key read from each
     * row object, and children are sub-columns. A null or empty children list marks a leaf.
     * fieldViewSize is not read in this file.
     */
    public static class Bean_table_title {


        private String fieldViewSize = "";
        private String dataIndex = "";
        private String title = "";
        private List<Bean_table_title> children = null;

        public String getFieldViewSize() {
            return fieldViewSize;
        }

        public void setFieldViewSize(String fieldViewSize) {
            this.fieldViewSize = fieldViewSize;
        }

        public String getDataIndex() {
            return dataIndex;
        }

        public void setDataIndex(String dataIndex) {
            this.dataIndex = dataIndex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Bean_table_title> getChildren() {
            return children;
        }

        public void setChildren(List<Bean_table_title> children) {
            this.children = children;
        }
    }
}
