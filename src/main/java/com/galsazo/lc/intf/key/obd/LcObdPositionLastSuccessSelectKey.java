/*
 * Paged query condition for successful-upload positions, filtering on terminal ID, terminal
 * number, market code and a success flag. Paging and the LcObdPositionLastSuccessBean result type
 * come from Pagination.
 */
package com.galsazo.lc.intf.key.obd;

import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPositionLastSuccessBean;

/**
 * ClassName: LcObdPositionLastSuccessSelectKey 
 * Description: obd上传成功位置信息查询条件
 */
public class LcObdPositionLastSuccessSelectKey extends Pagination<LcObdPositionLastSuccessBean> {
	private String terminalID;  //终端ID
	private String terminalNumber; //终端编号 (MAC地址)
	/**
	 * A primitive int, so a key with no value set holds 0, not null, and always filters on that
	 * value.
	 */
	private int isSuccess;  //是否成功

	private String areacode; //市场码

	public String getTerminalNumber() {
		return terminalNumber;
	}
	public void setTerminalNumber(String terminalNumber) {
		this.terminalNumber = terminalNumber;
	}
	public String getTerminalID() {
		return terminalID;
	}
	public void setTerminalID(String terminalID) {
		this.terminalID = terminalID;
	}
	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}
	/**
	 * Autoboxes the int to an Integer, so this getter never returns null.
	 */
	public Integer getIsSuccess() {
		return isSuccess;
	}
	public String getAreacode() {
		return areacode;
	}
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
	
}
