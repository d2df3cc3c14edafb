/*
 * My-coupons reply; DetailInfo binds a JSON array into a list of UseBuyItem entries.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.UseBuyItem;
import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class GetUseBuyListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<UseBuyItem> DetailInfo;
}
