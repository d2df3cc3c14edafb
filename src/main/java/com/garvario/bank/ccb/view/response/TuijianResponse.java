/*
 * Recommendation reply that declares no DetailInfo, so only Code and Message are bound.
 */
package com.garvario.bank.ccb.view.response;

/**
 * 首页推荐
 */
public class TuijianResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
}
