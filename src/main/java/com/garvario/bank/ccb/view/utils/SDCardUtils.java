/*
 * Reports whether external storage is currently mounted by comparing its state string with
 * MEDIA_MOUNTED.
 */
package com.garvario.bank.ccb.view.utils;

import android.os.Environment;

public class SDCardUtils {
	public static boolean ExistSDCard() {  
		if (Environment.getExternalStorageState().equals(  
		Environment.MEDIA_MOUNTED)) {  
		    return true;  
		} else  
		    return false;  
		} 
}
