/*
 * Binds each prize row to the prize name only; the prize id is not shown.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.GiftItem;

import java.util.List;

/**
 * 活动奖品
 */
public class GiftAdapter extends ItemAdapter<GiftItem> {

	public GiftAdapter(Context context, List<GiftItem> data) {
		super(context, data, R.layout.gift_item_layout);
	}

	@Override
	protected void bindView(View view, GiftItem item) {
		setText(view, R.id.tv_name, item.getName());
	}
}
