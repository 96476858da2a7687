/*
 * Pairs each push message category with a numeric code and a display name; the codes skip values,
 * so they differ from the enum ordinals.
 */
package com.dordanix.galsazo.modulepackage.push;

public enum PushMsgCode {

	JobInfo(1,"作业信息"), SystemInfo(3, "系统信息"), DynamicInformation(4, "动态信息反馈"), NoticeInfo(10, "消息通知"), OrderPosition(
			11, "指令定位");

	private int code;
	private String name;

	private PushMsgCode(int code, String name) {
		this.code = code;
		this.name = name;
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
}
