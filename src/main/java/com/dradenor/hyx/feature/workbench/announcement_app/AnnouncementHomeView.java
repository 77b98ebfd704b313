/*
 * Runs a two-tab announcement screen inside one ConstraintLayout. The publish page, the history
 * page and a date-filter panel are inflated once, stacked between two dividers, and switched by
 * loadPage. Publishing checks the title, content and receivers, HTML-encodes the content, and
 * sends "saveAnnouncement". On success it clears the form and the shared receiver selection, then
 * opens history. History loads pages of 10 through "listAnnouncement", with optional start and end
 * dates. currentPage and totalPage drive pull-to-refresh and load-more. Every call goes through
 * the static request, whose tag returns in HandlerNet to pick the branch.
 */
package com.dradenor.hyx.feature.workbench.announcement_app;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.AnnouncementAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.common.EndlessRecyclerOnScrollListener;
import com.dradenor.hyx.feature.common.FormCommitView;
import com.dradenor.hyx.feature.common.LoadMoreWrapper;
import com.dradenor.hyx.feature.workbench.announcement_app.bean.AnnouncementBeanResponse;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公告：发公告（标题、内容、落款、接收人）和历史公告（按发布时间筛选、分页），点击进入详情。
 */
public class AnnouncementHomeView extends FormCommitView {
    private TextView tv_title, tv_commit, tv_publish_announcement, tv_history_announcement;
    private View iv_filter;
    private ConstraintLayout body_root;
    private View sv_publish, ll_read, cl_filter;
    private EditText et_announcement_title, et_announcement_content, et_author;
    private TextView tv_custom_begin_time, tv_custom_end_time;

    private SwipeRefreshLayout srl_read;
    private RecyclerView rv_read;
    private ViewStub defaultImg;
    private LoadMoreWrapper loadMoreWrapper;
    private List<AnnouncementBeanResponse> announcementList = new ArrayList<>();
    /**
     * The id of the tab shown. It starts at 0, which no resource id equals, so the first loadPage
     * call always runs.
     */
    public int resId;
    /**
     * One-based page number of the latest request.
     */
    public int currentPage = 1;
    /**
     * Taken from the latest list reply. It is 0 before the first reply, so load-more does nothing
     * until then.
     */
    public int totalPage;
    /**
     * Sent with every list request, where null means no bound on that side. They change only when
     * the filter is confirmed.
     */
    private String beginDate, endDate;

