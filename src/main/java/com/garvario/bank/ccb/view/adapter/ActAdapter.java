/*
 * Fills each activity row with its image, title and description, plus a label for activities
 * already joined.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.GetActivityListItem;

import java.util.List;

/**
 * 活动列表
 */
public class ActAdapter extends ItemAdapter<GetActivityListItem> {

	public ActAdapter(Context context, List<GetActivityListItem> data) {
		super(context, data, R.layout.fragment_act_page_ptrlv_item);
	}

	@Override
	protected void bindView(View view, GetActivityListItem item) {
		setImage(view, R.id.act_page_ptrlv_item_img_bg, item.getFirsticon());
		setText(view, R.id.act_page_ptrlv_item_txt_title, item.getTitle());
		setText(view, R.id.act_page_ptrlv_item_txt_time, item.getDesc());
		// Only an isattend value of "1" shows the label. Anything else, null included, sets an
		// empty string so that a recycled row does not keep an old label.
		setText(view, R.id.act_page_ptrlv_item_txt_distance, "1".equals(item.getIsattend()) ? "已参加" : "");
	}
}
