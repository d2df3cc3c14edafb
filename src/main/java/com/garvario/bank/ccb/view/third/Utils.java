/*
 * Looks up one string in this app's manifest meta-data. It returns null when the package lookup
 * fails, when there is no meta-data bundle, or when the key is missing or its value is not a
 * string.
 */
package com.garvario.bank.ccb.view.third;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取AndroidManifest.xml中application的meta-data
 */
public class Utils {

	public static String getMetaValue(Context context, String metaKey) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return ai.metaData == null ? null : ai.metaData.getString(metaKey);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
