package com.garvario.bank.ccb.view.param.usershop;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 关注商户
 */
public class AddAttentShopListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String shopid;
		private String uid;
		private String logintoken;

		public String getShopid() {
			return shopid;
		}
		public void setShopid(String shopid) {
			this.shopid = shopid;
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
