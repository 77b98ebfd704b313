/*
 * Builds the salesman organization tree of the selected company on a worker thread, three levels
 * deep. run() names each salesman's department and gives each department its direct salesmen. It
 * then walks down from departments whose parent id is "0", setting layers 1 to 3 and summing
 * salesmen upward. Results go into the salesman, department and company bean objects, and an empty
 * message 0 signals completion to the handler.
 */
package com.dradenor.hyx.network;

import android.os.Handler;

import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.DepartmentBeanResponse;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

public class SortHyxOrganizationThread extends Thread {
    private Handler handler;
    private List<DepartmentBeanResponse> mDepartmentList;
    private List<ContactsBeanResponse> mContactsList;

    /**
     * handler must be non-null, since run() ends by messaging it without a check.
     */
    public SortHyxOrganizationThread(Handler handler, List<DepartmentBeanResponse> mDepartmentList) {
        this.handler = handler;
        this.mDepartmentList = mDepartmentList;
        // Salesman list captured at construction from the selected company.
        this.mContactsList = FQUtils.selectedCompanyBeanResponse.getAllHyxSalesmanList();
    }

    @Override
    public void run() {
        List<ContactsBeanResponse> directHyxSalesmanList = new ArrayList<ContactsBeanResponse>();
        // 获取直属
        for (ContactsBeanResponse contactsBean: this.mContactsList) {
            // Department id "0" marks a salesman directly under the company.
            if (contactsBean.getDepartmentId().equals("0")) {
                directHyxSalesmanList.add(contactsBean);
            }
            // 设置联系人所属部门名称
            for (DepartmentBeanResponse departmentBeanResponse: this.mDepartmentList) {
                // With repeated ids the last matching department sets the name; no match leaves
                // the name as it was.
                if (contactsBean.getDepartmentId().equals(departmentBeanResponse.getDepartmentId())) {
                    contactsBean.setDepartmentName(departmentBeanResponse.getDepartmentName());
                }
            }
        }
        FQUtils.selectedCompanyBeanResponse.setDirectHyxSalesmanList(directHyxSalesmanList);

        // 获取每个部门的直属人员
        for (DepartmentBeanResponse departmentBeanResponse:this.mDepartmentList) {
            // Built before the layer pass, which reads getHyxSalesmanList when summing.
            List<ContactsBeanResponse> contactsList = new ArrayList<ContactsBeanResponse>();
            for (ContactsBeanResponse contactsBean: this.mContactsList) {
                if (departmentBeanResponse.getDepartmentId().equals(contactsBean.getDepartmentId())) {
                    contactsBean.setDepartmentName(departmentBeanResponse.getDepartmentName());
                    contactsList.add(contactsBean);
                }
            }
            departmentBeanResponse.setHyxSalesmanList(contactsList);
        }

        // 获取一级部门
        List<DepartmentBeanResponse> directDepartmentList = new ArrayList<DepartmentBeanResponse>();
        for (DepartmentBeanResponse departmentBeanResponse:this.mDepartmentList) {
            if (departmentBeanResponse.getParentDepartmentId().equals("0")) {
                directDepartmentList.add(departmentBeanResponse);
            }
        }

        // Only first-level departments are stored on the company bean; lower levels are reached
        // through their parents' sub-lists.
        FQUtils.selectedCompanyBeanResponse.setHyxSalesmanDeptList(directDepartmentList);

        // Example: top T has child A with 2 salesmen, and A's child B has 3. A's total is 5, and
        // T's is 5 plus T's own. Layer-3 departments get no sub-list or total, and departments
        // below layer 3 get no layer and count in no total.
        for (DepartmentBeanResponse topDepartmentBeanResponse:directDepartmentList) {// 获取每个一级部门的层级和直属部门及它们的联系人
            topDepartmentBeanResponse.setLayer(1);
            List<DepartmentBeanResponse> topDirectDepartmentList = new ArrayList<DepartmentBeanResponse>();
            List<ContactsBeanResponse> topALLHyxSalesmanList = new ArrayList<ContactsBeanResponse>();
            for (DepartmentBeanResponse directDepartmentBeanResponse:this.mDepartmentList) {
                if (directDepartmentBeanResponse.getParentDepartmentId().equals(topDepartmentBeanResponse.getDepartmentId())) {// 如果父部门id等于这个部门
                    directDepartmentBeanResponse.setLayer(2);// 设置层级为2
                    topDirectDepartmentList.add(directDepartmentBeanResponse);
                    List<DepartmentBeanResponse> directSubDepartmentList = new ArrayList<DepartmentBeanResponse>();
                    List<ContactsBeanResponse> allHyxSalesmanList = new ArrayList<ContactsBeanResponse>();
                    for (DepartmentBeanResponse departmentBeanResponse:this.mDepartmentList) {
                        if (departmentBeanResponse.getParentDepartmentId().equals(directDepartmentBeanResponse.getDepartmentId())) {// 如果父部门id等于这个部门
                            departmentBeanResponse.setLayer(3);// 设置层级为3
                            directSubDepartmentList.add(departmentBeanResponse);
                            allHyxSalesmanList.addAll(departmentBeanResponse.getHyxSalesmanList());
                        }
                    }
                    directDepartmentBeanResponse.setDirectSubHyxSalesmanDeptList(directSubDepartmentList);
                    allHyxSalesmanList.addAll(directDepartmentBeanResponse.getHyxSalesmanList());
                    directDepartmentBeanResponse.setAllHyxSalesmanList(allHyxSalesmanList);
                    topALLHyxSalesmanList.addAll(directDepartmentBeanResponse.getAllHyxSalesmanList());
                }
            }
            topDepartmentBeanResponse.setDirectSubHyxSalesmanDeptList(topDirectDepartmentList);
            topALLHyxSalesmanList.addAll(topDepartmentBeanResponse.getHyxSalesmanList());
            topDepartmentBeanResponse.setAllHyxSalesmanList(topALLHyxSalesmanList);
        }
        // Sent only after every list above has been written.
        handler.sendEmptyMessage(0);
    }
}
