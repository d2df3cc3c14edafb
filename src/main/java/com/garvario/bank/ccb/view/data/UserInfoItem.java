/*
 * Plain bean for a logged-in member's record, filled by fastjson from the DetailInfo object of
 * UserInfoResponse when a login or registration reply is parsed.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 登录用户信息
 */
public class UserInfoItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	/**
	 * fastjson binds JSON keys by the accessor names, so the keys read are id, logintoken,
	 * user_login_name, nickname and userpicture; renaming a getter or setter changes which key is
	 * read.
	 */
	private String id;// 会员帐号ID
	private String logintoken;// 登录令牌
	private String user_login_name;// 用户帐号(手机号)
	private String nickname;// 昵称
	private String userpicture;// 头像

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogintoken() {
		return logintoken;
	}

	public void setLogintoken(String logintoken) {
		this.logintoken = logintoken;
	}

	public String getUser_login_name() {
		return user_login_name;
	}

	public void setUser_login_name(String user_login_name) {
		this.user_login_name = user_login_name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserpicture() {
		return userpicture;
	}

	public void setUserpicture(String userpicture) {
		this.userpicture = userpicture;
	}
}
