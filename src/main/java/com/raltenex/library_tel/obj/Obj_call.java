package com.raltenex.library_tel.obj;

/**
 * 当前通话：被叫号码、呼出线路、双呼/中间号号码和通话状态
 */
public class Obj_call {
    public static final int STATE_CALLING = 0;//呼叫中
    public static final int STATE_CONFIRMED = 1;//通话中
    public static final int STATE_END = 2;//已结束

    private String callNum = "";//被叫号码
    private Obj_sip obj_sip;//呼出线路
    private String phoneTwo = "";//平台回拨号码或中间号，SIP呼叫为空
    private boolean phoneTwoIsReal = false;//phoneTwo是否真实号码
    private int state = STATE_CALLING;

    public Obj_call(String callNum, Obj_sip obj_sip, String phoneTwo) {
        this.callNum = callNum;
        this.obj_sip = obj_sip;
        this.phoneTwo = phoneTwo == null ? "" : phoneTwo;
    }

    public String getCallNum() {
        return callNum;
    }

    public Obj_sip getObj_sip() {
        return obj_sip;
    }

    public String getPhoneTwo() {
        return phoneTwo;
    }

    public boolean isPhoneTwoIsReal() {
        return phoneTwoIsReal;
    }

    public void setPhoneTwoIsReal(boolean phoneTwoIsReal) {
        this.phoneTwoIsReal = phoneTwoIsReal;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
