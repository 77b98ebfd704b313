package com.raltenex.sdk.common;

/**
 * Base64编解码(标准字母表, 不换行)
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    // IM接口的data字段用, 与encode同为不换行的标准编码
    public static String encode_2(byte[] data) {
        return encode(data);
    }

    // 解码时忽略换行等非编码字符
    public static byte[] decode(String str) {
        return java.util.Base64.getMimeDecoder().decode(str);
    }
}
