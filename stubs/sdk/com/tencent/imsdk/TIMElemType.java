/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid(0), Text(1), Image(2), Sound(3), Custom(4), File(5), GroupTips(6), GroupSystem(9), SNSTips(10), ProfileTips(11), Video(12);

    private final int value;

    TIMElemType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
