package com.garvario.bank.ccb.view.param;

/**
 * 活动奖品
 */
public class GiftParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String actid;

		public String getActid() {
			return actid;
		}
		public void setActid(String actid) {
			this.actid = actid;
		}
	}
}
