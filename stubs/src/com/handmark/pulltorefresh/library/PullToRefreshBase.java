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
	private int mPull;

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

	/**
	 * Only clears the flag; no loading header is shown or hidden, unlike the library, which resets
	 * its header here.
	 */
	public void onRefreshComplete() {
		mRefreshing = false;
	}

	/** Which pull the drag so far makes: 1 down at the top, -1 up at the end, 0 none. */
	private int pullOf(MotionEvent event) {
		float dy = event.getY() - mDownY;
		if (dy > PULL_DISTANCE && isReadyForPullStart()) {
			return 1;
		}
		// Pull-up is always live here, whereas the library's default mode only pulls from the
		// start.
		return -dy > PULL_DISTANCE && isReadyForPullEnd() ? -1 : 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = event.getY();
			mPull = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			mPull = pullOf(event);
		}
		return mPull != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			mPull = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			int pull = pullOf(event);
			if (pull != 0) {
				mPull = pull;
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!mRefreshing && mOnRefreshListener != null && mPull != 0) {
				mRefreshing = true;
				if (mPull > 0) {
					mOnRefreshListener.onPullDownToRefresh(this);
				} else {
					mOnRefreshListener.onPullUpToRefresh(this);
				}
			}
			mPull = 0;
			return true;
		default:
			mPull = 0;
			return true;
		}
	}
}
