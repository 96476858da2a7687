/*
 * Appends timestamped lines to per-name text logs under a fixed folder on external storage, and
 * removes log files whose last-modified day is seven or more days before a stored current day. The
 * constructor sets the file name and the static currDay that all instances share. deleteFile
 * collects old files from three folders, deletes them, and then reports the counts through
 * writeToFile, while getQuot supplies the whole-day gap that decides each deletion.
 */
package com.dordanix.galsazo_normal.TimeLocation.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WriteFile {
	private String fileName;
	public static String logStr = "galsazo/normal";
	/**
	 * Static and set by each constructor, so deleteFile compares against the day the latest
	 * instance was created, not the day it runs.
	 */
	private static String currDay = null;

	public WriteFile(String fileName) {
		this.fileName = fileName;
		//获得当前的日期
		currDay=JqydDateUtil.getDateDayOne(new Date());
	}

	/**
	 * Returns true in every case; a missing directory or a write error is only printed, and the
	 * line is not written.
	 */
	public boolean writeToFile(String content) {
		boolean flag = true;
		// 加时间和换行
		String content1 = JqydDateUtil.getDateSecOne(new Date()) + "\t"
				+ content + "\n";
		File dirfile = new File(Environment.getExternalStorageDirectory()
				.getPath()
				+ "/"
				+ logStr
				+ File.separator
				+ "lxsb_recordLog");
		// 判断目录是否存在
		if (!dirfile.exists()) {
			// 如果文件夹不存在则创建文件夹
			System.out.println("创建文件夹" + dirfile.mkdirs());
		}
		File file = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/"
				+ logStr
				+ File.separator
				+ "lxsb_recordLog/"
				+ fileName
				+ ".txt");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file, true);
			String str1 = content1;
			byte[] result = str1.getBytes("utf-8");
			content1 = new String(result);
			fos.write(content1.getBytes());
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}

	public void deleteFile() {
		ArrayList<File> delFileName = new ArrayList<File>();
		try {
			File recorDirfile = new File(Environment
					.getExternalStorageDirectory().getPath()
					+ "/"
					+ logStr
					+ File.separator
					+ "lxsb_recordLog");// 记录日志
			File errDirfile = new File(Environment.getExternalStorageDirectory()
					.getPath()
					+ "/"
					+ logStr
					+ File.separator
					+ "lxsb_errLog");// 报错日志
			File errfile = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/" + logStr);// 杂散的报错日志
			//记录日志文件
			int df = 0;
			// listFiles returns null when this folder is missing; the loop then throws, and the
			// outer catch writes the no-storage message instead of the report.
			File[] recordFileArr = recorDirfile.listFiles();
			for (int i = 0; i < recordFileArr.length; i++) {
				File file = recordFileArr[i];
				//将文件的修改时间转换为日期
				String fileDate=JqydDateUtil.getDateDayOne(new Date(file.lastModified()));
				System.out.println("文件名：" + file.getName());
				System.out.println("转换后的日期：" + fileDate);
				//如果文件的修改日期距离今天超7天，则删除
				if(getQuot(fileDate,currDay)>=7){
					df++;
					delFileName.add(file);
				}
			}
			System.out.println("删除的记录日志数：" + df);
			String log="操作日期："+JqydDateUtil.getDateSecTwo(new Date())+"---删除的日志记录数："+df;
			int recordDel = df;
			
			//错误日志文件
			File[] errFileArr = errDirfile.listFiles();
			df=0;
			// 错误日志目录可能不存在
			if (errFileArr != null) {
				for (int i = 0; i < errFileArr.length; i++) {
					File file = errFileArr[i];
					String fileDate=JqydDateUtil.getDateSecTwo(new Date(file.lastModified()));
					System.out.println("错误日志文件名：" + file.getName());
					System.out.println("错误日志转换后的日期：" + fileDate);
					//如果文件的修改日期距离今天超7天，则删除
					if(getQuot(fileDate,currDay)>=7){
						df++;
						delFileName.add(file);
					}
				}
			}
			System.out.println("需要删除的错误日志数：" + df);
			
			//散乱的错误文件
			File[] errorFileArr = errfile.listFiles();
			df=0;
			for (int i = 0; i < errorFileArr.length; i++) {
				File file = errorFileArr[i];
				String fileDate=JqydDateUtil.getDateSecTwo(new Date(file.lastModified()));
				System.out.println("错误日志文件名：" + file.getName());
				System.out.println("错误日志转换后的日期：" + fileDate);
				//如果文件的修改日期距离今天超7天，则删除
				if(getQuot(fileDate,currDay)>=7){
					df++;
					delFileName.add(file);
				}
			}
			System.out.println("需要删除的错误日志数：" + df);
			
			//删除文件
			int del=0;
			for (File f : delFileName) {
				del++;
				boolean dres=f.delete();
				System.out.println("第"+del+"个文件，删除结果："+dres);
			}
			
			//日志记录
			log=log+",删除的错误日志记录数："+(del - recordDel);
			writeToFile(log);
		} catch (Exception e) {
			e.printStackTrace();
			writeToFile("没有SD卡，无法获取或写入日志");
		}

	}

	/**
	 * Parses both strings as yyyy-MM-dd and divides the millisecond gap by one day, truncating the
	 * result. The value is negative when time1 is later, and a parse failure returns 0, so that
	 * file is kept.
	 */
	public long getQuot(String time1, String time2) {
		long quot = 0;
		SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date1 = ft.parse(time1);
			Date date2 = ft.parse(time2);
			quot = date2.getTime() - date1.getTime();
			quot = quot / 1000 / 60 / 60 / 24;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return quot;
	}
}
