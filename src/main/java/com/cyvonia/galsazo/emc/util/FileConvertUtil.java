/*
 * Writes a byte array to a timestamp-named .log file in a given directory and returns the composed
 * path. It also derives an application path from the classpath root.
 */
package com.cyvonia.galsazo.emc.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileConvertUtil {

	/***
	 * 由类路径根目录去掉最后两级目录得到的路径
	 * **/
	public static String getPath() {
		String filepath=ImageConvertUtil.class.getClassLoader().getResource("").getPath();
		String[] arr=filepath.split("/");
		
		// Example: for root /app/WEB-INF/classes/ the split ends with WEB-INF and classes, so
		// 21-7-3-7=4 and the result is /app; the 3 counts the three slashes dropped.
		int length=filepath.length()-arr[arr.length-1].length()-3-arr[arr.length-2].length();
		filepath=filepath.substring(0,length);
		
		return filepath;
	}

	public static String BinaryToFile(byte[] bytes, String outpath) {
		String pathname="";
		FileOutputStream os = null;
		try {
			String fileName=getoutFileName()+".log";
			// Plain concatenation, so outpath needs a trailing separator for this string to name
			// the file written below; it is returned even if the write fails.
			pathname=outpath+fileName;
			
			File file = new File(outpath, fileName);
			os = new FileOutputStream(file);
			// 将byte数组写入文件
			os.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return pathname;
	}
	
	
	private static String getoutFileName() {
	       // 创建Date对象
	       Date date = new Date();

	       // 创建SimpleDateFormat对象，并指定时间格式
	       SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	       String dateStr = "JQYD" + sdf.format(date);

	       return dateStr;
	}	
	
	
	
}
