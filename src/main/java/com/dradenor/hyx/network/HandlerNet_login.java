/*
 * Requests the company address book from the business server: each method posts an empty JSON
 * object "{}" to its own path through AsyncTaskLibrary, passing on the caller's ICallBack and the
 * showPro progress flag.
 */
package com.dradenor.hyx.network;

import android.content.Context;

import com.dradenor.hyx.util.ConfigInformationUtils;

/**
 * 通讯录数据: 企业人员与部门, 结果交给调用方按 action 区分。
 */
public class HandlerNet_login {

    public static void getAccountAddressBook(Context context, boolean showPro, ICallBack callBack) {
        new AsyncTaskLibrary(context, ConfigInformationUtils.BOSS_BUSINESS_SERVER, callBack, showPro).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/aeAcct/data", "accountAddressBook", "{}");
    }

    public static void getDepartmentAddressBook(Context context, boolean showPro, ICallBack callBack) {
        new AsyncTaskLibrary(context, ConfigInformationUtils.BOSS_BUSINESS_SERVER, callBack, showPro).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/dept/data", "departmentAddressBook", "{}");
    }
}
