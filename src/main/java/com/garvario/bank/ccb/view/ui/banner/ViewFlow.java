/*
 * Shows one adapter page at a time inside a FrameLayout and changes pages on horizontal swipes or
 * on a timer. setSelection is the single path for every change: it clamps the position, gets the
 * view from the adapter, swaps the child only when the view differs, and tells the FlowIndicator.
 * The timer is a self-reposting Runnable on a main-thread Handler, started with startAutoFlowTimer
 * and stopped when the view is detached. getViewsCount returns mSideBuffer and not the adapter
 * size, and the indicator draws that many dots.
 */
package com.garvario.bank.ccb.view.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 轮播图：每次显示适配器中的一页，左右滑动切换，开启自动播放后每隔一段时间切到下一页
 */
public class ViewFlow extends FrameLayout {

	/** 滑动超过这个距离才切换 */
	private static final int SWIPE_DISTANCE = 50;

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Adapter mAdapter;
	private FlowIndicator mIndicator;
	/**
	 * This value is independent of the adapter count and is what getViewsCount reports to the
	 * indicator.
	 */
	private int mSideBuffer = 1;
	private int mCurrentPosition;
	private View mCurrentView;
	private long mTimeSpan = 3000;
	private boolean mAutoFlow;
	private float mDownX;

	/**
	 * Each run moves one page forward and then reposts itself; it stops reposting as soon as
	 * mAutoFlow is false or there is no adapter.
	 */
	private final Runnable mFlowRunnable = new Runnable() {
		@Override
		public void run() {
			if (mAutoFlow && mAdapter != null) {
				// setSelection clamps, so once the last adapter position is reached, later ticks
				// keep showing that page.
				setSelection(mCurrentPosition + 1);
				mHandler.postDelayed(this, mTimeSpan);
			}
		}
	};

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		mAdapter = adapter;
		setSelection(0);
	}

	/** 真实的页数，指示器按它画圆点 */
	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	public int getViewsCount() {
		return mSideBuffer;
	}

	public int getSelectedItemPosition() {
		return mCurrentPosition;
	}

	public void setFlowIndicator(FlowIndicator indicator) {
		mIndicator = indicator;
		indicator.setViewFlow(this);
	}

	public void setTimeSpan(long timeSpan) {
		mTimeSpan = timeSpan;
	}

	public void startAutoFlowTimer() {
		mAutoFlow = true;
		// Pending callbacks are removed first so that calling this twice doesn't leave two timers
		// ticking.
		mHandler.removeCallbacks(mFlowRunnable);
		mHandler.postDelayed(mFlowRunnable, mTimeSpan);
	}

	private void stopAutoFlowTimer() {
		mAutoFlow = false;
		mHandler.removeCallbacks(mFlowRunnable);
	}

	public void setSelection(int position) {
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return;
		}
		// The position is clamped to the adapter: with 5 items, 7 becomes 4 and -1 becomes 0.
		mCurrentPosition = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
		// The shown view is passed as convertView, so an adapter that reuses it causes no child
		// swap, only an indicator update.
		View view = mAdapter.getView(mCurrentPosition, mCurrentView, this);
		if (view != mCurrentView) {
			removeAllViews();
			addView(view);
			mCurrentView = view;
		}
		if (mIndicator != null) {
			mIndicator.onSwitched(view, mCurrentPosition);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
		}
		// Only a MOVE more than 50 px from the DOWN point is taken over, so taps and small moves
		// still reach the child page.
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > SWIPE_DISTANCE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - mDownX;
			// A finger moving left gives a negative dx and goes to the next page; moving right
			// goes back one.
			if (dx < -SWIPE_DISTANCE) {
				setSelection(mCurrentPosition + 1);
			} else if (dx > SWIPE_DISTANCE) {
				setSelection(mCurrentPosition - 1);
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detaching stops the timer so that the Handler does not keep posting page changes for a
		// view that is off screen.
		stopAutoFlowTimer();
	}
}
