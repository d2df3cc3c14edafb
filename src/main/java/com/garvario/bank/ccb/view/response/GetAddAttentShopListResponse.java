/*
 * Follow-shop reply; DetailInfo is a single AddAttentShop object alongside Code and Message.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.AddAttentShop;

/**
 * 关注商户，返回新的关注数
 */
public class GetAddAttentShopListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public AddAttentShop DetailInfo;
}
