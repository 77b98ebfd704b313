/*
 * Shows one check-in record. init finds the views, starts the map and requests the record by the
 * id in args[0]. The reply reaches HandlerNet, which parses it and passes it to setData to fill
 * the texts, the map marker, the image grid and the voice row. The share button opens the
 * participant picker with request code 62, and onActivityResult sends the picked user ids to the
 * server. The map view follows the page: created in init, resumed in OnResume and destroyed in
 * clean.
 */
package com.dradenor.hyx.feature.workbench.check_in_app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.SimpleFile;
import com.dradenor.hyx.components.image_preview.Image;
import com.dradenor.hyx.feature.workbench.log_app.LogDetailsView;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.common.DetailsBaseView;
import com.dradenor.hyx.feature.workbench.check_in_app.bean.CheckInDetailsBeanResponse;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到详情，args[0] 为签到 id。地图标出签到位置，可分享给联系人。
 */
public class CheckInDetailsView extends DetailsBaseView {
    private String id;
    private MapView mapView;
    private AMap aMap;
    private ImageView iv_avatar;
    private TextView tv_avatar, tv_name, tv_time, tv_device, iv_hyx_customer_tag;
    private TextView tv_visit_object_value, tv_address_value, tv_contact_key, tv_contact_value, tv_content;
    private GridView gv_image;
    /**
     * URL of the first voice recording, set in setData and played when the voice row is tapped;
     * stays null when the record has no voice.
     */
    private String voiceUrl;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // args[0] must be a String, or the cast throws before any view is found.
        id = (String) obj_page_view.getArgs()[0];
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_avatar = view.findViewById(R.id.tv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);
        tv_device = view.findViewById(R.id.tv_device);
        iv_hyx_customer_tag = view.findViewById(R.id.iv_hyx_customer_tag);
        tv_visit_object_value = view.findViewById(R.id.tv_visit_object_value);
        tv_address_value = view.findViewById(R.id.tv_address_value);
        tv_contact_key = view.findViewById(R.id.tv_contact_key);
        tv_contact_value = view.findViewById(R.id.tv_contact_value);
        tv_content = view.findViewById(R.id.tv_content);
        gv_image = view.findViewById(R.id.gv_image);
        ll_voice = view.findViewById(R.id.ll_voice);
        // Kept hidden until setData finds a recording, so the row cannot be tapped before its tag
        // has been set there.
        ll_voice.setVisibility(View.GONE);
        ll_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true tag plays voiceUrl and a false one stops playback; the tag is unboxed, so
                // it must be set before a tap.
                if ((Boolean) ll_voice.getTag()) {
                    playVoice(voiceUrl, context);
                } else {
                    stopVoice();
                }
            }
        });
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 62,
                        new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
            }
        });

        mapView = view.findViewById(R.id.mapView);
        // The map view needs the activity's saved state here and its onResume and onDestroy calls
        // later, which OnResume and clean forward.
        mapView.onCreate(((BaseActivity) context).savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Sent last, because setData, run on the reply, writes to the views and the map set up
        // above.
        CheckInListPresenter.getTheCheckInDetails(context, id);
    }

    @Override
    public void OnResume() {
        super.OnResume();
        mapView.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享给选中的联系人
        if (requestCode == 62 && FQUtils.selContactsList.size() != 0) {
            List<String> shareUsers = new ArrayList<>();
            // Each picked contact is unselected and the shared list emptied, so the next visit to
            // the picker starts with nothing selected; an empty list sends no share.
            for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
                shareUsers.add(FQUtils.selContactsList.get(i).getUserId());
                FQUtils.selContactsList.get(i).setSelected(false);
            }
            FQUtils.selContactsList.clear();
            CheckInListPresenter.shareCheckIn(context, id, shareUsers);
        }
    }

    @Override
    public void HandlerNet(String code, JSONObject jsonObject) {
        super.HandlerNet(code, jsonObject);
        // Replies are told apart by their code string; other codes are left to the base class.
        if (code.equals("theCheckInDetails")) {
            setData(FQJsonToObj.JsonToObj(jsonObject.getJSONObject("data"), CheckInDetailsBeanResponse.class));
        } else if (code.equals("shareCheckIn")) {
            Utils_alert.showToast(context, "分享成功");
        }
    }

    private void setData(CheckInDetailsBeanResponse details) {
        tv_avatar.setVisibility(View.VISIBLE);
        iv_avatar.setVisibility(View.INVISIBLE);
        tv_avatar.setText(UiUtils.getIconName2(details.getUserName()));
        tv_name.setText(details.getUserName());
        tv_time.setText(details.getCommitTime());
        // Devices 0, 1 and 2 get a label; any other value leaves tv_device's text as it was.
        switch (details.getDevice()) {
            case 0:
                tv_device.setText("来自Android设备");
                break;
            case 1:
                tv_device.setText("来自iPhone");
                break;
            case 2:
                tv_device.setText("来自PC端");
                break;
        }
        tv_visit_object_value.setText(details.getCustomer());
        // 关联了客户时显示客户标签
        iv_hyx_customer_tag.setVisibility(TextUtils.isEmpty(details.getHyxCustId()) ? View.GONE : View.VISIBLE);
        tv_address_value.setText(details.getAddress());
        // The contact label and its value are shown or hidden together, hidden when no contact
        // name is set.
        int contactVisibility = TextUtils.isEmpty(details.getHyxContactsName()) ? View.GONE : View.VISIBLE;
        tv_contact_key.setVisibility(contactVisibility);
        tv_contact_value.setVisibility(contactVisibility);
        tv_contact_value.setText(details.getHyxContactsName());
        tv_content.setText(details.getContent());

        LatLng latLng = new LatLng(details.getLat(), details.getLng());
        // Clearing first keeps a reload from stacking a second marker; the camera then centres on
        // the point at zoom 16 with no tilt or rotation.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.water)));
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)));

        // A null image list still gives an empty list, so showImages is always passed a list.
        List<Image> images = new ArrayList<>();
        if (details.getImageList() != null) {
            for (SimpleFile file : details.getImageList()) {
                Image image = new Image();
                image.setLargeImageUrl(file.getUrl());
                images.add(image);
            }
        }
        LogDetailsView.showImages(context, gv_image, images);

        // 语音，ll_voice 第二个子控件显示时长
        if (details.getVoiceRecordList() != null && details.getVoiceRecordList().size() > 0) {
            // Only the first recording is shown; a duration of 12 appears as 12'' in the row's
            // second child, and no attributes give 0''.
            SimpleFile voice = details.getVoiceRecordList().get(0);
            voiceUrl = voice.getUrl();
            ll_voice.setVisibility(View.VISIBLE);
            ll_voice.setTag(true);
            int duration = voice.getAttributes() == null ? 0 : voice.getAttributes().getInt("duration");
            ((TextView) ll_voice.getChildAt(1)).setText(duration + "''");
        }
    }

    @Override
    public void clean() {
        super.clean();
        // Playback is stopped only when a player exists, then the map view is released.
        if (mediaPlayer != null) stopVoice();
        mapView.onDestroy();
    }
}
