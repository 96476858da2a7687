package com.dordanix.galsazo_normal.TimeLocation.lbsInterface;

/**
 * Single callback reporting alarm presence: it receives true only when an alarm exists.
 */
public interface IAlarm {
	 /**
	 * 通知闹钟是否存在
	 * @Title: isExecute 
	 * @Description: 闹钟存在时参数为true，反之为 false 
	 * @param @param alarmSt
	 * @return void
	 */
	void isExecute(boolean alarmSt);
}
