/*
 * Filter for a paged search of EmcPositionLastBean records by user names, success flag and
 * location type. These are the same three fields as in EmcPositionLastSuccessKey, without a point
 * or radius.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.synergy.EmcPositionLastBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class positionLastSelectKey extends Pagination<EmcPositionLastBean> {


    private String userNames;
    /**
     * Both flags are primitive ints, so an unset value reads as 0.
     */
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
