/*
 * Shows each followed shop's thumbnail, name and address, reading the item's public fields
 * directly. An empty thumbnail address shows the default image.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.GetAttentItem;

import java.util.List;

/**
 * 关注的商户
 */
public class GetAttenAdapter extends ItemAdapter<GetAttentItem> {

	public GetAttenAdapter(Context context, List<GetAttentItem> data) {
		super(context, data, R.layout.favorite_item_layout);
	}

	@Override
	protected void bindView(View view, GetAttentItem item) {
		setImage(view, R.id.imgItem, item.listpic);
		setText(view, R.id.txtTitle, item.shopname);
		setText(view, R.id.txtDec, item.address);
	}
}
