/*
 * Holds one ad's picture address and the address of its detail page. Both are strings that stay
 * null until set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 轮播广告
 */
public class NavItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String picname;// 图片地址
	private String detailurl;// 详情地址

	public String getPicname() {
		return picname;
	}

	public void setPicname(String picname) {
		this.picname = picname;
	}

	public String getDetailurl() {
		return detailurl;
	}

	public void setDetailurl(String detailurl) {
		this.detailurl = detailurl;
	}
}
