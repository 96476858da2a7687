/*
 * Minimal paginated query key for LcPositionLastBean results, filtering by user names, success
 * status and map provider type.
 */
package com.galsazo.lc.intf.key;

import com.galsazo.lc.intf.bean.LcPositionLastBean;
import com.galsazo.lc.intf.bean.Pagination;

public class positionLastSelectKey extends Pagination<LcPositionLastBean> {

	private String userNames;
	//是否是查询成功的状态 1：成功 0：失败2：所有
	private int isSuccess;
	
	private int lbsType;

	public String getUserNames() {
		return userNames;
	}

	public void setUserNames(String userNames) {
		this.userNames = userNames;
	}

	public int getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getLbsType() {
		return lbsType;
	}

	public void setLbsType(int lbsType) {
		this.lbsType = lbsType;
	}
	
	
}
