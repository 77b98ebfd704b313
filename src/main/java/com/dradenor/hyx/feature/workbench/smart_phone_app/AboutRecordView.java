/*
 * Fills an information page with an ordered list that tells users, for each phone vendor, which
 * file-manager folder holds call recordings. It ends with a hint to look for folders whose names
 * contain record or sound.
 */
package com.dradenor.hyx.feature.workbench.smart_phone_app;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;

public class AboutRecordView extends BaseView {

    private Context mContext;

    @Override
    public void init(final Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        TextView txt_info=view.findViewById(R.id.txt_info);

        String str="<ol>\n" +
                "        <li>华为系列：文件管理＞浏览（分类 / 本地）＞我的手机（内部存储）/ 存储卡＞" +
                "Sounds > CallRecord </li>\n" +
                "        <li>小米系列：文件管理＞手机 >MIUI> sound_recorder > call_rec</li>\n" +
                "        <li>荣耀系列：文件管理＞浏览（分类/本地）＞我的手机（内部存储）/ 存储卡 ＞Sounds > CallRecord</li>\n" +
                "        <li>OPPO系列：文件管理 ＞手机存储＞music ＞Recordings> Call Recordings</li>\n" +
                "        <li>VIVO系列：文件管理＞手机存储＞ 录音 ＞通话录音</li>\n" +
                "        <li>如果是其他手机型号，可百度搜索或者在文件管理中寻找带有record sound 名称的文件夹</li>\n" +
                "    </ol>";
        // The markup is parsed into styled text rather than shown as literal tags; it is set once
        // in init and never refreshed.
        txt_info.setText(Html.fromHtml(str));
    }

}
