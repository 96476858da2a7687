/*
 * Moves images between files, byte arrays and Base64 text through ImageIO. ImageToBinary and
 * ImageToBaseString decode a file and re-encode it in the format named by its extension.
 * BinaryToImage and BaseStringToImage decode bytes and write a JPEG into outpath under a name
 * built from the current time. IO failures print a stack trace and give null, an empty string or
 * an empty path instead of throwing.
 */
package com.galsazo.emc.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

/**
 * 图片转换工具类
 */
public class ImageConvertUtil {

    /**
     * 由类路径根目录向上截取得到的路径
     */
    public static String getPath(){
        // Same trimming as FileConvertUtil.getPath: the classpath root loses its last two
        // segments, so /app/WEB-INF/classes/ becomes /app.
        String filepath = ImageConvertUtil.class.getClassLoader().getResource("").getPath();
        String[] arr = filepath.split("/");
        int length = filepath.length()-arr[arr.length-1].length()-3-arr[arr.length-2].length();
        return filepath.substring(0,length);
    }

    /*
    图片转二进制数据
    * @param path 图片路径
    * @return 转换好的字节码数组
    */
    public static byte[] ImageToBinary(String path){
        File f = new File(path);
        // Takes the text after the last dot as the ImageIO format, e.g. photo.png gives png; a
        // name without a dot is used whole.
        String imgtype = f.getName().substring(f.getName().lastIndexOf(".") + 1);
        BufferedImage image = null;
        ByteArrayOutputStream out = null;
        try {
            image = ImageIO.read(f);
            out = new ByteArrayOutputStream();
            ImageIO.write(image,imgtype,out);
            // The result is a re-encoding of the decoded pixels, so it need not equal the file's
            // raw bytes.
            return  out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /*
    字节码数组转图片
    * @param bytes   图片字节数组
    *
    @param outpath 输出路径
    *
    @return 图片全路径
    */
    public static String BinaryToImage(byte[] bytes,String outpath){
        String pathname = "";  //全路径
        ByteArrayInputStream in = null;
        try {
            in = new ByteArrayInputStream(bytes);
            BufferedImage image = ImageIO.read(in);
            // outpath is concatenated directly, so it must end with a separator for the file to
            // land inside that directory.
            pathname = outpath + getoutImageName() +  ".jpg";
            File file = new File(pathname);
            // The output is JPEG whatever format the input bytes were in.
            ImageIO.write(image,"jpg",file);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            pathname = "";
        }finally {
            try {
                // Closing a ByteArrayInputStream has no effect, so calling close again after the
                // try does no harm.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Stays empty if reading or writing throws.
        return pathname;
    }

    /*按照当前时间生成图片名*/
    private static String getoutImageName(){
        Date date = new Date();
        // Names resolve only to the second, so two images saved within one second get the same
        // path and the later overwrites the earlier.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = "JQYD" + format.format(date);
        return name;
    }

    /*
    返回图片base64string
    */
    public static String ImageToBaseString(String path){
        File f = new File(path);
        String imgtype = f.getName().substring(f.getName().lastIndexOf(".") + 1);

        BufferedImage image = null;
        ByteArrayOutputStream out = null;
        try {
            image = ImageIO.read(f);
            out = new ByteArrayOutputStream();
            ImageIO.write(image,imgtype,out);
            byte[] bytes = out.toByteArray();
            return  Base64.encode(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Failure yields an empty string here, whereas ImageToBinary yields null.
        return "";
    }

    /*
    base64 字符串转图片，返回图片全路径
    */
    public static String  BaseStringToImage(String baseString,String outpath){
        String pathname = "";  //全路径
        ByteArrayInputStream in = null;
        // Decoding runs before the try, so only IO errors from the read and write below reach the
        // catch.
        byte[] bytes = Base64.decode(baseString);
        try {
            in = new ByteArrayInputStream(bytes);
            BufferedImage image = ImageIO.read(in);
            pathname = outpath + getoutImageName() +  ".jpg";
            File file = new File(pathname);
            ImageIO.write(image,"jpg",file);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            pathname = "";
        }finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pathname;
    }
}
