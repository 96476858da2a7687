/*
 * Writes a byte array to a .log file named from the current time in a given directory and returns
 * its path, and derives a base directory from the class loader root.
 */
package com.cyvonia.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 此公共类的作用是将二进制文件内容打印成日志并输出到本地
 * */
public class FileConvertUtil {
	public static String BinaryToFile(byte[] b, String outPath) {
		FileOutputStream fout = null;
		String pathStr = "";
		try {
			String imgname = getoutFileName() + ".log";
			// The returned string is outPath plus the name with no separator added, so it matches
			// the written file only if outPath ends with one; it is set before writing, so it
			// comes back even when the write fails.
			pathStr = outPath + imgname;
			File file = new File(outPath, imgname);
			fout = new FileOutputStream(file);
			fout.write(b);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return pathStr;
	}
	/**
	 * 按当前时间生成文件名称
	 */
	private static String getoutFileName() {
		// Names change once per second, so two writes in the same second share a name and the
		// later overwrites the earlier.
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return "JQYD" + format.format(date);
	}
	/**
	 * 获取文件根目录地址
	 */
	public static String getPath() {
		String path = ImageConvertUtil.class.getClassLoader().getResource("")
				.getPath();// ----本工程路径
		String[] fileNames = path.split("/");
		int lenth = path.length() - fileNames[fileNames.length - 1].length()
				- 3 - fileNames[fileNames.length - 2].length();
		path = path.substring(0, lenth);
		return path;
	}
}
