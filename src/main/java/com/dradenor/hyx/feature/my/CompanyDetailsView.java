/*
 * Shows one of the signed-in user's companies and lets the user leave it. init picks the company
 * from the shared FQUtils.myselfInformation list by the index in the page arguments, shows its
 * name and posts a getEntpAuthState request. The shared callBack then fills in the certification
 * badge, the department and the account name. A click on tv_quit_company asks for confirmation and
 * posts /acct/exit with isForceDel false. If the reply carries appName, the user is asked again
 * and the exit is resent with isForceDel true; a completed exit removes the company from the
 * shared list and then either logs out or closes the page.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.CompanyBeanResponse;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

public class CompanyDetailsView extends BaseView {

    /**
     * Value labels: the name is set in init, and the other three are set from the companyAuthState
     * reply.
     */
    public TextView tv_company_name_content,tv_company_auth_content,tv_username_content,tv_department_content;
    /**
     * The entry of the shared company list that this page shows; setAuth writes back into it, and
     * the exit handler removes it from that same list.
     */
    public CompanyBeanResponse companyBeanResponse;


    @Override
    public void init(Context context, View v, Obj_page_view opv) {
        super.init(context, v, opv);
        tv_company_name_content = (TextView)v.findViewById(R.id.tv_company_name_content);
        tv_company_auth_content = (TextView)v.findViewById(R.id.tv_company_auth_content);
        tv_username_content = (TextView)v.findViewById(R.id.tv_username_content);
        tv_department_content = (TextView)v.findViewById(R.id.tv_department_content);

        // opv.getArgs()[0] must be a boxed Integer index into the company list; for example, args
        // {2} shows the third company. An index outside the list throws IndexOutOfBoundsException.
        companyBeanResponse = FQUtils.myselfInformation.getCompanyBeanResponseList().get((int)opv.getArgs()[0]);
        tv_company_name_content.setText(companyBeanResponse.getCompanyName());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("entpId",companyBeanResponse.getCompanyId());
        // The status request and both exit requests use callBack; the second execute argument
        // comes back as map.get("action"), which is how complete tells the replies apart.
        AsyncTaskLibrary taskLibrary = new AsyncTaskLibrary(context,2,callBack,false);
        taskLibrary.execute(ConfigInformationUtils.BOSS_BUSINESS_URL+"/acct/getEntpAuthState","companyAuthState",jsonObject.toString());

    }

    @Override
    public void HandlerClick(int tag) {
        super.HandlerClick(tag);
        if (tag == R.id.tv_quit_company){
            // OnClick receives the text of the pressed button, so the check below must match the
            // confirm label exactly; the cancel label leaves the page as it is.
            Utils_alert.shownoticeview(context, "",
                    "退出企业后，你将脱离该企业的组织结构，并退出相关群聊，是否确定退出？", "取消", "确定",
                    new OnAlertClickListener() {

                        @Override
                        public void OnClick(String which) {
                            if (which.equals("确定")) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("entpId",companyBeanResponse.getCompanyId());
                                // The first attempt is not forced; if the server answers with
                                // appName instead, callBack asks again and resends with isForceDel
                                // true.
                                jsonObject.put("isForceDel",false);

                                AsyncTaskLibrary taskLibrary = new AsyncTaskLibrary(context, 2, callBack,false);
                                taskLibrary.execute(ConfigInformationUtils.BOSS_BUSINESS_URL+"/acct/exit","quitCompany",jsonObject.toString());
                            }
                        }
                    });
        }
    }
    /**
     * Parses responseBody as JSON and treats code 00000 as success, routing by action; any other
     * code goes to handler_json_err with desc, or with the action plus an unknown-error text when
     * desc is absent.
     */
    private ICallBack callBack = new ICallBack() {
        @Override
        public void complete(Map<String, Object> map) {
            String action = (String) map.get("action");
            JSONObject jsonObject = JSONObject.parseObject((String) map.get("responseBody"));

            String code = jsonObject.getString("code");
            if ("00000".equals(code)) {
                if (action.equals("companyAuthState")){
                    // Only keys present in data update the view, so a missing key leaves that
                    // label with its previous text.
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    if (dataObject.containsKey("authState")){
                        // Only the exact value 已认证 counts as certified; any other authState,
                        // including an empty one, gets the red uncertified style and stores false.
                        if ("已认证".equals(dataObject.getString("authState"))){
                            tv_company_auth_content.setText(context.getString(R.string.certified_company));
                            tv_company_auth_content.setTextColor(context.getResources().getColor(R.color.green));
                            tv_company_auth_content.setBackgroundResource(R.drawable.shape_green_stroke);
                            // Stores the state on the shared list entry, so the flag stays there
                            // after this page closes.
                            companyBeanResponse.setAuth(true);
                        }else {
                            tv_company_auth_content.setText(context.getString(R.string.un_certified_company));
                            tv_company_auth_content.setTextColor(context.getResources().getColor(R.color.red));
                            tv_company_auth_content.setBackgroundResource(R.drawable.shape_red_stroke);
                            companyBeanResponse.setAuth(false);
                        }
                    }

                    if (dataObject.containsKey("deptName")){
                        tv_department_content.setText(dataObject.getString("deptName"));
                    }
                    if (dataObject.containsKey("qfyEntpAcctName")){
                        tv_username_content.setText(dataObject.getString("qfyEntpAcctName"));
                    }

                }else if (action.equals("quitCompany")){
                    // The server returns appName when the user is an administrator; ask again before forcing the exit
                    if (jsonObject.containsKey("appName")){
                        Utils_alert.shownoticeview(context, "",
                                "该用户是"+jsonObject.getString("appName")+"管理员，是否确定退出？", "取消", "确定",
                                new OnAlertClickListener() {

                                    @Override
                                    public void OnClick(String which) {
                                        if (which.equals("确定")) {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("entpId",companyBeanResponse.getCompanyId());
                                            jsonObject.put("isForceDel",true);

                                            AsyncTaskLibrary taskLibrary = new AsyncTaskLibrary(context, 2, callBack,false);
                                            taskLibrary.execute(ConfigInformationUtils.BOSS_BUSINESS_URL+"/acct/exit","quitCompany",jsonObject.toString());
                                        }
                                    }
                                });
                    }else {
                        // The company is removed before the size check below, so that check counts
                        // only the companies that remain.
                        FQUtils.myselfInformation.getCompanyBeanResponseList().remove(companyBeanResponse);
                        // The selected company is matched by companyId, not by reference.
                        if (FQUtils.selectedCompanyBeanResponse.getCompanyId().equals(companyBeanResponse.getCompanyId())){
                            if (FQUtils.myselfInformation.getCompanyBeanResponseList().size()!=0){
                                // Leaving the selected company: the first remaining company's id
                                // is committed under companyId before logout("launch"), and if
                                // none remain the user goes to login. For example, with A and B
                                // where A is selected, B's id is stored after A is removed.
                                App.appInfoSPEditor.putString("companyId",FQUtils.myselfInformation.getCompanyBeanResponseList().get(0).getCompanyId()).commit();
                                ((BaseActivity)context).logout("launch");
                            }else {
                                ((BaseActivity)context).logout("login");
                            }
                        }else {
                            // Leaving a company that is not selected only closes this page; the
                            // selection and the stored companyId stay unchanged.
                            ActivityManager.finishCurrentActivity();
                        }
                    }
                }

            } else {
                ((PublicActivity) context).handler_json_err(
                        code,
                        (jsonObject.containsKey("desc")) ? jsonObject
                                .getString("desc") : action
                                + ":" + "未知错误");
            }
        }

        @Override
        public void error() {

        }
    };
}
