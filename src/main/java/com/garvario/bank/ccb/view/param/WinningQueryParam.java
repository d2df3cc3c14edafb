/*
 * Winning-query body; Content's public fields name an activity, a card-number suffix and a mobile
 * phone number.
 */
package com.garvario.bank.ccb.view.param;

/**
 * 中奖查询
 */
public class WinningQueryParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		public String actid;
		public String cardno_suffix;
		public String mobilephone;
	}
}
