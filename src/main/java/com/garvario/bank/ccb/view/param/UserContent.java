/*
 * Shared base for request Content that must identify a logged-in member; subclasses inherit uid
 * and logintoken, which fastjson serializes through these accessors.
 */
package com.garvario.bank.ccb.view.param;

/**
 * 需要登录的请求的公共参数
 */
public class UserContent {
	private String uid;//会员帐号ID
	private String logintoken;//登录令牌

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getLogintoken() {
		return logintoken;
	}
	public void setLogintoken(String logintoken) {
		this.logintoken = logintoken;
	}
}
