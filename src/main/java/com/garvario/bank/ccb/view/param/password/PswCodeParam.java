/*
 * Body that asks for a verification code; Content holds only the login name, as a public field.
 */
package com.garvario.bank.ccb.view.param.password;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 获取验证码
 */
public class PswCodeParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		public String user_login_name;
	}
}
