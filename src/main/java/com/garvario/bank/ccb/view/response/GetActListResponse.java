/*
 * Home-page activity reply; DetailInfo is a single GetActListItem object, not a list.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.GetActListItem;

/**
 * 首页活动
 */
public class GetActListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public GetActListItem DetailInfo;
}
