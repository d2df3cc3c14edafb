/*
 * Singleton wrapper around the SharedPreferences file named "data", holding string values, plus a
 * packed screen size.
 */
package com.garvario.bank.ccb.view.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.garvario.bank.ccb.view.BaseApplication;

/**
 * 本地保存的数据
 */
public class DataUtils {

	private static DataUtils instance;
	private final SharedPreferences preferences;

	private DataUtils() {
		preferences = BaseApplication.getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that two threads calling this for the first time can't each build an
	 * instance.
	 */
	public static synchronized DataUtils getInstance() {
		if (instance == null) {
			instance = new DataUtils();
		}
		return instance;
	}

	public String getPreferences(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putPreferences(String key, String value) {
		// commit writes to disk before returning, so a read right after sees the value.
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * 屏幕分辨率：宽在高位，高在低12位
	 */
	public int getScreenResolution() {
		DisplayMetrics dm = BaseApplication.getContext().getResources().getDisplayMetrics();
		// A 1080 x 1920 screen gives 1080 << 12 | 1920 = 4425600; a height of 4096 or more would
		// spill into the width bits.
		return dm.widthPixels << 12 | dm.heightPixels;
	}
}
