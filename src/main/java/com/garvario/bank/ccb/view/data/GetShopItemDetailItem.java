/*
 * Shop detail response that groups three parts behind accessors: a coupon list, a list of other
 * shops and one ShopDetail object. All three fields start null, and each setter stores the
 * reference it is given, so callers should check for null before iterating or reading nested
 * fields.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.List;

public class GetShopItemDetailItem implements JsonParseable {

	private static final long serialVersionUID = 6505553767162401135L;
	private List<Coupon> couponlist;
	private List<OtherShop> otherlist;
	private ShopDetail shopdetail;

	public List<Coupon> getCouponlist() {
		return couponlist;
	}

	public void setCouponlist(List<Coupon> couponlist) {
		this.couponlist = couponlist;
	}

	public List<OtherShop> getOtherlist() {
		return otherlist;
	}

	public void setOtherlist(List<OtherShop> otherlist) {
		this.otherlist = otherlist;
	}

	public ShopDetail getShopdetail() {
		return shopdetail;
	}

	public void setShopdetail(ShopDetail shopdetail) {
		this.shopdetail = shopdetail;
	}

}
