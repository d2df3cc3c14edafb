package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent QQ SDK (social share service, not served here). Each share is kept in shares ("qq" or "qzone" under the key "target", with the app's
 * params); QQ is not installed here, so a given listener hears onCancel.
 */
public class Tencent {

	public static final List<Bundle> shares = new ArrayList<Bundle>();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share("qq", params, listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share("qzone", params, listener);
	}

	private void share(String target, Bundle params, IUiListener listener) {
		Bundle kept = new Bundle(params);
		kept.putString("target", target);
		shares.add(kept);
		if (listener != null) {
			listener.onCancel();
		}
	}
}
