/*
 * Static helpers shared across the SDK: pixel sizes and layout params computed by init, and
 * logging through println to Logcat and FQLog. It also builds Views from JSON config strings by
 * reflection into Bean_UI, and keeps one shared loading dialog. Further helpers cover permission
 * checks adjusted by API level, validators, time formatting, hashing and one shared MediaPlayer.
 * init must run before any helper that reads the dp or lp_ fields, since they are 0 or null until
 * then. The dialog and the player are single static objects, so each new show or play replaces the
 * previous one.
 */
package com.raltenex.sdk.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.obj.Bean_UI;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * 常用工具: 尺寸、日志、按配置串生成控件、权限、校验、时间、播放等
 */
public class Utils {
    public static boolean isDebug = false;
    // 日志是否不带时间
    public static boolean hidedate = true;
    /**
     * Pixel sizes for the named dp values, filled by init; all are 0 until then.
     */
    public static int dp1, dp2, dp5, dp10, dp15, dp20, dp25, dp35, dp40, dp50, dp90, dp120;
    // m: MATCH_PARENT, w: WRAP_CONTENT, 末尾1: weight为1
    public static LinearLayout.LayoutParams lp_mw, lp_mw1, lp_ww, lp_mm1;
    /**
     * The single shared player; playSound releases the previous one first.
     */
    public static MediaPlayer mediaPlayer = null;
    /**
     * The single shared loading dialog; showLoading replaces it and hideLoading clears it.
     */
    private static Dialog dialog_loading = null;

