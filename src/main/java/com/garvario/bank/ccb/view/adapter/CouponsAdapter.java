/*
 * Shows each claimed coupon's title, content and face value.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.UseBuyItem;

import java.util.List;

/**
 * 我的优惠券
 */
public class CouponsAdapter extends ItemAdapter<UseBuyItem> {

	public CouponsAdapter(Context context, List<UseBuyItem> data) {
		super(context, data, R.layout.coupons_item_layout);
	}

	@Override
	protected void bindView(View view, UseBuyItem item) {
		setText(view, R.id.txtTitle, item.getTitle());
		setText(view, R.id.txtContent, item.getContent());
		// The unit is appended straight to the count text, so a count of "5" shows as "5元".
		setText(view, R.id.txtValue, item.getCount() + "元");
	}
}
