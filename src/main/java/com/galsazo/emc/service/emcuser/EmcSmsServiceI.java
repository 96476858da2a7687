package com.galsazo.emc.service.emcuser;

/**
 * Same methods as the sms package's EmcSmsServiceI except the two-argument sendPassword; results
 * are plain strings.
 */
public interface EmcSmsServiceI {
	/**
	 *	发送验证码短信
	 * @param mobilephone
	 */
	public String sendYZM(String mobilephone);
	
	/**
	 *	发送验证码短信
	 * @param mobilephone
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
}
