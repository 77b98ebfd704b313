/*
 * Lists the chat groups of the selected company that the current user belongs to, split into two
 * tabs: groups they own and groups they joined. On resume or pull-to-refresh, the paging state and
 * cached lists are reset, and initOwnGroup fetches pages from the IM group pipeline one after
 * another until an empty page arrives. Only after that empty page are the groups sorted and split
 * by owner account, and the active tab's list is pushed into the adapter through update. Tapping a
 * row opens a group chat for that entry.
 */
package com.dradenor.hyx.feature.address_book;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.GroupAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.GroupBeanResponse;
import com.dradenor.hyx.feature.im.ChooseGroupTypeView;
import com.dradenor.hyx.feature.im.FQChatView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.sort.SortManager;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyGroupView extends BaseView {
    private TextView tv_my_create, tv_my_join;//我创建的，我加入的
    public SwipeRefreshLayout srl;
    private RecyclerView rv;
    /**
     * Starts at 1 and is incremented after each non-empty page, so it always names the next page
     * to request; every full reload resets it to 1.
     */
    public int currentPage=1;//使用获取公司创建的所有群组的接口时使用
    public List<GroupBeanResponse> totalGroupList;//公司的所有群组（含创建的，加入的）
    private GroupAdapter groupAdapter;
    /**
     * This is the list the adapter was built with. update clears and refills this same object
     * instead of replacing it, so the adapter keeps showing the current data.
     */
    public List<GroupBeanResponse> groupList;
    public List<GroupBeanResponse> myCreateGroupList;//我创建的群组
    public List<GroupBeanResponse> myJoinGroupList;//我加入的群组
    /**
     * Holds the view id of the active tab. viewStateChange compares against it, and the load
     * callback uses it to decide which split list to display.
     */
    public int currentTabRes;
    private ViewStub viewStub;

    @Override
    public void init(final Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        tv_my_create = view.findViewById(R.id.tv_my_create);
        tv_my_join = view.findViewById(R.id.tv_my_join);
        srl = view.findViewById(R.id.srl);
        srl.setColorSchemeColors(context.getResources().getColor(R.color.blue));

        rv = view.findViewById(R.id.rv);
        viewStub=view.findViewById(R.id.viewStub);

        totalGroupList = new ArrayList<>();
        myCreateGroupList = new ArrayList<>();
        myJoinGroupList = new ArrayList<>();
        groupList = new ArrayList<>();
        groupAdapter = new GroupAdapter(context, groupList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(groupAdapter);

        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_2));
        rv.addItemDecoration(itemDecoration);

        groupAdapter.setOnItemClickListener(new GroupAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                BaseActivity baseActivity = (BaseActivity) context;
                // position indexes groupList, which holds the visible tab's sorted groups, so the
                // id and name sent to the chat screen match the tapped row.
                baseActivity.launchActivity(PublicActivity.class, new Obj_page_view(new FQChatView(), R.layout.module_chat, new Object[]{"groupchat", groupList.get(position).getId(), groupList.get(position).getName(), false, ""}));
            }
        });

        // Because viewStateChange skips work when the id equals this value, tapping the already
        // active create tab only re-displays its list.
        currentTabRes = R.id.tv_my_create;

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing is required because initOwnGroup only appends to these lists; without
                // it, each refresh would show every group twice.
                currentPage=1;
                totalGroupList.clear();
                myCreateGroupList.clear();
                myJoinGroupList.clear();
                initOwnGroup();
            }
        });
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Reloads on every resume, so groups made on the create-group screen appear on return.
        currentPage=1;
        totalGroupList.clear();
        myCreateGroupList.clear();
        myJoinGroupList.clear();
        initOwnGroup();
    }


    @Override
    public void HandlerClick(final int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_create_group) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.launchActivity(PublicActivity.class, new Obj_page_view(new ChooseGroupTypeView(), R.layout.module_choose_group_type));
        } else if (id == R.id.tv_my_create) {
            viewStateChange(id);
            // Uses the cached split list and sends no request. While a load is still paging, the
            // split lists stay empty until the final page arrives.
            update(myCreateGroupList);
        } else if (id == R.id.tv_my_join) {
            viewStateChange(id);
            update(myJoinGroupList);
        }

    }

    public void viewStateChange(int id) {
        if (currentTabRes != id) {
            currentTabRes = id;
            if (id == R.id.tv_my_create) {
                tv_my_create.setTextColor(context.getResources().getColor(R.color.blue));
                tv_my_join.setTextColor(context.getResources().getColor(R.color.gray));

                tv_my_create.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                tv_my_join.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);


            } else if (id == R.id.tv_my_join) {
                tv_my_create.setTextColor(context.getResources().getColor(R.color.gray));
                tv_my_join.setTextColor(context.getResources().getColor(R.color.blue));

                tv_my_join.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                tv_my_create.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            }
        }
    }

    /**
     * Copies the given list into the adapter's list, sorts it by letters and redraws.
     */
    public void update(List<GroupBeanResponse> list) {
        groupList.clear();
        groupList.addAll(list);

        //执行排序操作
        SortManager.sortAsLetters(groupList);

        groupAdapter.notifyDataSetChanged();
        // The empty state checks totalGroupList, not the list passed in. With 3 owned groups and 0
        // joined, the join tab shows an empty list rather than the stub.
        if(totalGroupList.size()==0){
            rv.setVisibility(View.GONE);
            viewStub.setVisibility(View.VISIBLE);
        }else{
            rv.setVisibility(View.VISIBLE);
            if(viewStub.getVisibility()==View.VISIBLE){
                viewStub.setVisibility(View.GONE);
            }
        }
    }

    //查找公司创建的所有群组（包括我创建和加入的）
    public void initOwnGroup() {
        // The outer object carries the request type, and "data" carries the Base64 of the inner
        // query JSON.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("type","search_groups");
        JSONObject json=new JSONObject();
        json.put("orgId",FQUtils.selectedCompanyBeanResponse.getCompanyId());
        json.put("groupIds",null);
        json.put("name",null);
        json.put("memberAccount",FQUtils.myselfInformation.getImAccount());//传我自己的im账号，可查到自己创建，也可查到自己加入的群组
        json.put("pageNo",currentPage);
        // Paging continues until a page returns no groups. For example, 250 groups take four
        // requests: pages 1 to 3 return 100, 100 and 50, and page 4 returns none.
        json.put("pageSize",100);
        Utils.println("搜索群组请求体：\n"+json.toJSONString());
        jsonObject.put("data", Base64.encode_2(json.toJSONString().getBytes()));
        AsyncTaskLibrary asyncTaskLibrary=new AsyncTaskLibrary(context, 8, "正在加载数据", new ICallBack() {
            @Override
            public void complete(Map<String, Object> result) {
                JSONObject resultJson=JSONObject.parseObject((String) result.get("responseBody"));
                if(resultJson.getBooleanValue("returnStatus")){
                    // The payload comes back Base64-encoded and is decoded to JSON text before
                    // parsing.
                    JSONObject dataJson=JSONObject.parseObject(new String(Base64.decode(resultJson.getString("data"))));
                    Utils.println("公司IM后端返回的群组数据：\n"+dataJson.toJSONString());
                    List<GroupBeanResponse> list=dataJson.getJSONArray("groups").toJavaList(GroupBeanResponse.class);
                    totalGroupList.addAll(list);
                    // A non-empty page starts the next request from inside this callback, so the
                    // refresh spinner keeps running until the final empty page arrives.
                    if(list.size()!=0){
                        currentPage++;
                        initOwnGroup();
                    }else{
                        srl.setRefreshing(false);
                        // Sorting the total list first means the two split lists are filled in
                        // letter order. update sorts the shown list again anyway.
                        SortManager.sortAsLetters(totalGroupList);
                        for(int i=0;i<totalGroupList.size();i++){
                            // A group whose owner account equals the user's own IM account goes to
                            // the create tab. Every other returned group goes to the join tab.
                            if(totalGroupList.get(i).getOwnerAccount().equals(FQUtils.myselfInformation.getImAccount())){
                                myCreateGroupList.add(totalGroupList.get(i));
                            }else{
                                myJoinGroupList.add(totalGroupList.get(i));
                            }
                        }
                        // Only the active tab is rendered. The other tab's list is shown later
                        // from cache when its header is tapped.
                        if(currentTabRes==R.id.tv_my_create){
                            update(myCreateGroupList);
                        }else if(currentTabRes==R.id.tv_my_join){
                            update(myJoinGroupList);
                        }
                    }
                }else{
                    // The server's returnDesc, when present, replaces the default message in the
                    // toast.
                    srl.setRefreshing(false);
                    String errorMsg="获取数据错误";
                    if(resultJson.containsKey("returnDesc")){
                        errorMsg=resultJson.getString("returnDesc");
                    }
                    Utils_alert.showToast(context,errorMsg);
                }

            }

            @Override
            public void error() {
                // Called when the request itself fails rather than returning a failure status. The
                // spinner is stopped so the user can pull to refresh again.
                srl.setRefreshing(false);
                Utils_alert.showToast(context,"获取数据错误");
            }
        });
        // Sends the envelope to the group pipeline URL under the "searchGroup" operation. The
        // callback above handles the reply.
        asyncTaskLibrary.execute(ConfigInformationUtils.IM_URL_GROUP_PIPELINE,"searchGroup",jsonObject.toJSONString());
    }
}
