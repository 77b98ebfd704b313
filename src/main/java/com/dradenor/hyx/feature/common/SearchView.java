/*
 * Runs one of three searches chosen in init: places through an asynchronous POI lookup, or
 * contacts (plus groups in addressBookSearch) matched in memory against the selected company's
 * cached lists. Each text change calls search with the trimmed text, which refills the lists,
 * toggles each section with its tag, and shows default_img when a non-empty keyword finds nothing.
 * Picking a place hands its fields back to the requesting view or as the activity result, then
 * finishes. Picking a contact opens its details unless choosing is enabled, and picking a group
 * opens its chat.
 */
package com.dradenor.hyx.feature.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.ContactsAdapter;
import com.dradenor.hyx.adpter.GroupAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.GroupBeanResponse;
import com.dradenor.hyx.feature.address_book.ContactsInformationView;
import com.dradenor.hyx.feature.im.FQChatView;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页，三种模式：
 * addressSearch 地址搜索（args: ["addressSearch", enableChoose, city]，选中后返回 lat、lng、address、name）；
 * contactsSearch 同事搜索（标题为模式，args: [enableChoose]，选择模式下点击即选中/取消）；
 * addressBookSearch 通讯录搜索（标题为模式，同事和群组）。
 * 模式作为标题传入时隐藏页面标题栏。
 */
public class SearchView extends BaseView {

    /**
     * Any mode other than addressSearch takes the contacts branch.
     */
    private String mode = "";
    private boolean enableChoose = false;
    /**
     * City passed to the POI query; it stays empty unless it is supplied in args.
     */
    private String city = "";

    private EditText et;
    private View default_img;
    private TextView tv_tag_workmate, tv_tag_group;
    private RecyclerView rv_address, rv_contacts, rv_group;

    private List<Address> addressList = new ArrayList<>();
    private AddressListAdapter addressListAdapter;
    private List<ContactsBeanResponse> contactsList = new ArrayList<>();
    private ContactsAdapter contactsAdapter;
    private List<GroupBeanResponse> groupList = new ArrayList<>();
    private GroupAdapter groupAdapter;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // 模式在 args[0] 时其后为参数；否则模式在标题中
        Object[] args = obj_page_view.getArgs();
        // Example: ["addressSearch", true, "c"] gives mode addressSearch, offset 1, enableChoose
        // true and city "c"; [true] with the title contactsSearch gives offset 0 and enableChoose
        // true. A missing arg keeps its default, and a wrong type throws ClassCastException.
        int offset = 0;
        if (args.length > 0 && args[0] instanceof String) {
            mode = (String) args[0];
            offset = 1;
        } else {
            mode = obj_page_view.getTitle();
            if (context instanceof PublicActivity) {
                ((PublicActivity) context).head_view.setVisibility(View.GONE);
            }
        }
        if (args.length > offset) enableChoose = (boolean) args[offset];
        if (args.length > offset + 1) city = (String) args[offset + 1];

        et = view.findViewById(R.id.et);
        default_img = view.findViewById(R.id.default_img);
        tv_tag_workmate = view.findViewById(R.id.tv_tag_workmate);
        tv_tag_group = view.findViewById(R.id.tv_tag_group);
        rv_address = view.findViewById(R.id.rv_address);
        rv_contacts = view.findViewById(R.id.rv_contacts);
        rv_group = view.findViewById(R.id.rv_group);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        // Back clicks go to the hosting activity, which must be a BaseActivity.
        iv_back.setOnClickListener((BaseActivity) context);

