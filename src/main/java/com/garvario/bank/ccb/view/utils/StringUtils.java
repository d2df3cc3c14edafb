/*
 * Static string helpers: blank checks, width estimates and truncation by weighted character count,
 * label padding, and removal of whitespace or punctuation.
 */
package com.garvario.bank.ccb.view.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {
	private StringUtils() {

	}

	/**
	 * Whitespace-only strings count as empty because the value is trimmed first.
	 */
	public static boolean isEmptyOrNull(String value) {
		return value == null || value.trim().equals("");
	}

	public static boolean isNotEmptyOrNull(String value) {
		return value != null && !"".equals(value.trim());
	}

	/**
	 * Weights each char: OTHER_LETTER (such as CJK ideographs), uppercase and anything else count
	 * 1, digits and lowercase 0.5; "ab中" gives 2.0 and null gives 0.0.
	 */
	public static Double subCharacter(String str) {
		if (str == null)
			return 0.0;
		Double number = 0.0;
		for (int i = 0; i < str.length(); i++) {

			if (Character.getType(str.charAt(i)) == Character.OTHER_LETTER) {
				number = number + 1;
			} else if (Character.isDigit(str.charAt(i))) {
				number = number + 0.5;
			} else if (Character.isLowerCase(str.charAt(i))) {
				number = number + 0.5;
			} else if (Character.isUpperCase(str.charAt(i))) {
				number = number + 1;
			} else {
				number = number + 1;
			}
		}

		return number;
	}

	public static String subCharacter(String str, int number) {
		if (str == null)
			return null;
		Double num = 0.0;
		int nums = 0;
		for (int i = 0; i < str.length(); i++) {

			if (Character.getType(str.charAt(i)) == Character.OTHER_LETTER) {
				num = num + 1;
			} else if (Character.isDigit(str.charAt(i))) {
				num = num + 0.5;
			} else if (Character.isLowerCase(str.charAt(i))) {
				num = num + 0.5;
			} else if (Character.isUpperCase(str.charAt(i))) {
				num = num + 1;
			} else {
				num = num + 1;
			}
			// Stops at the first index where the running weight exceeds number; "abcdef" with 2
			// stops at index 4 and returns "abc...".
			if (num > number) {
				nums = i;
				break;
			}
		}
		// nums stays 0 when the limit is never passed, so the string comes back whole.
		if (nums != 0) {
			str = str.subSequence(0, nums - 1) + "...";
		}
		return str;
	}

	/**
	 * "abcde" becomes "abc..", "abc" becomes "a b c", "ab" becomes a, four spaces, b; lengths 1
	 * and 4 pass through, and a null name throws NullPointerException.
	 */
	public static String getBackText(String name) {
		if (name.length() > 4) {
			name = name.substring(0, 3) + "..";
		} else if (name.length() == 3) {
			name = name.substring(0, 1) + " " + name.substring(1, 2) + " "
					+ name.substring(2, 3);
		} else if (name.length() == 2) {
			name = name.substring(0, 1) + "  " + "  " + name.substring(1, 2);
		}

		return name;
	}

	public static String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			// Removes every whitespace run, so "a b\tc" becomes "abc"; null yields an empty
			// string.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("").trim();
		}
		return dest;
	}

	public static String StringFilter(String str) throws PatternSyntaxException {
		// Strips the listed ASCII and full-width punctuation; letters, digits, underscores,
		// hyphens and ASCII double quotes survive.
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	/**
	 * Prints a mixed sample before and after StringFilter to standard output.
	 */
	public void testStringFilter() throws PatternSyntaxException {
		String str = "*adCVs*34_a _09_b5*[/435^*&城池()^$$&*).{}+.|.)%%*(*.中国}34{45[]12.fd'*&999下面是中文的字符￥……{}【】。，；’“‘”？";
		System.out.println(str);
		System.out.println(StringFilter(str));
	}
}
