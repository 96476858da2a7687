/*
 * Orders contacts by their first, second and third pinyin sort letters, with "@" placed before and
 * "#" placed after any different letter at each level. Ties on the first two letters are broken by
 * the third letter only when both names have more than two characters; otherwise the shorter name
 * comes first. All other differences use String.compareTo.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.util;

import com.dordanix.galsazo.modulepackage.contact_lib.bean.ContactsBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactsBean> {

	public int compare(ContactsBean o1, ContactsBean o2) {
		// 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
		int out=1;
		// "@" against a different letter gives -1; for example "@" vs "B" returns -1, and "A" vs
		// "#" also returns -1.
		if (!o1.getSortLetters().equals(o2.getSortLetters())
				&& (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#"))) {
			out= -1;
		} else if (!o1.getSortLetters().equals(o2.getSortLetters())
				&& (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@"))) {
			out = 1;
		}else {
			if (o1.getSortLetters().equals(o2.getSortLetters())){
				if (!o1.getSecSortLetters().equals(o2.getSecSortLetters())
						&& (o1.getSecSortLetters().equals("@")
						|| o2.getSecSortLetters().equals("#"))) {
					out= -1;
				} else if (!o1.getSecSortLetters().equals(o2.getSecSortLetters())
						&& (o1.getSecSortLetters().equals("#")
						|| o2.getSecSortLetters().equals("@"))) {
					out = 1;
				}else {
					if (o1.getSecSortLetters().equals(o2.getSecSortLetters())){
						// The third letter is compared only when both names are longer than two
						// characters. Otherwise the shorter name is placed first.
						if (o1.getName().length() > 2
								&& o2.getName().length() > 2
								){
							if (!o1.getThdSortLetters().equals(o2.getThdSortLetters())
									&& (o1.getThdSortLetters().equals("@")|| o2.getThdSortLetters().equals("#"))) {
								out = -1;
							} else if (!o1.getThdSortLetters().equals(o2.getThdSortLetters())
									&& (o1.getThdSortLetters().equals("#")|| o2.getThdSortLetters().equals("@"))) {
								out = 1;
							}else {
								// For ordinary letters the result is plain string order, so "A" vs
								// "C" is negative.
								out = o1.getThdSortLetters().compareTo(o2.getThdSortLetters());
							}
						}else {
							// For example, names of length 2 and 3 with equal first and second
							// letters give Integer.compare(2, 3) = -1, so the two-character name
							// sorts first.
							out = Integer.compare(o1.getName().length(), o2.getName().length());
						}
					}else {
						out = o1.getSecSortLetters().compareTo(o2.getSecSortLetters());
					}
				}
			}else{
				// Ordinary first letters fall back to lexical order, so "B" vs "D" is negative.
				out=o1.getSortLetters().compareTo(o2.getSortLetters());
			}
		}
		return out;
	}

}
