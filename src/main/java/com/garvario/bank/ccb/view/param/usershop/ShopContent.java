/*
 * Base Content for actions on one shop: the uid and logintoken from UserContent, plus the shopid
 * the request acts on.
 */
package com.garvario.bank.ccb.view.param.usershop;

import com.garvario.bank.ccb.view.param.UserContent;

/**
 * 对某个商户的操作：关注、取消关注、领券
 */
public class ShopContent extends UserContent {
	private String shopid;//商户ID

	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
}
