/*
 * Converts between Date values, epoch milliseconds and text in three fixed patterns: date only,
 * date with minutes, and date with seconds. Each pattern has one shared SimpleDateFormat. Every
 * format or parse call locks the formatter it uses, because SimpleDateFormat keeps mutable working
 * state that concurrent calls would otherwise corrupt. A null argument gives null, or 0 from
 * dateToLong, and text that does not parse gives null instead of an exception.
 */
package com.galsazo.emc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConvertUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_FORMAT_HS = "yyyy-MM-dd HH:mm";

    /**
     * These formatters parse leniently by default, so out-of-range fields roll over instead of
     * failing: a month of 13 becomes January of the following year.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMATTER = new SimpleDateFormat(DATE_FORMAT);
    public static final SimpleDateFormat DEFAULT_DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_FORMAT);
    public static final SimpleDateFormat DEFAULT_DATE_TIME_FORMATTER_HS = new SimpleDateFormat(DATE_TIME_FORMAT_HS);

    /*
    日期格式化为 yyyy-MM-dd
    */
    public static String dateToString(Date date) {
        synchronized (DEFAULT_DATE_FORMATTER) {
            return date == null ? null : DEFAULT_DATE_FORMATTER.format(date);
        }
    }
    /*
    按 yyyy-MM-dd 解析字符串，失败返回 null
    */
    public static Date stringToDate(String dateStr) {
        Date date = null;
        if (dateStr != null) {
            try {
                synchronized (DEFAULT_DATE_FORMATTER) {
                    // parse stops once the pattern is matched and ignores any trailing text, so a
                    // full date-time string still yields midnight of its day.
                    date = DEFAULT_DATE_FORMATTER.parse(dateStr);
                }
            } catch (ParseException ignored) {
            }
        }

        return date;
    }

    public static String dateTimeToStringHS(Date dateTime) {
        synchronized (DEFAULT_DATE_TIME_FORMATTER_HS) {
            return dateTime == null ? null : DEFAULT_DATE_TIME_FORMATTER_HS.format(dateTime);
        }
    }

    public static Date stringToDateHS(String dateTimeStr) {
        Date date = null;
        if (dateTimeStr != null) {
            try {
            	/*
            	yyyy-MM-dd HH:mm 格式
            	*/
                synchronized (DEFAULT_DATE_TIME_FORMATTER_HS) {
                    date = DEFAULT_DATE_TIME_FORMATTER_HS.parse(dateTimeStr);
                }
            } catch (ParseException e) {
            }
        }
        return date;
    }

    public static String dateTimeToString(Date dateTime) {
        synchronized (DEFAULT_DATE_TIME_FORMATTER) {
            return dateTime == null ? null : DEFAULT_DATE_TIME_FORMATTER.format(dateTime);
        }
    }

    public static Date stringToDateTime(String dateTimeStr) {
        Date date = null;
        if (dateTimeStr != null) {
            try {
            	/*
            	yyyy-MM-dd HH:mm:ss 格式
            	*/
                synchronized (DEFAULT_DATE_TIME_FORMATTER) {
                    // A string without seconds, such as one in the HH:mm form, fails to match here
                    // and the method returns null.
                    date = DEFAULT_DATE_TIME_FORMATTER.parse(dateTimeStr);
                }
            } catch (ParseException e) {
            }
        }
        return date;
    }

    public static Date longToDate(long mss) {
        return new Date(mss);
    }

    public static long dateToLong(Date date) {
        // Null maps to 0, the same value the epoch instant itself produces.
        return date == null ? 0 : date.getTime();
    }
}
