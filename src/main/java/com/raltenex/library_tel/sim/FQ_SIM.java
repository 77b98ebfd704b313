package com.raltenex.library_tel.sim;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.raltenex.sdk.common.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机SIM卡信息，上传本机通话记录时填simCcid
 */
public class FQ_SIM {
    private static ArrayList<String[]> list_sim = new ArrayList<>();//{号码, ccid}

    //重新读取SIM卡（登录时）
    public static void reset_sim(Context context) {
        list_sim.clear();
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();
        if (subInfoList == null) {
            return;
        }
        for (SubscriptionInfo sb : subInfoList) {
            String number = sb.getNumber() == null ? "" : sb.getNumber().replaceAll("[^0-9]", "");
            if (number.length() > 11 && number.startsWith("86")) {
                number = number.substring(2);
            }
            list_sim.add(new String[]{number, sb.getIccId() == null ? "" : sb.getIccId()});
        }
        Utils.println("SIM卡数量：" + list_sim.size());
    }

    //本机号码所在SIM卡的ccid；只有一张卡时就是这张卡
    public static String get_ccid(String phone) {
        for (String[] sim : list_sim) {
            if (!sim[0].isEmpty() && sim[0].equals(phone)) {
                return sim[1];
            }
        }
        return list_sim.size() == 1 ? list_sim.get(0)[1] : "";
    }
}
