/*
 * Base for the list adapters. Subclasses supply a row layout and bindView, while this class
 * handles counting, row inflation and reuse. Rows are recycled, so bindView must set every view it
 * touches on each call.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;

import java.util.List;

/**
 * 列表适配器的公共部分：数据列表、行布局和图片加载
 */
public abstract class ItemAdapter<T> extends BaseAdapter {

	protected final Context mContext;
	protected final List<T> mData;
	private final int mLayout;

	public ItemAdapter(Context context, List<T> data, int layout) {
		mContext = context;
		mData = data;
		mLayout = layout;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData == null ? null : mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent without attaching lets the row's layout parameters
			// apply, and the list attaches the row itself.
			convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
		}
		bindView(convertView, getItem(position));
		return convertView;
	}

	/** 把一行数据显示到行视图上 */
	protected abstract void bindView(View view, T item);

	protected void setText(View view, int id, CharSequence text) {
		((TextView) view.findViewById(id)).setText(text);
	}

	/** 没有图片地址时显示默认图片 */
	protected void setImage(View view, int id, String url) {
		ImageView imageView = (ImageView) view.findViewById(id);
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(R.drawable.img_default);
		} else {
			// Non-empty addresses are handed to mNormalFb on the application object to load.
			BaseApplication.getContext().mNormalFb.display(imageView, url);
		}
	}
}
