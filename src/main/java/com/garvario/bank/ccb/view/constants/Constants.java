/*
 * Holds the server address and a helper that opens a download link in another app.
 */
package com.garvario.bank.ccb.view.constants;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 全局常量
 */
public class Constants {

	/** 服务器地址，可由系统属性ccb.server改为其他地址 */
	public static final String SERVER_URL = "http://127.0.0.1:8080";

	public static String getServerUrl() {
		return System.getProperty("ccb.server", SERVER_URL);
	}

	/**
	 * 交给系统打开新版本的下载地址
	 */
	public static void download(Activity activity, String url) {
		// If no installed app handles the link, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
