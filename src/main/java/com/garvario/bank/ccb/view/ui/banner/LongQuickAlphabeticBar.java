/*
 * Draws the section labels of a ListView's SectionIndexer adapter in a vertical column and turns
 * touches on the column into list jumps. setListView attaches the list, and init sets the text
 * size from the screen density, so it must be called before labels are drawn at a readable size.
 * Touch height and drawing height are separate: onTouchEvent uses mHight when it is set and the
 * view's own height otherwise, while onDraw always divides the view's height.
 */
package com.garvario.bank.ccb.view.ui.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 城市列表右侧的快速索引：每组一项，按下某项时列表跳到这一组的第一个城市
 */
public class LongQuickAlphabeticBar extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView mListView;
	private float mHight;

	public LongQuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.DKGRAY);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void init(Activity activity) {
		mPaint.setTextSize(12 * activity.getResources().getDisplayMetrics().density);
	}

	public void setListView(ListView listView) {
		mListView = listView;
		invalidate();
	}

	/**
	 * A positive value overrides the view height for touch mapping only; zero or less falls back
	 * to getHeight().
	 */
	public void setHight(float hight) {
		mHight = hight;
	}

	private Object[] getSections() {
		// Without a list, or with an adapter that has no sections, the bar draws nothing and
		// ignores touches.
		if (mListView == null || !(mListView.getAdapter() instanceof SectionIndexer)) {
			return new Object[0];
		}
		return ((SectionIndexer) mListView.getAdapter()).getSections();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Object[] sections = getSections();
		float height = mHight > 0 ? mHight : getHeight();
		if (sections.length == 0 || height <= 0) {
			return false;
		}
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			// With a height of 260 and 26 sections, a touch at y = 100 gives 100 / 260 * 26 = 10,
			// the eleventh section.
			int index = (int) (event.getY() / height * sections.length);
			// A drag can go above or below the view, which gives negative or oversized indexes, so
			// the index is clamped to the first and last sections.
			index = Math.max(0, Math.min(index, sections.length - 1));
			mListView.setSelection(((SectionIndexer) mListView.getAdapter()).getPositionForSection(index));
		}
		// Returning true for every action keeps this view as the touch target, so the MOVE events
		// of a drag keep arriving.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Object[] sections = getSections();
		if (sections.length == 0) {
			return;
		}
		float step = (float) getHeight() / sections.length;
		for (int i = 0; i < sections.length; i++) {
			// Each label's baseline sits three quarters of the way down its slot; with a slot of
			// 20 px the first baseline is at 15.
			canvas.drawText(String.valueOf(sections[i]), getWidth() / 2f, step * (i + 1) - step / 4, mPaint);
		}
	}
}
