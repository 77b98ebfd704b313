/*
 * Serves as the shared base activity: it finds the page descriptor handed over by id, opens
 * further pages as activities, right-panel fragments or pad pop-up views, shows a progress dialog
 * and a media picker, and sends clicks, back presses and network results to the current page view.
 * Before launch, each page is registered in ActivityManager.pagearr under a millisecond id, and
 * the new activity's onCreate looks that id up to pick its Obj_page_view. Most dispatching first
 * checks whether this is a PadFullActivity with an open FQUtils_PadView.currentview, then falls
 * back to currentview and, for some events, leftbfm. Logout runs in this order: IM sign-out,
 * progress cleanup, clearing stored and static state, finishing activities, then opening the
 * password login page.
 */
package com.dradenor.hyx.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library.module.MediaPickerWindow;
import com.raltenex.library.module.MediaView;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.common.Utils_pjsip;
import com.raltenex.library_tel.service.Handler_upload_timer;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_File;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PadFullActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.db.DbManager;
import com.dradenor.hyx.feature.im.CreateGroupView;
import com.dradenor.hyx.feature.im.FQChatView;
import com.dradenor.hyx.feature.im.GroupNotificationView;
import com.dradenor.hyx.feature.login.PasswordLoginView;
import com.dradenor.hyx.feature.message.FQMessageItemView;
import com.dradenor.hyx.feature.my.MyHomeView;
import com.dradenor.hyx.network.FQAsyncTask;
import com.dradenor.hyx.network.Handler_Socket;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.FQUtils_PadView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Value of the "kind" extra from the launching intent; onCreate turns a missing extra into an
     * empty string, so callers can compare it without a null check.
     */
    public String kind = "";
    public Intent receivedIntent;//接受参数
    /**
     * This class never assigns the view; it only reads it to route clicks, back presses and
     * network results, and calls clean on it in onDestroy.
     */
    public BaseView currentview;//当前页面
    /**
     * Page descriptor matched from ActivityManager.pagearr by the "pageid" extra; it stays null
     * when the intent has no id or no entry matches.
     */
    public Obj_page_view obj_page_view = null;
    /**
     * Last fragment added to the R.id.mainright container by the launch methods; onDestroy calls
     * its onDestroy directly.
     */
    public BaseFragment currentbfm = null;
    /**
     * Extra fragment consulted by click dispatch and by returnStatus-style responses when its view
     * differs from currentview; this class never assigns it.
     */
    public BaseFragment leftbfm = null;
    public Bundle savedInstanceState = null;
    /**
     * Open media picker popup; it is set to null whenever it is dismissed, so each handlermedia
     * call starts a fresh one.
     */
    private MediaPickerWindow checkphoto = null;
    private ProgressDialog mProgressDialog;
    /**
     * Media grid inside the picker; its selfilearr is the working selection that the confirm
     * button copies back to currentview.
     */
    private MediaView pv = null;
    /**
     * Target file of the last camera capture, set by handlercamera or handler_capture before the
     * camera starts.
     */
    public String photopath = "";
    /**
     * Label used in the picker title and limit toasts; handlermedia resets it from the type
     * argument.
     */
    private String typestr = "图片";
    /**
     * Whether position 0 of the picker grid is the camera tile; it is forced to false for video
     * and audio.
     */
    private boolean isshowcamera = false;

    /**
     * Keeps the saved state in the public savedInstanceState field. Only a fresh start pushes the
     * activity onto ActivityManager's stack; a recreated instance logs instead, so it is not
     * pushed a second time. It then reads the page id and kind extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;

        if (savedInstanceState != null) {
            Utils.println("\u8fd9\u91cc\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f");
        } else {
            ActivityManager.pushActivity(this);
        }

        Utils.println("BaseActivity   onCreate");

        receivedIntent = getIntent();//接受参数
        // The id is read with getDoubleExtra and a default of 0. The loop has no break, so if
        // several pagearr entries share the id, the last one wins.
        if (receivedIntent.hasExtra("pageid")) {
            double pageid = receivedIntent.getDoubleExtra("pageid", 0);
            for (Obj_page_view p : ActivityManager.pagearr) {
                if (p.getPageid() == pageid) {
                    obj_page_view = p;
                }
            }
        }

        kind = receivedIntent.getStringExtra("kind");
        if (kind == null) {
            kind = "";
        }

    }

    /**
     * Always passes true to the platform, so whatever value the caller gives, the task is sent to
     * the back even when this activity is not the task root.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }

    /**
     * 显示进度动画
     *
     * @param desc     描述
     * @param canceled 是否能取消
     */
    public void showpro(String desc, boolean canceled) {
        // Does nothing once the activity is finishing or destroyed, so no dialog is attached to a
        // window that is going away. Only one dialog exists: the first call creates and shows it
        // with desc, or "加载中" when desc is empty, and fixes the cancel flag. Later calls only
        // replace the text, and an empty desc keeps the old text.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(canceled);
            if (TextUtils.isEmpty(desc)) {
                desc = "加载中";
            }
            mProgressDialog.setMessage(desc);
            mProgressDialog.show();
        } else if (!TextUtils.isEmpty(desc)) {
            mProgressDialog.setMessage(desc);
        }
    }

    /**
     * 影藏动画
     */
    public void hidepro() {
        // Dismisses only when the window is alive and the dialog is showing, but always drops the
        // reference, so the next showpro builds a new dialog with new cancel settings.
        if (mProgressDialog != null) {
            if (!isDestroyed() && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    /**
     * 处理调用相机
     *
     * @param requestcode
     */
    public void handlercamera(int requestcode) {
        // Writes the capture to a timestamped .png under the pictures directory from
        // Utils.getDiskPath. The FileProvider authority is the package name plus ".fileProvider"
        // and must match the provider declared in the manifest. A failure, such as no camera app
        // or a path outside the provider's roots, is only printed, and no result arrives.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String dir = Utils.getDiskPath(this, Environment.DIRECTORY_PICTURES);
            photopath = dir + System.currentTimeMillis() + ".png";
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(photopath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param requestcode
     * @param type:0 图片，1:视频，2:音频
     */
    public void handlermedia(final int requestcode, final int maxnum, final boolean isshowcamera, final int type) {
        // Closes any picker still open, so only one popup exists, then picks the title label and
        // the starting selection from currentview by type (0 pictures, 1 video, 2 audio). Any
        // other type keeps the previous label and starts from an empty list.
        if (checkphoto != null) {
            checkphoto.dismiss();
        }
        checkphoto = null;
        this.isshowcamera = isshowcamera;

        List<Obj_File> selfilearr = new ArrayList<>();
        if (type == 0) {
            typestr = "图片";
            if (currentview != null) {
                selfilearr = currentview.selpicarr;
            }
        } else if (type == 1) {
            typestr = "视频";
            this.isshowcamera = false;
            if (currentview != null) {
                selfilearr = currentview.selvideoarr;
            }
        } else if (type == 2) {
            typestr = "音频";
            this.isshowcamera = false;
            if (currentview != null) {
                selfilearr = currentview.selaudioarr;
            }
        }

        //不要让键盘挡住弹窗
        final View v = this.getWindow().getDecorView();
        // Hides the keyboard only when the focused view has a positive id, because the view is
        // looked up again by that id to get a window token; focus on a view without an id leaves
        // the keyboard up.
        if (v != null) {
            View focusView = v.findFocus();
            if (focusView != null) {
                int id = focusView.getId();
                if (id > 0) {
                    View view = v.findViewById(id);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        // The header is inflated without a parent and handed to the popup as its title bar, with
        // back and confirm controls.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.head_media, null);
        final TextView p_titleTxt = view.findViewById(R.id.head_title);
        // With a limit, the title shows the count: two chosen pictures with maxnum 9 give 图片(2/9).
        // A maxnum of 0 or below means no limit, and only the label shows.
        if (maxnum > 0) {
            p_titleTxt.setText(typestr + "(" + selfilearr.size() + "/" + maxnum + ")");
        } else {
            p_titleTxt.setText(typestr);
        }

        ImageView btn_back = view.findViewById(R.id.btn_back);
        // Back in the header closes the picker without copying the working selection, so
        // currentview keeps its previous list.
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (checkphoto != null) {
                    checkphoto.dismiss();
                }
                checkphoto = null;
            }

        });

        final TextView p_rightTxt = (TextView) view.findViewById(R.id.btn_right_txt);
        p_rightTxt.setText("完成");
        p_rightTxt.setVisibility(View.VISIBLE);
        // Confirm copies the picker's working list into the matching currentview list and calls
        // that view's handler with the caller's request code, then closes the popup.
        p_rightTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (currentview != null) {
                    if (type == 0) {
                        currentview.selpicarr = pv.selfilearr;
                        currentview.handlerphoto(requestcode);
                    } else if (type == 1) {
                        currentview.selvideoarr = pv.selfilearr;
                        currentview.handlervideo(requestcode);
                    } else if (type == 2) {
                        currentview.selaudioarr = pv.selfilearr;
                        currentview.handleraudio(requestcode);
                    }
                }
                if (checkphoto != null) {
                    checkphoto.dismiss();
                }
                checkphoto = null;

            }
        });

        // The popup receives the selection list taken from currentview, not a copy made here,
        // together with the effective camera flag.
        checkphoto = new MediaPickerWindow(this, view, selfilearr, this.isshowcamera, type);
        pv = checkphoto.getmediaview();
        pv.setOnImgPickerClickListener(new MediaView.OnImgPickerClickListener() {

            @Override
            public void onItemSelect(Obj_File file, int pos) {

                // Position 0 is the camera tile only while the camera flag is on. If the limit is
                // already reached, the tap only shows a toast; otherwise the picker closes and the
                // camera starts with the fixed request code 76, so that file comes back through
                // onActivityResult rather than through the confirm button.
                if (pos == 0 && BaseActivity.this.isshowcamera) {
                    if (maxnum > 0 && pv.selfilearr.size() >= maxnum) {
                        Utils_alert.showToast(BaseActivity.this, "最多只能选" + maxnum + "个");
                        return;
                    }
                    if (checkphoto != null) {
                        checkphoto.dismiss();
                    }
                    checkphoto = null;

                    handlercamera(76);
                } else {
                    // Other taps compare with > rather than the camera tile's >=, so the list is
                    // checked after it already holds the new pick. Example: with maxnum 3, a
                    // fourth pick makes the size 4; the newest entry is removed, the file is
                    // unmarked and a toast is shown. A valid pick only refreshes the count in the
                    // title.
                    if (maxnum > 0 && pv.selfilearr.size() > maxnum) {
                        pv.selfilearr.remove(pv.selfilearr.size() - 1);
                        file.setIssel(false);

                        Utils_alert.showToast(BaseActivity.this, "最多只能选" + maxnum + "个");
                        return;
                    }

                    if (maxnum > 0) {
                        p_titleTxt.setText(typestr + "(" + pv.selfilearr.size() + "/" + maxnum + ")");
                    }
                }

            }
        });

        // Anchored to the decor view at the bottom centre of the window.
        checkphoto.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Gives the current page a chance to take over back. A group notification view on page 2
     * returns to page 1. A chat view with enableBack off ignores back. Chat or message-item views
     * flagged directBackMessageHome finish every activity except the main one. A create-group view
     * clears the shared contact selection before the normal path, which finishes the current
     * activity through ActivityManager.
     */
    @Override
    public void onBackPressed() {

        if (currentview instanceof GroupNotificationView) {
            if (((GroupNotificationView) currentview).getPage() == 2) {
                ((GroupNotificationView) currentview).showPage(1);
                return;
            }
        } else if (currentview instanceof FQChatView) {
            if (!((FQChatView) currentview).enableBack) {
                return;
            }
            //重定向到消息主页
            if (((FQChatView) currentview).directBackMessageHome) {
                ActivityManager.finishAllActivityExcludeMainActivity();
                return;
            }
        } else if (currentview instanceof FQMessageItemView) {
            if (((FQMessageItemView) currentview).directBackMessageHome) {
                ActivityManager.finishAllActivityExcludeMainActivity();
                return;
            }
        } else if (currentview instanceof CreateGroupView) {
            resetSelectedContacts();
        }
        ActivityManager.finishCurrentActivity();
    }

    /**
     * Always opens a new activity, whatever the pad mode. The page gets a millisecond id and is
     * registered in ActivityManager.pagearr, and the id goes in the "pageid" extra for the new
     * activity's onCreate to find.
     */
    public void fullLaunchActivity(Class<? extends Activity> activity, Obj_page_view p) {
        p.setPageid(System.currentTimeMillis());
        ActivityManager.pagearr.add(p);
        Intent intent = new Intent(this, activity);
        intent.putExtra("pageid", p.getPageid());
        startActivity(intent);
    }

    /**
     * Chooses where the page opens. Inside a PadFullActivity with activities on the stack, it
     * becomes a pad pop-up. In pad mode with a right-hand container, it becomes a new BaseFragment
     * added to R.id.mainright. Otherwise it opens as a new activity; the activity argument is used
     * only in this last case.
     */
    public void launchActivity(Class<? extends Activity> activity, Obj_page_view view) {

        if ((ActivityManager.activityarr.size() > 0) && (this instanceof PadFullActivity)) {

            FQUtils_PadView.show_pad_alert_view(this, view);
            return;
        }

        if (ActivityManager.activityarr.size() > 0 && FQUtils.pad && FQUtils.mainright != null) {

            // A current fragment that was itself opened for a result passes its request code and
            // requesting view to the new page; a code of -1 marks no request.
            if (ActivityManager.currentFragment() != null && ActivityManager.currentFragment().obj_page_view.getRequestCode() != -1) {
                view.setRequestCode(ActivityManager.currentFragment().obj_page_view.getRequestCode());
                view.setRequestView(ActivityManager.currentFragment().obj_page_view.getRequestView());
            }
            FragmentManager fmm = getSupportFragmentManager();
            FragmentTransaction tr = fmm.beginTransaction();

            currentbfm = new BaseFragment();
            Bundle args = new Bundle();
            // The fragment gets the same pageid handshake as an activity, but through its
            // arguments bundle instead of an intent extra.
            view.setPageid(System.currentTimeMillis());
            args.putDouble("pageid", view.getPageid());
            currentbfm.setArguments(args);
            ActivityManager.pagearr.add(view);
            // The fragment is added, not replaced, so earlier fragments stay in the container
            // beneath it.
            tr.add(R.id.mainright, currentbfm).commit();
        } else {
            view.setPageid(System.currentTimeMillis());
            ActivityManager.pagearr.add(view);
            Intent intent = new Intent(this, activity);
            intent.putExtra("pageid", view.getPageid());
            startActivity(intent);
        }

    }

    /**
     * For a pad pop-up, a request view already set on p is kept. Otherwise the requester is the
     * open pad view, or else the base view of the last registered page, and the code is attached
     * only when one of those exists.
     */
    public void launchActivityForResult(Class<? extends Activity> activity, int code, Obj_page_view p) {
        if (this instanceof PadFullActivity) {
            if (p.getRequestView() == null) {
                if (FQUtils_PadView.currentview != null) {
                    p.setRequestCode(code);
                    p.setRequestView(FQUtils_PadView.currentview);
                } else {
                    if (ActivityManager.pagearr.size() > 0) {
                        Obj_page_view p1 = ActivityManager.pagearr.get(ActivityManager.pagearr.size() - 1);
                        p.setRequestCode(code);
                        p.setRequestView(p1.getBaseView());
                    }
                }
            }
            FQUtils_PadView.show_pad_alert_view(this, p);
            return;
        }

        // In pad fragment mode, the result target is the current fragment's view; with no current
        // fragment and no preset request view, the page opens without a requester. Outside pad
        // mode, the platform's activity result carries the code instead.
        if (FQUtils.pad && FQUtils.mainright != null) {
            if (p.getRequestView() == null) {
                if (ActivityManager.currentFragment() != null) {
                    p.setRequestCode(code);
                    p.setRequestView(ActivityManager.currentFragment().currentview);
                }
            }
            FragmentManager fmm = getSupportFragmentManager();
            FragmentTransaction tr = fmm.beginTransaction();
            currentbfm = new BaseFragment();
            Bundle args = new Bundle();
            p.setPageid(System.currentTimeMillis());
            args.putDouble("pageid", p.getPageid());
            currentbfm.setArguments(args);
            ActivityManager.pagearr.add(p);
            tr.add(R.id.mainright, currentbfm).commit();
        } else {
            p.setPageid(System.currentTimeMillis());
            ActivityManager.pagearr.add(p);
            Intent intent = new Intent(this, activity);
            intent.putExtra("pageid", p.getPageid());
            startActivityForResult(intent, code);
        }
    }

    /**
     * These variants skip the page registry and pass plain extras; with no pairs, the intent
     * carries no extras.
     */
    public void launchActivity(Class<? extends Activity> activity, Pair<String, Object>... params) {
        Intent intent = new Intent(this, activity);
        fillIntent(intent, params);
        startActivity(intent);
    }

    public void launchActivityForResult(Class<? extends Activity> activity, int code, Pair<String, Object>... params) {
        Intent intent = new Intent(this, activity);
        fillIntent(intent, params);
        startActivityForResult(intent, code);
    }

    /**
     * Copies each pair by its runtime type. Only String, Integer, Boolean, String[], Double, Long
     * and int[] values are written; a null value or any other type is skipped without notice. A
     * null params array is accepted.
     */
    private void fillIntent(Intent intent, Pair<String, Object>[] params) {
        //填充intent

        if (params != null) {
            for (Pair<String, Object> p : params) {
                if (p.second instanceof String) {
                    intent.putExtra(p.first, (String) p.second);
                } else if (p.second instanceof Integer) {
                    intent.putExtra(p.first, (Integer) p.second);
                } else if (p.second instanceof Boolean) {
                    intent.putExtra(p.first, (Boolean) p.second);
                } else if (p.second instanceof String[]) {
                    intent.putExtra(p.first, (String[]) p.second);
                } else if (p.second instanceof Double) {
                    intent.putExtra(p.first, (Double) p.second);
                } else if (p.second instanceof Long) {
                    intent.putExtra(p.first, (Long) p.second);
                } else if (p.second instanceof int[]) {
                    intent.putExtra(p.first, (int[]) p.second);
                }
            }
        }
    }

    //调用相机拍照
    public void handler_capture(int code) {
        // Same capture flow as handlercamera, but into the DCIM path from Utils_File, and the
        // directory is created first. photopath is set before the intent starts, so it names the
        // file even if the camera is cancelled.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File saveDir = new File(Utils_File.get_DCIM_Path());
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }

            photopath = saveDir.getPath() + File.separator + System.currentTimeMillis() + ".png";
            Uri imageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", new File(photopath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏软键盘(可用于Activity，不可用于Fragment)
     */
    public void hideSoftInputWindow() {
        // Checks each link in turn, an active input method, a focused view and its window token,
        // because with no focus or no token there is nothing to hide from.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    Utils.println("隐藏软键盘");
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    ////联网////
    public void HandlerNet(String action, com.raltenex.sdk.json.JSONObject jsonObject, int requestcode, String url, String method) {
        // Starts an FQAsyncTask bound to this activity, handing it the url, the action name and
        // the JSON body as a string; requestcode and method go to the task's constructor.
        FQAsyncTask task = new FQAsyncTask(this, requestcode, method);
        task.execute(url, action, jsonObject.toString());
    }

    /**
     * Expects "action" and "responseBody" entries; without a body nothing happens. The parsed
     * body's success test depends on which key it carries: string code "00000", integer code 200,
     * result 1, returnStatus true, or none of these keys, which counts as success.
     */
    public void HandlerNetRes(Map<String, Object> responseMap) {
        String action = (String) responseMap.get("action");
        String responseBody = (String) responseMap.get("responseBody");
        if (responseBody == null) {
            return;
        }
        com.raltenex.sdk.json.JSONObject jsonObject = new com.raltenex.sdk.json.JSONObject(responseBody);

        boolean x = jsonObject.containsKey("code");
        if (x) {
            if (jsonObject.get("code") instanceof String) {
                String code = jsonObject.getString("code");
                if (code.equals("00000")) {
                    // Results go to the open pad view when this is a PadFullActivity that has one,
                    // otherwise to currentview; the same routing repeats in every branch below.
                    if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
                        FQUtils_PadView.currentview.HandlerNet(action, jsonObject);
                    } else {
                        if (currentview != null) {
                            currentview.HandlerNet(action, jsonObject);
                        }
                    }
                } else {
                    // A string code other than "00000" only shows desc or a fallback; no view's
                    // HandlerNetErr is asked.
                    if (jsonObject.has("desc")) {
                        Utils_alert.showToast(this, jsonObject.getString("desc"));
                    } else {
                        Utils_alert.showToast(this, "未知错误");
                    }

                }

            } else if (jsonObject.get("code") instanceof Integer) {
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
                        FQUtils_PadView.currentview.HandlerNet(action, jsonObject);
                    } else {
                        if (currentview != null) {
                            currentview.HandlerNet(action, jsonObject);
                        }
                    }
                } else {
                    // 403 means the login is no longer valid: a toast is shown and logout runs
                    // with route "login", which also turns auto-login off.
                    if (code == 403) {
                        //用户信息失效，重新登陆
                        Utils_alert.showToast(this, "登录信息失效，请重新登录");
                        logout("login");
                    } else {
                        // For other codes, a true return from the view's HandlerNetErr means the
                        // view handled the error, and the generic toast with the "message" field
                        // is skipped.
                        if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
                            if (FQUtils_PadView.currentview.HandlerNetErr(action, jsonObject, code)) {
                                return;
                            }
                        } else {
                            if (currentview != null) {
                                if (currentview.HandlerNetErr(action, jsonObject, code)) {
                                    return;
                                }
                            }
                        }
                        Utils_alert.showToast(this, jsonObject.getString("message"));
                    }
                }
            }

        } else if (jsonObject.containsKey("result")) {
            // The result form mirrors the integer code form, with 1 as success. Failure text comes
            // from "msg", then a non-empty "data" string, then the generic fallback.
            int result = jsonObject.getInt("result");
            if (result == 1) {
                if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
                    FQUtils_PadView.currentview.HandlerNet(action, jsonObject);
                } else {
                    if (currentview != null) {
                        currentview.HandlerNet(action, jsonObject);
                    }
                }
            } else if (result == 403) {
                //用户信息失效，重新登陆
                Utils_alert.showToast(this, "登录信息失效，请重新登录");
                logout("login");
            } else {
                if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
                    if (FQUtils_PadView.currentview.HandlerNetErr(action, jsonObject, result)) {
                        return;
                    }
                } else {
                    if (currentview != null) {
                        if (currentview.HandlerNetErr(action, jsonObject, result)) {
                            return;
                        }
                    }
                }

                if (jsonObject.has("msg")) {
                    Utils_alert.showToast(this, jsonObject.getString("msg"));
                } else if (jsonObject.has("data")) {
                    String date = jsonObject.getString("data");
                    if (!TextUtils.isEmpty(date)) {
                        Utils_alert.showToast(this, jsonObject.getString("data"));
                    } else {
                        Utils_alert.showToast(this, "未知错误");
                    }
                } else {
                    Utils_alert.showToast(this, "未知错误");
                }
            }

        } else if (jsonObject.containsKey("returnStatus")) {

            // In the returnStatus form, the left fragment's view also gets the result when it is a
            // different view from currentview; when both are the same view, it is called only
            // once.
            if (jsonObject.getBooleanValue("returnStatus")) {
                if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
                    FQUtils_PadView.currentview.HandlerNet(action, jsonObject);
                } else {
                    if (currentview != null) {
                        currentview.HandlerNet(action, jsonObject);
                    }
                    if (leftbfm != null) {
                        if (leftbfm.currentview != null) {
                            if (leftbfm.currentview != currentview) {
                                leftbfm.currentview.HandlerNet(action, jsonObject);
                            }
                        }
                    }
                }
            } else {
                // On failure, the code passed on is -1. Any view that returns true stops
                // processing; otherwise returnDesc or the fallback is shown.
                if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
                    if (FQUtils_PadView.currentview.HandlerNetErr(action, jsonObject, -1)) {
                        return;
                    }
                } else {
                    if (currentview != null) {
                        if (currentview.HandlerNetErr(action, jsonObject, -1)) {
                            return;
                        }
                    }

                    if (leftbfm != null) {
                        if (leftbfm.currentview != null) {
                            if (leftbfm.currentview != currentview) {
                                if (leftbfm.currentview.HandlerNetErr(action, jsonObject, -1)) {
                                    return;
                                }
                            }
                        }
                    }
                }

                if (jsonObject.has("returnDesc")) {
                    Utils_alert.showToast(this, jsonObject.getString("returnDesc"));
                } else {
                    Utils_alert.showToast(this, "未知错误");
                }
            }
        } else {
            // A body with none of the known keys is passed on as a success without further checks.
            if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
                FQUtils_PadView.currentview.HandlerNet(action, jsonObject);
            } else {
                if (currentview != null) {
                    currentview.HandlerNet(action, jsonObject);
                }
            }
        }

    }

    /**
     * 联网错误
     *
     * @param action
     * @param responsecode
     */
    public void HandlerNetErr(String action, int responsecode) {
        // Transport-level failure: there is no parsed body, so views get null JSON. If no view
        // handles it, the toast names the code and action; for example, 404 and getUser give
        // 请求失败，请检查网络连接：[404  getUser].
        if ((this instanceof PadFullActivity) && (FQUtils_PadView.currentview != null)) {
            if (FQUtils_PadView.currentview.HandlerNetErr(action, null, responsecode)) {
                return;
            }
        } else {
            if (currentview != null) {
                if (currentview.HandlerNetErr(action, null, responsecode)) {
                    return;
                }
            }
        }

        String str = "请求失败，请检查网络连接：[" + responsecode + "  " + action + "]";
        Utils_alert.showToast(this, str);

    }

    /**
     * 退出登录
     */
    public void logout(String routeType) {
        // Closes any pad pop-up, shows a non-cancelable progress dialog, then signs out of the IM
        // SDK. Both callbacks continue with the same local cleanup, so state is cleared whether
        // the IM sign-out succeeds or fails.
        if (FQUtils_PadView.currentview != null) {
            FQUtils_PadView.handler_close();
        }

        showpro("正在退出登录", false);
        //注销腾讯云
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Utils.println("退出登录TIMServer失败，错误码：" + i + "，错误描述：" + s);
                afterUnbindAliPush(routeType);
            }

            @Override
            public void onSuccess() {
                Utils.println("退出登录TIMServer成功");
                afterUnbindAliPush(routeType);
            }
        });
    }

    /**
     * Runs from the IM callback; hides both the shared loading indicator and this activity's
     * progress dialog before clearing state.
     */
    private void afterUnbindAliPush(String routeType) {
        Utils.hideLoading();
        hidepro();
        //清空信息
        handler_loginout(routeType);
    }

    /**
     * 退出登录
     */
    public void handler_loginout(String routeType) {

        // Any route except "autoLogin" turns the stored auto-login flag off; a null route leaves
        // it unchanged. State is cleared before all activities are finished, and the login page is
        // opened last.
        Utils.println("清理帐号信息");
        if (routeType != null && !routeType.equals("autoLogin")) {
            //注销后不可自动登录
            App.appInfoSPEditor.putBoolean("autoLogin", false).commit();
        }
        clean_loginInfo();
        //跳转登录页面
        ActivityManager.finishAllActivity();
        // clean_loginInfo has already set FQUtils.mainright to null, so the right-panel fragment
        // branch of launchActivity cannot be taken here.
        launchActivity(UnLoginActivity.class, new Obj_page_view(new PasswordLoginView(), R.layout.module_password_login));
    }

    /**
     * 退出登录，清空信息
     */
    public void clean_loginInfo() {
        //时间清空
        App.appInfoSPEditor.putLong("updTime4Acct", 0).commit();
        // Both timestamps go back to 0 in the same step that empties the account_member and
        // department tables.
        App.appInfoSPEditor.putLong("updTime4Dept", 0).commit();
        //联系人数据清空
        SQLiteDatabase db = DbManager.getInstance(this).getWritableDatabase();
        String sql = "delete from account_member";
        DbManager.execDataSql(db, sql);
        sql = "delete from department";
        DbManager.execDataSql(db, sql);
        DbManager.closeDb(db);
        //聊天记录清空
        App.sConversationList.clear();
        //上传定时器清空
        Handler_upload_timer handler_upload_timer = Handler_upload_timer.getHandler_upload_timer();
        // The upload timer singleton may not exist, so it is cleaned only when present.
        if (handler_upload_timer != null) {
            handler_upload_timer.clean();
        }
        //sip信息清空
        FQTel.selectedSipInfo = null;
        //清空登录信息
        Config.obj_login = null;
        Config.obj_oss = null;
        Config.obj_entp = null;
        Config.obj_system = null;

        // Login, company, user and group statics are reset to null or empty strings, and
        // currentSelect goes to -1.
        FQUtils.loginResponse = null;
        FQUtils.selectedCompanyBeanResponse = null;
        Config.selectedSipInfo = null;

        FQUtils.companyId = "";
        FQUtils.userId = "";
        FQUtils.userName = "";

        FQUtils.groupId = "";
        FQUtils.groupName = "";

        FQUtils.mainright = null;
        FQUtils.currentSelect = -1;
        FQUtils.commonSet = null;
        FQUtils.oss_source = null;
        FQUtils.oss_log = null;
        FQUtils.myselfInformation = null;

        // Socket and SIP teardown follow the static resets, and the SIP account list is emptied
        // only after the stack is destroyed.
        Handler_Socket.clean();
        //sip注销
        Utils_pjsip.handler_sip_destory();

        FQTel.sipInfoList.clear();

    }

    /**
     * 重置已选中的联系人列表，当点击返回键或退出选择界面时执行
     */
    public void resetSelectedContacts() {
        //清空选择的联系人
        if (FQUtils.selContactsList != null) {
            // Flags are reset before clearing because emptying the list alone would leave the
            // contact objects themselves marked as selected.
            for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
                FQUtils.selContactsList.get(i).setSelected(false);
            }
            FQUtils.selContactsList.clear();
        }
    }

    /**
     * Only the 设置 button acts: it opens this app's details page in system settings with
     * requestCode, so the caller gets an activity result on return. Any other choice does nothing
     * here.
     */
    public void showPermissionsHintDialog(String content, final int requestCode) {
        String title = "提示";
        final String cancel = "取消";
        final String ok = "设置";
        Utils_alert.shownoticeview(this, title, content, ok, cancel, new OnAlertClickListener() {
            @Override
            public void OnClick(String data) {
                if (data.equals(ok)) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    //跳转应用详情界面
                    startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    /**
     * Removes this activity from ActivityManager's list, destroys the right-panel fragment by
     * calling its onDestroy directly, dismisses the progress dialog, lets currentview release its
     * resources and closes any pad pop-up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.activityarr.remove(this);

        //fragment销毁
        if (currentbfm != null) {
            currentbfm.onDestroy();
        }

        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }

        if (currentview != null) {
            currentview.clean();
        }

        if (FQUtils_PadView.currentview != null) {
            FQUtils_PadView.handler_close();
        }
        // Only requests a garbage collection; the runtime may ignore the hint.
        System.gc();
    }

    /*******************************点击事件***********************************/
    private long lastClickTime = 0;

    /**
     * Clicks within 500 ms of the last accepted click are dropped, and lastClickTime moves only on
     * accepted clicks. Example: with taps at 1000, 1300 and 1600 ms, the first and third are
     * handled, since 1300−1000 is under 500 and 1600−1000 is not.
     */
    @Override
    public void onClick(View view) {

        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime < 500L) {
            Utils.println("连续点击");
            return;
        }

        lastClickTime = nowTime;

        // Any of the five back-style ids clears the shared contact and worker selections. In a
        // PadFullActivity, back closes the open pad pop-up; if none is open, it finishes the last
        // activity in ActivityManager's list, which need not be this one.
        if (view.getId() == R.id.iv_back || view.getId() == R.id.btn_back || view.getId() == R.id.iv_left || view.getId() == R.id.tv_left || view.getId() == R.id.tv_back) {
            FQUtils.selContactsList.clear();
            FQUtils.selWorkerList.clear();


            if (this instanceof PadFullActivity) {

                if (FQUtils_PadView.currentview != null) {
                    FQUtils_PadView.handler_close();
                } else {
                    if (ActivityManager.activityarr.size() > 0) {
                        Activity activity = ActivityManager.activityarr.remove(ActivityManager.activityarr.size() - 1);
                        activity.finish();
                    }
                }
            } else {
                ActivityManager.finishCurrentActivity();
            }

        } else {


            // In a PadFullActivity, other clicks go to a single target: the pad view if it is
            // open, else currentview.
            if (this instanceof PadFullActivity) {
                if (FQUtils_PadView.currentview != null) {
                    FQUtils_PadView.currentview.HandlerClick(view.getId());
                } else {
                    if (currentview != null) {
                        currentview.HandlerClick(view.getId());
                    }
                }
            } else {
                // Elsewhere, leftbfm is asked first when present, then currentview. In pad mode a
                // MyHomeView is skipped, since leftbfm already handled that click.
                if (leftbfm != null) {
                    leftbfm.HandlerClick(view.getId());
                }
                if (FQUtils.pad && currentview instanceof MyHomeView) {
                    Utils.println("这个不执行，leftbfm已执行");
                } else {
                    if (currentview != null) {
                        currentview.HandlerClick(view.getId());
                    }
                }
            }

        }


    }

    /*******************************键盘事件***********************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the shared selections first. With only one activity on
        // ActivityManager's list, it sends the user to the home screen instead of finishing, so
        // the app stays in the background.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FQUtils.selContactsList.clear();
            FQUtils.selWorkerList.clear();
            if (ActivityManager.activityarr.size() == 1) {
                //返回桌面
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            }
            // In a PadFullActivity, it closes the open pad view, or else removes and finishes this
            // activity; elsewhere it runs onBackPressed and consumes the key.
            if (this instanceof PadFullActivity) {
                if (FQUtils_PadView.currentview != null) {
                    FQUtils_PadView.handler_close();
                } else {
                    if (ActivityManager.activityarr.size() > 0) {
                        ActivityManager.activityarr.remove(this);
                        this.finish();
                    }
                }
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


}
