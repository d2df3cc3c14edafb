/*
 * Shop-detail reply; DetailInfo is one GetShopItemDetailItem object alongside Code and Message.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.GetShopItemDetailItem;

/**
 * 商户详情
 */
public class GetShopItemDetailResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public GetShopItemDetailItem DetailInfo;
}
