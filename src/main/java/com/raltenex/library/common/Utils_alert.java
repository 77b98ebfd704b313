/*
 * Shows toasts, alert dialogs, bottom or positioned views, popup windows and an update download
 * with progress. Every Dialog and PopupWindow it opens, except the download progress dialog, is
 * recorded in the static alertarr list, whose last entry counts as topmost. hidealert closes that
 * entry. Dismiss listeners and close remove entries, and prune drops any whose Activity has been
 * destroyed before a dialog is pushed or the top entry is chosen.
 */
package com.raltenex.library.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.publicview.Int_itemselect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提示、弹框工具
 * 弹框按先后入栈，hidealert 关闭最上层
 */
public class Utils_alert {

    /**
     * Typed as Object because it mixes Dialog and PopupWindow; the last element is the topmost.
     */
    private static final ArrayList<Object> alertarr = new ArrayList<>();

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    //长时间显示
    public static void showToast2(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    //顶部显示
    public static void showToastTop(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // The offset is 60 dp below the top edge, converted to pixels.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dp2px(context, 60));
        toast.show();
    }

    //只显示内容视图，由视图内的按钮调用 hidealert 关闭
    public static void shownoticeview(Context context, View view) {
        // No buttons and cancelable, so back, an outside tap or hidealert closes it.
        shownotice(context, null, null, view, null, null, true, true, null);
    }

    public static void shownoticeview(Context context, View view, String btnL, String btnR, OnAlertClickListener listener) {
        // Not cancelable, so only a button (autoclose is on) or hidealert closes it.
        shownotice(context, null, null, view, btnL, btnR, true, false, listener);
    }

    //autoclose：点按钮后是否自动关闭，false 时由回调调用 hidealert
    public static void shownoticeview(Context context, View view, String btnL, String btnR, boolean autoclose, OnAlertClickListener listener) {
        shownotice(context, null, null, view, btnL, btnR, autoclose, false, listener);
    }

    public static void shownoticeview(Context context, String title, String msg, String btnL, String btnR, OnAlertClickListener listener) {
        shownotice(context, title, msg, null, btnL, btnR, true, false, listener);
    }

    //cancelable：返回键/点外部能否关闭
    public static void shownoticeview(Context context, String title, String msg, boolean autoclose, String btnL, String btnR, boolean cancelable, OnAlertClickListener listener) {
        shownotice(context, title, msg, null, btnL, btnR, autoclose, cancelable, listener);
    }

    //按钮文字为空则不显示该按钮，回调收到所点按钮的文字
    private static void shownotice(Context context, String title, String msg, View view, final String btnL, final String btnR, boolean autoclose, boolean cancelable, OnAlertClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // msg uses a null check, unlike title, so an empty string still sets an empty message.
        if (msg != null) {
            builder.setMessage(msg);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (!TextUtils.isEmpty(btnL)) {
            // The null listener is a placeholder; bind_btn replaces the click handling after show.
            builder.setNegativeButton(btnL, null);
        }
        if (!TextUtils.isEmpty(btnR)) {
            builder.setPositiveButton(btnR, null);
        }
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        // Pushed before show so the dismiss listener is in place for any later close.
        push(dialog);
        dialog.show();
        // 替换按钮点击：先回调，再按 autoclose 关闭本弹框
        bind_btn(dialog, AlertDialog.BUTTON_NEGATIVE, btnL, autoclose, listener);
        bind_btn(dialog, AlertDialog.BUTTON_POSITIVE, btnR, autoclose, listener);
    }

    private static void bind_btn(final AlertDialog dialog, int which, final String name, final boolean autoclose, final OnAlertClickListener listener) {
        // A blank label was never added as a button, so there is nothing to bind.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Buttons exist only once the dialog is shown, so this runs after show; replacing their
        // OnClickListener skips AlertDialog's own dismiss, which is why autoclose false keeps the
        // dialog open.
        Button btn = dialog.getButton(which);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the label, so two buttons with the same text cannot be
                    // told apart.
                    listener.OnClick(name);
                }
                if (autoclose) {
                    close(dialog);
                }
            }
        });
    }

    //pad 弹出页：大小取视图的 LayoutParams
    public static void shownoticeview_pad(Context context, View view) {
        // The view must already carry LayoutParams; their width and height set both the content
        // and, after show, the window size.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, lp);
        dialog.setCancelable(false);
        push(dialog);
        dialog.show();
        dialog.getWindow().setLayout(lp.width, lp.height);
    }

    //底部等位置弹出视图
    public static void showDialogView(Context context, View view, int gravity) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A white background is added only when the view has none, because the window background
        // below is made transparent.
        if (view.getBackground() == null) {
            view.setBackgroundColor(Color.WHITE);
        }
        dialog.setContentView(view);
        push(dialog);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //浮层弹出视图，宽 width，位置 gravity/x/y
    public static void showAlert(View view, int width, int gravity, int x, int y) {
        // Focusable popup of the given width, with height WRAP_CONTENT; with outside touch on, a
        // tap outside dismisses it and the dismiss listener drops it from alertarr.
        final PopupWindow pw = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setOutsideTouchable(true);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                alertarr.remove(pw);
            }
        });
        // Added directly rather than through push, so no prune runs here.
        alertarr.add(pw);
        // The view's context must be an Activity, whose decor view anchors the popup.
        pw.showAtLocation(((Activity) view.getContext()).getWindow().getDecorView(), gravity, x, y);
    }

    /**
     * 选项列表视图，点选项回调其下标，点取消回调 -1
     * space:外边距(dp)；tag 预留
     */
    public static View getDialogListView(Context context, String[] items, boolean hascancel, Object tag, int space, final Int_itemselect itemselect) {
        // space is in dp and, once converted, serves as the outer padding, the corner radius and
        // the gap above Cancel.
        int sp = Utils.dp2px(context, space);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(sp, sp, sp, sp);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(make_bg(sp));
        layout.addView(box);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            // A 1 px divider goes before every item except the first, so n items get n - 1 lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xffeeeeee);
                box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            box.addView(make_item(context, items[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemselect.itemselect(index);
                }
            }));
        }
        if (hascancel) {
            TextView cancel = make_item(context, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports -1, a value no item index can take.
                    itemselect.itemselect(-1);
                }
            });
            cancel.setBackground(make_bg(sp));
            // make_item already set LinearLayout.LayoutParams, so the cast holds, and changing the
            // margin before addView lets it take effect.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cancel.getLayoutParams();
            lp.topMargin = sp;
            layout.addView(cancel);
        }
        return layout;
    }

    private static TextView make_item(Context context, String str, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(str);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xff333333);
        tv.setGravity(Gravity.CENTER);
        // Each row is full width and 50 dp high.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
        tv.setOnClickListener(listener);
        return tv;
    }

    private static GradientDrawable make_bg(int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(radius);
        return bg;
    }

    //单选列表，选中后关闭并回调下标
    public static void show_list_picker(Context context, String title, String[] items, int selected, final Int_itemselect itemselect) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // selected is the row checked at first; -1 checks none.
        builder.setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closed before the callback, so a dialog the callback opens becomes the new top.
                close(dialog);
                itemselect.itemselect(which);
            }
        });
        // Cancel uses the default dismiss, and the listener set in push removes the entry.
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        push(dialog);
        dialog.show();
    }

    //关闭最上层弹框
    public static void hidealert() {
        // Pruning first keeps a dialog from a destroyed Activity from being chosen as top; with an
        // empty list nothing happens.
        prune();
        if (alertarr.size() > 0) {
            close(alertarr.get(alertarr.size() - 1));
        }
    }

    private static void push(Dialog dialog) {
        // A Dialog keeps only one dismiss listener, so this replaces any the caller set earlier;
        // it removes the entry however the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                alertarr.remove(d);
            }
        });
        prune();
        alertarr.add(dialog);
    }

    //移除所属页面已结束的弹框（不再 dismiss，其窗口已随页面移除）
    private static void prune() {
        // Walks backwards so removing an index does not skip the next element.
        for (int i = alertarr.size() - 1; i >= 0; i--) {
            if (stale(alertarr.get(i))) {
                alertarr.remove(i);
            }
        }
    }

    private static boolean stale(Object alert) {
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper appears; a context with
        // no Activity underneath is never stale.
        Context c = alert instanceof PopupWindow ? ((PopupWindow) alert).getContentView().getContext() : ((Dialog) alert).getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && ((Activity) c).isDestroyed();
    }

    private static void close(Object alert) {
        // Removed first; the dismiss listener's second remove then finds nothing, which
        // ArrayList.remove simply ignores.
        alertarr.remove(alert);
        if (alert instanceof PopupWindow) {
            ((PopupWindow) alert).dismiss();
        } else {
            ((DialogInterface) alert).dismiss();
        }
    }

    //下载安装包(显示进度)，完成后打开安装
    public static void handler_download(final Context context, String url) {
        // Not added to alertarr, so hidealert never closes it; it cannot be cancelled and closes
        // only on completion or error.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载新版本...");
        pd.setMax(100);
        pd.setCancelable(false);
        pd.show();
        DownFiles downFiles = new DownFiles(url, context, new DownFiles.OnListener() {
            @Override
            public void onstart(Map<String, List<String>> headers, String s) {

            }

            @Override
            public void onprogress(int current, int total) {
                // A total of 0 or less means the length is unknown, and the bar stays where it is.
                if (total > 0) {
                    // Multiplied as a long to avoid int overflow: 30,000,000 bytes times 100 is
                    // 3,000,000,000, past the int maximum; 15,000,000 of 30,000,000 gives 50.
                    pd.setProgress((int) (current * 100L / total));
                }
            }

            @Override
            public void oncomplate(String path) {
                pd.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(new File(path));
                }
                // The Android package MIME type sends the intent to the installer.
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }

            @Override
            public void onerror() {
                pd.dismiss();
                showToast(context, "下载失败，请重试");
            }
        });
        downFiles.startdownload("update.apk");// 存到应用的 Downloads 目录
    }
}
