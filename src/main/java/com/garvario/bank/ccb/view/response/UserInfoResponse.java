/*
 * Login and registration reply; DetailInfo binds one UserInfoItem holding the member's id and
 * token.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.UserInfoItem;

/**
 * 登录和注册返回的用户信息
 */
public class UserInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public UserInfoItem DetailInfo;
}
