/*
 * Writes a byte array to a new .log file in a given directory, naming the file from the current
 * time. It also derives a directory path by trimming the classpath root.
 */
package com.galsazo.emc.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileConvertUtil {

    public static String getPath(){
        String filepath = ImageConvertUtil.class.getClassLoader().getResource("").getPath();
        String[] arr = filepath.split("/");
        // Drops the last two path segments and their slashes: for /app/WEB-INF/classes/ the length
        // is 21 - 7 - 3 - 7 = 4, giving /app.
        int length = filepath.length()-arr[arr.length-1].length()-3-arr[arr.length-2].length();
        return filepath.substring(0,length);
    }
    /*
    将字节数组写入输出路径下的 .log 文件，返回全路径
    */
    public static String BinaryToFile(byte[] bytes, String outpath) {
        String pathname = "";  //全路径
        FileOutputStream out = null;
        try {
            String fileName = getoutFileName() + ".log";
            // The returned string is a plain concatenation, while the File below joins with a
            // separator, so outpath needs a trailing separator for the two to match.
            pathname = outpath + fileName;
            File saveFile = new File(outpath,fileName);
            out = new FileOutputStream(saveFile);
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            pathname = "";
        }finally {
            // out stays null if opening the file failed, leaving nothing to close.
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stays empty if the write throws.
        return pathname;
    }

    /*按照当前时间生成文件名*/
    private static String getoutFileName(){
        Date date = new Date();
        // Names resolve only to the second, so two calls within one second reuse the name and the
        // later write truncates the earlier file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = "JQYD" + format.format(date);
        return name;
    }
}
