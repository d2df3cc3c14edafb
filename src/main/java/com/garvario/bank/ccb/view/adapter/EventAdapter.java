/*
 * Shows each joined event's title and time, plus a result label and a matching icon chosen from
 * the iswin code.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.ParticipateEventItem;

import java.util.List;

/**
 * 参与的活动及结果：1中奖，3未开奖，其他未中奖
 */
public class EventAdapter extends ItemAdapter<ParticipateEventItem> {

	public EventAdapter(Context context, List<ParticipateEventItem> data) {
		super(context, data, R.layout.activtiy_myevent);
	}

	@Override
	protected void bindView(View view, ParticipateEventItem item) {
		setText(view, R.id.tv_mot, item.getTitle());
		setText(view, R.id.tv_start, item.getCtime());
		ImageView status = (ImageView) view.findViewById(R.id.iv_zhongjiang);
		// The string-first comparisons tolerate a null iswin, which falls to the not-won branch.
		// Every branch sets both the label and the icon, so recycled rows carry nothing over.
		if ("1".equals(item.getIswin())) {
			setText(view, R.id.tv_end, "已中奖");
			status.setImageResource(R.drawable.activity_myevent_zhongjiang);
		} else if ("3".equals(item.getIswin())) {
			setText(view, R.id.tv_end, "未开奖");
			status.setImageResource(R.drawable.activity_myevent_jinxingzhong);
		} else {
			setText(view, R.id.tv_end, "未中奖");
			status.setImageResource(R.drawable.activity_myevent_weizhongjiang);
		}
	}
}
