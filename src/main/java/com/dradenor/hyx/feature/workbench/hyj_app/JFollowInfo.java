/*
 * Shows the details of one follow-up record. init takes the record id from the page arguments and
 * requests the details; HandlerNet turns a "findFollowInfo" response into a bean, and setData
 * binds that bean to the labels, the key/value rows, the image grid and the voice player. On the
 * first tap the first call recording is downloaded, and then it is played through a MediaPlayer
 * created on demand. The play button's tag holds the toggle state, where true means the next tap
 * plays, and playVoice, pauseVoice and stopVoice keep the tag and the icon in step. onPause pauses
 * playback, and clean stops it and releases the player.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.components.image_preview.Image;
import com.dradenor.hyx.components.image_preview.ImagePreviewComponents;
import com.dradenor.hyx.feature.common.ImageAdapter;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_defined;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.DownRecordDetailsBeanResponseSecondV;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JFollowInfo extends BaseView {
	public String downRecordId;

	private TextView tv_name_and_time, tv_content;

	private LinearLayout ll_voice;

	private GridView gv;

	private ImageAdapter imageAdapter;

	private LinearLayout ll_defineds;
	public DownRecordDetailsBeanResponseSecondV downRecordDetailsBeanResponse;
	public MediaPlayer mediaPlayer;
	/**
	 * Empty until a download completes. After that, taps play this local file and nothing is
	 * downloaded again.
	 */
	private String file_localpath = "";
	/**
	 * Non-null only while a download is running, so a second tap during the download shows a wait
	 * toast instead of starting another. Both completion and error clear it.
	 */
	private DownFiles df = null;
	/**
	 * Converts the playback position to whole seconds to match the seek bar, whose max is the
	 * recording length in seconds; for example, 12,400 ms becomes 12. It reposts itself every 500
	 * ms while mediaPlayer is non-null, paused or not, and stops rescheduling once stopVoice nulls
	 * the player.
	 */
	private Runnable timeRun = new Runnable() {

		@Override
		public void run() {
			if (mediaPlayer == null) {
				return;
			}
			if (mediaPlayer.isPlaying()) {
				int current = mediaPlayer.getCurrentPosition() / 1000;
				((SeekBar) ll_voice.getChildAt(1)).setProgress(current);
			}
			mHandler.postDelayed(this, 500);
		}
	};
	private Handler mHandler= new Handler();


	public void init( Context context, View jview, Obj_page_view page_view) {
		super.init(context, jview, page_view);
		// With no arguments, downRecordId stays null and is still passed to the request below.
		if (page_view != null) {
			if (page_view.getArgs().length > 0)
				downRecordId = (String) page_view.getArgs()[0];
		}
		tv_name_and_time = (TextView) jview
				.findViewById(R.id.tv_name_and_time);
		tv_content = (TextView) jview.findViewById(R.id.tv_content);
		ll_voice = (LinearLayout) jview.findViewById(R.id.ll_voice);
		gv = (GridView) jview.findViewById(R.id.gv);
		ll_defineds = (LinearLayout) jview.findViewById(R.id.ll_defineds);

		HandlerNet_hyx.getTheDownRecordDetails(context, downRecordId);
	}

	public void HandlerClick(int id) {
		super.HandlerClick(id);
	}

	public void setData(
			final DownRecordDetailsBeanResponseSecondV downRecordDetailsBeanResponse) {

		this.downRecordDetailsBeanResponse = downRecordDetailsBeanResponse;

		// A missing name or date becomes "", so the label still shows the separator, for example "
		// |  " plus the date alone.
		String FollowAcc = "";
		if (!TextUtils.isEmpty(downRecordDetailsBeanResponse.getFollowAcc())) {
			FollowAcc = downRecordDetailsBeanResponse.getFollowAcc();
		}

		String ActionDate = "";
		if (!TextUtils
				.isEmpty(downRecordDetailsBeanResponse.getActionDate())) {
			ActionDate = downRecordDetailsBeanResponse.getActionDate();
		}

		tv_name_and_time.setText(FollowAcc + "  |  " + ActionDate);
		if (!TextUtils.isEmpty(downRecordDetailsBeanResponse
				.getFeedbackComment()))
			tv_content.setText(downRecordDetailsBeanResponse
					.getFeedbackComment());
		else
			tv_content.setText("");

		// This visibility is only provisional, because the url-list check further down sets it
		// again.
		if (!TextUtils.isEmpty(downRecordDetailsBeanResponse.getRecordUrl()))
			ll_voice.setVisibility(View.VISIBLE);
		else
			ll_voice.setVisibility(View.GONE);

		// Rows are appended to ll_defineds without clearing it first, so each call to setData adds
		// another full set. The seven fixed rows come first, in this order.
		ll_defineds.addView(FQUtils.make_two(context,
				R.drawable.jfollow_stage, "业务阶段：",
				downRecordDetailsBeanResponse.getStageId(), 0, 0));
		ll_defineds.addView(FQUtils.make_two(context,
				R.drawable.jfollow_level, "客户星级：",
				downRecordDetailsBeanResponse.getCustStarName(), 0, 0));
		ll_defineds.addView(FQUtils.make_two(context,
				R.drawable.phone_9, "联系方式：",
				downRecordDetailsBeanResponse.getActionType(), 0, 0));
		ll_defineds.addView(FQUtils.make_two(context,
				R.drawable.jfollow_time, "联系时间：", ActionDate, 0, 0));
		ll_defineds.addView(FQUtils.make_two(context,
				R.drawable.jfollow_cooper, "合作意愿：",
				downRecordDetailsBeanResponse.getCooperIntenId(), 0, 0));
		ll_defineds.addView(FQUtils.make_two(context,
				R.drawable.jfollow_nextm, "下次联系方式：",
				downRecordDetailsBeanResponse.getFollowType(), 0, 0));
		ll_defineds.addView(FQUtils.make_two(context,
				R.drawable.jfollow_nextt, "下次联系时间：",
				downRecordDetailsBeanResponse.getFollowDate(), 0, 0));
		// Custom fields follow the fixed rows, each labelled with its field name plus a full-width
		// colon.
		if (downRecordDetailsBeanResponse.getDefineds() != null)
			for (Bean_defined bean_defined : downRecordDetailsBeanResponse
					.getDefineds()) {
				ll_defineds.addView(FQUtils.make_two(context,
						R.drawable.jfollow_defined,
						bean_defined.getFieldName() + "：", bean_defined
								.getFieldValue(), 0, 0));
			}

		// The player is shown only when the first url-list entry has a non-empty record URL, and
		// only that first recording is ever used.
		if (downRecordDetailsBeanResponse.getUrlList() == null
				|| downRecordDetailsBeanResponse.getUrlList().size() <= 0
				|| TextUtils.isEmpty(((DownRecordDetailsBeanResponseSecondV.CallRecord) downRecordDetailsBeanResponse
						.getUrlList().get(0)).getRecordUrl())) {
			ll_voice.setVisibility(View.GONE);
		} else {
			final DownRecordDetailsBeanResponseSecondV.CallRecord callRecord = (DownRecordDetailsBeanResponseSecondV.CallRecord) downRecordDetailsBeanResponse
					.getUrlList().get(0);
			ll_voice.setVisibility(View.VISIBLE);
			// true means the next tap plays. playVoice sets it to false so that the following tap
			// pauses.
			ll_voice.getChildAt(0).setTag(true);
			ll_voice.getChildAt(0)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if ((Boolean) ll_voice.getChildAt(0)
									.getTag()) {
								// Returns without playing when the storage permission is not yet
								// granted (request code 4), so the user must tap again after
								// granting it.
								if (!Utils.HandlerPermission(
										context,
										new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
										4, null))
									return;
								// There are three paths: a download in progress only shows a
								// toast, no local file starts a download that plays when it
								// finishes, and an existing file plays at once.
								if (TextUtils.isEmpty(file_localpath)) {
									if (df!=null) {
										Utils_alert.showToast(context, "正在下载,请稍后");
										return;
									}
									Utils_alert.showToast(context, "正在下载");
									df = new DownFiles(callRecord
											.getRecordUrl(), context,
											new DownFiles.OnListener() {

												@Override
												public void onstart(
														Map<String, List<String>> headers, String serverInfo) {

												}

												@Override
												public void onprogress(
														int progress, int sumprogress) {
												}

												@Override
												public void oncomplate(String localfile) {
													// The path is kept so that later taps skip the
													// download.
													file_localpath = localfile;
													Utils.println("播放音频地址："
															+ file_localpath);
														playVoice(file_localpath);
													df =null;
												}

												@Override
												public void onerror() {
													df =null;
													Utils_alert.shownoticeview(
															context, null, "下载失败，请重试！",
															null, "确定", null);
												}
											});
									df.startdownload(true);
								} else {
										playVoice(file_localpath);
								}
							} else {
									pauseVoice();
							}
						}
					});
			((TextView) ll_voice.getChildAt(2)).setText(callRecord
					.getTimeLength() + "''");
			((SeekBar) ll_voice.getChildAt(1)).setMax(callRecord.getTimeLength());
			((SeekBar) ll_voice.getChildAt(1))
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Only user drags seek. The progress is in seconds, so dragging to 30
							// seeks to 30,000 ms, while the timer's own setProgress calls are
							// ignored.
							if (mediaPlayer != null && fromUser)
								mediaPlayer.seekTo(progress * 1000);
						}
					});
		}
		// imageUrls is a comma-separated string. Each piece becomes an Image carrying its large
		// URL, and tapping a cell opens a preview dialog at that position. The grid stays as laid
		// out when the string is empty.
		if (!TextUtils.isEmpty(downRecordDetailsBeanResponse.getImageUrls())) {
			String[] urls = downRecordDetailsBeanResponse.getImageUrls()
					.split(",");
			final List<Image> imageUrlList = new ArrayList<Image>();
			for (int i = 0; i < urls.length; i++) {
				Image image = new Image();
				image.setLargeImageUrl(urls[i]);
				imageUrlList.add(image);
			}
			imageAdapter = new ImageAdapter(context, imageUrlList);
			imageAdapter.setGoneDeleteButton(true);
			imageAdapter.setLoadNetworkImage(true);
			gv.setAdapter(imageAdapter);
			UiUtils.setGridViewHeight(gv, 4, 0);
			gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					ImagePreviewComponents imgPreview = new ImagePreviewComponents(
							context, R.style.DialogNoAnimationStyle);
					// 设置image的真实地址
					imgPreview.init(imageUrlList, position);
					imgPreview.show();
				}
			});
			gv.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * The button switches to pause before preparing, so taps during preparation pause instead of
	 * starting a second player. With no player, a new one is prepared off the UI thread, because
	 * prepare blocks while it reads the file. With a paused player, start resumes from the paused
	 * position.
	 */
	public void playVoice(String file) {
		ll_voice.getChildAt(0).setTag(false);
		((ImageView) ll_voice.getChildAt(0))
				.setImageResource(R.drawable.pause_4);
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							stopVoice();
						}
					});
			final MediaPlayer player = mediaPlayer;
			new Thread() {
				public void run() {
					try {
						player.setDataSource(file);
						player.prepare();
						player.start();
						// The seek-bar timer starts only after a successful start.
						mHandler.postDelayed(timeRun, 500);
					} catch (IOException | IllegalStateException e) {
						e.printStackTrace();
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								// Failure handling runs on the Handler's thread. The UI is reset
								// only if the field still refers to this player, because stopVoice
								// may already have nulled it, but the failed player is released in
								// either case.
								if (mediaPlayer == player) {
									mediaPlayer = null;
									ll_voice.getChildAt(0).setTag(true);
									((ImageView) ll_voice.getChildAt(0))
											.setImageResource(R.drawable.play);
								}
								player.release();
							}
						});
					}
				};
			}.start();
		} else {
			mediaPlayer.start();
		}
	}

	/**
	 * Called from the completion listener and from clean. The player is released and nulled so
	 * that the next play builds a fresh one, and the seek bar returns to 0 even when there was no
	 * player.
	 */
	public void stopVoice() {
		if (mediaPlayer != null) {
			ll_voice.getChildAt(0).setTag(true);
			((ImageView) ll_voice.getChildAt(0))
					.setImageResource(R.drawable.play);
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		((SeekBar) ll_voice.getChildAt(1)).setProgress(0);
	}

	/**
	 * The player is kept rather than released, so playVoice resumes it with start() at the same
	 * position.
	 */
	public void pauseVoice() {
		if (mediaPlayer != null) {
			ll_voice.getChildAt(0).setTag(true);
			((ImageView) ll_voice.getChildAt(0))
					.setImageResource(R.drawable.play);
			mediaPlayer.pause();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		pauseVoice();
	}

	@Override
	public void clean() {
		super.clean();
		stopVoice();
	}
	public void HandlerNet(String accountId, JSONObject json) {
		super.HandlerNet(accountId, json);
		// Only the "findFollowInfo" response is handled, and its "data" object is mapped onto the
		// bean before binding.
		if (accountId.equals("findFollowInfo")) {
			setData((DownRecordDetailsBeanResponseSecondV) FQJsonToObj.JsonToObj(
					json.getJSONObject("data"), DownRecordDetailsBeanResponseSecondV.class));
		}
	}

}
