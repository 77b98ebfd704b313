/*
 * Builds the address-book organization tree of the selected company on a worker thread. The
 * contact list is taken from FQUtils.selectedCompanyBeanResponse at construction. run() fills in
 * each contact's company and department names and gives each department its direct contacts. It
 * then walks down from departments whose parent id is "0", setting layers 1 to 4 and summing
 * contacts upward. Results are written into the contact and department objects and the company
 * bean, and an empty message 0 tells the handler, if one was given, that they are ready.
 */
package com.dradenor.hyx.network;

import android.os.Handler;

import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.DepartmentBeanResponse;
import com.dradenor.hyx.sort.SortManager;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

public class SortAddressBookOrganizationThread extends Thread {
    /**
     * Null when the second constructor is used, and then run() sends no completion message.
     */
    private Handler handler;
    private List<DepartmentBeanResponse> mDepartmentList;
    private List<ContactsBeanResponse> mContactsList;

    public SortAddressBookOrganizationThread(Handler handler, List<DepartmentBeanResponse> mDepartmentList) {
        this.handler = handler;
        this.mDepartmentList = mDepartmentList;
        // Captured now, so run() works on the list the company bean held at construction time.
        this.mContactsList = FQUtils.selectedCompanyBeanResponse.getAllContactsList();
    }

    public SortAddressBookOrganizationThread(List<DepartmentBeanResponse> mDepartmentList) {
        this.mDepartmentList = mDepartmentList;
        this.mContactsList = FQUtils.selectedCompanyBeanResponse.getAllContactsList();
    }

