/*
 * Shows one company's organisation as a drill-down screen: a department list and a contact list
 * for the current level, with a breadcrumb row above them. init builds a root department from
 * FQUtils.selectedCompanyBeanResponse and fills both lists from it. Each drill-down or breadcrumb
 * tap calls updateHsv first, then updateContactsList and updateDepartmentList with the chosen
 * department's children. dataResource picks which pair of getters feeds the lists. In choose mode
 * a bottom bar shows the size of the static FQUtils.selContactsList, which other pages also
 * change, and confirm returns RESULT_OK with no data.
 */
package com.dradenor.hyx.feature.address_book;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.ContactsAdapter;
import com.dradenor.hyx.adpter.DepartmentAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.DepartmentBeanResponse;
import com.dradenor.hyx.feature.calendar.SelectedParticipantView;
import com.dradenor.hyx.feature.common.SearchView;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrganizationView extends BaseView {
    private HorizontalScrollView hsv;
    /**
     * Breadcrumb row inside hsv. Child 0 is the address-book link, followed by a '>' separator and
     * a name for each level, so the name of a level at layer L sits at index 2 + 2L (company at 2,
     * first sub-level at 4).
     */
    private LinearLayout ll_hsv;
    private RecyclerView rv_department;
    private RecyclerView rv_contacts;
    private TextView tv_search;

    /* *
     * 是否可以选择成员
     * */
    public boolean enableChoose = false;

    /* *
     * 数据来源
     * 0—通录组织架构
     * 1—励销售组织架构
     * */
    public int dataResource = 0;

    /* *
     * 没有成员时允许操作
     * */
    public boolean allowNone = false;
    /**
     * Read from the fourth page argument and passed unchanged to both adapters' setEnableChoose.
     */
    private int num_cansel = 0;

    /* *
     * 部门列表
     * */
    private List<DepartmentBeanResponse> departmentList;
    private DepartmentAdapter departmentAdapter;

    /* *
     * 成员列表
     * */
    private List<ContactsBeanResponse> contactsList;
    public ContactsAdapter contactsAdapter;

    private ConstraintLayout cl_bottom;

    /**
     * Root standing for the whole company at layer 0; its breadcrumb name is child 2 of ll_hsv,
     * which updateHsv(2, ...) relies on.
     */
    DepartmentBeanResponse companyDepartment;
    DepartmentBeanResponse topDepartment;
    List<DepartmentBeanResponse> companyList;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);

        // Returning here leaves every view field null, so OnResume checks cl_bottom before
        // touching the adapters.
        if (obj_page_view == null) {
            Utils_alert.showToast(context, "参数错误");
            return;
        }

        // Page arguments are positional and optional: 0 enableChoose, 1 dataResource, 2 allowNone,
        // 3 num_cansel. A shorter array keeps the field defaults, and each cast throws if the
        // caller passes another type, e.g. an Integer at index 0.
        if (obj_page_view.getArgs().length > 0) {
            enableChoose = (boolean) obj_page_view.getArgs()[0];
        }
        if (obj_page_view.getArgs().length > 1) {
            dataResource = (int) obj_page_view.getArgs()[1];
        }
        if (obj_page_view.getArgs().length > 2) {
            allowNone = (boolean) obj_page_view.getArgs()[2];
        }
        if (obj_page_view.getArgs().length > 3) {
            num_cansel = (int) obj_page_view.getArgs()[3];
        }

        tv_search = view.findViewById(R.id.tv_search);
        // Search is only offered for the contacts tree (dataResource 0).
        if (dataResource != 0) {
            tv_search.setVisibility(View.GONE);
        }

        hsv = view.findViewById(R.id.hsv);
        ll_hsv = view.findViewById(R.id.ll_hsv);
        rv_department = view.findViewById(R.id.rv_department);
        rv_contacts = view.findViewById(R.id.rv_contacts);
        cl_bottom = view.findViewById(R.id.cl_bottom);
        // The bottom bar must exist before updateClBottom runs, since that method reads its
        // children directly.
        if (enableChoose) {
            cl_bottom.setVisibility(View.VISIBLE);
        } else {
            cl_bottom.setVisibility(View.GONE);
        }

        departmentList = new ArrayList<>();
        departmentAdapter = new DepartmentAdapter(context, departmentList);
        departmentAdapter.setDataResource(dataResource);
        departmentAdapter.setEnableChoose(enableChoose, num_cansel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_department.setLayoutManager(layoutManager);
        rv_department.setAdapter(departmentAdapter);
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(context, 1);
        itemDecoration.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_2));
        rv_department.addItemDecoration(itemDecoration);
        departmentAdapter.setOnItemClickListener(new DepartmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Outside choose mode a row tap drills into the department; in choose mode it only
                // refreshes the count, and next() is the drill-down path.
                if (!enableChoose) {
                    // The crumb is pushed before the lists change. updateDepartmentList must run
                    // last because it clears departmentList, and both calls read the tapped row
                    // through departmentList.get(position).
                    updateHsv(1, departmentList.get(position));
                    if (dataResource == 0) {
                        updateContactsList(departmentList.get(position).getContactsList());
                        updateDepartmentList(departmentList.get(position).getDirectSubDepartmentList());
                    } else if (dataResource == 1) {
                        updateContactsList(departmentList.get(position).getHyxSalesmanList());
                        updateDepartmentList(departmentList.get(position).getDirectSubHyxSalesmanDeptList());
                    }
                } else {
                    updateClBottom();
                }
            }

            @Override
            public void next(int position) {
                // Drills down in either mode, in the same order as onClick so the tapped row is
                // read before departmentList is cleared.
                updateHsv(1, departmentList.get(position));
                if (dataResource == 0) {
                    updateContactsList(departmentList.get(position).getContactsList());
                    updateDepartmentList(departmentList.get(position).getDirectSubDepartmentList());
                } else if (dataResource == 1) {
                    updateContactsList(departmentList.get(position).getHyxSalesmanList());
                    updateDepartmentList(departmentList.get(position).getDirectSubHyxSalesmanDeptList());
                }
            }
        });

        contactsList = new ArrayList<>();
        contactsAdapter = new ContactsAdapter(context, contactsList);
        contactsAdapter.setContainPosition(true);
        contactsAdapter.setEnableChoose(enableChoose, num_cansel);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        rv_contacts.setLayoutManager(layoutManager2);
        rv_contacts.setAdapter(contactsAdapter);
        CustomDividerItemDecoration itemDecoration2 = new CustomDividerItemDecoration(context, 1);
        itemDecoration2.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_2));
        rv_contacts.addItemDecoration(itemDecoration2);
        contactsAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (!enableChoose) {
                    // Position indexes contactsList, which the adapter shows. The details go to
                    // ContactsInformationView as positional arguments in this fixed order.
                    ContactsBeanResponse c = getContactsList().get(position);
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ContactsInformationView(),
                            R.layout.module_contacts_information, true, c.getUserId(),c.getImAccount(), c.getName(), c.getHeadImg(), c.getCompanyName(), c.getDepartmentName(), c.getPositionName(), c.getPhone()));
                } else {
                    updateClBottom();
                }
            }
        });

        // Leftmost crumb, built once. It is blue and never disabled, and it closes the whole
        // screen instead of changing level.
        TextView tvShow0 = new TextView(context);
        tvShow0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvShow0.setTextColor(context.getResources().getColor(R.color.blue));
        tvShow0.setText(context.getString(R.string.address_book));
        tvShow0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.finishCurrentActivity();
            }
        });
        ll_hsv.addView(tvShow0);

        companyDepartment = new DepartmentBeanResponse();
        companyDepartment.setLayer(0);
        // FQUtils.selectedCompanyBeanResponse must be set before this page opens. Only the lists
        // matching dataResource are copied onto the root.
        companyDepartment.setDepartmentName(FQUtils.selectedCompanyBeanResponse.getCompanyName());
        if (dataResource == 0) {
            companyDepartment.setDirectSubDepartmentList(FQUtils.selectedCompanyBeanResponse.getDepartmentList());
            companyDepartment.setContactsList(FQUtils.selectedCompanyBeanResponse.getDirectContactsList());
        } else if (dataResource == 1) {
            companyDepartment.setDirectSubHyxSalesmanDeptList(FQUtils.selectedCompanyBeanResponse.getHyxSalesmanDeptList());
            companyDepartment.setHyxSalesmanList(FQUtils.selectedCompanyBeanResponse.getDirectHyxSalesmanList());
        }

        TextView tvShow = new TextView(context);
        tvShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvShow.setTextColor(context.getResources().getColor(R.color.gray));
        tvShow.setText(">");

        TextView tvShow2 = new TextView(context);
        tvShow2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvShow2.setTextColor(context.getResources().getColor(R.color.gray));
        tvShow2.setText(companyDepartment.getDepartmentName());
        tvShow2.setTag(companyDepartment);
        tvShow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping back to the company trims every crumb after index 2, because the root's
                // layer is 0.
                updateHsv(2, companyDepartment);
                if (dataResource == 0) {
                    updateDepartmentList(companyDepartment.getDirectSubDepartmentList());
                    updateContactsList(companyDepartment.getContactsList());
                } else if (dataResource == 1) {
                    updateDepartmentList(companyDepartment.getDirectSubHyxSalesmanDeptList());
                    updateContactsList(companyDepartment.getHyxSalesmanList());
                }
            }
        });
        // The current level's crumb starts disabled; updateHsv(1, ...) enables it once a deeper
        // level is pushed.
        tvShow2.setEnabled(false);

        ll_hsv.addView(tvShow);
        ll_hsv.addView(tvShow2);

        // A dataResource other than 0 or 1 skips both branches and leaves the lists empty.
        if (dataResource == 0) {
            updateDepartmentList(companyDepartment.getDirectSubDepartmentList());
            updateContactsList(companyDepartment.getContactsList());
        } else if (dataResource == 1) {
            updateDepartmentList(companyDepartment.getDirectSubHyxSalesmanDeptList());
            updateContactsList(companyDepartment.getHyxSalesmanList());
        }

        // Sets the initial count text and the confirm button state from the shared selection.
        if (enableChoose) {
            updateClBottom();
        }
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // 从已选页（删人）、搜索页（选人）回来时刷新已选人数和勾选
        if (enableChoose && cl_bottom != null) {
            updateClBottom();
            // Redraws both lists so checkmarks match selection changes made on the other pages.
            contactsAdapter.notifyDataSetChanged();
            departmentAdapter.notifyDataSetChanged();
        }
    }

    public List<ContactsBeanResponse> getContactsList() {
        return contactsList;
    }

    @Override
    public void HandlerClick(int vid) {
        super.HandlerClick(vid);
        // Confirm hands back RESULT_OK with null data, either straight to the requesting view or
        // as the activity result, then closes this page.
        if (vid == R.id.tv_confirm) {
            if (obj_page_view.getRequestView() != null) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
            } else {
                ((BaseActivity) context).setResult(Activity.RESULT_OK);
            }
            ActivityManager.finishCurrentActivity();
        } else if (vid == R.id.tv_search) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 54, new Obj_page_view(
                    new SearchView(), R.layout.module_contacts_search, "contactsSearch", enableChoose));
        } else if (vid == R.id.tv_people) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 69, new Obj_page_view(
                    new SelectedParticipantView(), R.layout.module_selected_participant));
        }
    }

    /**
     * A null list empties the departments. The list is then sorted and its selection flags are
     * reconciled before redrawing.
     */
    public void updateDepartmentList(List<DepartmentBeanResponse> list) {
        departmentList.clear();
        if (list != null) {
            departmentList.addAll(list);
        }
        // Ascending by orderBy. Collections.sort is stable, so for orderBy 3, 1, 3 the result is 1
        // and then the two 3s in their input order.
        Collections.sort(departmentList, new Comparator<DepartmentBeanResponse>() {
            @Override
            public int compare(DepartmentBeanResponse o1, DepartmentBeanResponse o2) {
                int result = o1.getOrderBy() - o2.getOrderBy();
                if (result == 0) {
                    return 0;
                }
                return result > 0 ? 1 : -1;
            }
        });
        // Clears a department's selected flag as soon as one of its contacts is unselected. It
        // never sets the flag to true, and departments with a null all-contacts list are left as
        // they are.
        for (int i = 0; i < departmentList.size(); i++) {
            if (departmentList.get(i).getAllContactsList() != null) {
                for (int j = 0; j < departmentList.get(i).getAllContactsList().size(); j++) {
                    if (!departmentList.get(i).getAllContactsList().get(j).isSelected()) {
                        departmentList.get(i).setSelected(false);
                        break;
                    }
                }
            }
        }
        departmentAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the given list into the adapter's backing list. A null argument just empties it.
     */
    public void updateContactsList(List<ContactsBeanResponse> list) {
        contactsList.clear();
        if (list != null) {
            contactsList.addAll(list);
        }
        contactsAdapter.notifyDataSetChanged();
    }

    /**
     * type 1 pushes the given department as a new last crumb. type 2 trims back to the given
     * department, using its layer to find its crumb. Any other type only scrolls.
     */
    public void updateHsv(int type, DepartmentBeanResponse departmentBeanResponse) {
        if (type == 1) {
            final TextView tvShow = new TextView(context);
            tvShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvShow.setTextColor(context.getResources().getColor(R.color.gray));
            tvShow.setText(">");

            final TextView tvShow2 = new TextView(context);
            tvShow2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvShow2.setTextColor(context.getResources().getColor(R.color.gray));
            tvShow2.setText(departmentBeanResponse.getDepartmentName());
            tvShow2.setTag(departmentBeanResponse);
            tvShow2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The department is read back from the crumb's tag, so the crumb returns to
                    // the level it was created for.
                    updateHsv(2, (DepartmentBeanResponse) tvShow2.getTag());
                    if (dataResource == 0) {
                        updateContactsList(((DepartmentBeanResponse) tvShow2.getTag()).getContactsList());
                        updateDepartmentList(((DepartmentBeanResponse) tvShow2.getTag()).getDirectSubDepartmentList());
                    } else if (dataResource == 1) {
                        updateContactsList(((DepartmentBeanResponse) tvShow2.getTag()).getHyxSalesmanList());
                        updateDepartmentList(((DepartmentBeanResponse) tvShow2.getTag()).getDirectSubHyxSalesmanDeptList());
                    }
                }
            });
            // The new crumb is the current level, so it starts gray and disabled like the company
            // crumb.
            tvShow2.setEnabled(false);

            ll_hsv.addView(tvShow);
            ll_hsv.addView(tvShow2);

            ((TextView) ll_hsv.getChildAt(ll_hsv.getChildCount() - 3)).setTextColor(context.getResources().getColor(R.color.blue));
            // Enables every child except the two just added, so all earlier crumbs become
            // tappable.
            for (int i = 0; i < ll_hsv.getChildCount() - 2; i++) ll_hsv.getChildAt(i).setEnabled(true);
        } else if (type == 2) {
            // Removes children from the end while the index is above 2 + 2·layer. Example: with 7
            // children and a layer-1 department, indices 6 and 5 go and index 4 becomes the last
            // crumb.
            for (int i = ll_hsv.getChildCount() - 1; i > 2 + departmentBeanResponse.getLayer() * 2; i--) ll_hsv.removeViewAt(i);
            // The crumb now showing is the current level again, so it is disabled and gray;
            // earlier crumbs keep their blue enabled state.
            ll_hsv.getChildAt(ll_hsv.getChildCount() - 1).setEnabled(false);
            ((TextView) ll_hsv.getChildAt(ll_hsv.getChildCount() - 1)).setTextColor(context.getResources().getColor(R.color.gray));
        }

        // Posted so the scroll runs after the new crumbs are laid out, keeping the rightmost crumb
        // in view.
        hsv.post(new Runnable() {
            public void run() {
                hsv.fullScroll(ScrollView.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Expects cl_bottom's child 1 to be the count TextView and child 2 the confirm TextView; a
     * different layout order breaks the casts.
     */
    public void updateClBottom() {
        ((TextView) cl_bottom.getChildAt(1)).setText("已选：" + FQUtils.selContactsList.size() + "人");
        // With at least one person selected, the count shows an arrow and is enabled, and confirm
        // turns blue and enabled.
        if (FQUtils.selContactsList.size() > 0) {
            ((TextView) cl_bottom.getChildAt(1)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            ((TextView) cl_bottom.getChildAt(1)).setEnabled(true);

            ((TextView) cl_bottom.getChildAt(2)).setBackgroundResource(R.drawable.shape_blue_bg);
            ((TextView) cl_bottom.getChildAt(2)).setEnabled(true);
        } else {
            ((TextView) cl_bottom.getChildAt(1)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ((TextView) cl_bottom.getChildAt(1)).setEnabled(false);

            // With nobody selected, confirm stays usable only when allowNone was passed as true;
            // otherwise it is gray and disabled.
            if (allowNone) {
                ((TextView) cl_bottom.getChildAt(2)).setBackgroundResource(R.drawable.shape_blue_bg);
                ((TextView) cl_bottom.getChildAt(2)).setEnabled(true);
            } else {
                ((TextView) cl_bottom.getChildAt(2)).setBackgroundResource(R.drawable.shape_gray_bg);
                ((TextView) cl_bottom.getChildAt(2)).setEnabled(false);
            }
        }
    }
}
