/*
 * Edits the list of common apps on a working copy, then saves it to the server. init fills the
 * local commonAppList and FQUtils.edit_commonAppList from FQUtils.commonAppList, leaving out the
 * entry whose id is "btn_add". In the top grid, a tap removes an app and a long press starts a
 * drag. In the three category grids, one shared handler adds or removes an app by qfyAppId. Every
 * change ends in updateSelected, which re-marks the category lists and refreshes all four
 * adapters. Only the "setCommonApps" reply copies the result to edit_commonAppList, reports
 * RESULT_OK and closes the page.
 */
package com.dradenor.hyx.feature.workbench;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.AppAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.WorkBenchApp;
import com.dradenor.hyx.network.HandlerNet_boss;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：编辑常用应用<br>
 * 常用应用点击删除、长按拖动排序；其它分类中点击加入或移出常用。保存成功后结果放在 FQUtils.edit_commonAppList
 */
public class EditWorkbenchAppView extends BaseView {

    private GridView gv_basic_application;//常用应用
    private AppAdapter commonAppAdapter;
    private AppAdapter workAppAdapter;
    private AppAdapter recommendServiceAdapter;
    private AppAdapter hyxAppAdapter;
    /**
     * The list being edited. Its order is the order sent on save, and taps in any of the grids
     * change it.
     */
    private final List<WorkBenchApp> commonAppList = new ArrayList<>();//编辑中的常用应用
    /**
     * Adapter position of the cell being dragged. A long press sets it, each swap moves it, and
     * lifting or cancelling the gesture resets it to -1; touch events are ignored while it is -1.
     */
    private int dragPosition = -1;//正在拖动的格子，-1 没有拖动

    @Override
    public void init(Context context, View view, Obj_page_view obj) {
        super.init(context, view, obj);
        ((TextView) view.findViewById(R.id.tv_title)).setText("编辑常用应用");
        ((TextView) view.findViewById(R.id.tv_cancel)).setText("取消");
        ((TextView) view.findViewById(R.id.tv_save)).setText("保存");
        ((TextView) view.findViewById(R.id.tv_basic_application)).setText("常用应用");
        // 工作台返回时总会用 edit_commonAppList 替换常用应用，取消时它须与原来一致
        FQUtils.edit_commonAppList = new ArrayList<>();
        // Each app except the one with id "btn_add" goes into both lists in the original order.
        // They are separate lists, so edits to commonAppList leave edit_commonAppList as it was.
        for (WorkBenchApp app : FQUtils.commonAppList) {
            if (!app.getQfyAppId().equals("btn_add")) {
                FQUtils.edit_commonAppList.add(app);
                commonAppList.add(app);
            }
        }

        gv_basic_application = view.findViewById(R.id.gv_basic_application);
        commonAppAdapter = new AppAdapter(context, commonAppList);
        commonAppAdapter.setActionButtonStatus(1);
        // A tap in the common grid removes that app, and updateSelected then clears its check mark
        // in the category grids.
        commonAppAdapter.setCallback(new AppAdapter.OnClick() {
            @Override
            public void onItemClick(WorkBenchApp workBenchApp) {
                commonAppList.remove(workBenchApp);
                updateSelected();
            }
        });
        gv_basic_application.setNumColumns(4);
        gv_basic_application.setAdapter(commonAppAdapter);
        initDrag();

        // Apps are matched by qfyAppId, not by object, because an entry added from a category grid
        // is a new object.
        AppAdapter.OnClick onClick = new AppAdapter.OnClick() {
            @Override
            public void onItemClick(WorkBenchApp workBenchApp) {
                // 已在常用里的移出，否则加到末尾
                WorkBenchApp common = findCommonApp(workBenchApp.getQfyAppId());
                if (common != null) {
                    commonAppList.remove(common);
                } else {
                    // Only qfyAppId is copied onto the new entry, which goes to the end. For
                    // example, common [A, B] plus a tap on C gives [A, B, C], and a second tap on
                    // C removes it again.
                    WorkBenchApp b = new WorkBenchApp();
                    b.setQfyAppId(workBenchApp.getQfyAppId());
                    commonAppList.add(b);
                }
                updateSelected();
            }
        };
        workAppAdapter = initGrid(view.findViewById(R.id.gv_work_application), FQUtils.workAppList, onClick);
        recommendServiceAdapter = initGrid(view.findViewById(R.id.gv_recommend_service), FQUtils.recommendServiceAppList, onClick);
        hyxAppAdapter = initGrid(view.findViewById(R.id.gv_hyx_application), FQUtils.hyxAppList, onClick);
        TextView tab_recommend_service = view.findViewById(R.id.tab_recommend_service);
        tab_recommend_service.setText("推荐服务");
        tab_recommend_service.setVisibility(FQUtils.recommendServiceAppList.isEmpty() ? View.GONE : View.VISIBLE);
        // This sets the first check marks. It must run after all four adapters are assigned, since
        // updateSelected notifies each of them.
        updateSelected();
    }