    @Override
    public void run() {
        SortManager.sortAsLetters(this.mContactsList);
        List<ContactsBeanResponse> directContactsList = new ArrayList<ContactsBeanResponse>();
        // 获取直属联系人
        for (ContactsBeanResponse contactsBean: this.mContactsList) {
            //是否禁用
            contactsBean.setDisEnabled(false);
            // Department id "0" marks a contact with no department, listed directly under the
            // company.
            if (contactsBean.getDepartmentId().equals("0")) {
                directContactsList.add(contactsBean);
            }
            contactsBean.setCompanyName(FQUtils.selectedCompanyBeanResponse.getCompanyName());
            // 设置联系人所属部门名称
            for (DepartmentBeanResponse departmentBeanResponse: this.mDepartmentList) {
                // Every department is scanned, so with repeated department ids the last match sets
                // the name; cost grows with contacts times departments.
                if (contactsBean.getDepartmentId().equals(departmentBeanResponse.getDepartmentId())) {
                    contactsBean.setDepartmentName(departmentBeanResponse.getDepartmentName());
                }
            }

            // The record whose user id equals the company account id is the current user. Its
            // department name is copied here, after the lookup above has set it.
            if (contactsBean.getUserId().equals(FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId())) {
                FQUtils.myselfInformation.setUsername(contactsBean.getName());
                FQUtils.myselfInformation.setHeadImg(contactsBean.getHeadImg());
                FQUtils.myselfInformation.setHyxGroupName(contactsBean.getDepartmentName());
                FQUtils.myselfInformation.setHyxGroupId(contactsBean.getDepartmentId());
                FQUtils.myselfInformation.setDepartmentManager(contactsBean.isDepartmentManager());
            }

        }
        FQUtils.selectedCompanyBeanResponse.setDirectContactsList(directContactsList);

        // 获取每个部门的直属联系人
        for (DepartmentBeanResponse departmentBeanResponse:this.mDepartmentList) {
            // Must run before the layer pass, which reads each department's contacts list when
            // summing totals.
            List<ContactsBeanResponse> contactsList = new ArrayList<ContactsBeanResponse>();
            for (ContactsBeanResponse contactsBean: this.mContactsList) {
                if (departmentBeanResponse.getDepartmentId().equals(contactsBean.getDepartmentId())) {
                    contactsBean.setDepartmentName(departmentBeanResponse.getDepartmentName());
                    contactsList.add(contactsBean);
                }
            }
            departmentBeanResponse.setContactsList(contactsList);
        }

        // 获取一级部门
        List<DepartmentBeanResponse> directDepartmentList = new ArrayList<DepartmentBeanResponse>();
        for (DepartmentBeanResponse departmentBeanResponse:this.mDepartmentList) {
            // Parent id "0" marks a first-level department.
            if (departmentBeanResponse.getParentDepartmentId().equals("0")) {
                directDepartmentList.add(departmentBeanResponse);
            }
        }
        FQUtils.selectedCompanyBeanResponse.setAllDepartmentList(this.mDepartmentList);
        FQUtils.selectedCompanyBeanResponse.setDepartmentList(directDepartmentList);


        // Totals are built bottom-up: layer 3 gets its layer-4 children's direct contacts plus its
        // own, layer 2 its layer-3 totals plus its own, and layer 1 its layer-2 totals plus its
        // own. Example: top T has child A with 2 contacts, A's child B has 3, and B's child C has
        // 1. B's total is 4, A's is 6, and T's is 6 plus T's own.
        for (DepartmentBeanResponse topDepartmentBeanResponse:directDepartmentList) {// 获取每个一级部门的层级和直属部门及它们的联系人
            topDepartmentBeanResponse.setLayer(1);

            List<ContactsBeanResponse> topAllContactsList = new ArrayList<ContactsBeanResponse>();
            List<DepartmentBeanResponse> topDirectDepartmentList = new ArrayList<DepartmentBeanResponse>();
            for (DepartmentBeanResponse directDepartmentBeanResponse:this.mDepartmentList) {
                if (directDepartmentBeanResponse.getParentDepartmentId().equals(topDepartmentBeanResponse.getDepartmentId())) {// 如果父部门id等于这个部门
                    directDepartmentBeanResponse.setLayer(2);// 设置层级为2
                    topDirectDepartmentList.add(directDepartmentBeanResponse);
                    List<ContactsBeanResponse> allContactsList = new ArrayList<ContactsBeanResponse>();
                    List<DepartmentBeanResponse> directSubDepartmentList = new ArrayList<DepartmentBeanResponse>();
                    for (DepartmentBeanResponse departmentBeanResponse:this.mDepartmentList) {
                        if (departmentBeanResponse.getParentDepartmentId().equals(directDepartmentBeanResponse.getDepartmentId())) {// 如果父部门id等于这个部门
                            departmentBeanResponse.setLayer(3);// 设置层级为3
                            directSubDepartmentList.add(departmentBeanResponse);
                            List<ContactsBeanResponse> allSubDepartment = new ArrayList<ContactsBeanResponse>();
                            List<DepartmentBeanResponse> directSsubDepartmentList = new ArrayList<DepartmentBeanResponse>();
                            for (DepartmentBeanResponse subDepartmentBeanResponse:this.mDepartmentList) {
                                if (subDepartmentBeanResponse.getParentDepartmentId().equals(departmentBeanResponse.getDepartmentId())) {// 如果父部门id等于这个部门
                                    // Layer-4 departments get no sub-list or total of their own;
                                    // departments below layer 4 get no layer here, and their
                                    // contacts enter no total.
                                    subDepartmentBeanResponse.setLayer(4);// 设置层级为4
                                    directSsubDepartmentList.add(subDepartmentBeanResponse);
                                    allSubDepartment.addAll(subDepartmentBeanResponse.getContactsList());
                                }
                            }
                            departmentBeanResponse.setDirectSubDepartmentList(directSsubDepartmentList);
                            allSubDepartment.addAll(departmentBeanResponse.getContactsList());
                            departmentBeanResponse.setAllContactsList(allSubDepartment);


                            allContactsList.addAll(departmentBeanResponse.getAllContactsList());
                        }
                    }
                    directDepartmentBeanResponse.setDirectSubDepartmentList(directSubDepartmentList);
                    allContactsList.addAll(directDepartmentBeanResponse.getContactsList());
                    directDepartmentBeanResponse.setAllContactsList(allContactsList);

                    topAllContactsList.addAll(directDepartmentBeanResponse.getAllContactsList());
                }
            }
            topDepartmentBeanResponse.setDirectSubDepartmentList(topDirectDepartmentList);
            topAllContactsList.addAll(topDepartmentBeanResponse.getContactsList());
            topDepartmentBeanResponse.setAllContactsList(topAllContactsList);
        }
        // Signalled only after every list above has been written.
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
