/*
 * My-coupons request body; Content adds only devicetpe, spelled as its accessor names it, to the
 * inherited uid and logintoken.
 */
package com.garvario.bank.ccb.view.param.message;

import com.garvario.bank.ccb.view.param.JsonParam;
import com.garvario.bank.ccb.view.param.UserContent;

/**
 * 我的优惠券
 */
public class GetUseBuyListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends UserContent {
		private String devicetpe;

		public String getDevicetpe() {
			return devicetpe;
		}
		public void setDevicetpe(String devicetpe) {
			this.devicetpe = devicetpe;
		}
	}
}