    /**
     * 公告的请求，与签到同一服务：{"method","timestamp","data"}
     */
    public static void request(Context context, String tag, String method, JSONObject data) {
        // The tag is what HandlerNet receives back, and method names the server operation.
        JSONObject json = new JSONObject();
        json.put("method", method);
        // The current local time, as text.
        json.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        json.put("data", data);
        ((BaseActivity) context).HandlerNet(tag, json, 3, ConfigInformationUtils.BUSINESS_APPLICATION_URL_1, "正在发送数据");
    }

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        body_root = view.findViewById(R.id.body_root);
        tv_title = view.findViewById(R.id.tv_title);
        tv_commit = view.findViewById(R.id.tv_commit);
        iv_filter = view.findViewById(R.id.iv_filter);
        tv_publish_announcement = view.findViewById(R.id.tv_publish_announcement);
        tv_history_announcement = view.findViewById(R.id.tv_history_announcement);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandlerClick(v.getId());
            }
        };
        tv_publish_announcement.setOnClickListener(onClickListener);
        tv_history_announcement.setOnClickListener(onClickListener);

        // 两个页面与筛选框加在主布局中，切换时显示其一
        LayoutInflater inflater = LayoutInflater.from(context);
        // The pages are inflated without attaching, then added with pageParams so they share the
        // area between the dividers. The filter is added last, so it draws over the pages when
        // shown.
        sv_publish = inflater.inflate(R.layout.app_announcement_home_publish_page, body_root, false);
        ll_read = inflater.inflate(R.layout.app_announcement_home_read_page, body_root, false);
        cl_filter = inflater.inflate(R.layout.app_announcement_layout_filter, body_root, false);
        body_root.addView(sv_publish, pageParams());
        body_root.addView(ll_read, pageParams());
        body_root.addView(cl_filter, pageParams());
        cl_filter.setVisibility(View.GONE);

        et_announcement_title = sv_publish.findViewById(R.id.et_announcement_title);
        et_announcement_content = sv_publish.findViewById(R.id.et_announcement_content);
        et_author = sv_publish.findViewById(R.id.et_author);
        // The author defaults to the user's own name and is not cleared after publishing.
        et_author.setText(FQUtils.myselfInformation.getUsername());
        gv_contacts = sv_publish.findViewById(R.id.gv_receiver);
        contactsInit(context, true, 12);
        sv_publish.findViewById(R.id.tv_receiver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 62,
                        new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
            }
        });

        srl_read = ll_read.findViewById(R.id.srl_read);
        srl_read.setColorSchemeColors(context.getResources().getColor(R.color.blue));
        rv_read = ll_read.findViewById(R.id.rv_read);
        defaultImg = ll_read.findViewById(R.id.default_img);
        // The tapped position indexes announcementList, and that item's id becomes args[0] of the
        // details page.
        AnnouncementAdapter announcementAdapter = new AnnouncementAdapter(context, announcementList);
        announcementAdapter.setCallback(new AnnouncementAdapter.Callback() {
            @Override
            public void onItemClick(int position) {
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AnnouncementDetailsView(),
                        R.layout.app_announcement_details, new Object[]{announcementList.get(position).getId()}));
            }
        });
        loadMoreWrapper = new LoadMoreWrapper(announcementAdapter);
        // The load states are used like this: 1 while a next page is being fetched, which blocks a
        // second fetch; 3 after the last page; 2 otherwise.
        loadMoreWrapper.setLoadState(2);
        rv_read.setLayoutManager(new LinearLayoutManager(context));
        rv_read.setAdapter(loadMoreWrapper);
        CustomDividerItemDecoration divider = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_4));
        rv_read.addItemDecoration(divider);
        rv_read.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, with totalPage 3, reaching the end on page 1 requests page 2, on
                // page 2 requests page 3, and on page 3 nothing happens.
                if (currentPage < totalPage && loadMoreWrapper.getLoadState() != 1) {
                    loadMoreWrapper.setLoadState(1);
                    currentPage++;
                    getAnnouncementList();
                }
            }
        });
        srl_read.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the reply replaces the list instead of appending
                // to it.
                currentPage = 1;
                getAnnouncementList();
            }
        });

        tv_custom_begin_time = cl_filter.findViewById(R.id.tv_custom_begin_time);
        tv_custom_end_time = cl_filter.findViewById(R.id.tv_custom_end_time);
        tv_custom_begin_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate(tv_custom_begin_time);
            }
        });
        tv_custom_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate(tv_custom_end_time);
            }
        });
        cl_filter.findViewById(R.id.tv_reset).setOnClickListener(onClickListener);
        cl_filter.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);

        loadPage(R.id.tv_publish_announcement);
    }

    private ConstraintLayout.LayoutParams pageParams() {
        // A zero width and height mean match-constraints, so each page spans the parent's width
        // and fills the space from divider_top to divider_bottom. Each child needs its own params
        // object.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToBottom = R.id.divider_top;
        params.bottomToTop = R.id.divider_bottom;
        return params;
    }

    public void loadPage(int id) {
        // Tapping the tab already shown does nothing, so the history list is not reloaded.
        if (resId == id)
            return;
        resId = id;
        boolean publish = id == R.id.tv_publish_announcement;
        tv_title.setText(publish ? "发公告" : "历史公告");
        tv_commit.setVisibility(publish ? View.VISIBLE : View.GONE);
        iv_filter.setVisibility(publish ? View.GONE : View.VISIBLE);
        sv_publish.setVisibility(publish ? View.VISIBLE : View.GONE);
        ll_read.setVisibility(publish ? View.GONE : View.VISIBLE);
        cl_filter.setVisibility(View.GONE);
        tv_publish_announcement.setTextColor(context.getResources().getColor(publish ? R.color.blue : R.color.light_gray_7));
        tv_history_announcement.setTextColor(context.getResources().getColor(publish ? R.color.light_gray_7 : R.color.blue));
        // Opening history always reloads from page 1 and keeps any date filter already confirmed.
        if (!publish) {
            currentPage = 1;
            getAnnouncementList();
        }
    }

    private void getAnnouncementList() {
        JSONObject data = new JSONObject();
        data.put("currentPage", currentPage);
        data.put("pageSize", 10);
        data.put("startDate", beginDate);
        data.put("endDate", endDate);
        request(context, "announcementList", "listAnnouncement", data);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_publish_announcement || id == R.id.tv_history_announcement) {
            loadPage(id);
        } else if (id == R.id.iv_filter) {
            // The filter button shows or hides the panel over the current page.
            cl_filter.setVisibility(cl_filter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_reset) {
            // Reset only clears the fields; the dates in use change only when the filter is
            // confirmed.
            tv_custom_begin_time.setText("");
            tv_custom_end_time.setText("");
        } else if (id == R.id.tv_confirm) {
            // An empty field becomes null, meaning no bound on that side.
            beginDate = TextUtils.isEmpty(tv_custom_begin_time.getText()) ? null : tv_custom_begin_time.getText().toString();
            endDate = TextUtils.isEmpty(tv_custom_end_time.getText()) ? null : tv_custom_end_time.getText().toString();
            cl_filter.setVisibility(View.GONE);
            // Page 1 is requested, so the filtered reply replaces the list.
            currentPage = 1;
            getAnnouncementList();
        } else if (id == R.id.tv_commit) {
            publish();
        }
    }

    private void publish() {
        String title = et_announcement_title.getText().toString().trim();
        String content = et_announcement_content.getText().toString().trim();
        // The checks run in order: title, content, receivers. The first failure shows a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(title)) {
            Utils_alert.showToast(context, "请输入公告标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Utils_alert.showToast(context, "请输入公告内容");
            return;
        }
        List<String> receiverUserIds = getReceiverUserIds();
        if (receiverUserIds.size() == 0) {
            Utils_alert.showToast(context, context.getString(R.string.please_select_the_receiver_first));
            return;
        }
        ((BaseActivity) context).hideSoftInputWindow();
        // Content is escaped before newlines become <br>. For example, typing "a<b", a newline,
        // then "c" sends "a&lt;b<br>c".
        JSONObject data = new JSONObject();
        data.put("title", title);
        // 内容按 html 保存，换行转为 <br>
        data.put("content", TextUtils.htmlEncode(content).replace("\n", "<br>"));
        data.put("author", et_author.getText().toString().trim());
        data.put("receiveUserIds", receiverUserIds);
        request(context, "publishAnnouncement", "saveAnnouncement", data);
    }

    /**
     * The picker shows year, month and day only. The chosen date is written as yyyy-MM-dd into the
     * given field, and that same text is sent later as startDate or endDate.
     */
    private void chooseDate(TextView textView) {
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(TimeUtils.getDateFormat(date, "yyyy-MM-dd"));
            }
        });
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("年", "月", "日", "", "", "");
        builder.build().show();
    }

    @Override
    public void HandlerNet(String code, JSONObject jsonObject) {
        super.HandlerNet(code, jsonObject);
        if (code.equals("publishAnnouncement")) {
            Utils_alert.showToast(context, "发布成功");
            et_announcement_title.setText("");
            et_announcement_content.setText("");
            // Flags are cleared before the list is emptied, while the contacts are still reachable
            // through it.
            for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
                FQUtils.selContactsList.get(i).setSelected(false);
            }
            FQUtils.selContactsList.clear();
            updateContactsGridView(context, 12);
            // History reloads from page 1, so the new announcement shows up.
            loadPage(R.id.tv_history_announcement);
        } else if (code.equals("announcementList")) {
            // Stops the pull-to-refresh spinner, whichever action started the request.
            srl_read.setRefreshing(false);
            JSONObject data = jsonObject.getJSONObject("data");
            totalPage = data.getIntValue("totalPage");
            // Page 1 replaces the list and later pages append to it. For example, 10 items on page
            // 1 and 4 on page 2 give 14.
            if (currentPage == 1) {
                announcementList.clear();
            }
            announcementList.addAll(data.getJSONArray("list").toJavaList(AnnouncementBeanResponse.class));
            loadMoreWrapper.setLoadState(currentPage >= totalPage ? 3 : 2);
            // An empty result swaps the list for the default image.
            if (announcementList.size() == 0) {
                rv_read.setVisibility(View.GONE);
                defaultImg.setVisibility(View.VISIBLE);
            } else {
                rv_read.setVisibility(View.VISIBLE);
                if (defaultImg.getVisibility() == View.VISIBLE) {
                    defaultImg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void clean() {
        super.clean();
        for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
            FQUtils.selContactsList.get(i).setSelected(false);
        }
        FQUtils.selContactsList.clear();
    }
}
