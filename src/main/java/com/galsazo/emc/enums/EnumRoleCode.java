/*
 * Maps role names to role codes and derives two classifications from a code: a single-digit role
 * type read from its second character, and an employee type of organisation, platform or person.
 * The EMC_EmpType_ constants serve as lookup entries and also as the return values of the
 * employee-type methods. Name and code lookups scan values() in declaration order and return null
 * on no match, and the EMC_RoleType_ strings are the digits getRoleType recognises.
 */
package com.galsazo.emc.enums;

import java.util.Objects;

public enum EnumRoleCode {
    EMC_RoleCode_Cooper("合作社", "21"),

    EMC_RoleCode_Company("厂商", "22"),

    EMC_RoleCode_Repair("维修点", "23"),

    EMC_RoleCode_Dealer("经销商", "24"),

    EMC_RoleCode_Normal("通用机构", "29"),

    EMC_RoleCode_CooperCS("合作社测试", "21cs"),

    EMC_RoleCode_CompanyCS("厂商测试", "22cs"),

    EMC_RoleCode_RepairCS("维修点测试", "23cs"),

    EMC_RoleCode_DealerCS("经销商测试", "24cs"),

    EMC_RoleCode_Saas("saas", "25"),

    EMC_RoleCode_Demo("demo", "demo"),


    EMC_RoleCode_Manager("manager", "manager"),

    EMC_RoleCode_Admin("admin", "admin"),

    EMC_EmpType_Orginaztion("机构", "2"), EMC_EmpType_Persion("职员", "1"),

    EMC_EmpType_platform("平台", "0"),


    ;


    public static final String EMC_RoleType_Cooper = "1";

    public static final String EMC_RoleType_Company = "2";

    public static final String EMC_RoleType_Repair = "3";

    public static final String EMC_RoleType_Dealer = "4";

    public static final String EMC_RoleType_Saas = "5";

    public static final String EMC_RoleType_Normal = "9";
    // 成员变量
    private String name;

    private String code;

    // 构造方法
    private EnumRoleCode(String name, String code) {
        this.name = name;
        this.code = code;
    }

    // 取角色编码的第二位作为角色类型
    public static String getRoleType(String code) {
        // charAt(1) needs at least two characters: a null code throws NullPointerException and a
        // one-character code throws StringIndexOutOfBoundsException. For "21cs" the second
        // character is "1", giving EMC_RoleType_Cooper.
        String firstCode = String.valueOf(code.charAt(1));

        if (firstCode.equals(EMC_RoleType_Cooper)) {
            return EMC_RoleType_Cooper;
        } else if (firstCode.equals(EMC_RoleType_Company)) {
            return EMC_RoleType_Company;
        } else if (firstCode.equals(EMC_RoleType_Repair)) {
            return EMC_RoleType_Repair;
        } else if (firstCode.equals(EMC_RoleType_Dealer)) {
            return EMC_RoleType_Dealer;
        } else if (firstCode.equals(EMC_RoleType_Saas)) {
            return EMC_RoleType_Saas;
        } else if (firstCode.equals(EMC_RoleType_Normal)) {
            return EMC_RoleType_Normal;
        } else {
            // Any other second character, such as the "d" of "admin", yields an empty string.
            return "";
        }

    }


    public static String getEmpType(String code) {

        // Any code starting with "2" counts as an organisation, including test codes like "21cs"
        // and "25". Only the exact admin, demo or manager codes map to platform, and everything
        // else, such as "1", falls through to person.
        if (code.startsWith("2")) {
            return EMC_EmpType_Orginaztion.getCode();
        } else if (code.equals(getCode("admin"))
                || code.equals(getCode("demo")) || code.equals(getCode("manager"))) {
            return EMC_EmpType_platform.getCode();
        } else {
            return EMC_EmpType_Persion.getCode();
        }

    }

    /**
     * Same branching as getEmpType, but it returns the constant itself rather than its code.
     */
    public static EnumRoleCode getEmpTypeForEnum(String code) {

        if (code.startsWith("2")) {
            return EMC_EmpType_Orginaztion;
        } else if (code.equals(getCode("admin"))
                || code.equals(getCode("demo"))
                || code.equals(getCode("manager"))) {
            return EMC_EmpType_platform;
        } else {
            return EMC_EmpType_Persion;
        }

    }

    public static String changeRoleCodeToOrg(String roleCode) {

        // Prefixes "2" to the role type, so "24cs" becomes "24". An unrecognised second character
        // leaves just "2", and the same length and null rules as getRoleType apply.
        return "2" + EnumRoleCode.getRoleType(roleCode);


    }

    // 根据code
    public static String getName(String code) {
        for (EnumRoleCode r : EnumRoleCode.values()) {
            if (Objects.equals(r.code, code)) {
                return r.name;
            }
        }
        return null;
    }

    // 根据name
    public static String getCode(String name) {
        for (EnumRoleCode r : EnumRoleCode.values()) {
            if (Objects.equals(r.getName(), name)) {
                return r.code;
            }
        }
        return null;
    }


    // 普通方法
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Prints the role type of "21cs", which is "1".
     */
    public static void main(String[] args) {

        System.out.println(EnumRoleCode.getRoleType("21cs"));

    }

}
