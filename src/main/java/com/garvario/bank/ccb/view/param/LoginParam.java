/*
 * Login and registration request body; fastjson serializes the public Content fields directly,
 * with no accessors needed.
 */
package com.garvario.bank.ccb.view.param;

/**
 * 登录和注册
 */
public class LoginParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		public String devicetype;
		public String user_login_name;
		public String user_pass;
	}
}
