/*
 * Converts images between files, byte arrays and Base64 strings by decoding with ImageIO and
 * encoding again. Reading uses the format named by the file extension, and writing always produces
 * a .jpg named from the current time under the given directory. Undecodable input gives null or an
 * empty string instead of an exception, and I/O errors are printed and swallowed.
 */
package com.cyvonia.util;

import exception.Base64;
import exception.Base64DecodingException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

/**
 * 实现Image与Binary的转换
 * */
public class ImageConvertUtil {
	// 实现图片/二进制流互转-----------------------------------------
	public static byte[] ImageToBinary(String filePath) {
		byte[] b = null;
		ByteArrayOutputStream out = null;
		try {
			File file = new File(filePath);
			// The format name is the text after the last dot, or the whole name when there is
			// none; if ImageIO has no writer for it, write returns false and the result is an
			// empty array.
			String imgType = file.getName().substring(
					file.getName().lastIndexOf(".") + 1);
			BufferedImage bi = ImageIO.read(file);
			// ImageIO.read returns null when no reader recognises the file.
			if (bi == null) {
				return null;
			}
			out = new ByteArrayOutputStream();
			ImageIO.write(bi, imgType, out);
			b = out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return b;
	}

	public static String BinaryToImage(byte[] b, String outPath) {
		ByteArrayInputStream in = null;
		String pathStr = "";
		try {
			BufferedImage bi;
			in = new ByteArrayInputStream(b);
			bi = ImageIO.read(in);
			if (bi == null) {
				return pathStr;
			}
			// Output is always JPEG whatever the input format, and outPath must end with a
			// separator because the name is appended directly.
			pathStr = outPath + getoutImageName() + ".jpg";
			File file = new File(pathStr);
			ImageIO.write(bi, "jpg", file);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return pathStr;
	}

	private static String getoutImageName() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return "JQYD" + format.format(date);
	}

	// 实现图片/base64字符串互转------------------------------------------------------
	public static String ImageToBaseString(String filePath) {
		String baseStr = "";
		byte[] b = null;
		ByteArrayOutputStream out = null;
		try {
			File file = new File(filePath);
			String imgType = file.getName().substring(
					file.getName().lastIndexOf(".") + 1);
			BufferedImage bi = ImageIO.read(file);
			if (bi == null) {
				return baseStr;
			}
			out = new ByteArrayOutputStream();
			ImageIO.write(bi, imgType, out);
			b = out.toByteArray();
			baseStr = Base64.encode(b);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return baseStr;
	}

	public static String BaseStringToImage(String base, String outPath)
			throws Base64DecodingException {
		ByteArrayInputStream in = null;
		String pathStr = "";
		// Decoding runs outside the try, so a malformed string reaches the caller as
		// Base64DecodingException instead of being printed.
		byte[] b = Base64.decode(base);
		try {
			BufferedImage bi;
			in = new ByteArrayInputStream(b);
			bi = ImageIO.read(in);
			if (bi == null) {
				return pathStr;
			}
			pathStr = outPath + getoutImageName() + ".jpg";
			File path = new File(pathStr);
			ImageIO.write(bi, "jpg", path);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return pathStr;
	}

	public static String getPath() {
		String path = ImageConvertUtil.class.getClassLoader().getResource("")
				.getPath();
		String[] fileNames = path.split("/");
		// Removes the last two path segments plus three characters; e.g. "/a/b/c/d/" splits with
		// last parts "d" and "c", so the length 9 - 1 - 3 - 1 = 4 gives "/a/b" with no trailing
		// slash.
		int lenth = path.length() - fileNames[fileNames.length - 1].length()
				- 3 - fileNames[fileNames.length - 2].length();
		path = path.substring(0, lenth);
		return path;
	}
}
