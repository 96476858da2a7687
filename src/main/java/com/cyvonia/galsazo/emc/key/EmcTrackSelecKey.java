/*
 * Carries the filter for a paged track query over EmcPositionBean records: a start and end date,
 * phone number, user guid, a success flag and a location type.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.synergy.EmcPositionBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcTrackSelecKey extends Pagination<EmcPositionBean> {
    /**
     * Dates are plain Strings. Nothing here parses them or checks that the start comes before the
     * end.
     */
    private String startdate;
    private String enddate;
    private String phoneNum;//手机号
    private String userguid;//用户guid
    /**
     * A boxed Integer, so it can be null when not given. In EmcPositionLastSuccessKey the same
     * flag is an int, where an unset value reads as 0.
     */
    private Integer isSuccess;
    private Integer lbsType;//定位类型

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getUserguid() {
        return userguid;
    }

    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public Integer getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Integer isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Integer getLbsType() {
        return lbsType;
    }

    public void setLbsType(Integer lbsType) {
        this.lbsType = lbsType;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
