package com.galsazo.lc.intf.pos.client;

/**
 * 类名称：   Constants
 * 类描述:    	常量
 */
public class Constants {
	public Constants() { }
}
