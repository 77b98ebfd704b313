/*
 * One meeting room from the room list, read-only except the selection flag, which the screen keeps
 * for itself.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * 洽谈室(findMeetingList)，status 0 空闲 1 占用 2 停止使用
 */
public class Bean_meet {
    private String id = "";
    private String name = "";
    private String houseNumber = "";// 门牌号
    private int peopleNumber;// 容纳人数
    private int status;
    private String equippingEquipment = "";// 配置设备
    private boolean sel = false;// 是否选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getEquippingEquipment() {
        return equippingEquipment;
    }

    /**
     * sel starts false and changes only through setSel, so a freshly parsed list has no room
     * selected.
     */
    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
