/*
 * Static helpers for activities; the one shown sends a plain-text share of the app's name through
 * the system share sheet.
 */
package com.garvario.bank.ccb.view.utils;

import android.app.Activity;
import android.content.Intent;

import com.garvario.bank.ccb.view.R;

/**
 * 工具方法
 */
public class ToolkitUtils {

	/**
	 * 用系统的分享分享本应用
	 */
	public static void shareApp(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.me_share_friend));
		// createChooser makes the user pick a target every time instead of using a saved default
		// app.
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.me_share_friend)));
	}
}
