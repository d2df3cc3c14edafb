/*
 * Reply with shop types and card types; DetailInfo is one GetTypeListItem object, not a list.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.GetTypeListItem;

/**
 * 商户类型和卡种
 */
public class GetTypeListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public GetTypeListItem DetailInfo;
}
