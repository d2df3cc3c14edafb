/*
 * Reply with the message and coupon counts; DetailInfo is one SysAndCouponNumItem object.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.SysAndCouponNumItem;

/**
 * 站内信数和优惠券数
 */
public class SysAndCouponNumResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public SysAndCouponNumItem DetailInfo;
}
