/*
 * Unfollow-shop request body; its Content sends the same uid, logintoken and shopid as the follow
 * request.
 */
package com.garvario.bank.ccb.view.param.usershop;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 取消关注商户
 */
public class DelAttentShopListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends ShopContent {
	}
}
