/*
 * Reminder dialog three quarters of the screen wide; init fills the title, avatar text, name and
 * message and connects the Send label to the caller's listener.
 */
package com.dradenor.hyx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dradenor.hyx.R;
import com.dradenor.hyx.databinding.DialogLogCommitRemindBinding;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

/**
 * 提醒提交日志弹窗：显示被提醒人（文字头像、姓名）和提醒内容，点击发送执行 onSend
 */
public class LogCommitRemindDialog extends Dialog {
    private DialogLogCommitRemindBinding binding;

    public LogCommitRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = DialogLogCommitRemindBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.getRoot().setBackgroundResource(R.drawable.shape_white_bg);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer division comes first: a 1080 px width gives 1080 / 4 * 3 = 810, and 1083 px also
        // gives 810.
        lp.width = UiUtils.getWidth(context) / 4 * 3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public void init(String userName, String tip, View.OnClickListener onSend) {
        binding.tvTitle.setText("提醒提交");
        binding.tvAvatar.setText(UiUtils.getIconName2(userName));
        binding.tvName.setText(userName);
        binding.tvContent.setText(tip);
        binding.tvSend.setText("发送");
        // The dialog does not close itself on Send; what happens is left to the listener passed
        // in.
        binding.tvSend.setOnClickListener(onSend);
    }
}
