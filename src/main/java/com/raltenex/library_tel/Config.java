package com.raltenex.library_tel;

import com.alibaba.sdk.android.oss.OSS;
import com.raltenex.library_tel.obj.Obj_call;
import com.raltenex.library_tel.obj.Obj_entp;
import com.raltenex.library_tel.obj.Obj_oss;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.obj.Obj_login;
import com.raltenex.sdk.obj.Obj_system;

import java.util.ArrayList;
import java.util.List;

/**
 * 通信库的全局信息，登录后由app填写，退出登录时清空。
 */
public class Config {
    public static Obj_login obj_login;//登录信息
    public static Obj_entp obj_entp;//企业信息
    public static Obj_oss obj_oss;//录音OSS信息
    public static Obj_system obj_system;//上传密钥、查号接口
    public static OSS oss_tel_record;//录音上传OSS
    public static String tfPcUrl = "";//通话记录上传地址
    public static long time_login = 0;//登录时间
    public static boolean sUpLocalList = false;//是否上传本机通话记录
    public static Boolean sIsHyxPhoneNumDesensitize;//是否脱敏手机号
    // Utils_voip_sdk iterates this list without a null check, so it starts empty, not null.
    public static List<Obj_sip> sipInfoList = new ArrayList<>();//全部线路
    public static Obj_sip selectedSipInfo;//当前呼出线路
    public static Obj_call current_call;//当前通话
}
