/*
 * Receives text that the system's text-selection action sends through Intent.EXTRA_PROCESS_TEXT
 * and dials it with FQTel.make_call. A call is placed only when both login objects in FQUtils and
 * FQTel.selectedSipInfo are set; otherwise a toast names the missing step. Whatever the outcome,
 * the activity finishes itself three seconds later.
 */
package com.dradenor.hyx;

import android.content.Intent;
import android.os.Bundle;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

/**
 * 该类实现监听来自手机自带剪贴板回调值
 **/
public class ClipboardActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A null extra means the activity was opened without selected text, which only gets a
        // toast.
        CharSequence charSequence = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        if (charSequence != null)
        {
            Utils.println("手机全局文本长按跳转过来的内容：" + charSequence);
            // Both the user's information and the selected company must be present before the SIP
            // selection is checked.
            if (FQUtils.myselfInformation != null && FQUtils.selectedCompanyBeanResponse != null)
            {
                if (FQTel.selectedSipInfo != null)
                {
                    FQTel.make_call(this, charSequence.toString());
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
        }
        else
        {
            Utils_alert.showToast(this, "没有数据");
        }
        // The three-second delay runs on a background thread, so the screen closes on its own
        // after any toast has had time to show.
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
                ClipboardActivity.this.finish();
            }
        }.start();
    }
}
