/*
 * Wraps the list of carousel ads. The list stays null until set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.List;

/**
 * 首页轮播广告
 */
public class GetNavListItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private List<NavItem> lists;// 广告列表

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<NavItem> getLists() {
		return lists;
	}

	public void setLists(List<NavItem> lists) {
		this.lists = lists;
	}
}
