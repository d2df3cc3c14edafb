/*
 * Home-page carousel request body; Content sends the city, device type and version as strings
 * through its accessors.
 */
package com.garvario.bank.ccb.view.param.homepage;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 首页轮播广告
 */
public class GetNavListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String city;
		private String devicetpe;
		private String version;

		public String getCity() {
			return city;
		}
		public void setCity(String city) {
			this.city = city;
		}

		/**
		 * The JSON key follows the accessor name, devicetpe, so it differs from the devicetype key
		 * that other requests send.
		 */
		public String getDevicetpe() {
			return devicetpe;
		}
		public void setDevicetpe(String devicetpe) {
			this.devicetpe = devicetpe;
		}

		public String getVersion() {
			return version;
		}
		public void setVersion(String version) {
			this.version = version;
		}
	}
}
