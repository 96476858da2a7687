/*
 * Formats dates into fixed string patterns and does minute-of-day arithmetic, where a time of day
 * is minutes since midnight (510 is 08:30). The period helpers treat the day as boundaries at
 * startTime plus whole multiples of a gap. getBeforeTimeInt rounds now down to a boundary and
 * getNextTurnTimeInt rounds it up; outOfPeriod combines both with the current UTC+8 minute to say
 * whether a report is due. The remaining helpers build Calendars for given times and parse or
 * shift day strings.
 */
package com.dordanix.galsazo_normal.TimeLocation.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class JqydDateUtil {

	/**
	 * Fixed UTC+8 offset with no daylight saving. The Calendar helpers and longToIntForHisUpTime
	 * use it; the other SimpleDateFormat helpers use the device default zone.
	 */
	private static TimeZone china = TimeZone.getTimeZone("GMT+08:00");

	/**
	 * 获得指定格式的时间字符串:yyyyMMddHHmmssSSS
	 */
	public static String getDateMillisecond(Date date) {
		// Each call builds its own SimpleDateFormat, since that class is not thread-safe; the
		// other formatters here do the same.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		return sdf.format(date);
	}

	/**
	 * 获得指定格式的时间字符串:yyyyMMddHHmmss
	 */
	public static String getDateforMill(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(date);
	}

	/**
	 * date转化为字符串format=yyyy-MM-dd/HH:mm:ss
	 */
	public static String getDateSecOne(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd/HH:mm:ss");
		return sdf.format(date);
	}

	/**
	 * format=yyyy-MM-dd
	 */
	public static String getDateDayOne(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	public static String getDateDayTwo(Date date) {
		// Day without separators, in the default zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(date);
	}

	public static String getHourMin(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(date);
	}

	/**
	 * 格式：yyyy-MM-dd HH:mm:ss
	 */
	public static String getDateSecTwo(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	/**
	 * 获取当前时分的int值，90=1：30
	 */
	public static int getIntValeHourMin() {
		// Minute of day in UTC+8, whatever the device zone; 13:45 gives 825.
		Calendar calendar = Calendar.getInstance(china);
		return calendar.get(Calendar.HOUR_OF_DAY) * 60
				+ calendar.get(Calendar.MINUTE);
	}

	/**
	 * 今天指定时分的时间（秒和毫秒为0）
	 */
	public static Calendar getTodayHourMinCalendar(int onhour, int onminute) {
		Calendar calendar = Calendar.getInstance(china);
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, onhour);
		calendar.set(Calendar.MINUTE, onminute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	/**
	 * 明天指定时分的时间（秒和毫秒为0）
	 */
	public static Calendar getTomorrowHourMinCalendar(int onhour, int onminute) {
		Calendar calendar = Calendar.getInstance(china);
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, onhour);
		calendar.set(Calendar.MINUTE, onminute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// On the last day of a year, the lenient Calendar rolls the overflow into the next year.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
		return calendar;
	}

	/**
	 * 判断当前时间是否在一段时间之内
	 *
	 * @param startTime
	 * @param endTime
	 * @return -1:startTime之前 0:之中 1：之后
	 */
	public static int timeInTheMiddle(int startTime, int endTime) {
		// Both ends are inclusive and there is no wrap past midnight: with startTime 1320 and
		// endTime 120 the result is never 0.
		int nowTime = JqydDateUtil.getIntValeHourMin();
		System.out.println("time in the middle" + startTime + " " + nowTime
				+ " " + endTime);
		if (nowTime < startTime) {
			return -1;
		} else if (startTime <= nowTime && nowTime <= endTime) {
			return 0;
		} else
			return 1;
	}

	/**
	 * Today in UTC+8 with hour and minute replaced; seconds and milliseconds stay as they were at
	 * the call. A value past 1439 rolls into the next day, so 1470 gives 00:30 tomorrow.
	 */
	public static Calendar getCalendarFromInt(int timeValue) {
		Calendar calendar = Calendar.getInstance(china);
		int hour = timeValue / 60;
		int minute = timeValue % 60;
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		return calendar;
	}

	public static Calendar getCalendarFromLong(long timeValue) {
		Calendar calendar = Calendar.getInstance(china);
		calendar.setTimeInMillis(timeValue);
		return calendar;
	}

	/**
	 * 下一次设定的时间点（当前正是时间点时返回当前时间）
	 */
	public static int getNextTurnTimeInt(int now,int startTime,int period){
		// Rounds up to the next boundary: now 610, start 480 and period 30 give offset 10 and a
		// result of 630. Before startTime Java's % is negative, so now 470 gives 510.
		int ofset=(now-startTime)%period;
		if(ofset!=0){
			now=now+(period-ofset);
		}

		return now;
	}
	public static int getBeforeTimeInt(int now,int startTime,int period){
		// Rounds down to the boundary at or before now, so 610 gives 600. Before startTime the
		// negative remainder moves it up, so 470 gives 480.
		int ofset=(now-startTime)%period;
		now=now-ofset;
		return now;
	}

	public static int longToIntForHisUpTime(long timeMillis) {
		int time = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm");
		sdf.setTimeZone(china);
		// Uses the fixed UTC+8 zone; 08:45 gives 525.
		String hisTime = sdf.format(timeMillis);
		String[] str = hisTime.split("-");
		// The HH-mm pattern always splits into two parts.
		if (str != null && str.length > 0) {
			time = (Integer.parseInt(str[0])) * 60
					+ (Integer.parseInt(str[1]));
		}
		return time;
	}

	/**
	 * Unlike getNextTurnTimeInt, this moves a full period when now is on a boundary: now 600,
	 * start 480 and period 30 give 630. Past 1439 the Calendar rolls to tomorrow.
	 */
	public static Calendar getNextTurnTime(int startTime,int period){
		int now=JqydDateUtil.getIntValeHourMin();
		int ofset=(now-startTime)%period;
		int timeValue=now+(period-ofset);

		return getCalendarFromInt(timeValue);
	}

	/**
	 * 根据上次定位时间判断当前时间段是否需要上传定位
	 *
	 * @param startTime：开始时间（分钟值）
	 * @param gapTime：间隔时间（分钟）
	 * @param hisUpTime：上次定位时间（分钟值）
	 * @return -1:本时间段已上传，1：需要上传，0：当前正处于时间点
	 *
	 */
	public static int outOfPeriod(int startTime, int gapTime, int hisUpTime) {
		int nowTime = JqydDateUtil.getIntValeHourMin();
		int flag = 0;
		// startTime 480, gap 30, now 610: a last report at 600 gives -1, at 595 gives 1. hisUpTime
		// matches when the last report fell between the period start and now.
		int beforetime=JqydDateUtil.getBeforeTimeInt(nowTime, startTime, gapTime);
		// Last report inside the current period: -1 while now is between boundaries, and 0 when
		// now is itself a boundary, e.g. now 600 with a report at 600.
		if(beforetime<=hisUpTime && hisUpTime<=nowTime){
			int nextTurnTime=JqydDateUtil.getNextTurnTimeInt(nowTime, startTime, gapTime);
			System.out.println(nowTime+"  "+nextTurnTime);
			if(nowTime<nextTurnTime){
				flag = -1;
			}else if(nextTurnTime==nowTime){
				flag =0;
			}else{
				flag=1;
			}
		}else {
			if(beforetime==nowTime){//当前时间是参考点的时间：到间隔时间上传定位
				flag=0;
			}else{
				flag =1;
			}
		}

		return flag;
	}

	/**
	 * Returns eight yyyy-MM-dd strings in the default zone, today first and then each of the seven
	 * days before it.
	 */
	public static List<String> getSevenDay(boolean isold) {
		List<String> list = new ArrayList<String>();
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		for (int i = 0; i <= 7; i++) {
			Date date = getDate(dateFormat.format(System.currentTimeMillis()),
					i);
			list.add(dateFormat.format(date));
		}
		return list;
	}

	/**
	 * Parses a yyyy-MM-dd string and moves back afterDays days. The lenient DAY_OF_YEAR set
	 * crosses into the previous year, so day 1 minus 1 gives the last day of that year.
	 */
	public static Date getDate(String dateString, int afterDays) {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date inputDate = null;
		try {
			inputDate = dateFormat.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(inputDate);
		int inputDayOfYear = cal.get(Calendar.DAY_OF_YEAR);

		cal.set(Calendar.DAY_OF_YEAR, inputDayOfYear - afterDays);
		return cal.getTime();
	}

	/**
	 * Parses HH:mm into milliseconds on 1970-01-01 in the default zone, so in a UTC zone 08:30
	 * gives 30600000. Returns 0 if parsing fails.
	 */
	public static long timeToLong(String time){
		long times = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		try {
			times = sdf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return times;
	}
}
