/*
 * Draws one outlined dot per page of the attached ViewFlow and fills the dot for the current page.
 * ViewFlow calls setViewFlow when it is given this indicator and calls onSwitched whenever a page
 * is selected. onDraw reads the page count from getViewsCount, so the number of dots follows the
 * count the ViewFlow reports rather than the adapter size.
 */
package com.garvario.bank.ccb.view.ui.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图的指示器：每页一个圆点，当前页的是实心的
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

	private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private ViewFlow mViewFlow;
	private int mCurrent;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 4 dp turned into pixels; at density 2 that is 8 px.
		mRadius = 4 * getResources().getDisplayMetrics().density;
		mActivePaint.setColor(Color.WHITE);
		mActivePaint.setStyle(Paint.Style.FILL);
		mInactivePaint.setColor(Color.WHITE);
		mInactivePaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		mViewFlow = view;
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		// The position is reduced by the page count, so position 7 with 3 pictures fills dot 1.
		mCurrent = mViewFlow == null ? 0 : position % mViewFlow.getViewsCount();
		invalidate();
	}

	/** 当前实心圆点的序号 */
	public int getCurrent() {
		return mCurrent;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = mViewFlow == null ? 0 : mViewFlow.getViewsCount();
		float step = mRadius * 3;
		// Dots sit three radii apart. With width 300, radius 4 and 3 dots, step is 12 and left =
		// (300 - 36) / 2 + 4 = 136, so the centres fall at 136, 148 and 160.
		float left = (getWidth() - step * count) / 2 + mRadius;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, getHeight() / 2f, mRadius, i == mCurrent ? mActivePaint : mInactivePaint);
		}
	}
}
