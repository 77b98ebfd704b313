/*
 * Carries one login's account, password text, two call-service addresses, product type, company id
 * and qfyEntpAcctId, a must-change-password flag and a token time. All of these are filled through
 * setters, and only account, comId and qfyEntpAcctId have getters.
 */
package com.raltenex.sdk.obj;

/**
 * 登录信息
 */
public class Obj_login {
	private String account;// 账号
	private String passwordStr;// 密码
	private String tfMixUrl;// 话务混合地址
	private String tfPcUrl;// 单位话务地址
	private String accountType;// 产品类型
	private String comId;// 单位id
	private String qfyEntpAcctId;// 单位账户id
	/**
	 * false until setPwdUpd is called.
	 */
	private boolean pwdUpd;// 是否需要修改密码
	private String time;// 登录token时间

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPasswordStr(String passwordStr) {
		this.passwordStr = passwordStr;
	}

	public void setTfMixUrl(String tfMixUrl) {
		this.tfMixUrl = tfMixUrl;
	}

	public void setTfPcUrl(String tfPcUrl) {
		this.tfPcUrl = tfPcUrl;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getComId() {
		return comId;
	}

	public void setComId(String comId) {
		this.comId = comId;
	}

	public String getQfyEntpAcctId() {
		return qfyEntpAcctId;
	}

	public void setQfyEntpAcctId(String qfyEntpAcctId) {
		this.qfyEntpAcctId = qfyEntpAcctId;
	}

	public void setPwdUpd(boolean pwdUpd) {
		this.pwdUpd = pwdUpd;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
