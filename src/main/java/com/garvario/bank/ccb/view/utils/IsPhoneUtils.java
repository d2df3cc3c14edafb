/*
 * "13800000000" passes; "12800000000" fails on its second digit.
 */
package com.garvario.bank.ccb.view.utils;

/**
 * 判断是否大陆手机号：1开头的11位数字，第二位3到9
 */
public class IsPhoneUtils {

	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
	}
}
