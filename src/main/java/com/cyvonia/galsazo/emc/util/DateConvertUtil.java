/*
 * Converts between Date and text in three fixed patterns (date only, date with seconds, date with
 * minutes), and between Date and epoch milliseconds. Each pattern has one shared SimpleDateFormat,
 * which is not thread-safe. So every method that touches one is static synchronized, and its calls
 * take turns on the class monitor. The parsing methods return null instead of throwing when the
 * input is null or cannot be parsed.
 */
package com.cyvonia.galsazo.emc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConvertUtil {

    /**
     * 日期格式
     *
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * 日期时间格式
     *
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * Minute-precision pattern: DATE_TIME_FORMAT without the seconds field, used by
     * DEFAULT_DATE_TIME_FORMATTER_HS.
     */
    public static final String DATE_TIME_FORMAT_HS = "yyyy-MM-dd HH:mm";
    /**
     * 日期格式转换类
     *
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMATTER = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * 日期时间格式转换类
     *
     */
    public static final SimpleDateFormat DEFAULT_DATE_TIME_FORMATTER = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    
    /**
     * Like the other two formatters, this instance is shared, so the class lock covers it only
     * when it is reached through the synchronized methods here.
     */
    public static final SimpleDateFormat DEFAULT_DATE_TIME_FORMATTER_HS = new SimpleDateFormat(
    		"yyyy-MM-dd HH:mm");

    /**
     * 日期对象转换成字符串形
     *
     * @param date
     * @return
     */
    public static synchronized String dateToString(Date date) {
        if (date == null) {
            return null;
        }

        return DEFAULT_DATE_FORMATTER.format(date);
    }

    /**
     * 字符串转换成日期对象
     *
     * @param dateStr
     * @return
     */
    public static synchronized Date stringToDate(String dateStr) {
        Date date = null;

        if (dateStr != null) {

            try {
                // DateFormat.parse(String) reads from the start of the text and may stop before
                // its end, so a full date-time string here still yields that date at midnight.
                date = DEFAULT_DATE_FORMATTER.parse(dateStr);
            } catch (ParseException e) {
                // Any parse error is swallowed, so callers get the same null for unparseable text
                // as for null input.
                ;
            }
        }

        return date;
    }

    /**
     * 日期时间对象转换成字符串形
     *
     * @param date
     * @return
     */
    public static synchronized String dateTimeToStringHS(Date date) {
        if (date == null) {
            return null;
        }

        return DEFAULT_DATE_TIME_FORMATTER_HS.format(date);
    }
    
    /**
     * 字符串转换成日期时间对象
     *
     * @param dateTimeStr
     * @return
     */
    public static synchronized Date stringToDateHS(String dateTimeStr) {
        Date date = null;

        if (dateTimeStr != null) {

            try {
                date = DEFAULT_DATE_TIME_FORMATTER_HS.parse(dateTimeStr);
            } catch (ParseException e) {
                ;
            }
        }

        return date;
    }

    /**
     * 日期时间对象转换成字符串形
     *
     * @param date
     * @return
     */
    public static synchronized String dateTimeToString(Date date) {
        if (date == null) {
            return null;
        }

        return DEFAULT_DATE_TIME_FORMATTER.format(date);
    }

    /**
     * 字符串转换成日期时间对象
     *
     * @param dateTimeStr
     * @return
     */
    public static synchronized Date stringToDateTime(String dateTimeStr) {
        Date date = null;

        if (dateTimeStr != null) {

            try {
                date = DEFAULT_DATE_TIME_FORMATTER.parse(dateTimeStr);
            } catch (ParseException e) {
                ;
            }
        }

        return date;
    }

    /**
     * long转换Date
     *
     * @param milliSecconds
     * @return
     */
    public static Date longToDate(long milliSecconds) {
        return new Date(milliSecconds);
    }

    /**
     * Date转换long
     *
     * @param date
     * @return
     */
    public static long dateToLong(Date date) {
        if (date == null) {
            // A null date maps to 0, the same value as the epoch, so longToDate cannot tell the
            // two apart afterwards.
            return 0;
        }
        return date.getTime();
    }
}
