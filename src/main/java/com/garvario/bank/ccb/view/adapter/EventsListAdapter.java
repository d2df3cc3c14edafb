/*
 * Binds each activity row to its title alone. The item's other fields are not displayed.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.GetActivityListItem;

import java.util.List;

/**
 * 中奖查询中可选的已参加活动
 */
public class EventsListAdapter extends ItemAdapter<GetActivityListItem> {

	public EventsListAdapter(Context context, List<GetActivityListItem> data) {
		super(context, data, R.layout.eventslist_item);
	}

	@Override
	protected void bindView(View view, GetActivityListItem item) {
		setText(view, R.id.tv_title, item.getTitle());
	}
}
