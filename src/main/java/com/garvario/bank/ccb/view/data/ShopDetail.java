/*
 * Holds everything shown about one shop: name, contact details, offer text and period, follow
 * count and state, pictures and coordinates. Every field is a string and stays null until set.
 * None is checked or converted here.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 商户详情
 */
public class ShopDetail implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String shopname;// 商户名称
	private String address;// 地址
	/**
	 * The phone number is text, so leading zeros and separators are kept exactly as given.
	 */
	private String phone;// 电话
	private String shopurl;// 商户网址
	private String coupondesc;// 优惠描述
	/**
	 * Start and end times are plain text, and no format is enforced here.
	 */
	private String starttime;// 活动起始时间
	private String endtime;// 活动截止时间
	/**
	 * A count kept as text. Showing it needs no parsing, but doing arithmetic on it does.
	 */
	private String attentcount;// 被关注数
	private String attent;// Y已关注 N未关注
	private String listpic;// 缩略图
	private String mainpic;// 主图
	/**
	 * Latitude and longitude are text, so plotting them needs Double.parseDouble, which fails on
	 * null or non-numeric values. OverlayActivity.addMarker handles this by catching the exception
	 * and skipping the marker.
	 */
	private String latitude;// 纬度
	private String longitude;// 经度

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getShopurl() {
		return shopurl;
	}

	public void setShopurl(String shopurl) {
		this.shopurl = shopurl;
	}

	public String getCoupondesc() {
		return coupondesc;
	}

	public void setCoupondesc(String coupondesc) {
		this.coupondesc = coupondesc;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getAttentcount() {
		return attentcount;
	}

	public void setAttentcount(String attentcount) {
		this.attentcount = attentcount;
	}

	public String getAttent() {
		return attent;
	}

	public void setAttent(String attent) {
		this.attent = attent;
	}

	public String getListpic() {
		return listpic;
	}

	public void setListpic(String listpic) {
		this.listpic = listpic;
	}

	public String getMainpic() {
		return mainpic;
	}

	public void setMainpic(String mainpic) {
		this.mainpic = mainpic;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
