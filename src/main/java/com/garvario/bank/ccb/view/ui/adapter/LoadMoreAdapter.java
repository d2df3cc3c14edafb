/*
 * Wraps a ListAdapter and adds one footer row at the end for loading more. The footer appears only
 * when the first page was full and the wrapped adapter has rows. It gets its own view type, and
 * its layout depends on mAutoLoad. Changes in the wrapped adapter are passed on, so the list
 * refreshes whenever the inner data changes.
 */
package com.garvario.bank.ccb.view.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.garvario.bank.ccb.view.R;

/**
 * 在列表最后加一行"加载更多"：第一页满一页时才加，自动加载时显示加载中
 */
public class LoadMoreAdapter extends BaseAdapter {

	private static final int PAGE_SIZE = 10;

	private final Context mContext;
	private final ListAdapter mAdapter;
	private final boolean mHasMore;
	private boolean mAutoLoad;

	public LoadMoreAdapter(Context context, ListAdapter adapter, int size) {
		mContext = context;
		mAdapter = adapter;
		// size is the first page's row count and is compared once here; with 10 or more rows the
		// footer is on, with 9 it stays off for the life of this adapter.
		mHasMore = size >= PAGE_SIZE;
		// Without passing these changes on, the ListView would keep its old count when the wrapped
		// adapter's data changes.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}
		});
	}

	public void setAutoLoad(boolean autoLoad) {
		mAutoLoad = autoLoad;
	}

	private boolean showFooter() {
		return mHasMore && mAdapter.getCount() > 0;
	}

	@Override
	public int getCount() {
		return mAdapter.getCount() + (showFooter() ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return position < mAdapter.getCount() ? mAdapter.getItem(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// The extra type is for the footer, so its recycled view is never handed to the wrapped
		// adapter's rows.
		return mAdapter.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The footer's type is the first number past the wrapped types: if the wrapped adapter has
		// types 0 and 1, the footer is type 2.
		return position < mAdapter.getCount() ? mAdapter.getItemViewType(position) : mAdapter.getViewTypeCount();
	}

	@Override
	public boolean isEnabled(int position) {
		// The footer row can't be clicked as an item; only real rows report item clicks.
		return position < mAdapter.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < mAdapter.getCount()) {
			return mAdapter.getView(position, convertView, parent);
		}
		if (convertView == null) {
			// The footer layout is chosen only when it is first inflated, so changing setAutoLoad
			// later has no effect on a footer view that is being reused.
			convertView = LayoutInflater.from(mContext).inflate(mAutoLoad ? R.layout.item_loading : R.layout.item_click_load,
					parent, false);
		}
		return convertView;
	}
}
