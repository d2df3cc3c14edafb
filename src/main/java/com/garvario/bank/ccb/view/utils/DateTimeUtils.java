/*
 * Thin static helpers for getting the current time and formatting a Calendar with a pattern.
 */
package com.garvario.bank.ccb.view.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateTimeUtils {

	public static String printCalendarByPattern(Calendar calendar, String pattern) {
		// A new SimpleDateFormat is built on every call, so calls from different threads share no
		// formatter.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
	}

	public static Calendar getCurrentDateTime() {
		return Calendar.getInstance();
	}
}
