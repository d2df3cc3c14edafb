/*
 * Binds each home-screen activity cell to its first icon and title. An empty icon address falls
 * back to the default image.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.ActItem;

import java.util.List;

/**
 * 首页的活动格子
 */
public class DateAdapter extends ItemAdapter<ActItem> {

	public DateAdapter(Context context, List<ActItem> data) {
		super(context, data, R.layout.gridview_item);
	}

	@Override
	protected void bindView(View view, ActItem item) {
		setImage(view, R.id.image, item.getFirsticon());
		setText(view, R.id.text, item.getTitle());
	}
}
