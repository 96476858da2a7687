/*
 * Static helpers that pad strings with full-width spaces and split them across lines.
 */
package com.dordanix.galsazo.modulepackage.form.widget;

/**
 * 字符串制造类
 * 
 * ClassName TextMaker
 * 
 */
public class TextMaker {

	/**
	 * Appends num full-width spaces to ss. A num of zero or less returns ss unchanged.
	 */
	public static String createkong(int num, String ss) {
		for (int i = 0; i < num; i++) {
			ss = ss + "　";
		}
		return ss;
	}

	/**
	 * For example, size 5, length 3 and lastlength 2 give 5.
	 */
	public static int kong(int size, int length, int lastlength) {
		return (size * 2 - length - lastlength);
	}

	/**
	 * Inserts only one break: "abcdef" with size 4 gives "abcd\nef".
	 */
	public static String changeLine(String str, int size) {
		if (str.length() > size) {
			String left = str.substring(0, size);
			String right = str.substring(size, str.length());
			str = left + "\n" + right;
			return str;
		} else {
			return str;
		}
	}
}
