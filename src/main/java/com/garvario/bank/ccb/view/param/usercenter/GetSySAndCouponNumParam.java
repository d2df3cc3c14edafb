/*
 * Body for the message and coupon counts; Content adds lastreqtime and devicetpe to the inherited
 * uid and logintoken.
 */
package com.garvario.bank.ccb.view.param.usercenter;

import com.garvario.bank.ccb.view.param.JsonParam;
import com.garvario.bank.ccb.view.param.UserContent;

/**
 * 站内信数和优惠券数
 */
public class GetSySAndCouponNumParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends UserContent {
		/**
		 * lastreqtime is sent as text, in whatever form the caller sets it.
		 */
		private String lastreqtime;
		private String devicetpe;

		public String getLastreqtime() {
			return lastreqtime;
		}
		public void setLastreqtime(String lastreqtime) {
			this.lastreqtime = lastreqtime;
		}

		public String getDevicetpe() {
			return devicetpe;
		}
		public void setDevicetpe(String devicetpe) {
			this.devicetpe = devicetpe;
		}
	}
}
