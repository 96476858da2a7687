/*
 * Moves images between files, byte arrays and Base64 text using ImageIO. The reading methods
 * decode a file and re-encode it in the format named by its extension. The writing methods decode
 * bytes or Base64 text and save them as a JPEG named JQYD plus a seconds timestamp under a given
 * directory, returning that path. Failures are printed and reported as null or an empty string
 * rather than thrown.
 */
package com.cyvonia.galsazo.emc.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

public class ImageConvertUtil {

	 public static byte[] ImageToBinary(String path){
	        File f=new File(path);
	        // Text after the last dot, e.g. photo.png gives png; a name with no dot yields the
	        // whole name, because lastIndexOf returns -1.
	        String imgtype = f.getName().substring(f.getName().lastIndexOf(".")+1);
	        ByteArrayOutputStream out=null;
	        BufferedImage bi;
	        
	        try {
	            bi = javax.imageio.ImageIO.read(f);
	            // ImageIO.read returns null when no installed reader recognises the file.
	            if (bi == null) {
	                return null;
	            }
	            out = new ByteArrayOutputStream();
	            // When no writer exists for imgtype, write returns false and writes nothing, so
	            // the array below is empty.
	            javax.imageio.ImageIO.write(bi, imgtype, out);
	            byte[] result=out.toByteArray();
	            return result;
	        } catch (IOException e) {           
	            e.printStackTrace();
	            return null;
	        }finally{
	            if(out!=null){
	                try {
	                    out.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	    }	    
	    
    public static String BinaryToImage(byte[] bytes, String outpath){
        String pathname="";
    	ByteArrayInputStream in = null;

        try {
        	in = new ByteArrayInputStream(bytes);
				
        	BufferedImage bufferdImage = ImageIO.read(in);
        	if (bufferdImage == null) {
        		// Undecodable bytes give an empty path and no file; the finally block still runs.
        		return pathname;
        	}
        	// outpath is concatenated as-is, so it must end with a separator; two calls in the
        	// same second get the same name, and the later file replaces the earlier one.
        	pathname=outpath+getoutImageName()+".jpg";
        	File file = new File(pathname);
            // false means no JPEG writer accepted this image, so the empty path tells the caller
            // that nothing was saved.
            if (!ImageIO.write(bufferdImage, "jpg", file)) {
            	pathname="";
            }
				
			in.close();
        } catch (IOException e1) {
	        e1.printStackTrace();
	    } finally {
	       	try {
	        	// Closing a ByteArrayInputStream has no effect, so closing it again here changes
	        	// nothing.
	        	in.close();
	        } catch (IOException e) {
	               e.printStackTrace();
	        }
    	}
    	return pathname;
    }
    
    private static String getoutImageName() {
        // 创建Date对象
        Date date = new Date();

        // 创建SimpleDateFormat对象，并指定时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = "JQYD" + sdf.format(date);

        return dateStr;
    }	    
    
	public static String ImageToBaseString(String path){
        File f=new File(path);
        String imgtype = f.getName().substring(f.getName().lastIndexOf(".")+1);
        ByteArrayOutputStream out=null;
        BufferedImage bi;
        
        try {
            bi = javax.imageio.ImageIO.read(f);
            if (bi == null) {
                return "";
            }
            out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(bi, imgtype, out);
            byte[] bytes=out.toByteArray();
            
            // Base64 resolves to this package's class, not java.util.Base64.
            String result=Base64.encode(bytes);
            
            return result;
        } catch (IOException e) {           
            e.printStackTrace();
            return "";
        }finally{
            if(out!=null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }	        
	}
	
	public static String BaseStringToImage(String baseString, String outpath){
		byte[] bytes = Base64.decode(baseString);
        String pathname="";
    	ByteArrayInputStream in = null;

        try {
        	in = new ByteArrayInputStream(bytes);
				
        	BufferedImage bufferdImage = ImageIO.read(in);
        	if (bufferdImage == null) {
        		return pathname;
        	}
        	pathname=outpath+getoutImageName()+".jpg";
        	File file = new File(pathname);
            if (!ImageIO.write(bufferdImage, "jpg", file)) {
            	pathname="";
            }
				
			in.close();
        } catch (IOException e1) {
	        e1.printStackTrace();
	    } finally {
	       	try {
	        	in.close();
	        } catch (IOException e) {
	               e.printStackTrace();
	        }
    	}
    	return pathname;	
	}
	
	public static String getPath() {
		// Same computation as FileConvertUtil.getPath: the last two directories of the classpath
		// root and their slashes are cut off.
		String filepath=ImageConvertUtil.class.getClassLoader().getResource("").getPath();
		String[] arr=filepath.split("/");
		
		int length=filepath.length()-arr[arr.length-1].length()-3-arr[arr.length-2].length();
		filepath=filepath.substring(0,length);
		
		return filepath;
	}	
}
