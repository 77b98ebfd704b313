/*
 * Shows one announcement, whose id is args[0], in one of two modes chosen by the layout. With the
 * details layout it requests "announcementDetail" and fills in the title, author and time, HTML
 * body, images and attachments. Tapping the read count there opens this same view with the
 * read-details layout. In that mode it requests "listAnnouncementRead", shows read and unread
 * counts, and lists the users of the chosen tab. Each user is found by matching their id against
 * the selected company's contacts.
 */
package com.dradenor.hyx.feature.workbench.announcement_app;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.SelectedContactsAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.feature.workbench.log_app.LogDetailsView;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.components.image_preview.Image;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告详情，args[0] 为公告 id。布局为 app_announcement_read_details 时显示已读、未读人员。
 */
public class AnnouncementDetailsView extends BaseView {
    private String id;
    /**
     * True only for the read-details layout. tv_unread, gv and userAdapter are set only in that
     * case.
     */
    private boolean isReadDetails;
    private TextView tv_title, tv_read, tv_unread;
    private GridView gv;
    /**
     * The read-list reply. It is null until the reply arrives, and taps on the tabs are ignored
     * until then.
     */
    private JSONObject readData;
    private List<ContactsBeanResponse> userList = new ArrayList<>();
    private SelectedContactsAdapter userAdapter;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        id = (String) obj_page_view.getArgs()[0];
        isReadDetails = obj_page_view.getId_view() == R.layout.app_announcement_read_details;
        tv_title = view.findViewById(R.id.tv_title);
        tv_read = view.findViewById(R.id.tv_read);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandlerClick(v.getId());
            }
        };
        // tv_read is wired in both modes. In details mode it opens the read page; in read mode it
        // picks the read tab.
        tv_read.setOnClickListener(onClickListener);
        JSONObject data = new JSONObject();
        data.put("id", id);
        if (isReadDetails) {
            tv_title.setText("阅读情况");
            tv_unread = view.findViewById(R.id.tv_unread);
            tv_unread.setOnClickListener(onClickListener);
            gv = view.findViewById(R.id.gv);
            userAdapter = new SelectedContactsAdapter(context, userList);
            userAdapter.setEnableDelete(false);
            gv.setAdapter(userAdapter);
            // The first argument is the tag HandlerNet gets back; the second is the server method.
            AnnouncementHomeView.request(context, "announcementReadList", "listAnnouncementRead", data);
        } else {
            AnnouncementHomeView.request(context, "theAnnouncementDetails", "announcementDetail", data);
        }
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        // The same id is passed on, so the read page fetches the readers of this announcement.
        if (viewId == R.id.tv_read && !isReadDetails) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AnnouncementDetailsView(),
                    R.layout.app_announcement_read_details, new Object[]{id}));
        } else if ((viewId == R.id.tv_read || viewId == R.id.tv_unread) && readData != null) {
            showUsers(viewId == R.id.tv_read);
        }
    }

    @Override
    public void HandlerNet(String code, JSONObject jsonObject) {
        super.HandlerNet(code, jsonObject);
        if (code.equals("theAnnouncementDetails")) {
            setData(jsonObject.getJSONObject("data"));
        } else if (code.equals("announcementReadList")) {
            readData = jsonObject.getJSONObject("data");
            // The counts are the sizes of the id arrays, and a missing array counts as 0.
            tv_read.setText("已读(" + size(readData.getJSONArray("readUserIds")) + ")");
            tv_unread.setText("未读(" + size(readData.getJSONArray("unreadUserIds")) + ")");
            // The read tab is shown first.
            showUsers(true);
        }
    }

    private static int size(JSONArray array) {
        return array == null ? 0 : array.size();
    }

    /**
     * 已读或未读人员，按 userId 从公司联系人中取名字和头像
     */
    private void showUsers(boolean read) {
        tv_read.setTextColor(context.getResources().getColor(read ? R.color.blue : R.color.light_gray_6));
        tv_unread.setTextColor(context.getResources().getColor(read ? R.color.light_gray_6 : R.color.blue));
        JSONArray userIds = readData.getJSONArray(read ? "readUserIds" : "unreadUserIds");
        // The list is rebuilt on every tab switch.
        userList.clear();
        List<ContactsBeanResponse> contacts = FQUtils.selectedCompanyBeanResponse.getAllContactsList();
        // Users follow the order of the ids, and an id with no matching contact is dropped. For
        // example, ids [u2, u9] with only u2 among the contacts give one user.
        for (int i = 0; i < size(userIds); i++) {
            for (int j = 0; j < contacts.size(); j++) {
                if (userIds.getString(i).equals(contacts.get(j).getUserId())) {
                    userList.add(contacts.get(j));
                    break;
                }
            }
        }
        userAdapter.notifyDataSetChanged();
    }

    private void setData(JSONObject data) {
        tv_title.setText(data.getString("title"));
        ((TextView) view.findViewById(R.id.tv_info)).setText(data.getString("userName") + "  发布于  " + data.getString("time"));
        // In details mode tv_read shows the read count and is also the link to the read page.
        tv_read.setText("阅读：" + data.getInt("read") + "人");
        WebView wv = view.findViewById(R.id.wv);
        // The content is loaded as HTML with no base URL.
        wv.loadDataWithBaseURL(null, data.getString("content"), "text/html", "UTF-8", null);

        List<Image> images = new ArrayList<>();
        JSONArray imageArr = data.getJSONArray("imageList");
        for (int i = 0; i < size(imageArr); i++) {
            Image image = new Image();
            // Only each image's url is kept, set as its large image.
            image.setLargeImageUrl(imageArr.getJSONObject(i).getString("url"));
            images.add(image);
        }
        GridView gv_image = view.findViewById(R.id.gv_image);
        LogDetailsView.showImages(context, gv_image, images);

        List<AccessoryFile> accessoryFiles = new ArrayList<>();
        JSONArray accessoryArr = data.getJSONArray("accessoryList");
        for (int i = 0; i < size(accessoryArr); i++) {
            JSONObject item = accessoryArr.getJSONObject(i);
            // A null name becomes "" so the type can still be cut from it.
            String name = item.getString("name") == null ? "" : item.getString("name");
            AccessoryFile accessoryFile = new AccessoryFile();
            accessoryFile.setName(name);
            accessoryFile.setUrl(item.getString("url"));
            accessoryFile.setSize(item.getlong("size"));
            // The type is the text after the last dot, so "plan.v2.pdf" gives "pdf". A name with
            // no dot gives the whole name, because lastIndexOf returns -1.
            accessoryFile.setType(name.substring(name.lastIndexOf(".") + 1));
            accessoryFiles.add(accessoryFile);
        }
        RecyclerView rv_accessory = view.findViewById(R.id.rv_accessory);
        LogDetailsView.showAccessories(context, rv_accessory, accessoryFiles);
    }
}
