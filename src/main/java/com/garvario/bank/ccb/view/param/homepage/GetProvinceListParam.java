package com.garvario.bank.ccb.view.param.homepage;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 省级行政区域列表
 */
public class GetProvinceListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String version;

		public String getVersion() {
			return version;
		}
		public void setVersion(String version) {
			this.version = version;
		}
	}
}
