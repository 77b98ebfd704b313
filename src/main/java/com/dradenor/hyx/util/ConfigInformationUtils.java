/*
 * Holds app-wide settings as static fields: fixed delays, final integer codes that tell server
 * kinds apart, and non-final string and int fields for a product id, keys and service addresses
 * that any code can read or reassign at runtime.
 */
package com.dradenor.hyx.util;

public class ConfigInformationUtils {
	/**
	 * Final delay constants, in milliseconds going by the name; the values 2000 and 500 cannot be
	 * changed at runtime.
	 */
	public static final long DELAY_TIME_IN_MILLS = 2000;
	
	public static final long DELAY_TIME_IN_MILLS_2 = 500;
	
	/**
	 * BOSS账户体系服务器区别码
	 */
	public static final int BOSS_ACCOUNT_SERVER = 1;
	
	/**
	 * BOSS业务办理服务器区别码
	 */
	public static final int BOSS_BUSINESS_SERVER = 2;
	
	/**
	 * BOSS应用服务器区别码
	 */
	public static final int BUSINESS_APPLICATION_SERVER_1 = 3;
	
	public static final int BUSINESS_APPLICATION_SERVER_2 = 4;
	
	public static final int BUSINESS_APPLICATION_SERVER_3 = 5;
	
	/**
	 * The server codes run from 1 to 12 with no repeats; this fourth application server takes 12,
	 * as 6 to 11 are already used by the IM, SIP and version-upgrade codes.
	 */
	public static final int BUSINESS_APPLICATION_SERVER_4 = 12;
	
	/**
	 * IM服务器123区分码
	 */
	public static final int IM_SERVER_1 = 6;
	public static final int IM_SERVER_2 = 7;
	public static final int IM_SERVER_3 = 8;
	
	/**
	 * SIP服务器区别码
	 */
	public static final int SIP_SERVER_1 = 9;
	public static final int SIP_SERVER_2 = 10;
	
	/**
	 * 版本升级标记
	 */
	public static final int VERSION_UPGRADE_SERVER = 11;
	
	public static String PROD_ID = "8015";
	
	public static String MD5_CODE = "";
	
	/**
	 * 呼叫中心呼叫录音上传的密钥
	 */
	public static String UPLOAD_CALL_RECORD_KEY = "";
	
	/**
	 * These key fields are public statics and not final, so a read returns whatever was last
	 * assigned, and a read made before any assignment sees the initial value.
	 */
	public static String DES_KEY = "";
	public static String DES_KEY_2 = "";
	public static String DES_KEY_3 = "";
	public static String AES_KEY = "";
	public static String AES_KEY_2 = "";
	/**
	 * BOSS账户体系服务器地址
	 */
	public static String BOSS_ACCOUNT_URL = "";
	public static String BOSS_ACCOUNT_CODE = "";
	/**
	 * BOSS业务办理服务器地址
	 */
	public static String BOSS_BUSINESS_URL = "";
	
	/**
	 * HYJ服务器地址
	 */
	public static String HYJ_URL = "";
	
//	获取用户信息
	public static String GETCUSTINFO_URL = "";
	
	/**
	 * 应用服务器地址
	 */
	public static String BUSINESS_APPLICATION_URL_1 = "";
	/**
	 * The application endpoint URLs are mutable too; only URL_2_3 starts with a non-empty value.
	 */
	public static String BUSINESS_APPLICATION_URL_2 = "";
	public static String BUSINESS_APPLICATION_URL_2_2 = "";
	public static String BUSINESS_APPLICATION_URL_2_3 = "http://192.168.1.14:2073/api/main/execute";
	public static String BUSINESS_APPLICATION_URL_3 = "";
	public static String BUSINESS_APPLICATION_URL_4 = "";
	
	/**
	 * SIP服务器地址
	 */
	public static String SIP_APPLICATION_URL_1 = "";
	
	/**
	 * 版本升级服务器
	 */
	public static String VERSION_UPGRADE_CONTROL_PLATFORM_URL = "";
	
	/**
	 * IM服务器地址结果 点对点
	 */
	public static String IM_URL_NORMAL_PIPELINE = "";
	
	/**
	 * IM服务器地址结果 群组
	 */
	public static String IM_URL_GROUP_PIPELINE = "";
	
	/**
	 * IM消息详情地址，登录后取自登录参数 imMsgDetailUrl
	 */
	public static String IM_URL_MSG_DETAIL = "";

	/**
	 * 腾讯云IM的 sdkAppId，登录后取自 get_user_sig 的结果
	 */
	public static int IM_SDK_APP_ID = 0;
}
