/*
 * Home-page activity request body; Content carries the device type and version as text, which
 * fastjson serializes through the getters into the JsonString field that JsonParam builds.
 */
package com.garvario.bank.ccb.view.param.homepage;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 首页活动
 */
public class GetActListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String devicetype;
		private String version;

		public String getDevicetype() {
			return devicetype;
		}
		public void setDevicetype(String devicetype) {
			this.devicetype = devicetype;
		}

		public String getVersion() {
			return version;
		}
		public void setVersion(String version) {
			this.version = version;
		}
	}
}
