package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Baidu push service (not served; the push servers can't be reached here).
 * startWork registers the app; deliver then hands a pushed message to the app as the broadcast
 * its receiver (WsServiceBroadcast) is registered for, with the "msg" and "data_type" extras.
 */
public class PushManager {

	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";

	private static Context sContext;

	/**
	 * Keeps only the context and ignores loginType and apiKey; the Baidu SDK binds to its push
	 * service here.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
		sContext = context.getApplicationContext();
	}

	/** Pushes one message to the app that called startWork; false when none did. */
	public static boolean deliver(String msg, String dataType) {
		if (sContext == null) {
			return false;
		}
		Intent intent = new Intent(ACTION_MESSAGE);
		intent.setPackage(sContext.getPackageName());
		intent.putExtra("msg", msg);
		intent.putExtra("data_type", dataType);
		sContext.sendBroadcast(intent);
		return true;
	}
}