    /**
     * Binds one FQUtils category list to its grid with the shared handler and hides the grid when
     * the list is empty.
     */
    private AppAdapter initGrid(View gridView, List<WorkBenchApp> list, AppAdapter.OnClick onClick) {
        AppAdapter appAdapter = new AppAdapter(context, list);
        appAdapter.setActionButtonStatus(2);
        appAdapter.setCallback(onClick);
        ((GridView) gridView).setNumColumns(4);
        ((GridView) gridView).setAdapter(appAdapter);
        gridView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        return appAdapter;
    }

    /**
     * Returns the first common app with this id, or null. Every entry's id must be non-null, since
     * equals is called on it.
     */
    private WorkBenchApp findCommonApp(String qfyAppId) {
        for (WorkBenchApp app : commonAppList) {
            if (app.getQfyAppId().equals(qfyAppId)) {
                return app;
            }
        }
        return null;
    }

    /**
     * 其它分类中已在常用里的打勾
     */
    private void updateSelected() {
        // The marks are stored on the shared FQUtils lists, so they stay after this page closes.
        // For example, with common [A, B] and work list [A, C], A is marked and C is not.
        for (List<WorkBenchApp> list : Arrays.asList(FQUtils.workAppList, FQUtils.recommendServiceAppList, FQUtils.hyxAppList)) {
            for (WorkBenchApp app : list) {
                app.setSelected(findCommonApp(app.getQfyAppId()) != null);
            }
        }
        commonAppAdapter.notifyDataSetChanged();
        workAppAdapter.notifyDataSetChanged();
        recommendServiceAdapter.notifyDataSetChanged();
        hyxAppAdapter.notifyDataSetChanged();
    }

    /**
     * 长按常用应用开始拖动：被拖的格子隐藏，手指移到哪一格就挪到哪一格，松手结束
     */
    private void initDrag() {
        // Listeners go on each cell as the grid adds it. A long press asks for the cell's position
        // at that moment, so a reused cell reports where it is now.
        gv_basic_application.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        dragPosition = gv_basic_application.getPositionForView(v);
                        // 拖动时不让外层滚动抢走手势
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        commonAppAdapter.hideView(dragPosition);
                        return true;
                    }
                });
                child.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // With no drag active, returning false leaves ordinary taps and long
                        // presses to the cell.
                        if (dragPosition == -1) {
                            return false;
                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int[] location = new int[2];
                            gv_basic_application.getLocationOnScreen(location);
                            // Raw screen coordinates are made relative to the grid. With the grid
                            // at screen (0, 300) and the finger at (120, 450), the point checked
                            // is (120, 150); a point outside every cell gives INVALID_POSITION.
                            int position = gv_basic_application.pointToPosition((int) event.getRawX() - location[0], (int) event.getRawY() - location[1]);
                            if (position != AdapterView.INVALID_POSITION && position != dragPosition) {
                                // Swapping and then moving dragPosition lets the hidden app follow
                                // the finger. Crossing from cell 0 over 1 to 2 swaps 0 with 1,
                                // then 1 with 2.
                                commonAppAdapter.swapView(dragPosition, position);
                                dragPosition = position;
                            }
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            dragPosition = -1;
                            commonAppAdapter.showHideView();
                        }
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_cancel) {
            // Cancel only closes the page, so edit_commonAppList keeps the copy made in init.
            ActivityManager.finishCurrentActivity();
        } else if (id == R.id.tv_save) {
            HandlerNet_boss.setCommonApps(context, commonAppList);
        }
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        super.HandlerNet(action, jsonObject);
        if (action.equals("setCommonApps")) {
            FQUtils.edit_commonAppList = new ArrayList<>(commonAppList);
            // If another view opened this page, its onActivityResult gets the request code
            // directly. Otherwise the hosting activity's result is set.
            if (obj_page_view.getRequestView() != null) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
            } else {
                ((BaseActivity) context).setResult(Activity.RESULT_OK);
            }
            ActivityManager.finishCurrentActivity();
        }
    }
}
