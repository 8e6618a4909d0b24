package com.lannedor.yujia;

import java.util.ArrayList;

/**
 * The lessons of each level; their pages ship in the app's assets.
 */
public class FileArray {

	// {name, page} pairs for grades 1, 2 and 3.
	private static final String[][][] LESSONS = {
			{ { "山式", "easy1.html" }, { "树式", "easy2.html" } },
			{ { "三角式", "hard1.html" }, { "战士式", "hard2.html" } },
			{ { "头倒立式", "master1.html" }, { "孔雀式", "master2.html" } } };

	/**
	 * Returns the lessons of grade 1, 2 or 3; any other grade gives an empty list.
	 */
	public static ArrayList<FileDescribe> initi(int grade) {
		ArrayList<FileDescribe> al = new ArrayList<FileDescribe>();
		// Checked against the table's length, so grade 0 or 4 returns the empty list instead of
		// throwing.
		if (grade < 1 || grade > LESSONS.length) {
			return al;
		}
		for (String[] lesson : LESSONS[grade - 1]) {
			al.add(new FileDescribe(lesson[0], "file:///android_asset/" + lesson[1]));
		}
		return al;
	}
}
