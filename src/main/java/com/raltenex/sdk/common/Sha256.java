/*
 * Returns the lowercase hex SHA-256 of a string's UTF-8 bytes, 64 characters long, or an empty
 * string if hashing fails.
 */
package com.raltenex.sdk.common;

import java.security.MessageDigest;

/**
 * SHA-256摘要
 */
public class Sha256 {

    // 返回十六进制串
    public static String getSHA256(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-256").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            Utils.println(e.toString());
            return "";
        }
    }
}
