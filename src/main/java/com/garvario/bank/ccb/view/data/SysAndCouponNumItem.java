/*
 * Parseable counts of all and new coupons and messages. They are kept as strings that default to
 * empty, so convert them before comparing as numbers.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

public class SysAndCouponNumItem implements JsonParseable {

	private static final long serialVersionUID = -705831414036632361L;

	public String coupon_all = "";
	public String coupon_new = "";
	public String msg_all = "";
	public String msg_new = "";

}
