/*
 * Two-level product picker that reuses its own class for both levels. Opened with no arguments, it
 * requests getProductTree and lists the top-level categories. Tapping a category launches a new
 * JSel_Product with that category as its argument and passes on the original request view and
 * code. In that second instance, bean_pt is the category and list is its children. Tapping a child
 * returns "categoryId,childId" with the child's name and calls finishTwoActivity.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyj;

import java.util.List;

public class JSel_Product extends BaseView {
    private LinearLayout listview;
    private ScrollView pd_listview;
    /**
     * Rows to show. init_view treats null and empty the same way and shows the placeholder for
     * both.
     */
    private List<Bean_prod> list = null;
    /**
     * The parent category; null means this instance shows the top level, and non-null means it
     * shows that category's children.
     */
    private Bean_prod bean_pt = null;
    private LinearLayout view_null = null;

    @Override
    public void init(Context context, View view, Obj_page_view obj_view) {
        super.init(context, view, obj_view);
        pd_listview = new ScrollView(context);
        pd_listview.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
        ((LinearLayout) view).addView(pd_listview);

        listview = new LinearLayout(context);
        listview.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        listview.setOrientation(LinearLayout.VERTICAL);
        pd_listview.addView(listview);
        if (context != null && obj_view != null) {
            // With an argument, the children come from the category passed in and no request is
            // made. Without one, the tree is fetched.
            if (obj_view.getArgs().length > 0) {
                bean_pt = (Bean_prod) obj_view.getArgs()[0];
                list = bean_pt.children;
                init_view();
            } else {
                HandlerNet_hyj.getProductTree(context);
            }
        } else {
            Utils_alert.showToast(context, "数据异常");
        }
    }

    @Override
    public void HandlerNet(String method, JSONObject data) {
        super.HandlerNet(method, data);
        if (method.equals("getProductTree")) {
            // The response replaces list instead of adding to it, so each call redraws only the
            // latest tree.
            list = (List<Bean_prod>) FQJsonToObj.JsonToObj(data.getJSONArray("data"), Bean_prod.class);
            init_view();
        }
    }

    private void init_view() {
        if (list == null || list.size() == 0) {
            pd_listview.setVisibility(View.GONE);
            // The placeholder is attached to the ScrollView's parent at most once while the list
            // is empty, and removed below when rows exist.
            if (view_null == null) {
                view_null = Utils.getNullView(context, R.drawable.qfy_null, "暂无数据");
                ((LinearLayout) pd_listview.getParent()).addView(view_null);
            }
        } else {
            if (view_null != null) {
                ((LinearLayout) pd_listview.getParent()).removeView(view_null);
                view_null = null;
            }
            pd_listview.setVisibility(View.VISIBLE);

            listview.removeAllViews();
            listview.setGravity(Gravity.LEFT | Gravity.TOP);
            for (final Bean_prod bean : list) {
                TextView tv = new TextView(context);
                // Each row is 40dp tall, and long names are cut to one line with an ellipsis at
                // the end.
                tv.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 40)));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
                tv.setTextColor(context.getResources().getColor(R.color.light_black));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setText(bean.getName());
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the top level, a tap opens the next level instead of returning a
                        // result. The new page gets this bean as its only argument.
                        if (bean_pt == null) {
                            Obj_page_view obj_p = new Obj_page_view(new JSel_Product()
                                    , -1
                                    , "产品名称"
                                    , new Object[]{bean});
                            // The request view and code are copied only when a requesting view is
                            // present, so the nested page can deliver the result straight to the
                            // original requester.
                            if (obj_page_view.getRequestView() != null) {
                                obj_p.setRequestView(obj_page_view.getRequestView());
                                obj_p.setRequestCode(obj_page_view.getRequestCode());
                            }
                            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 65, obj_p);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("itemName", bean.getName());// 产品名称
                            // Joins the category id and the product id with a comma; for example,
                            // category "7" and product "12" give "7,12".
                            intent.putExtra("itemId", bean_pt.getId() + "," + bean.getId());//产品分类id+产品id
                            if (obj_page_view.getRequestView() != null) {
                                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(),
                                        Activity.RESULT_OK,
                                        intent);
                            } else {
                                ((BaseActivity) context).setResult(Activity.RESULT_OK,
                                        intent);
                            }
                            // Calls finishTwoActivity, while the other pickers here finish only
                            // the current activity.
                            ActivityManager.finishTwoActivity();
                        }
                    }
                });
                listview.addView(tv);

                ImageView img_v = new ImageView(context);
                img_v.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 1)));
                img_v.setBackgroundColor(0xFFE6E6E6);
                listview.addView(img_v);
            }
        }
    }

    @Override
    public void clean() {
        super.clean();
    }

    /**
     * Node of the product tree; name and id default to "" and children to null.
     */
    public static class Bean_prod {
        private String name = "";
        private String id = "";
        private List<Bean_prod> children = null;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Bean_prod> getChildren() {
            return children;
        }

        public void setChildren(List<Bean_prod> children) {
            this.children = children;
        }
    }
}
