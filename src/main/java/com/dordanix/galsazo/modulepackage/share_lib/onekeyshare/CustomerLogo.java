package com.dordanix.galsazo.modulepackage.share_lib.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 设置自定义的Logo
 */
public class CustomerLogo {
	/**
	 * 自定义的Logo
	 */
	public Bitmap logo;
	
	/**
	 * Logo右下角的文字，比如“微信好友”
	 */
	public String label;
	
	/**
	 * 点击“自定义的Logo”弹出的窗口中附加的点击事件，一般为一个
	 * 用户自定义的OnClickListener接口
	 */
	public View.OnClickListener listener;
}
