/*
 * Adds nothing to LinearLayout; it exists only so that layouts have a separate type to inflate.
 */
package com.garvario.bank.ccb.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 首页活动分页的容器
 */
public class ScrollLayout extends LinearLayout {

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
