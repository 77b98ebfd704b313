/*
 * Builds request bodies for account and IM group operations and hands them to the app's network
 * layer. getAccountHome goes through BasePresenter.callNetworkLibrary with an empty body under the
 * action "accountHome". The static group helpers validate input, show a toast on a missing name or
 * member list, and pass the body to the calling BaseActivity's HandlerNet under an action name.
 * getQfyAccountInformation runs on an AsyncTaskLibrary supplied by the caller. Replies are routed
 * back by the action name sent with each request.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.TextUtils;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BasePresenter;
import com.dradenor.hyx.base.IBaseView;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.util.ConfigInformationUtils;

import java.util.List;

public class MyPresenter extends BasePresenter
{
    public MyPresenter(IBaseView iBaseView, Context context)
    {
        super(iBaseView, context);
    }

    // 查询个人信息
    public void getAccountHome()
    {
        callNetworkLibrary(2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/home", "accountHome", new JSONObject(), false);
    }

    // 创建群
    public static void createNormalGroup(Context context, String name, List<ContactsBeanResponse> userIdList)
    {
        // The name is checked first, so an empty name shows its toast even when no members were
        // chosen.
        if (!TextUtils.isEmpty(name))
        {
            if (userIdList != null && userIdList.size() != 0)
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", name);
                // Members are reduced to their user ids in list order; duplicates are kept as
                // given.
                String[] arr_userId = new String[userIdList.size()];
                for (int i = 0; i < userIdList.size(); i++)
                {
                    arr_userId[i] = userIdList.get(i).getUserId();
                }
                jsonObject.put("qfyAcctIds", arr_userId);
                ((BaseActivity) context).HandlerNet("createNormalGroup", jsonObject, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/im/commGroup", "正在提交数据");
            } else
            {
                Utils_alert.showToast(context, "请选择群成员");
            }
        } else
        {
            Utils_alert.showToast(context, "请输入群名称");
        }
    }

    // 创建部门群
    public static void createDeptGroup(Context context, String name)
    {
        // The body carries only the group name.
        if (!TextUtils.isEmpty(name))
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            ((BaseActivity) context).HandlerNet("createDeptGroup", jsonObject, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/im/deptGroup", "正在提交数据");
        } else
        {
            Utils_alert.showToast(context, "请输入群名称");
        }
    }

    // 群添加成员
    public static void addNormalGroupMember(Context context, String groupId, List<ContactsBeanResponse> userIdList)
    {
        // A null or empty member list returns without any request or toast, and groupId itself is
        // not checked.
        if (userIdList != null && userIdList.size() != 0)
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imGroupId", groupId);
            String[] arr_userId = new String[userIdList.size()];
            for (int i = 0; i < userIdList.size(); i++)
            {
                arr_userId[i] = userIdList.get(i).getUserId();
            }
            jsonObject.put("qfyAcctIds", arr_userId);
            ((BaseActivity) context).HandlerNet("addNormalGroupMember", jsonObject, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/im/commGroupAcct", "");
        }
    }

    // 获取企业内任何用户信息
    public void getQfyAccountInformation(String userId, AsyncTaskLibrary asyncTaskLibrary)
    {
        // An empty userId returns without executing the supplied task. Otherwise the body holds a
        // one-element id array.
        if (!TextUtils.isEmpty(userId))
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("qfyAcctIds", new String[]{userId});
            asyncTaskLibrary.execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/aeAcct/findQfyAcct", "getQfyAccountInformation", jsonObject.toJSONString());
        }
    }
}
