/*
 * Show and hide contract for panel views such as ViewCatalog.
 */
package com.garvario.bank.ccb.view.ui;

public interface ViewBaseAction {
	
	// 显示
    public void show();
    // 隐藏
    public void hide();
    
}