        if ("addressSearch".equals(mode)) {
            et.setHint("搜索地点");
            addressListAdapter = new AddressListAdapter(context, addressList);
            addressListAdapter.setType(2);
            init_list(rv_address, addressListAdapter);
            addressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // position indexes addressList, which the adapter shares, so it matches the
                    // row shown.
                    Address address = addressList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("lat", address.getLat());
                    intent.putExtra("lng", address.getLng());
                    intent.putExtra("address", address.getAddress());
                    intent.putExtra("name", address.getName());
                    if (obj_page_view.getRequestView() != null) {
                        obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
                    } else {
                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    }
                    ActivityManager.finishCurrentActivity();
                }
            });
        } else {
            et.setHint("搜索姓名、手机号");
            contactsAdapter = new ContactsAdapter(context, contactsList);
            contactsAdapter.setContainPosition(true);
            // Passes 0 in the slot the participant page fills from num_cansel.
            contactsAdapter.setEnableChoose(enableChoose, 0);
            init_list(rv_contacts, contactsAdapter);
            contactsAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // 选择模式下由适配器处理选中
                    if (enableChoose) return;
                    // Opens the details page with the contact's id, IM account, name, avatar,
                    // company, department, position and phone.
                    ContactsBeanResponse c = contactsList.get(position);
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ContactsInformationView(), R.layout.module_contacts_information,
                            true, c.getUserId(), c.getImAccount(), c.getName(), c.getHeadImg(), c.getCompanyName(), c.getDepartmentName(), c.getPositionName(), c.getPhone()));
                }
            });
            // Only addressBookSearch creates groupAdapter; search relies on it being null in the
            // other modes.
            if ("addressBookSearch".equals(mode)) {
                groupAdapter = new GroupAdapter(context, groupList);
                init_list(rv_group, groupAdapter);
                groupAdapter.setOnItemClickListener(new GroupAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        GroupBeanResponse group = groupList.get(position);
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new FQChatView(), R.layout.module_chat,
                                new Object[]{"groupchat", group.getId(), group.getName(), false, ""}));
                    }
                });
            }
        }
        // The first, empty search hides every section and default_img.
        search("");

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the whole filter, or starts a new POI query, with the trimmed
                // text.
                search(s.toString().trim());
            }
        });
    }

    private void init_list(RecyclerView rv, RecyclerView.Adapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        CustomDividerItemDecoration divider = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Each list gets the same vertical divider drawable.
        divider.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_2));
        rv.addItemDecoration(divider);
    }

    private void search(String keyword) {
        if ("addressSearch".equals(mode)) {
            // An empty keyword clears the list with searched false, so default_img stays hidden.
            if (TextUtils.isEmpty(keyword)) {
                update_address(new ArrayList<Address>(), false);
            } else {
                searchPoi(keyword);
            }
            return;
        }
        // Lists are cleared on every call, and with an empty keyword they stay empty.
        contactsList.clear();
        groupList.clear();
        if (!TextUtils.isEmpty(keyword)) {
            // 同事按姓名或手机号匹配，群组按名称匹配
            for (ContactsBeanResponse c : FQUtils.selectedCompanyBeanResponse.getAllContactsList()) {
                // Plain case-sensitive substring test, and a null name or phone never matches; for
                // example, keyword 138 matches any phone containing 138.
                if ((c.getName() != null && c.getName().contains(keyword)) || (c.getPhone() != null && c.getPhone().contains(keyword))) {
                    contactsList.add(c);
                }
            }
            if ("addressBookSearch".equals(mode)) {
                for (GroupBeanResponse g : FQUtils.selectedCompanyBeanResponse.getAllGroupList()) {
                    if (g.getName() != null && g.getName().contains(keyword)) {
                        groupList.add(g);
                    }
                }
            }
        }
        contactsAdapter.notifyDataSetChanged();
        show(tv_tag_workmate, rv_contacts, !contactsList.isEmpty());
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
            show(tv_tag_group, rv_group, !groupList.isEmpty());
        }
        // The empty image needs a non-empty keyword, so clearing the box never shows it.
        default_img.setVisibility(!TextUtils.isEmpty(keyword) && contactsList.isEmpty() && groupList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void show(TextView tag, RecyclerView rv, boolean visible) {
        // A null tag is skipped and only the list is toggled.
        if (tag != null) tag.setVisibility(visible ? View.VISIBLE : View.GONE);
        rv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 按关键字在城市内检索地点，结果只在关键字未变时显示
    private void searchPoi(final String keyword) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Results are capped at one page of 20.
        query.setPageSize(20);
        try {
            // Privacy consent is set before PoiSearch is built; any exception from this setup is
            // caught and shown as an empty, searched result.
            ServiceSettings.updatePrivacyShow(context, true, true);
            ServiceSettings.updatePrivacyAgree(context, true);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // Stale replies are dropped: if the user typed ab and then abc, the reply for
                    // ab finds the text changed and returns without touching the list.
                    if (!keyword.equals(et.getText().toString().trim())) return;
                    List<Address> list = new ArrayList<>();
                    // Only rCode 1000 with a non-null result fills the list; anything else is
                    // logged and shows the empty image.
                    if (rCode == 1000 && result != null) {
                        for (PoiItem item : result.getPois()) {
                            Address a = new Address();
                            a.setName(item.getTitle());
                            // Province, city, district and snippet are joined with no separator.
                            a.setAddress(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
                            a.setDistance(item.getDistance());
                            a.setLat(item.getLatLonPoint().getLatitude());
                            a.setLng(item.getLatLonPoint().getLongitude());
                            a.setCity(item.getCityName());
                            list.add(a);
                        }
                    } else {
                        Utils.println("地点检索失败:" + rCode);
                    }
                    update_address(list, true);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
            update_address(new ArrayList<Address>(), true);
        }
    }

    private void update_address(List<Address> list, boolean searched) {
        addressList.clear();
        addressList.addAll(list);
        addressListAdapter.notifyDataSetChanged();
        // default_img shows only after a real search that returned nothing.
        default_img.setVisibility(searched && list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
