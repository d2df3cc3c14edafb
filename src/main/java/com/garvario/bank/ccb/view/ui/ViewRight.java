/*
 * Supplies the three sort options to ChoiceListView, with codes that start at one.
 */
package com.garvario.bank.ccb.view.ui;

import android.content.Context;

/**
 * 排序方式：1推荐排序(ordernum)，2关注最多(attentcount)，3距离最近(distance)
 */
public class ViewRight extends ChoiceListView {

	private static final String[] ITEMS = { "推荐排序", "关注最多", "距离最近" };

	public ViewRight(Context context) {
		super(context, ITEMS);
	}

	@Override
	protected String getCode(int position) {
		// The code is offset by one: row 0 sends "1" and row 2 sends "3".
		return String.valueOf(position + 1);
	}
}
