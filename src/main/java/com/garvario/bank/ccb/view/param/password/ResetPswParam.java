/*
 * Password-reset body; Content sends the login name and password as public fields, which fastjson
 * serializes directly.
 */
package com.garvario.bank.ccb.view.param.password;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 重置密码
 */
public class ResetPswParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		public String user_login_name;
		public String password;
	}
}
