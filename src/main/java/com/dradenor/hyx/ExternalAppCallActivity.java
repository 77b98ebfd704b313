/*
 * Opens from a URI, takes the phone number that follows a fixed call prefix and passes it to
 * FQTel.make_call. It uses the same login and SIP checks and toasts as the clipboard entry, then
 * finishes itself three seconds later on a background thread.
 */
package com.dradenor.hyx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.raltenex.library.common.Utils_alert;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

public class ExternalAppCallActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // If the URI is missing or lacks the prefix, tel keeps this initial value and is still
        // passed to make_call once the checks pass.
        String tel = "";
        if (uri != null)
        {
            String url = uri.toString();
            if (url.startsWith("qfyapp://call:"))
            {
                // For example, with the prefix followed by 10086, the substring after the prefix
                // yields "10086".
                tel = url.substring("qfyapp://call:".length());
            }
        }
        if (FQUtils.myselfInformation != null && FQUtils.selectedCompanyBeanResponse != null)
        {
            if (FQTel.selectedSipInfo != null)
            {
                FQTel.make_call(this, tel);
            }
            else
            {
                Utils_alert.showToast(this, "请先完成慧营家呼叫优先设置");
            }
        }
        else
        {
            Utils_alert.showToast(this, "请先完成慧营家登录和初始化");
        }
        // The delayed finish runs whether or not a call was made.
        new Thread()
        {
            public void run()
            {
                try
                {
                    Thread.sleep(3000L);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                ExternalAppCallActivity.this.finish();
            }
        }.start();
    }
}
