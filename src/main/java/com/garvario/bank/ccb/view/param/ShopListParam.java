/*
 * Shop-list request body whose Content holds location, paging, search and filter values, all as
 * strings. fastjson reads the private fields through the public getters when it builds JsonString.
 * By default it also leaves out fields that are still null, so only the values that were set are
 * sent.
 */
package com.garvario.bank.ccb.view.param;

/**
 * 商户列表
 */
public class ShopListParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		/**
		 * Coordinates are kept as text, so the server receives them as JSON strings, not numbers,
		 * formatted however the caller set them.
		 */
		private String longitude;
		private String latitude;
		/**
		 * Page number and size also travel as strings, for example "1" and "20".
		 */
		private String pageindex;
		private String pagesize;
		private String keyword;
		private String pcode;
		private String shoptype;
		private String cardtype;
		private String devicetype;
		private String streetid;
		private String areaid;
		/**
		 * range and order are passed through unchanged as text.
		 */
		private String range;
		private String order;

		/**
		 * Each getter is what exposes its field to serialization; removing a getter drops that key
		 * from the request.
		 */
		public String getLongitude() {
			return longitude;
		}
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public String getLatitude() {
			return latitude;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public String getPageindex() {
			return pageindex;
		}
		public void setPageindex(String pageindex) {
			this.pageindex = pageindex;
		}

		public String getPagesize() {
			return pagesize;
		}
		public void setPagesize(String pagesize) {
			this.pagesize = pagesize;
		}

		public String getKeyword() {
			return keyword;
		}
		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public String getPcode() {
			return pcode;
		}
		public void setPcode(String pcode) {
			this.pcode = pcode;
		}

		public String getShoptype() {
			return shoptype;
		}
		public void setShoptype(String shoptype) {
			this.shoptype = shoptype;
		}

		public String getCardtype() {
			return cardtype;
		}
		public void setCardtype(String cardtype) {
			this.cardtype = cardtype;
		}

		public String getDevicetype() {
			return devicetype;
		}
		public void setDevicetype(String devicetype) {
			this.devicetype = devicetype;
		}

		public String getStreetid() {
			return streetid;
		}
		public void setStreetid(String streetid) {
			this.streetid = streetid;
		}

		public String getAreaid() {
			return areaid;
		}
		public void setAreaid(String areaid) {
			this.areaid = areaid;
		}

		public String getRange() {
			return range;
		}
		public void setRange(String range) {
			this.range = range;
		}

		public String getOrder() {
			return order;
		}
		public void setOrder(String order) {
			this.order = order;
		}
	}
}
