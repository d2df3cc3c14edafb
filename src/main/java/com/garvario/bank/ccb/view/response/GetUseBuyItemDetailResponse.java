/*
 * Reply that declares no DetailInfo, so only Code and Message are read.
 */
package com.garvario.bank.ccb.view.response;

/**
 * 领取的优惠券详情
 */
public class GetUseBuyItemDetailResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
}
