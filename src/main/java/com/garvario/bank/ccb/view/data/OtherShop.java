/*
 * Holds another branch's id, name, address and thumbnail address as strings. Each stays null until
 * set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 其他分店
 */
public class OtherShop implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String id;// 商户id
	private String shopname;// 商户名称
	private String address;// 地址
	/**
	 * A thumbnail address. ItemAdapter.setImage shows the default image when given an empty or
	 * null address.
	 */
	private String listpic;// 缩略图

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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

	public String getListpic() {
		return listpic;
	}

	public void setListpic(String listpic) {
		this.listpic = listpic;
	}
}
