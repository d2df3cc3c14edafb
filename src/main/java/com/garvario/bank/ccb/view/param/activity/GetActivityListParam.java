/*
 * Activity-list request body; Content sends order and pcode as strings through its accessors, and
 * by fastjson's default any field left null is left out.
 */
package com.garvario.bank.ccb.view.param.activity;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 活动列表
 */
public class GetActivityListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String order;
		private String pcode;

		public String getOrder() {
			return order;
		}
		public void setOrder(String order) {
			this.order = order;
		}

		public String getPcode() {
			return pcode;
		}
		public void setPcode(String pcode) {
			this.pcode = pcode;
		}
	}
}