    /**
     * Must run before the make_item_pb and ptb helpers, make_items_pb5, getNullView,
     * handler_circle_box and showLoading, which read the dp fields.
     */
    public static void init(Context context) {
        dp1 = dp2px(context, 1);
        dp2 = dp2px(context, 2);
        dp5 = dp2px(context, 5);
        dp10 = dp2px(context, 10);
        dp15 = dp2px(context, 15);
        dp20 = dp2px(context, 20);
        dp25 = dp2px(context, 25);
        dp35 = dp2px(context, 35);
        dp40 = dp2px(context, 40);
        dp50 = dp2px(context, 50);
        dp90 = dp2px(context, 90);
        dp120 = dp2px(context, 120);
        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and the third argument is the weight.
        lp_mw = new LinearLayout.LayoutParams(-1, -2);
        lp_mw1 = new LinearLayout.LayoutParams(-1, -2, 1);
        lp_ww = new LinearLayout.LayoutParams(-2, -2);
        lp_mm1 = new LinearLayout.LayoutParams(-1, -1, 1);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.75, 5 dp is 13.75 + 0.5 = 14.25, truncated to
        // 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int px2dip(Context context, int px) {
        // Uses the same rounding in reverse: 14 px at density 2.75 is 5.09 + 0.5, which gives 5.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 打印日志, FQLog开启后同时写入日志文件
    public static void println(Object obj) {
        // With hidedate false, each line starts with a millisecond timestamp.
        String str = (hidedate ? "" : getCurrentTime("yyyy-MM-dd HH:mm:ss.SSS") + " ") + obj;
        Log.i("FQ", str);
        // Does nothing until FQLog.init_self has run.
        FQLog.write(str);
    }

    // ---------------- 按配置串生成控件 ----------------
    // 配置串的key为Bean_UI的字段名; {..}生成单个控件, [..]生成一行(LinearLayout)
    public static View make_item(Context context, String param) {
        return make_item(context, param, -1, -1, new View.OnClickListener[0]);
    }

    // 点击事件设置在带tag的控件上, 第n个带tag的控件用第n个监听(不足时用最后一个)
    public static View make_item(Context context, String param, View.OnClickListener[] listeners) {
        return make_item(context, param, -1, -1, listeners);
    }

    public static View make_item(Context context, String param, int orientation, int gravity, View.OnClickListener[] listeners) {
        // Text not starting with '[' after trimming is parsed as one JSON object and returned as a
        // single view, so orientation and gravity are ignored.
        String str = param.trim();
        if (!str.startsWith("[")) {
            View view = make_view(context, new JSONObject(str));
            set_listener(view, listeners, 0);
            return view;
        }
        JSONArray arr = new JSONArray(str);
        LinearLayout line = new LinearLayout(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // -1 selects the defaults, horizontal and vertically centred.
        line.setOrientation(orientation == -1 ? LinearLayout.HORIZONTAL : orientation);
        line.setGravity(gravity == -1 ? Gravity.CENTER_VERTICAL : gravity);
        int n = 0;
        for (int i = 0; i < arr.length(); i++) {
            View view = make_view(context, arr.getJSONObject(i));
            line.addView(view);
            // The counter carries across the row, so each tagged view takes the next listener.
            n = set_listener(view, listeners, n);
        }
        return line;
    }

    // pl,pt,pr,pb为返回控件的内边距(像素), -1为不变
    public static View make_item(Context context, String param, int orientation, int gravity, int pl, int pt, int pr, int pb, View.OnClickListener[] listeners) {
        View view = make_item(context, param, orientation, gravity, listeners);
        // Each -1 keeps that side's current padding; other values replace it in pixels.
        view.setPadding(pl == -1 ? view.getPaddingLeft() : pl, pt == -1 ? view.getPaddingTop() : pt,
                pr == -1 ? view.getPaddingRight() : pr, pb == -1 ? view.getPaddingBottom() : pb);
        return view;
    }

    public static View make_item_pb5(Context context, String param) {
        return add_padding(make_item(context, param), 0, dp5);
    }

    public static View make_item_pb5(Context context, String param, View.OnClickListener listener) {
        return add_padding(make_item(context, param, new View.OnClickListener[]{listener}), 0, dp5);
    }

    public static View make_item_pb5(Context context, String param, int orientation, int gravity) {
        return add_padding(make_item(context, param, orientation, gravity, new View.OnClickListener[0]), 0, dp5);
    }

    public static View make_item_pb5(Context context, String param, int orientation, int gravity, View.OnClickListener[] listeners) {
        return add_padding(make_item(context, param, orientation, gravity, listeners), 0, dp5);
    }

    public static View make_item_pb10(Context context, String param) {
        return add_padding(make_item(context, param), 0, dp10);
    }

    public static View make_item_ptb5(Context context, String param) {
        return add_padding(make_item(context, param), dp5, dp5);
    }

    public static View make_item_ptb10(Context context, String param) {
        return add_padding(make_item(context, param), dp10, dp10);
    }

    public static View make_item_ptb10(Context context, String param, View.OnClickListener listener) {
        return add_padding(make_item(context, param, new View.OnClickListener[]{listener}), dp10, dp10);
    }

    // 左右各占一半的两行
    public static View make_items_pb5(Context context, String param_l, String param_r) {
        LinearLayout line = new LinearLayout(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.addView(make_item(context, param_l), new LinearLayout.LayoutParams(0, -2, 1));
        line.addView(make_item(context, param_r), new LinearLayout.LayoutParams(0, -2, 1));
        return add_padding(line, 0, dp5);
    }

    private static View add_padding(View view, int top, int bottom) {
        // Adds to the existing padding rather than replacing it.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom() + bottom);
        return view;
    }

    /**
     * The counter is returned unchanged for untagged views or when there are no listeners. With
     * listeners {A, B} and tags on the first, third and fourth views, those views get A, B and B.
     */
    private static int set_listener(View view, View.OnClickListener[] listeners, int n) {
        if (view.getTag() == null || listeners == null || listeners.length == 0) return n;
        view.setOnClickListener(listeners[Math.min(n, listeners.length - 1)]);
        return n + 1;
    }

    // 配置转Bean_UI
    private static Bean_UI getBean_UI(JSONObject json) {
        Bean_UI bean = new Bean_UI();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object val = json.get(key);
            try {
                // Each JSON key must match a Bean_UI field name. Unknown keys or values that fail
                // to convert throw and are logged. Fields of types other than int, float, boolean,
                // String and Object are left unset.
                Field field = Bean_UI.class.getDeclaredField(key);
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == int.class) {
                    field.setInt(bean, toInt(val));
                } else if (type == float.class) {
                    field.setFloat(bean, Float.parseFloat(String.valueOf(val)));
                } else if (type == boolean.class) {
                    field.setBoolean(bean, Boolean.parseBoolean(String.valueOf(val)));
                } else if (type == String.class) {
                    field.set(bean, String.valueOf(val));
                } else if (type == Object.class) {
                    field.set(bean, val);
                }
            } catch (Exception e) {
                // make_view reads clickable straight from the JSON, so a failure to map it here is
                // not logged.
                if (!key.equals("clickable")) println("make_item 无效配置: " + key + "=" + val);
            }
        }
        return bean;
    }

    // 数字可为十进制或0x十六进制(颜色)
    private static int toInt(Object val) {
        if (val instanceof Number) return ((Number) val).intValue();
        // Long.decode accepts 0x, # and leading-0 octal, and intValue keeps the low 32 bits. So
        // "0xffffffff" gives -1 and "010" gives 8.
        return Long.decode(String.valueOf(val).trim()).intValue();
    }

    private static View make_view(Context context, JSONObject json) {
        Bean_UI bean = getBean_UI(json);
        View view;
        // The view kind is chosen in order: space gives a plain View, a res other than -1 gives an
        // ImageView, and otherwise an EditText for input or a TextView.
        if (bean.isSpace()) {
            view = new View(context);
        } else if (bean.getRes() != -1) {
            ImageView img = new ImageView(context);
            img.setImageResource(bean.getRes());
            view = img;
        } else {
            TextView txt = bean.isInput() ? new EditText(context) : new TextView(context);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bean.getFont());
            txt.setTextColor(bean.getCor());
            txt.setText(bean.isHtml() ? Html.fromHtml(bean.getStr()) : bean.getStr());
            if (bean.isInput()) {
                txt.setHint(bean.getHint());
                // For inputs, lines matters only when it is 1; other values leave the field
                // multi-line without a limit.
                if (bean.getLines() == 1) txt.setSingleLine(true);
            } else if (bean.getLines() > 0) {
                // Non-input text with lines above 0 is capped at that many lines and ends in an
                // ellipsis.
                if (bean.getLines() == 1) txt.setSingleLine(true);
                txt.setMaxLines(bean.getLines());
                txt.setEllipsize(android.text.TextUtils.TruncateAt.END);
            }
            if (bean.getGravity() != -1) txt.setGravity(bean.getGravity());
            if (bean.getTypeface() != -1) txt.setTypeface(Typeface.defaultFromStyle(bean.getTypeface()));
            // Any non-zero icon sets all four sides at once, and 0 means no drawable on that side.
            if (bean.getIconl() != 0 || bean.getIcont() != 0 || bean.getIconr() != 0 || bean.getIconb() != 0) {
                txt.setCompoundDrawablesWithIntrinsicBounds(bean.getIconl(), bean.getIcont(), bean.getIconr(), bean.getIconb());
                txt.setCompoundDrawablePadding(bean.getIconp());
            }
            view = txt;
        }
        // This replaces the padding outright; the make_item_pb helpers add theirs on top
        // afterwards.
        view.setPadding(bean.getPl(), bean.getPt(), bean.getPr(), bean.getPb());
        // 背景: 图片 > 边框/圆角 > 纯色
        boolean hasbg = json.containsKey("bgcor");
        if (bean.getBgres() != -1) {
            view.setBackgroundResource(bean.getBgres());
        } else if (bean.getStroke() > 0 || bean.getRadius() > 0) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(hasbg ? bean.getBgcor() : Color.TRANSPARENT);
            if (bean.getRadius() > 0) gd.setCornerRadius(bean.getRadius());
            if (bean.getStroke() > 0) gd.setStroke(bean.getStroke(), bean.getStrokecor());
            view.setBackground(gd);
        } else if (hasbg) {
            view.setBackgroundColor(bean.getBgcor());
        }
        // 宽高未设置(-3)时为WRAP_CONTENT
        view.setLayoutParams(new LinearLayout.LayoutParams(bean.getWidth() == -3 ? -2 : bean.getWidth(),
                bean.getHeight() == -3 ? -2 : bean.getHeight(), bean.getWeight() > 0 ? bean.getWeight() : 0));
        // set_listener looks for this tag when it assigns click listeners.
        if (bean.getTag() != null) view.setTag(bean.getTag());
        if (json.containsKey("clickable")) view.setClickable(Boolean.parseBoolean(String.valueOf(json.get("clickable"))));
        return view;
    }

    // 无数据时的占位视图
    public static LinearLayout getNullView(Context context, int res, String str) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(dp20, dp50, dp20, dp50);
        ImageView img = new ImageView(context);
        img.setImageResource(res);
        layout.addView(img, new LinearLayout.LayoutParams(-2, -2));
        TextView txt = new TextView(context);
        txt.setText(str);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        txt.setTextColor(0xff999999);
        txt.setGravity(Gravity.CENTER);
        txt.setPadding(0, dp10, 0, 0);
        // The text view is kept but made GONE when str is null or empty, so only the image shows.
        txt.setVisibility(str == null || str.isEmpty() ? View.GONE : View.VISIBLE);
        layout.addView(txt, new LinearLayout.LayoutParams(-2, -2));
        return layout;
    }

    // 白色圆角框
    public static LinearLayout handler_circle_box(Context context) {
        LinearLayout layout = new LinearLayout(context);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(dp10);
        layout.setBackground(gd);
        layout.setPadding(dp10, dp10, dp10, dp10);
        return layout;
    }

    // 加载框
    static void showLoading(Context context, String str) {
        // A dialog needs an Activity window, so it is shown only for non-empty text and a
        // non-finishing Activity. Otherwise nothing changes, and an existing dialog stays.
        if (str == null || str.isEmpty() || !(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        // Any current dialog is dismissed first, so only one is open at a time.
        hideLoading();
        TextView txt = new TextView(context);
        txt.setText(str);
        txt.setGravity(Gravity.CENTER);
        txt.setPadding(dp20, dp20, dp20, dp20);
        dialog_loading = new Dialog(context);
        dialog_loading.setContentView(txt);
        dialog_loading.setCancelable(false);
        dialog_loading.show();
    }

    public static void hideLoading() {
        try {
            if (dialog_loading != null && dialog_loading.isShowing()) dialog_loading.dismiss();
        } catch (Exception e) {
            println(e.toString());
        }
        // Cleared even if dismiss throws, so the next showLoading starts fresh.
        dialog_loading = null;
    }

    // ---------------- 权限 ----------------
    // 全部已授权返回true, 否则申请未授权的(结果回到Activity的onRequestPermissionsResult)并提示msg
    public static boolean HandlerPermission(Context context, String[] permissions, int code, String msg) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            // Permissions that don't apply to this API level are treated as granted.
            if (need_permission(p) && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        if (list.isEmpty()) return true;
        if (msg != null && !msg.isEmpty()) Utils_alert.showToast(context, msg);
        if (context instanceof Activity) {
            // false is returned even when context is not an Activity and no request is made. The
            // caller learns the outcome from onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) context, list.toArray(new String[0]), code);
        }
        return false;
    }

    /**
     * Runs the same check as HandlerPermission without requesting anything or showing a toast.
     */
    public static boolean CheckPermission(Context context, String[] permissions) {
        for (String p : permissions) {
            if (need_permission(p) && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 系统版本不适用的权限不检查: 13起存储权限改为媒体权限, 通知权限13起才有, 读本机号码8起才有
    private static boolean need_permission(String p) {
        int sdk = Build.VERSION.SDK_INT;
        // At API 33, READ_EXTERNAL_STORAGE is skipped and READ_MEDIA_IMAGES is checked; at API 32
        // it is the reverse.
        if (p.endsWith("_EXTERNAL_STORAGE")) return sdk < 33;
        if (p.startsWith("android.permission.READ_MEDIA_") || p.equals("android.permission.POST_NOTIFICATIONS")) return sdk >= 33;
        if (p.equals("android.permission.READ_PHONE_NUMBERS")) return sdk >= 26;
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---------------- 校验 ----------------
    // 可拨打的号码: 3-20位数字, 可带+前缀和-
    public static boolean check_callnum(String num) {
        // An optional +, then a digit, then 2 to 19 digits or hyphens. "12-3" passes, while "-123"
        // and "12" fail.
        return num != null && num.matches("^\\+?[0-9][0-9-]{2,19}$");
    }

    // 手机号
    public static boolean isPhoneNum(String num) {
        // Exactly 11 digits, starting with 1, with a second digit from 3 to 9.
        return num != null && num.matches("^1[3-9]\\d{9}$");
    }

    // 数字(可带负号和小数)
    public static boolean isdbnum(String str) {
        // A dot needs digits on both sides: "-1.5" passes, while ".5" and "1." fail.
        return str != null && str.matches("^-?\\d+(\\.\\d+)?$");
    }

    // 纯数字
    public static boolean isnum(String str) {
        // An empty string fails because at least one digit is required.
        return str != null && str.matches("^\\d+$");
    }

    // 密码: 6-14位, 数字、字母、符号至少2种
    public static boolean isStr_Num(String str) {
        if (str == null || str.length() < 6 || str.length() > 14 || str.contains(" ")) return false;
        // Counts the kinds present: "abc123" has 2 and passes, "abcdef" has 1 and fails. Any
        // character outside ASCII letters and digits counts as a symbol.
        int kinds = (str.matches(".*\\d.*") ? 1 : 0) + (str.matches(".*[a-zA-Z].*") ? 1 : 0) + (str.matches(".*[^0-9a-zA-Z].*") ? 1 : 0);
        return kinds >= 2;
    }

    // 四舍五入保留digits位小数
    public static String roundstr(double num, int digits) {
        // Going through String.valueOf keeps the short decimal text, so 2.675 rounds to 2.68
        // rather than following its binary value. toPlainString avoids exponent notation.
        return new BigDecimal(String.valueOf(num)).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    // 脱敏: 手机号/证件号留前3后4, 短的留首尾
    public static String handler_desensitize(String str) {
        if (str == null || str.length() < 2) return str;
        int len = str.length();
        // Longer than 7 keeps the first 3 and last 4: "abcdefghijk" gives "abc****hijk". Lengths 3
        // to 7 keep 1 and 1: "abcde" gives "a***e". Length 2 masks only the last character: "ab"
        // gives "a*".
        int head = len > 7 ? 3 : 1;
        int tail = len > 7 ? 4 : (len > 2 ? 1 : 0);
        StringBuilder sb = new StringBuilder(str.substring(0, head));
        for (int i = head; i < len - tail; i++) sb.append('*');
        return sb.append(str.substring(len - tail)).toString();
    }

    // ---------------- 时间 ----------------
    public static String getCurrentTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTime(String format) {
        return getDateToString(System.currentTimeMillis(), format);
    }

    public static String getDateToString(long time, String format) {
        // A new formatter is made on each call, and output is in the default time zone.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    // 解析失败返回0
    public static long getStringToDate(String str, String format) {
        try {
            // Returns 0, after logging, for text that does not match format.
            return new SimpleDateFormat(format, Locale.CHINA).parse(str).getTime();
        } catch (Exception e) {
            println(e.toString());
            return 0;
        }
    }

    // 今天0点的毫秒数
    public static long getTodayTime() {
        // Local midnight in the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    // 秒数转 mm:ss, 超过1小时为 h:mm:ss
    public static String getTimeStr(int second) {
        if (second < 0) second = 0;
        // 3725 gives minutes 62 % 60 = 2 and seconds 5, and since it is at least 3600 it becomes
        // "1:02:05"; 125 gives "02:05".
        String ms = formatAA(second / 60 % 60) + ":" + formatAA(second % 60);
        return second >= 3600 ? (second / 3600) + ":" + ms : ms;
    }

    // 补足两位
    public static String formatAA(int num) {
        // Negative values are not padded.
        return num < 10 && num >= 0 ? "0" + num : String.valueOf(num);
    }

    // ---------------- 其它 ----------------
    public static String getUUID() {
        // 32 hex characters with the hyphens removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // Uses a 62-character alphabet, and a length of 0 or less gives an empty string.
        for (int i = 0; i < length; i++) sb.append(base.charAt(random.nextInt(base.length())));
        return sb.toString();
    }

    // MD5, 小写十六进制
    public static String string2MD5(String str) {
        try {
            // Gives 32 lowercase hex characters, used for FQReceiveThread cache names and
            // HandlerNet_FQ signatures, or an empty string on failure.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            println(e.toString());
            return "";
        }
    }

    public static Object[] addElement(Object[] arr, Object obj) {
        // Returns a new array one longer, with obj last; arr itself is unchanged.
        Object[] ret = Arrays.copyOf(arr, arr.length + 1);
        ret[arr.length] = obj;
        return ret;
    }

    // 本地视频的缩略图
    public static Bitmap getVideoThumbnail(String path, Context context) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    // 应用外部存储下的目录, 以/结尾
    public static String getDiskPath(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) dir = new File(context.getFilesDir(), type);
        // Falls back to internal storage when external storage is unavailable. The trailing '/'
        // lets callers append a file name directly.
        if (!dir.exists()) dir.mkdirs();
        return dir.getPath() + "/";
    }

    // 播放本地文件或网络地址
    public static void playSound(Activity activity, String path, boolean loop) {
        // Any earlier playback is stopped and released first.
        stopSound();
        try {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(loop);
            // Paths starting with "http" prepare asynchronously and start in onPrepared, so the
            // calling thread is not blocked. Other paths prepare and start at once.
            if (path.startsWith("http")) {
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception e) {
            println("播放失败: " + e);
            Utils_alert.showToast(activity, "播放失败");
            // Releases the half-set-up player, so mediaPlayer is null after a failure.
            stopSound();
        }
    }

    public static void stopSound() {
        if (mediaPlayer != null) {
            try {
                // stop can throw in some player states; it is caught so release still runs.
                mediaPlayer.stop();
            } catch (Exception e) {
                println(e.toString());
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
