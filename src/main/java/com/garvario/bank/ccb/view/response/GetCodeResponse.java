/*
 * Reply that declares no DetailInfo, so only Code and Message are read.
 */
package com.garvario.bank.ccb.view.response;

/**
 * 验证码和修改密码
 */
public class GetCodeResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
}
