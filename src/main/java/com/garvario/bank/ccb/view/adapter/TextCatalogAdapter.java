/*
 * Single-choice list of text rows whose background marks the selected position. Tapping a row
 * selects it, redraws the list and then informs the optional listener.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;

import java.util.List;

/**
 * 筛选列表：选中的一行用选中背景，其他行用普通背景；显示"文字#编码"中的文字
 */
public class TextCatalogAdapter extends ItemAdapter<String> {

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	private final int mSelectedDrawable;
	private final int mNormalDrawable;
	private float mTextSize;
	/**
	 * -1 means no row is selected, because no position equals it.
	 */
	private int mSelectedPosition = -1;
	private OnItemClickListener mOnItemClickListener;

	public TextCatalogAdapter(Context context, List<String> data, int selectedDrawable, int normalDrawable) {
		super(context, data, R.layout.choose_item);
		mSelectedDrawable = selectedDrawable;
		mNormalDrawable = normalDrawable;
	}

	public void setTextSize(float textSize) {
		mTextSize = textSize;
	}

	public void setSelectedPosition(int position) {
		mSelectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Changes the selection without redrawing. Visible rows keep their old backgrounds until the
	 * list next redraws.
	 */
	public void setSelectedPositionNoNotify(int position) {
		mSelectedPosition = position;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	@Override
	public View getView(final int position, View convertView, android.view.ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setBackgroundResource(position == mSelectedPosition ? mSelectedDrawable : mNormalDrawable);
		// The listener is set again on every call because a recycled view may now stand for a
		// different position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectedPosition(position);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, position);
				}
			}
		});
		return view;
	}

	@Override
	protected void bindView(View view, String item) {
		TextView textView = (TextView) view.findViewById(R.id.txtItem);
		// Only the part before the first "#" is shown; for example, "abc#12" shows "abc". Text
		// without a "#" is shown whole.
		textView.setText(item.split("#")[0]);
		// Zero, the default, keeps the layout's text size.
		if (mTextSize > 0) {
			textView.setTextSize(mTextSize);
		}
	}
}
