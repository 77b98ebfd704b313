/*
 * Bottom input dialog whose Send label passes the current text of the public et_input to the
 * Callback set through setCallback.
 */
package com.dradenor.hyx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dradenor.hyx.R;
import com.dradenor.hyx.databinding.DialogInputBinding;
import com.dradenor.hyx.dradenor_library.view.MsgEditText;

/**
 * 底部输入框弹窗（评论、重命名）：点击发送通过 Callback 返回输入内容，清空与关闭由调用方处理
 */
public class InputDialog extends Dialog {
    public MsgEditText et_input;
    private Callback callback;

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        DialogInputBinding binding = DialogInputBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.getRoot().setBackgroundResource(R.color.white);
        et_input = binding.etInput;
        binding.tvSend.setText("发送");
        binding.tvSend.setTextColor(context.getResources().getColor(R.color.blue));
        binding.tvSend.setGravity(Gravity.END);
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null Editable counts as empty text.
                String text = et_input.getText() == null ? "" : et_input.getText().toString();
                // Whitespace-only input is ignored, but the text is sent untrimmed, so "  ok "
                // arrives with its spaces; with no callback set, the tap does nothing.
                if (!TextUtils.isEmpty(text.trim()) && callback != null) {
                    callback.sendComment(text);
                }
            }
        });

        // 贴底、全宽，软键盘弹出时上移
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // STATE_VISIBLE asks for the keyboard as soon as the dialog shows; it is combined with
        // ADJUST_RESIZE by bitwise OR.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void sendComment(String text);
    }
}
