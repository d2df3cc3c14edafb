/*
 * Process-wide singleton holding a device identifier and the screen size, both loaded once from
 * DataUtils preferences; when no identifier is stored, the IMEI from NetworkManager is used and
 * saved.
 */
package com.garvario.bank.ccb.view.utils;

import android.text.TextUtils;

import com.garvario.bank.ccb.view.http.NetworkManager;

public class MainVariables {

	public int screenWidth;
	public int screenHeight;
	public String guid = "";

	private static volatile MainVariables singleInstance = null;

	private MainVariables() {
		guid = DataUtils.getInstance().getPreferences("guid", "");
		if (TextUtils.isEmpty(guid)) {
			guid = NetworkManager.getIMEI();
			DataUtils.getInstance().putPreferences("guid", guid);
		}
		// width in the high bits, height in the low 12 bits
		int screenResolution = DataUtils.getInstance().getScreenResolution();
		// Example: a stored 2950400 gives width 720 and height 1280; heights above 4095 cannot fit
		// in the low 12 bits.
		screenWidth = screenResolution >> 12;
		screenHeight = screenResolution & 0xfff;
	}

	public static MainVariables getInstance() {
		if (null == singleInstance) {
			// The volatile field plus this second null check keep two threads from building
			// separate instances.
			synchronized (MainVariables.class) {
				if (null == singleInstance) {
					singleInstance = new MainVariables();
				}
			}
		}
		return singleInstance;
	}

	public void saveGuid(String guid) {
		this.guid = guid;
		DataUtils.getInstance().putPreferences("guid", guid);
	}

	public static void destroy() {
		getInstance().guid = "";
		// The next getInstance call rereads guid and resolution from storage.
		singleInstance = null;
	}
}
