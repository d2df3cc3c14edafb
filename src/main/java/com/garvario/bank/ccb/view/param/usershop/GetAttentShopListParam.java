/*
 * Request body for the list of followed shops; Content adds latitude and longitude strings to the
 * inherited uid and logintoken, all serialized through accessors.
 */
package com.garvario.bank.ccb.view.param.usershop;

import com.garvario.bank.ccb.view.param.JsonParam;
import com.garvario.bank.ccb.view.param.UserContent;

/**
 * 关注商户列表
 */
public class GetAttentShopListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends UserContent {
		/**
		 * Coordinates are kept as text; if left unset they stay null and are left out of the JSON.
		 */
		private String latitude;
		private String longitude;

		public String getLatitude() {
			return latitude;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public String getLongitude() {
			return longitude;
		}
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
	}
}
