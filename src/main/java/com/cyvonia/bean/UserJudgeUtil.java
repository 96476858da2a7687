package com.cyvonia.bean;

public class UserJudgeUtil{
	
	/**
	 * The group (the code without its last digit) is compared, so 1 and 101 are not in the 1x group.
	 * Any 4x user, such as 41 or 44, passes whatever the organisation is.
	 */
	public static boolean isWorker(int userRoleCode,int organRoleCode){
		//合作社 厂商 经销商 维修点  员工
		boolean one=userRoleCode/10==organRoleCode/10;
		boolean two=userRoleCode/10==RoleCode.CooperEmployeeAndMember.getCode()/10;
		return one||two;
	}
	
	public static boolean isCompany(int userRoleCode,int organRoleCode){
		return userRoleCode/10==organRoleCode/10;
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
    	boolean one=userRoleCode/10==organRoleCode/10;
    	boolean two=userRoleCode/10==RoleCode.CooperEmployeeAndMember.getCode()/10;
		return one||two;
	}
}
