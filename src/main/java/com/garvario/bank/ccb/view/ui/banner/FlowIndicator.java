package com.garvario.bank.ccb.view.ui.banner;

/**
 * Define behavior for a ViewFlow indicator.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * Set the current ViewFlow. This method is called by the ViewFlow when the
	 * Indicator are attached to it.
	 * 
	 * @param view
	 */
	public void setViewFlow(ViewFlow view);

	/**
	 * Called when the attached ViewFlow scrolls.
	 * 
	 * @param h
	 * @param v
	 * @param oldh
	 * @param oldv
	 * @see android.view.View#onScrollChanged(int, int, int, int)
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);

}
