/*
 * Shows the app version and a policy line with two tappable links that open bundled HTML pages in
 * a web view page. Tapping the logo five times uploads the app's log directory as a zip and
 * reports the result in a toast. The tap counter is the only state kept between clicks, and the
 * upload also reads the bucket from the stored login response, so that response must already be
 * set.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.FQWebView;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.util.FQUtils;

import java.io.File;
import java.util.Map;

public class AboutUsView extends BaseView {
	private TextView tv_version;
	private TextView tv_policy;
	/**
	 * Counts logo taps toward the fifth one; it is set back to zero each time the upload path
	 * runs.
	 */
	private int logoClickNumbers;
	
	@Override
	public void init(Context context, View view, Obj_page_view object) {
		super.init(context, view, object);
		
		tv_version = view.findViewById(R.id.tv_version);
		tv_policy = view.findViewById(R.id.tv_policy);
		
		tv_version.setText("Version " + FQUtils.VERSION_NAME);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		
		// Opens the bundled user agreement page; the other span opens the privacy page in the same
		// way.
		ClickableSpan clickableSpan = new ClickableSpan() {
			
			@Override
			public void onClick(View view) {
				BaseActivity activity = (BaseActivity) context;
				Object [] args = { "file:///android_asset/userAgreement.html" };
				activity.launchActivity(PublicActivity.class, new Obj_page_view(new FQWebView(), R.layout.layout_web, "用户协议", args));
			}
			
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		};
		
		ClickableSpan clickableSpan2 = new ClickableSpan() {
			
			@Override
			public void onClick(View view) {
				BaseActivity activity = (BaseActivity) context;
				Object [] args = { "file:///android_asset/qfy_ysxy.html" };
				activity.launchActivity(PublicActivity.class, new Obj_page_view(new FQWebView(), R.layout.layout_web, "隐私政策", args));
			}
			
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		};
		
		// The text is four characters, one joining character, then four more, nine in all. So the
		// first link covers offsets 0 to 4 and the second covers 5 to 9.
		spannableStringBuilder.append("用户协议").append("和").append("隐私政策");
		spannableStringBuilder.setSpan(clickableSpan, 0, "用户协议".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(clickableSpan2, "用户协议".length() + "和".length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, "用户协议".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), "用户协议".length() + "和".length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
		tv_policy.setMovementMethod(LinkMovementMethod.getInstance());
		tv_policy.setText(spannableStringBuilder);
		
		view.findViewById(R.id.iv_logo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoClickNumbers++;
				if(logoClickNumbers == 5) {
					// Resetting here means every fifth tap starts the check again, not only the
					// first fifth tap.
					logoClickNumbers = 0;
					// Logs are looked for under the app-specific external Documents folder, in a
					// "Logs" subfolder.
					File pathFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Logs/");
					if(pathFile.exists()) {
						File[] files = pathFile.listFiles();
						if(files != null && files.length > 0) {
							// When there is no network, the five taps do nothing further and show
							// no message.
							if(Utils.isNetworkConnected(context)) {
								FQOSS.Callback  callback = new FQOSS.Callback() {
									@Override
									public void complete(Map<String, Object> parameters) {
										String resourceUrl = (String) parameters.get("resourceUrl");
										// An empty resourceUrl from the upload callback is treated
										// as a failed upload.
										if (resourceUrl.isEmpty()) {
											Utils_alert.showToast(context, "日志上传失败");
											return;
										}
										// The full log address is the log base URL followed by the
										// returned resource path; it is printed, not shown to the
										// user.
										String URLStr = FQUtils.oss_url_log + resourceUrl;
										Utils.println("日志文件路径：" + URLStr);
										Utils_alert.showToast(context, "日志上传成功");
									}
								};
								
								FQOSS oss = new FQOSS(context, "正在上传日志...", callback);
								
								// The whole folder path is passed along with the archive name
								// "log.zip", and the bucket comes from the stored login response.
								oss.executeForLog(FQUtils.oss_log, pathFile.getAbsolutePath(), "log.zip", FQUtils.loginResponse.getImgOss().getRecBucket());
							}
						}else {
							Utils_alert.showToast(context, "没有日志文件");
						}
					}else {
						Utils_alert.showToast(context, "日志目录不存在");
					}
				}
			}
		});
	}
}
