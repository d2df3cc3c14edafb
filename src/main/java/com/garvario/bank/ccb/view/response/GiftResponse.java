/*
 * Gift reply; DetailInfo binds a JSON array into GiftItem entries through fastjson.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.GiftItem;
import java.util.ArrayList;

/**
 * 活动奖品
 */
public class GiftResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<GiftItem> DetailInfo;
}
