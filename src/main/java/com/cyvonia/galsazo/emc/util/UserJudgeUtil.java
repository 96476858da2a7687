/*
 * Classifies integer role and identity codes by comparing characters of their decimal strings,
 * mostly the first digit, against a company code or codes from RoleCode. Only isMember also checks
 * a numeric bound.
 */
package com.cyvonia.galsazo.emc.util;

import com.cyvonia.bean.RoleCode;

public class UserJudgeUtil {
    /**
     * 判断人员数据
     *
     * @param identity
     * @param code
     * @return
     */
    public static boolean isWorker(int identity,int code) { // 集团员工
        boolean result=false;
        boolean flag1= String.valueOf(identity).substring(0, 1).equals(String.valueOf(code).substring(0,1));//身份编码前缀是否与公司编码一致
        boolean flag2= String.valueOf(identity).substring(0, 1).equals(String.valueOf(RoleCode.CooperEmployeeAndMember.getCode()).substring(0,1));//前缀是否与合作客户和员工编码一致
        if (identity==41131){//合作第三方用户的角色ID，需要和集团员工做区分
            // Only flag2 is cleared, so 41131 can still count as a worker through flag1 or flag3.
            flag2=false;
        }
        boolean flag3= String.valueOf(identity).substring(0, 1).equals(String.valueOf(RoleCode.CooperEmployee.getCode()).substring(0,1));//合作员工
        if(flag1||flag2||flag3) result=true;
        return result;
    }

    public static boolean isCompany(int roleCode,int code) {
        // Only the first digit counts: roleCode 12 and code 19 both start with 1 and match.
        return String.valueOf(roleCode).substring(0,1).equals(String.valueOf(code).substring(0, 1));//公司编码前缀是否一致
    }


    public static boolean isCooperWorker(int identity) { // 是否为合作员工
        String iden="";
        iden=String.valueOf(identity);
        // substring(1,2) needs the RoleCode value to have at least two digits, otherwise it
        // throws.
        return String.valueOf(RoleCode.CooperEmployee.getCode()).substring(1,2).equals(iden.substring(iden.length()-1,iden.length()));//身份编码末位是否与合作员工编码第二位一致
    }

    public static boolean isMember(int identity,int code) {
        boolean result=false;
        boolean flag1= String.valueOf(identity).substring(0, 1).equals(String.valueOf(code).substring(0,1));//身份编码前缀是否与公司编码一致
        boolean flag2= String.valueOf(identity).substring(0, 1).equals(String.valueOf(RoleCode.CooperEmployeeAndMember.getCode()).substring(0,1));//前缀是否与合作客户和员工编码一致
        if(identity>40000&&String.valueOf(identity).substring(0, 3).equals("410")){//前缀为410的角色ID不按合作客户和员工处理
           // For example, 41005 starts with 410 and loses flag2, while 41131 starts with 411 and
           // keeps it here, unlike in isWorker.
           flag2=false;
        }
        boolean flag3= String.valueOf(identity).substring(0, 1).equals(String.valueOf(RoleCode.CooperMember.getCode()).substring(0,1));//合作客户
        if(flag1||flag2||flag3) {
            result=true;
        }
        return result;
    }
}
