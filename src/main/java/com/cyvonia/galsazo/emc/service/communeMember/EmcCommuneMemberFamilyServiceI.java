package com.cyvonia.galsazo.emc.service.communeMember;

import com.cyvonia.galsazo.emc.bean.communeMember.EmcCommuneMemberFamilyBean;

/**
 * @Title: EmcCommuneMemberFamilyServiceI.java
 */
public interface EmcCommuneMemberFamilyServiceI {


    /**
     * 根据guid删除
     * @param guid
     * @return
     */
    boolean deleteCommuneMemberFamilyByGuid(String guid);

    /**
     * 根据guid查询
     * @param guid
     * @return
     */
    EmcCommuneMemberFamilyBean findByGuid(String guid);


    /**
     * 农户家庭成员信息修改
     * @param member
     * @return
     */
    boolean updateCommuneMemberFamily(EmcCommuneMemberFamilyBean member);

    /**
     * 农户家庭成员信息新增
     * @param member
     * @return
     */
    boolean addCommuneMemberFamily(EmcCommuneMemberFamilyBean member);
}
