/*
 * Sends error logs to Log.e only when BuildConfig.DEBUG is true.
 */
package com.garvario.bank.ccb.view.utils;

import android.util.Log;

import com.garvario.bank.ccb.view.BuildConfig;

/**
 * 只在调试版本输出的日志
 */
public class MyLog {

	public static void e(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			// String.valueOf turns a null message into the text "null" before it is logged.
			Log.e(tag, String.valueOf(msg));
		}
	}
}
