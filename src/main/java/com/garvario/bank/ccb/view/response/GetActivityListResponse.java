/*
 * Activity-list reply; DetailInfo binds a JSON array into GetActivityListItem entries through
 * fastjson.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.GetActivityListItem;
import java.util.ArrayList;

/**
 * 活动列表
 */
public class GetActivityListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<GetActivityListItem> DetailInfo;
}
