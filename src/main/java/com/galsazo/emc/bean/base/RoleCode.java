/*
 * Lists user roles, each pairing a numeric code with a Chinese display name. The codes mostly fall
 * into blocks of ten: bureau tiers, independent organisations, bureau staff, organisation staff
 * and members, and so on. getRoleCodeByCode maps a code back to its constant.
 */
package com.galsazo.emc.bean.base;

import java.io.Serializable;

/*
 * 用户角色
 */
public enum RoleCode implements Serializable {
    UnknowRole(-1, "未知角色"), // 未知角色
    // 农机局、及下属部门
    AdminManager(10, "国家农机局"),  // 国家管理员
    ProvinceManager(11, "省级农机局"),  // 省管理员
    CityManager(12, "市级农机局"),  // 市管理员
    CountryManager(13, "县级农机局"),  // 区县管理员
    TOWNSManager(14, "乡镇农机站"),  // 乡镇管理员
    VILLAGEManager(15, "行政村委会"),  // 行政村管理员
    // 相对独立
    Cooper(21, "合作社"), // 合作社
    Factory(22, "生产厂商"), // 厂商
    Dealer(23, "经销商"), // 经销商
    Repair(24, "维修点"), // 维修点
    Supplier(25, "供销商"), // 供销商
    // 局内部职员
    OrgEmployee(31, "农机局职员"),// 农机局职员
    // 合作社，经销商，生产商，维修点
    CooperEmployeeAndMember(41, "合作社职员和社员"),  // 合作社职员和社员
    FactoryEmployeeAndMember(42, "厂商职员和社员"),
    DealerEmployeeAndMember(43, "经销商职员和社员"),
    ReapirEmployeeAndMember(44, "维修点职员和社员"),
    CooperEmployee(51, "职员"),
    FactoryEmployee(52, "厂商职员"),
    DealerEmployee(53, "经销商职员"),
    ReapirEmployee(54, "维修点职员"),
    FarmerHouseholds(61, "种植户"),
    Driver(62, "农机手"),
    DriverOwer(63, "农机主"),
    WorkBroker(71, "经纪人"),
    CooperCustomer(81, "合作社客户"), // 合作社客户
    FactoryCustomer(82, "厂商客户"), // 厂商客户
    CooperMember(91, "合作社社员"),  // 合作社社员
    SelfEmployed(101, "个体户"), // 个体经营
    Gastation(1, "加油站"), // 加油

    ;

    private int code;

    private String name;

    RoleCode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans values() in order. Every code is distinct, so the first match is the only one: 12
     * yields CityManager, and an unlisted code such as 0 yields null. As an instance method, it
     * must be called on some constant.
     */
    public RoleCode getRoleCodeByCode(int code) {
        for (RoleCode r : RoleCode.values()) {
            if (r.getCode() == code) {
                return r;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
