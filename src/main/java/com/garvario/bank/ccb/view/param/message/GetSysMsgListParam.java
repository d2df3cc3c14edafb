/*
 * System-message list request body; Content extends UserContent, so the JSON holds uid and
 * logintoken next to the device type and the paging strings.
 */
package com.garvario.bank.ccb.view.param.message;

import com.garvario.bank.ccb.view.param.JsonParam;
import com.garvario.bank.ccb.view.param.UserContent;

/**
 * 系统消息列表
 */
public class GetSysMsgListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends UserContent {
		private String devicetype;
		/**
		 * Paging values are text, for example pageindex "1" with pagesize "10", and they are sent
		 * exactly as given.
		 */
		private String pageindex;
		private String pagesize;

		public String getDevicetype() {
			return devicetype;
		}
		public void setDevicetype(String devicetype) {
			this.devicetype = devicetype;
		}

		public String getPageindex() {
			return pageindex;
		}
		public void setPageindex(String pageindex) {
			this.pageindex = pageindex;
		}

		public String getPagesize() {
			return pagesize;
		}
		public void setPagesize(String pagesize) {
			this.pagesize = pagesize;
		}
	}
}
