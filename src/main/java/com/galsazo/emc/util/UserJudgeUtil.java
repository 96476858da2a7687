/*
 * Classifies an integer identity against role codes by comparing characters of their decimal text.
 * isCompany, isMember and isWorker match first digits, and isCooperWorker matches the identity's
 * last digit with the second digit of RoleCode.CooperEmployee.
 */
package com.galsazo.emc.util;

import com.galsazo.emc.bean.base.RoleCode;

public class UserJudgeUtil {

    public static boolean isCompany(int identity,int code){
        // Only the leading digit counts, so identity 41131 matches any code whose decimal text
        // starts with 4.
        boolean flag = String.valueOf(identity).substring(0,1).equals(String.valueOf(code).substring(0,1));
        return flag;
    }

    public static boolean isMember(int identity,int code){
        boolean flag1 = String.valueOf(identity).substring(0,1).equals(String.valueOf(code).substring(0,1));
        boolean flag2 = String.valueOf(identity).substring(0,1).equals(String.valueOf(RoleCode.CooperEmployeeAndMember.getCode()).substring(0,1));
        // The identity > 40000 test ensures at least five digits before taking three. An identity
        // such as 41005 starts with 410, so it loses the CooperEmployeeAndMember match.
        if(identity>40000&&String.valueOf(identity).substring(0,3).equals("410")){
            flag2 = false;
        }
        boolean flag3 = String.valueOf(identity).substring(0,1).equals(String.valueOf(RoleCode.CooperMember.getCode()).substring(0,1));

        boolean flag = flag1 || flag2 ||flag3;
        return flag;
    }

    public static boolean isWorker(int identity,int code){
        boolean flag1 = String.valueOf(identity).substring(0,1).equals(String.valueOf(code).substring(0,1));
        boolean flag2 = String.valueOf(identity).substring(0,1).equals(String.valueOf(RoleCode.CooperEmployeeAndMember.getCode()).substring(0,1));
        if(identity==41131){        //身份 41131 不按 flag2 判定
            flag2 = false;
        }
        boolean flag3 = String.valueOf(identity).substring(0,1).equals(String.valueOf(RoleCode.CooperEmployee.getCode()).substring(0,1));

        // Any one of the three matches is enough.
        boolean flag = flag1 || flag2 ||flag3;
        return flag;
    }

    public static boolean isCooperWorker(int identity){
        String iden = String.valueOf(identity);
        String ide1 = String.valueOf(RoleCode.CooperEmployee.getCode()).substring(1,2);
        // Compares the identity's final digit, e.g. 7 for 41127; the role code needs at least two
        // digits for its second digit to exist.
        String ide2 = iden.substring(iden.length()-1,iden.length());
        boolean flag = ide1.equals(ide2);
        return flag;
    }

}
