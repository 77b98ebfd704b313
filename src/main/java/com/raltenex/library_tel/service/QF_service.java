package com.raltenex.library_tel.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.raltenex.library_tel.common.Utils_pjsip;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.library_tel.sip.SipStandIn;
import com.raltenex.sdk.common.Utils;

import java.util.ArrayList;

/**
 * sip协议栈服务：绑定后由initPjsip启动协议栈并注册固话账号，服务销毁时注销并关闭协议栈。
 */
public class QF_service extends Service {
    private final MyBinder myBinder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onDestroy() {
        Utils_pjsip.handler_sip_destory();
        SipStandIn.libDestroy();
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        //启动协议栈（本地端口localPort）并注册list中的账号
        public void initPjsip(Context context, ArrayList<Obj_sip> list, int localPort) {
            if (!SipStandIn.isCreated()) {
                SipStandIn.libCreate(localPort);
                Utils.println("sip协议栈启动，端口：" + localPort);
            }
            Utils_pjsip.update_list_account(list);
        }
    }
}
