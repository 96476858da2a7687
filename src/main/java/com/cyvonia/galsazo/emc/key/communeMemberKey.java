/*
 * Holds the criteria for a paged search of EmcCommuneMemberBean records: a fast filter, member
 * name or phone, asset name, model, brand, commune and partner guids, a group of member guids, a
 * date window and a checked flag. Every value is stored as given through plain getters and
 * setters, with no validation.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.communeMember.EmcCommuneMemberBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class communeMemberKey extends Pagination<EmcCommuneMemberBean> {

    private String fast;  //快速查询条件
    private String nameOrPhone;//成员名称或者电话  多选
    private String assetName;
    private String model;
    private String brand;//品牌
    private String groupGuid;//公社guid
    private String cooperGuid;//合作商guid
    /**
     * Several guids share one String. How they are split is left to the code that reads the key.
     */
    private String memberGuids;
    /**
     * Both dates are Strings, so their format and order are not checked here.
     */
    private String startDate;//起始时间
    private String endDate;//结束时间
    /**
     * A primitive int, so it reads 0 until set, and an unset key behaves as if 0 had been chosen.
     */
    private int ischecked;// 0 已选 1 未选

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getIschecked() {
        return ischecked;
    }

    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }

    public String getNameOrPhone() {
        return nameOrPhone;
    }

    public void setNameOrPhone(String nameOrPhone) {
        this.nameOrPhone = nameOrPhone;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCooperGuid() {
        return cooperGuid;
    }

    public void setCooperGuid(String cooperGuid) {
        this.cooperGuid = cooperGuid;
    }

    public String getMemberGuids() {
        return memberGuids;
    }

    public void setMemberGuids(String memberGuids) {
        this.memberGuids = memberGuids;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGroupGuid() {
        return groupGuid;
    }

    public void setGroupGuid(String groupGuid) {
        this.groupGuid = groupGuid;
    }

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }
}
