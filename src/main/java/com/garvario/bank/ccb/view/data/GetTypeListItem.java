/*
 * Type list response holding card types and shop types as lists, plus update-time and version
 * strings. Every field is private, starts null and is reached only through its getter and setter,
 * which store and return references as they are.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.List;

public class GetTypeListItem implements JsonParseable {

	private static final long serialVersionUID = -5912987148274596095L;
	private List<Card> cardtype;
	private List<Shop> shoptype;
	/**
	 * The time is stored as plain text, and nothing here parses or checks the stated format.
	 */
	private String update;// 列表最后更新时间，格式：yyyy-mm-dd hh:mm:ss
	private String version;// 版本号

	public List<Card> getCardtype() {
		return cardtype;
	}

	public void setCardtype(List<Card> cardtype) {
		this.cardtype = cardtype;
	}

	public List<Shop> getShoptype() {
		return shoptype;
	}

	public void setShoptype(List<Shop> shoptype) {
		this.shoptype = shoptype;
	}

	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
