/*
 * Builds a horizontal filter bar of equal-width toggle buttons, each paired with a filter view
 * that drops down in a PopupWindow under the bar. setValue fills two parallel lists that share one
 * index, so button i always opens view i. A click on a button calls showView for its index, or
 * onPressBack if that index is already open. mSelectPosition and mPopupWindow together describe
 * the single open tab, and showView closes any open tab before it opens another, so at most one
 * popup is ever shown.
 */
package com.garvario.bank.ccb.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.garvario.bank.ccb.view.R;

import java.util.ArrayList;

/**
 * 筛选栏：一排标签按钮，点开一个时在下面弹出它的筛选视图，再点或选择后收起
 */
public class ExpandTabView extends LinearLayout {

	private final ArrayList<ToggleButton> mToggleButtons = new ArrayList<ToggleButton>();
	private final ArrayList<View> mViews = new ArrayList<View>();
	private PopupWindow mPopupWindow;
	/**
	 * -1 means no tab is open; otherwise it is the index into both lists of the tab whose popup is
	 * showing.
	 */
	private int mSelectPosition = -1;

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * 设置标签文字和对应的筛选视图
	 */
	public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
		// Any open popup is closed before the buttons it belongs to are thrown away, so no popup
		// is left behind pointing at a removed tab.
		onPressBack();
		removeAllViews();
		mToggleButtons.clear();
		mViews.clear();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The loop runs over viewArray, so textArray must hold at least as many entries or
		// textArray.get(i) throws.
		for (int i = 0; i < viewArray.size(); i++) {
			final int position = i;
			ToggleButton tButton = (ToggleButton) inflater.inflate(R.layout.toggle_button, this, false);
			// Zero width with weight 1 splits the bar evenly; three tabs each get a third of the
			// width.
			addView(tButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			mToggleButtons.add(tButton);
			mViews.add(viewArray.get(i));
			// setTitle looks the button up by index, so it only works after the add to
			// mToggleButtons above.
			setTitle(textArray.get(i), i);
			tButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mSelectPosition == position) {
						onPressBack();
					} else {
						showView(position);
					}
				}
			});
		}
	}

	private void showView(int position) {
		onPressBack();
		mSelectPosition = position;
		mToggleButtons.get(position).setChecked(true);
		View view = mViews.get(position);
		// A view can have only one parent, and after an earlier popup it may still be attached, so
		// it is detached before the new popup takes it.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		mPopupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.expand_tab_eara_height));
		mPopupWindow.showAsDropDown(this);
	}

	/**
	 * 收起打开的筛选视图，有打开的返回true
	 */
	public boolean onPressBack() {
		if (mSelectPosition < 0) {
			return false;
		}
		mToggleButtons.get(mSelectPosition).setChecked(false);
		mSelectPosition = -1;
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		return true;
	}

	/**
	 * The on-text and off-text are both set to the title so the label does not change when the
	 * button toggles; setText updates the label on screen right away.
	 */
	public void setTitle(String title, int position) {
		ToggleButton tButton = mToggleButtons.get(position);
		tButton.setTextOn(title);
		tButton.setTextOff(title);
		tButton.setText(title);
	}

	public String getTitle(int position) {
		return mToggleButtons.get(position).getText().toString();
	}
}
