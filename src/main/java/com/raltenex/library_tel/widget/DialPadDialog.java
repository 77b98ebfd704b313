package com.raltenex.library_tel.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.sdk.common.Utils;

/**
 * 拨号盘：数字键输入号码，"呼叫"把号码交给Callback，"删除"退一位（长按清空）。
 */
public class DialPadDialog extends Dialog {
    public TextView phonetxt;//输入的号码
    private Callback callback;
    private static final String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};

    public DialPadDialog(Context context, int themeResId) {
        super(context, themeResId);
        init_view();
    }

    private void init_view() {
        Context context = getContext();
        int height = Utils.dp2px(context, 56);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(Color.WHITE);

        phonetxt = new TextView(context);
        phonetxt.setTextSize(28);
        phonetxt.setTextColor(0xFF333333);
        phonetxt.setGravity(Gravity.CENTER);
        phonetxt.setSingleLine(true);
        ll.addView(phonetxt, new LinearLayout.LayoutParams(-1, height + height / 2));

        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                ll.addView(row, new LinearLayout.LayoutParams(-1, height));
            }
            final String key = keys[i];
            row.addView(make_key(key, 0xFF333333, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phonetxt.append(key);
                }
            }), new LinearLayout.LayoutParams(0, -1, 1));
        }

        row = new LinearLayout(context);
        ll.addView(row, new LinearLayout.LayoutParams(-1, height));
        row.addView(make_key("收起", 0xFF999999, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, -1, 1));
        TextView tv_call = make_key("呼叫", Color.WHITE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.call(phonetxt.getText().toString().trim());
                }
            }
        });
        tv_call.setBackgroundColor(0xFF1BB06F);
        row.addView(tv_call, new LinearLayout.LayoutParams(0, -1, 1));
        TextView tv_del = make_key("删除", 0xFF999999, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence txt = phonetxt.getText();
                if (txt.length() > 0) {
                    phonetxt.setText(txt.subSequence(0, txt.length() - 1));
                }
            }
        });
        tv_del.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                phonetxt.setText("");
                return true;
            }
        });
        row.addView(tv_del, new LinearLayout.LayoutParams(0, -1, 1));

        setContentView(ll);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView make_key(String txt, int color, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(txt);
        tv.setTextSize(txt.length() > 1 ? 16 : 24);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(listener);
        return tv;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void call(String phoneNum);
    }
}
