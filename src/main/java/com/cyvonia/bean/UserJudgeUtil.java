package com.cyvonia.bean;

public class UserJudgeUtil{
	
	/**
	 * The first decimal digit is compared. For UnknowRole(-1) it is "-". Any 4x user, such as 41
	 * or 44, passes whatever the organisation is.
	 */
	public static boolean isWorker(int userRoleCode,int organRoleCode){
		//合作社 厂商 经销商 维修点  员工
		boolean one=String.valueOf(userRoleCode).substring(0,1).equals(String.valueOf(organRoleCode).substring(0,1));
		boolean two=String.valueOf(userRoleCode).substring(0,1).equals(String.valueOf(RoleCode.CooperEmployeeAndMember.getCode()).substring(0,1));
		return one||two;
	}
	
	public static boolean isCompany(int userRoleCode,int organRoleCode){
		return String.valueOf(userRoleCode).substring(0,1).equals(String.valueOf(organRoleCode).substring(0,1));
	}

	/**
	 * Only 6x farmers and drivers and 7x brokers count here.
	 */
	public static boolean isSimplePerson(int userRoleCode)	{
		String str = String.valueOf(userRoleCode).substring(0,1);
		return "6".equals(str)||"7".equals(str);
	}
	
    /**
     * The rule is the same as isWorker.
     */
    public static boolean isMember(int userRoleCode,int organRoleCode){
    	boolean one=String.valueOf(userRoleCode).substring(0,1).equals(String.valueOf(organRoleCode).substring(0,1));
    	boolean two=String.valueOf(userRoleCode).substring(0,1).equals(String.valueOf(RoleCode.CooperEmployeeAndMember.getCode()).substring(0,1));
		return one||two;
	}
}
