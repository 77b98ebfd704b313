/*
 * Builds a consent dialog whose body text carries two tappable links, each opening a bundled asset
 * page in FQWebView through UnLoginActivity. The Agree and Refuse labels only forward to the
 * Callback, so closing the dialog is left to the caller, and back or outside taps cannot close it.
 */
package com.dradenor.hyx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.databinding.DialogProtocolBinding;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.common.FQWebView;

/**
 * 首次启动的用户协议与隐私政策弹窗：同意、不同意通过 Callback 回调，不可取消。
 * 协议页面在 UnLoginActivity 中打开（此时尚未登录）。
 */
public class ProtocolDialog extends Dialog {
    private Context mContext;
    private Callback callback;

    public ProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        DialogProtocolBinding binding = DialogProtocolBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.getRoot().setBackgroundResource(R.drawable.shape_white_bg);
        // With both off, the user can leave only through a button whose callback closes the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is five sixths of the screen, with integer division first: 1080 / 6 * 5 = 900.
        lp.width = UiUtils.getWidth(context) / 6 * 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        SpannableStringBuilder builder = new SpannableStringBuilder("欢迎使用！在使用前请您仔细阅读");
        appendLink(builder, "《用户协议》", "file:///android_asset/userAgreement.html", "用户协议");
        builder.append("和");
        appendLink(builder, "《隐私政策》", "file:///android_asset/qfy_ysxy.html", "隐私政策");
        builder.append("。点击“同意”即表示您已阅读并同意上述条款。");
        binding.tvContainJump.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would receive no taps.
        binding.tvContainJump.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the press highlight that would otherwise show behind a tapped link.
        binding.tvContainJump.setHighlightColor(Color.TRANSPARENT);

        binding.tvAgree.setText("同意");
        binding.tvRefuse.setText("不同意");
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, both buttons do nothing and the dialog stays open.
                if (callback != null) callback.agree();
            }
        });
        binding.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.refuse();
            }
        });
    }

    // 追加一段可点击文字，点击打开对应的协议页面
    private void appendLink(SpannableStringBuilder builder, String text, final String url, final String title) {
        // The start is taken before appending so the spans cover exactly the new text: after the
        // 15-character intro, "《用户协议》" spans 15 to 21.
        int start = builder.length();
        builder.append(text);
        // A tap casts mContext to BaseActivity, so this dialog must be built with a BaseActivity
        // context; the page receives the title and the asset URL.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((BaseActivity) mContext).launchActivity(UnLoginActivity.class, new Obj_page_view(new FQWebView(), R.layout.layout_web, title, new Object[]{url}));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so neither the default underline nor the link color is
                // applied; the ForegroundColorSpan below supplies the blue.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void refuse();

        void agree();
    }
}
