package com.garvario.bank.ccb.view.param.usershop;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 领取优惠券
 */
public class UserBuyCouponParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String shopid;
		private String proid;
		private String uid;
		private String logintoken;

		public String getShopid() {
			return shopid;
		}
		public void setShopid(String shopid) {
			this.shopid = shopid;
		}

		public String getProid() {
			return proid;
		}
		public void setProid(String proid) {
			this.proid = proid;
		}

		public String getUid() {
			return uid;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getLogintoken() {
			return logintoken;
		}
		public void setLogintoken(String logintoken) {
			this.logintoken = logintoken;
		}
	}
}
