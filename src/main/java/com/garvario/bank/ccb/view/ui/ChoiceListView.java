/*
 * Single-column picker for the filter bar. It inflates a list layout and shows the given texts
 * through TextCatalogAdapter. On a tap it passes the subclass's code for that position, together
 * with the tapped text, to the registered listener. Subclasses supply only that code mapping, and
 * the show and hide actions do nothing here.
 */
package com.garvario.bank.ccb.view.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.TextCatalogAdapter;

import java.util.Arrays;

/**
 * 筛选栏中单列的选择列表，选中一项时把它的编码和文字交给OnSelectListener
 */
public abstract class ChoiceListView extends LinearLayout implements ViewBaseAction {

	private OnSelectListener mOnSelectListener;

	public interface OnSelectListener {
		public void getValue(String code, String showText);
	}

	public ChoiceListView(Context context, final String[] items) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_distance, this, true);
		ListView listView = (ListView) findViewById(R.id.listView);
		final TextCatalogAdapter adapter = new TextCatalogAdapter(context, Arrays.asList(items),
				R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
		adapter.setTextSize(17);
		listView.setAdapter(adapter);
		adapter.setOnItemClickListener(new TextCatalogAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (mOnSelectListener != null) {
					// position indexes both items and getCode, so a subclass's codes must follow
					// the array order; taps made before a listener is set are ignored.
					mOnSelectListener.getValue(getCode(position), items[position]);
				}
			}
		});
	}

	/**
	 * Called with 0 to items.length - 1, returning the code that is reported for that row.
	 */
	protected abstract String getCode(int position);

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}
}
