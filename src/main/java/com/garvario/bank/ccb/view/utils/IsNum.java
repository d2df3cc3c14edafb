/*
 * True only for non-empty strings made of the digits 0 to 9; null gives false.
 */
package com.garvario.bank.ccb.view.utils;

/**
 * 判断字符串是否全是数字
 */
public class IsNum {

	public static boolean isNum(String str) {
		return str != null && str.matches("\\d+");
	}
}
