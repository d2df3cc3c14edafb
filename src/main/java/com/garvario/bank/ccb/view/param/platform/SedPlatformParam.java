/*
 * Device-registration request body. Content's five string fields are serialized through their
 * getters, so by fastjson's defaults any field left unset is simply absent from the JSON.
 */
package com.garvario.bank.ccb.view.param.platform;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 提交设备信息
 */
public class SedPlatformParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		/**
		 * uid is a plain field here, not inherited from UserContent, so no logintoken is sent with
		 * it.
		 */
		private String uid;
		private String devicetype;
		/**
		 * devicetoken and platform are sent exactly as the caller sets them.
		 */
		private String devicetoken;
		private String platform;
		private String version;

		public String getUid() {
			return uid;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getDevicetype() {
			return devicetype;
		}
		public void setDevicetype(String devicetype) {
			this.devicetype = devicetype;
		}

		public String getDevicetoken() {
			return devicetoken;
		}
		public void setDevicetoken(String devicetoken) {
			this.devicetoken = devicetoken;
		}

		public String getPlatform() {
			return platform;
		}
		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public String getVersion() {
			return version;
		}
		public void setVersion(String version) {
			this.version = version;
		}
	}
}
