/*
 * Builds the JSON requests for the check-in feature (listing, detail, sharing, submitting a
 * check-in, saving a customer location and searching nearby customers) and hands each one to the
 * calling BaseActivity's HandlerNet. Each method is static and stateless: it fills an outer object
 * with a method or action name, a formatted timestamp where used, and a nested data object.
 * Submission is two-step: checkInCommitPrepare first uploads any selected pictures and recorded
 * voice file through FQOSS, fills the returned URLs into the CheckIn, and only then calls
 * checkInCommit. The check-in methods use BUSINESS_APPLICATION_URL_1, while the customer location
 * and search methods use BUSINESS_APPLICATION_URL_2_2 with an "action" key instead of "method".
 */
package com.dradenor.hyx.feature.workbench.check_in_app;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.bean.SimpleFile;
import com.dradenor.hyx.feature.workbench.check_in_app.bean.CheckIn;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so the class holds no state between calls; anything shared lives in the
 * passed CheckIn and CheckInCommitView.
 */
public class CheckInListPresenter {
    /**
     *
     * @param queryType      查询类型
     * @param startDate      开始时间
     * @param endDate        截止时间
     * @param signUsers      签到人员id数组
     */
    public static void getCheckInList(Context context, int currentPage, int queryType,
                                      String startDate, String endDate,List<String> signUsers,int pageSize) {
        // The outer object carries the method name and timestamp; the query parameters go in the
        // nested data object put under "data" below.
        JSONObject json = new JSONObject();
        json.put("method", "listSign");
        // The timestamp is the current device time, formatted like 2024-01-31 09:05:00 with a
        // 24-hour clock.
        json.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));

        JSONObject data = new JSONObject();
        data.put("currentPage", currentPage);
        data.put("pageSize", pageSize);// 查询数量
        data.put("queryType", queryType);
        data.put("startDate", startDate);
        data.put("endDate", endDate);
        // The user id list is put as is, so an empty list sends an empty array.
        data.put("signUsers", signUsers);

        json.put("data", data);

        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException before a request is sent.
        BaseActivity baseActivity = (BaseActivity) context;
        // The string "checkInList" is the tag given to HandlerNet for this request, and the same 3
        // and URL constant are passed by all the check-in calls in this class.
        baseActivity.HandlerNet("checkInList",json,3, ConfigInformationUtils.BUSINESS_APPLICATION_URL_1, "正在发送数据");
    }

    /**
     * Requests a single check-in by its id, sent under the "signDetail" method with the tag
     * "theCheckInDetails".
     */
    public static void getTheCheckInDetails(Context context, String id) {
        JSONObject json = new JSONObject();
        json.put("method", "signDetail");
        json.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));

        JSONObject data = new JSONObject();
        data.put("id", id);

        json.put("data", data);

        BaseActivity baseActivity = (BaseActivity) context;

        baseActivity.HandlerNet("theCheckInDetails",json, 3, ConfigInformationUtils.BUSINESS_APPLICATION_URL_1, "正在发送数据");
    }

    /**
     * Sends the check-in id together with the ids of the users to share it with, under the
     * "saveSignShare" method.
     */
    public static void shareCheckIn(Context context,String id,List<String> shareUsers) {
        JSONObject json = new JSONObject();
        json.put("method", "saveSignShare");
        json.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));

        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("shareUsers", shareUsers);
        json.put("data", data);

        BaseActivity baseActivity = (BaseActivity) context;

        baseActivity.HandlerNet("shareCheckIn", json, 3,ConfigInformationUtils.BUSINESS_APPLICATION_URL_1, "正在发送数据");
    }

    public static void checkInCommitPrepare(
            final Context context,
            final CheckInCommitView checkInCommitView,
            final CheckIn checkIn) {
        // A check-in needs at least one receiver; a null or empty receiver list only shows a toast
        // and neither uploads nor submits anything.
        if (checkIn.getSendUserIds() != null && checkIn.getSendUserIds().size() > 0) {

            ((BaseActivity) context).hideSoftInputWindow();

            // Media exists when at least one picture is selected or a voice file is set; otherwise
            // the check-in is submitted at once in the else branch.
            if ((checkInCommitView.selpicarr != null && checkInCommitView.selpicarr.size() != 0)
                    || checkInCommitView.voiceFile != null) {
                // One callback instance is shared by the picture upload and the voice upload; it
                // tells them apart by the fileType value in the result map.
                FQOSS.Callback callback = new FQOSS.Callback() {
                    @Override
                    public void complete(Map<String, Object> obj) {
                        // The result map is read with unchecked casts, so fileType must be an
                        // Integer and resourceUrls a String.
                        int fileType = (int) obj.get("fileType");
                        String resourceUrls = (String) obj.get("resourceUrls");
                        // An empty result leaves mediaResourceTypeNum unchanged, so the counter
                        // never reaches zero and the check-in is not submitted; a toast tells the
                        // user the upload failed.
                        if (resourceUrls.length() != 0) {
                            // The last character is dropped before splitting, e.g. "a.jpg,b.jpg,"
                            // becomes "a.jpg,b.jpg" and then the two entries a.jpg and b.jpg, each
                            // later prefixed with FQUtils.oss_url.
                            String[] resourceUrlIndexs = resourceUrls.substring(0, resourceUrls.length() - 1).split(",");
                            switch (fileType) {
                                // fileType 0 is the picture upload; each URL becomes a SimpleFile
                                // of type 0 in the check-in's image list.
                                case 0:
                                    List<SimpleFile> imageList = new ArrayList<>();
                                    for (int i=0;i<resourceUrlIndexs.length;i++) {
                                        SimpleFile file = new SimpleFile();
                                        file.setType(0);
                                        file.setUrl(FQUtils.oss_url + resourceUrlIndexs[i]);
                                        imageList.add(file);
                                    }
                                    checkIn.setImageList(imageList);
                                    // Counting down only after the list is set means the check-in
                                    // already holds this upload's URLs when the counter hits zero.
                                    checkInCommitView.mediaResourceTypeNum--;
                                    break;
                                // fileType 2 is the voice upload; every voice entry gets the same
                                // duration taken from the commit view.
                                case 2:
                                    List<SimpleFile> voiceList = new ArrayList<>();
                                    for (int i=0;i<resourceUrlIndexs.length;i++) {
                                        SimpleFile file = new SimpleFile();
                                        file.setType(2);
                                        file.setUrl(FQUtils.oss_url + resourceUrlIndexs[i]);
                                        JSONObject attributes = new JSONObject();
                                        attributes.put("duration", checkInCommitView.duration);
                                        file.setAttributes(attributes);
                                        voiceList.add(file);
                                    }
                                    checkIn.setVoiceList(voiceList);
                                    checkInCommitView.mediaResourceTypeNum--;
                                    break;
                                default:
                                    break;
                            }

                            // With both pictures and voice the counter starts at 2, so the first
                            // callback brings it to 1 and only the second one submits.
                            if (checkInCommitView.mediaResourceTypeNum == 0) {
                                checkInCommit(context, checkIn);
                            }
                        } else {
                            Utils_alert.showToast(context, "媒体资源上传失败");
                        }
                    }
                };

                // The counter is raised before the upload starts so the callback decrements a
                // value that includes this upload. mediaResourceTypeNum is set to 0 first.
                checkInCommitView.mediaResourceTypeNum = 0;
                // Pictures are uploaded in one batch as a list of their local file paths, tagged
                // with type 0.
                if (checkInCommitView.selpicarr != null && checkInCommitView.selpicarr.size() > 0) {
                    checkInCommitView.mediaResourceTypeNum++;

                    List<String> filePath = new ArrayList<>();
                    for (int i = 0; i < checkInCommitView.selpicarr.size(); i++) {
                        filePath.add(checkInCommitView.selpicarr.get(i).getFile_path());
                    }
                    FQOSS fqoss = new FQOSS(context, "正在上传媒体资源...", callback);
                    fqoss.execute(filePath, 0);
                }

                if (checkInCommitView.voiceFile != null) {
                    // The voice upload adds its own count, so the counter equals the number of
                    // uploads started, which is 1 or 2.
                    checkInCommitView.mediaResourceTypeNum++;

                    List<String> filePath = new ArrayList<>();
                    filePath.add(checkInCommitView.voiceFile.getAbsolutePath());

                    FQOSS fqoss = new FQOSS(context, "正在上传媒体资源...", callback);
                    // The voice file is sent as a one-element path list tagged with type 2,
                    // matching case 2 in the callback.
                    fqoss.execute(filePath, 2);
                }
            } else {
                // No media to upload, so the check-in is submitted directly with whatever lists it
                // already holds.
                checkInCommit(context, checkIn);
            }
        } else {
            Utils_alert.showToast(context, context.getString(R.string.please_select_the_receiver_first));
        }
    }

    /**
     * Submits the whole check-in; when reached through checkInCommitPrepare, the uploaded image
     * and voice lists are already set on it.
     */
    public static void checkInCommit(Context context, CheckIn checkIn) {
        JSONObject json = new JSONObject();
        json.put("method", "saveSign");
        json.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // The entire CheckIn bean is converted to JSON as the data payload, so every serialized
        // field of the bean is sent.
        json.put("data", JSONObject.toJSON(checkIn));

        ((BaseActivity) context).HandlerNet("checkInCommit",json, 3, ConfigInformationUtils.BUSINESS_APPLICATION_URL_1, "正在发送数据");
    }

    /**
     * 保存客户位置
     */
    public static void saveCustomerLocation(Context context,
                                            String compid,
                                            String custId,
                                            double longitude,
                                            double latitude,
                                            String address) {
        // This request uses an "action" key and has no timestamp, unlike the check-in requests
        // above.
        JSONObject obj = new JSONObject();
        obj.put("action", "add_qd_visittime9");
        JSONObject data = new JSONObject();
        data.put("compid", compid);
        data.put("custid", custId);
        data.put("isVisit", 1);

        // A coordinate of exactly 0 counts as absent, so that key is left out of the data.
        if (longitude != 0)
            data.put("longitude", longitude); // 经度
        if (latitude != 0) {
            data.put("latitude", latitude); // 纬度
        }
        // A null address leaves the key out, while an empty string is still sent.
        if (address != null) {
            data.put("address", address); // 客户地址描述
        }

        obj.put("data", data);

        ((BaseActivity) context).HandlerNet("saveCustomerLocation",obj, 4, ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "正在发送数据");
    }

    /**
     * Searches customers near the given point by the search text, using the company and user ids
     * held in FQUtils.
     */
    public static void seach_cust(Context context, String seatxt, LatLng latlng) {

        // Without a position no request is made; the user only sees a toast.
        if (latlng == null) {
            Utils_alert.showToast(context, "没有位置信息");
            return;
        }

        JSONObject obj = new JSONObject();
        obj.put("action", "get_sign_in_cust9");
        JSONObject data = new JSONObject();
        data.put("compid", FQUtils.companyId);
        data.put("userId", FQUtils.userId);
        data.put("longitude", latlng.longitude); // 经度
        data.put("latitude", latlng.latitude); // 纬度
        data.put("searchType", 1);
        data.put("searchValue", seatxt);
        // The key is spelled "raidus" and the value 10000 is sent as is.
        data.put("raidus", 10000);
        obj.put("data", data);

        ((BaseActivity) context).HandlerNet("search_cust",obj, 4, ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "");
    }
}
