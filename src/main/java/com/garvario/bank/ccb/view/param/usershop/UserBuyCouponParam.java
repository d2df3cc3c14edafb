/*
 * Coupon-claim request body; Content extends ShopContent, so it sends uid, logintoken and shopid
 * plus proid.
 */
package com.garvario.bank.ccb.view.param.usershop;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 领取优惠券
 */
public class UserBuyCouponParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends ShopContent {
		private String proid;

		public String getProid() {
			return proid;
		}
		public void setProid(String proid) {
			this.proid = proid;
		}
	}
}
