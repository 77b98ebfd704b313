/*
 * Plain holder of two strings, qfy_server_key and check_p_url, each with a getter and a setter and
 * null until set.
 */
package com.raltenex.sdk.obj;

/**
 * 系统参数：上传通话记录的密钥、查号接口地址
 */
public class Obj_system {
	private String qfy_server_key;
	private String check_p_url;

	public String getQfy_server_key() {
		return qfy_server_key;
	}

	public void setQfy_server_key(String qfy_server_key) {
		this.qfy_server_key = qfy_server_key;
	}

	public String getCheck_p_url() {
		return check_p_url;
	}

	public void setCheck_p_url(String check_p_url) {
		this.check_p_url = check_p_url;
	}
}
