/*
 * Static entry point that builds a NetworkParam and passes it to the NetworkManager singleton,
 * which starts it at once.
 */
package com.garvario.bank.ccb.view.http;

import android.os.Handler;

import com.garvario.bank.ccb.view.param.BaseParam;

/**
 * 发起网络请求，结果通过handler回到NetworkListener
 */
public class Request {

	public enum RequestFeature {
		/** 请求时显示进度框 */
		BLOCK,
		/** 进度框可以取消请求 */
		CANCELABLE
	}

	public static void startRequest(BaseParam param, ServiceMap key, Handler handler, String path) {
		// Gives no progress text and no features, so neither BLOCK nor CANCELABLE applies.
		startRequest(param, key, handler, null, path);
	}

	public static void startRequest(BaseParam param, ServiceMap key, Handler handler, String message,
			String path, RequestFeature... features) {
		NetworkManager.getInstance().addTask(new NetworkParam(param, key, handler, message, path, features));
	}
}
