package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent WeChat SDK (social share service, not served here). WeChat counts as not installed unless a run or test sets wxInstalled; every request the app
 * sends is kept in sentRequests.
 */
public class WXAPIFactory {

	public static boolean wxInstalled = false;
	public static final List<SendMessageToWX.Req> sentRequests = new ArrayList<SendMessageToWX.Req>();

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return wxInstalled;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return wxInstalled;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				sentRequests.add(req);
				return wxInstalled;
			}
		};
	}
}
