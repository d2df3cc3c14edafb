package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Small working replacement for the pull-to-refresh library's base view (the served 2.1.1 lacks
 * members the app calls). It holds the refreshable view; a drag down while that view is at its top
 * calls onPullDownToRefresh, a drag up while it shows its end calls onPullUpToRefresh, and
 * onRefreshComplete lets the next pull through.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** How far, in pixels, a drag must go to count as a pull. */
	private static final int PULL_DISTANCE = 60;

	public interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	protected final T mRefreshableView;
	private OnRefreshListener2<T> mOnRefreshListener;
	private boolean mRefreshing;
	private float mDownY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener = listener;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	public void onRefreshComplete() {
		mRefreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = event.getY();
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = event.getY() - mDownY;
			return (dy > PULL_DISTANCE && isReadyForPullStart()) || (-dy > PULL_DISTANCE && isReadyForPullEnd());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			return true;
		case MotionEvent.ACTION_UP:
			float dy = event.getY() - mDownY;
			if (mRefreshing || mOnRefreshListener == null) {
				return true;
			}
			if (dy > PULL_DISTANCE && isReadyForPullStart()) {
				mRefreshing = true;
				mOnRefreshListener.onPullDownToRefresh(this);
			} else if (-dy > PULL_DISTANCE && isReadyForPullEnd()) {
				mRefreshing = true;
				mOnRefreshListener.onPullUpToRefresh(this);
			}
			return true;
		default:
			return true;
		}
	}
}
