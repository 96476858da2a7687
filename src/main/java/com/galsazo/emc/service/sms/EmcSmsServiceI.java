package com.galsazo.emc.service.sms;

public interface EmcSmsServiceI {
	/**
	 *	发送验证码短信
	 * @param mobilephone
	 */
	public String sendYZM(String mobilephone);
	
	/**
	 * 发送验证码短信
	 * @param mobilephone  电话号码
	 * @param yzm
	 */
	public String sendYZM(String mobilephone, Integer yzm);
	
	/**
	 * 	验证码比较
	 * @param yzm
	 * @param mobilephone
	 */
	public String compareYZM(String yzm, String mobilephone);
	
	/**
	 * 	发送密码短信
	 * @param mobilephone
	 */
	public String sendPassword(String mobilephone);

	/**
	 * Overload taking the password explicitly; its parameter is spelled mobilePhone, unlike
	 * mobilephone elsewhere.
	 */
	String sendPassword(String mobilePhone, String password);
}
