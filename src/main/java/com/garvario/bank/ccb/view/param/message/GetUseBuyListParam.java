package com.garvario.bank.ccb.view.param.message;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 我的优惠券
 */
public class GetUseBuyListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String uid;
		private String logintoken;
		private String devicetpe;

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

		public String getDevicetpe() {
			return devicetpe;
		}
		public void setDevicetpe(String devicetpe) {
			this.devicetpe = devicetpe;
		}
	}
}
