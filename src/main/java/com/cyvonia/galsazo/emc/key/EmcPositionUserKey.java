/*
 * Carries the criteria for a paged lookup of EmcPositionUserBean records: a point and radius,
 * role, company type, area, and several string filters such as vehicle kind, work type, crop, name
 * index, permission, brand and partner range. It only stores values through getters and setters,
 * and a caller fills it before the key is passed on.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcPositionUserKey extends Pagination<EmcPositionUserBean> {

    /**
     * Plain doubles with no range checks, so any value, including out-of-range degrees, is stored
     * as given.
     */
    private double lon;//经度
    private double lat;//纬度
    /**
     * A primitive int, so an unset role and role 0 look the same to anything that reads this key.
     */
    private int roleCode;
    /**
     * Has no initializer, so it is 0.0 until set, unlike the 1000 km default in
     * EmcPositionLastSuccessKey.
     */
    private double range_kilometer;
    private int companyType;//0集团  1合作商
    /**
     * Held as a long, so codes beyond the int range fit.
     */
    private long areaCode;//区域代码
    private String kindsCar;//枚举code
    private String workType;
    private String cropType;//作物
    private String nameIndex;//姓名拼音
    private String auth;//权限
    private String brandGuid;//品牌id
    private String cooperRange;//是空  表示 集团以下所有人 如果不是空 是某个合作商 合作商管理范围内的人

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(int roleCode) {
        this.roleCode = roleCode;
    }

    public double getRange_kilometer() {
        return range_kilometer;
    }

    public void setRange_kilometer(double range_kilometer) {
        this.range_kilometer = range_kilometer;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(long areaCode) {
        this.areaCode = areaCode;
    }

    public String getKindsCar() {
        return kindsCar;
    }

    public void setKindsCar(String kindsCar) {
        this.kindsCar = kindsCar;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public String getNameIndex() {
        return nameIndex;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getBrandGuid() {
        return brandGuid;
    }

    public void setBrandGuid(String brandGuid) {
        this.brandGuid = brandGuid;
    }

    public String getCooperRange() {
        return cooperRange;
    }

    public void setCooperRange(String cooperRange) {
        this.cooperRange = cooperRange;
    }
}
