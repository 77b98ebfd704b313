/*
 * Shows a PopupWindow for short notes (Bean_xj) in one of two modes: after construction with the
 * matching layout, the caller invokes show_list or show_add. show_list binds the layout's ListView
 * to the shared list and asks the server for the saved notes. show_add edits one entry of a
 * caller-supplied list or appends a new one, then uploads the whole list. Both send through
 * handler_net a JSON body holding an action and a data object with FQUtils.companyId and
 * FQUtils.userId, and its callback either fills the list or confirms the save, based on the action
 * in the response. Picking a note passes its content to OnClickEvent.
 */
package com.dradenor.hyx.widget.popup_window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.RecordList;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.Adapter_Record;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_xj;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FQRecordAlert extends PopupWindow {

    private BaseView baseView = null;
    private Context context = null;

    public Adapter_Record adapter;


    private TextView btn_cancel;
    private TextView btn_sure;
    private TextView btn_setting;
    private ImageView btn_close;
    private TextView tv_title;
    private TextView tv_null;
    private EditText et_content;

    public ListView listView = null;
    /**
     * Shared by the adapter, the network callback and the save handler; show_add replaces it with
     * the caller's list, so edits land directly in that list object.
     */
    private List<Bean_xj> list = new ArrayList<>();
    private OnClickEvent clickEvent = null;

    /**
     * Inflates layoutId without a parent and sizes the popup to the host view, so the host must
     * already be laid out; focus is passed as false here and then turned on.
     */
    public FQRecordAlert(BaseView baseView, int layoutId) {
        super(LayoutInflater.from(baseView.context).inflate(layoutId, null), baseView.view.getWidth(), baseView.view.getHeight(), false);
        this.baseView = baseView;
        this.context = baseView.context;
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Needs a layout containing tv_null, rv, btn_setting and btn_close; the list starts empty and
     * whether it or the empty hint shows is decided only when the server replies.
     */
    public void show_list() {
        tv_null = (TextView) getContentView().findViewById(R.id.tv_null);
        listView = (ListView) getContentView().findViewById(R.id.rv);
        adapter = new Adapter_Record(context, list);
        adapter.isDiag = true;
        listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.light_gray_8))); //设置分割线的颜色
        listView.setDividerHeight((int) UiUtils.dpToPx(context, 1)); //设置分割线的高度
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.light_gray_8))); //设置分割线的颜色
        listView.setDividerHeight((int) UiUtils.dpToPx(context, 1)); //设置分割线的高度

        // Dismisses before reporting the content of the tapped note to clickEvent.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if(clickEvent != null) clickEvent.onSelectItem(list.get(position).getContent());
            }
        });

        btn_setting = (TextView) getContentView().findViewById(R.id.btn_setting);
        btn_close = (ImageView) getContentView().findViewById(R.id.btn_close);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Casts the context to BaseActivity, so the popup must be created from one; it opens the
        // note list page inside PublicActivity.
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new RecordList(), R.layout.fq_list, "常用小记", new Object[]{}));
            }
        });

        // Produces a body like {"action":"fastNoduleListJson","data":{"compid":...,"userId":...}}.
        JSONObject par = new JSONObject();
        par.put("action", "fastNoduleListJson");
        JSONObject obj = new JSONObject();
        obj.put("compid", FQUtils.companyId);
        obj.put("userId", FQUtils.userId);
        par.put("data", obj);
        handler_net(par, "fastNoduleListJson");

    }

    /**
     * With isAdd false, position must be a valid index into array, whose note is loaded for
     * editing; with isAdd true a new note is appended on save, and a null array becomes an empty
     * list.
     */
    public void show_add(boolean isAdd, List<Bean_xj> array,int position) {
        if(array == null){
            array = new ArrayList<>();
        }
        this.list = array;
        tv_title = (TextView) getContentView().findViewById(R.id.tv_title);
        et_content = (EditText) getContentView().findViewById(R.id.et_content);
        et_content.setHint("请输入不超过50个字的内容");
        btn_sure = (TextView) getContentView().findViewById(R.id.btn_assign);
        btn_cancel = (TextView) getContentView().findViewById(R.id.btn_cancel);

        // The title changes only when editing; add mode keeps the layout's own title.
        if (!isAdd) tv_title.setText("编辑小记");

        if (!isAdd){
            et_content.setText(array.get(position).getContent());
        }


        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the text to 50 characters, showing the given message when the limit is
                // hit.
                FQUtils.handler_limit_word(context,et_content,s,50,start,count,"字数不能超过50个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            // Remembers the note this listener appended, so a second tap on save, for example
            // after a failed request, updates that note instead of appending another.
            private Bean_xj added = null;

            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString();
                // Only a zero-length string is rejected; whitespace-only content passes.
                if (content.isEmpty()) {
                    Utils_alert.showToast(context, "小记内容必填");
                    return;
                }



                    if(!isAdd){
                        list.get(position).setContent(content);
                    }else if (added == null) {
                        Bean_xj xj = new Bean_xj();
                        xj.setContent(content);
                        list.add(xj);
                        added = xj;
                    }else {
                        added.setContent(content);
                    }


                // Uploads every note's content in list order as {"content":...} objects, not only
                // the changed one.
                JSONObject par = new JSONObject();
                par.put("action", "fastNoduleUpdateJson");
                JSONObject obj = new JSONObject();
                obj.put("compid", FQUtils.companyId);
                obj.put("userId", FQUtils.userId);
                JSONArray arr = new JSONArray();
                for (Bean_xj bean : list) {
                    JSONObject xj_obj = new JSONObject();
                    xj_obj.put("content", bean.getContent());
                    arr.put(xj_obj);
                }
                obj.put("list", arr);
                par.put("data", obj);
                // The popup stays open until the callback sees result 1 for this action and
                // dismisses.
                handler_net(par, "fastNoduleUpdateJson");


            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Sends the body to BUSINESS_APPLICATION_URL_2_2 in the background and handles the reply in
     * complete, matching on the action the response carries.
     */
    private void handler_net(JSONObject par, String action) {
        try {
            AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
                @Override
                public void complete(Map<String, Object> response) {

                    try {
                        // This local action, read from the response, hides the parameter and picks
                        // which success branch runs.
                        String action = (String) response.get("action");
                        String responseBody = (String) response.get("responseBody");
                        // A missing body ends the callback with no message and the popup
                        // unchanged.
                        if (responseBody == null) {
                            return;
                        }
                        JSONObject jsonReturn = new JSONObject(responseBody);
                        int result = jsonReturn.getInt("result");
                        // Result 1 is success, 403 shows a session-expired message and logs out
                        // through BaseActivity, and any other value shows the server's msg or a
                        // generic error.
                        if (result == 1) {

                            if (action.equals("fastNoduleListJson")) {
                                List array = FQJsonToObj.JsonToObj(jsonReturn.getJSONArray("data"), Bean_xj.class);
                                // Appends the fetched notes to the list the adapter already holds,
                                // so notifyDataSetChanged is enough to show them; the empty hint
                                // replaces the list when none came back.
                                list.addAll(array);
                                adapter.notifyDataSetChanged();
                                if (list.size() > 0) {
                                    tv_null.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    tv_null.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }

                            } else if (action.equals("fastNoduleUpdateJson")) {
                                Utils_alert.showToast(context, "保存成功");
                                dismiss();
                            }

                        } else if (result == 403) {
                            Utils_alert.showToast(context, "登录信息失效，请重新登录");
                            ((BaseActivity) context).logout("login");
                        } else {
                            if (jsonReturn.has("msg")) {
                                Utils_alert.showToast(context, jsonReturn.getString("msg"));
                            } else {
                                Utils_alert.showToast(context, "未知错误");
                            }
                        }


                    } catch (Exception e) {

                    }
                }

                @Override
                public void error() {

                }
            }, false);
            // Passes the endpoint, the action name and the serialised JSON body as the task's
            // arguments.
            task.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, action, par.toString());

        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());

        }

    }

    /**
     * Set this before a note is tapped; while it is null, a tap only dismisses.
     */
    public void setClickEvent(OnClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public interface OnClickEvent {
        void onSelectItem(String content);

    }


}
