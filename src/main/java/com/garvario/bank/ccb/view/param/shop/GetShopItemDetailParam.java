/*
 * Shop-detail request body; Content names the shop by id and adds coordinates and a member uid,
 * all as strings.
 */
package com.garvario.bank.ccb.view.param.shop;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 商户详情
 */
public class GetShopItemDetailParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		private String id;
		private String latitude;
		private String longitude;
		/**
		 * Declared here rather than inherited from UserContent, so this request carries uid
		 * without logintoken.
		 */
		private String uid;

		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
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

		public String getUid() {
			return uid;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}
	}
}
