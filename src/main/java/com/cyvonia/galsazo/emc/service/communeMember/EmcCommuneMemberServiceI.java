/*
 * Declares the service contract for farmer member records: saving a member alone or together with
 * its farmland, group and impower records, editing, deleting, and lookups by guid, query key, user
 * guid or cooperative guid. Most lookups return beans, while getPageByKey,
 * findMembersByNameOrPhone and findCommuneMemberWithoutGroup return untyped maps, so callers read
 * those fields by key. getPageByKey alone declares ParseException.
 */
package com.cyvonia.galsazo.emc.service.communeMember;

import com.cyvonia.galsazo.emc.bean.communeMember.EmcCommuneMemberBean;
import com.cyvonia.galsazo.emc.bean.communeMember.EmcFarmlandBean;
import com.cyvonia.galsazo.emc.bean.communeMember.EmcGroupBean;
import com.cyvonia.galsazo.emc.bean.communeMember.EmcImpowerBean;
import com.cyvonia.galsazo.emc.key.communeMemberKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * @Title: EmcCommuneMemberService
 * @Description: 农户档案service层
 */

public interface EmcCommuneMemberServiceI {

    /**
     * 新增农户信息
     */
    public boolean saveCommuneMember(EmcCommuneMemberBean communeMember,
                                     EmcFarmlandBean farmland, EmcGroupBean group,
                                     EmcImpowerBean impower);

    /**
     * 新增农户信息
     *
     */
    public boolean saveCommuneMember(EmcCommuneMemberBean communeMember);

    /**
     * 编辑农户信息
     */
    public void updateCommuneMember(
            EmcCommuneMemberBean communeMember);

    /**
     * 根据条件查询农户信息
     */
    public Pagination<EmcCommuneMemberBean> getPage(communeMemberKey key);

    /**
     * 根据条件查询农户信息
     */
    Pagination<Map> getPageByKey(communeMemberKey key) throws ParseException;

    /**
     * 根据条件查询农户信息
     */
    public List<EmcCommuneMemberBean> findByKey(
            communeMemberKey key);

    /**
     * Bulk counterpart of findByGuid: takes a list of member guids and returns a list of beans
     * instead of one bean.
     */
    public List<EmcCommuneMemberBean> getListByMemberGuid(List<String> members);
    /**
     * 通过登录用户查询所属家庭
     */
    public List<EmcCommuneMemberBean> findMembersByInUserGuid(String inUserGuid);

    /**
     * Returns one member bean for a single guid.
     */
    public EmcCommuneMemberBean findByGuid(String guid);
    /**
     * 通过所属合作社和用户查询农户档案
     *
     * @param cooperGuid
     * @param userGuid
     * @return
     */
    public EmcCommuneMemberBean findByCooperGuidAndUserGuid(String cooperGuid, String userGuid);

    /**
     * Returns nothing, so callers get no success flag, unlike saveCommuneMember, which returns a
     * boolean.
     */
    public void deleteCommuneMember(String guid);

    /**
     * Searches with one value scoped by a user guid and returns maps, not beans.
     */
    public List<Map> findMembersByNameOrPhone(String value, String userGuid);

    /**
     * 通过农户所属用户查询家庭
     */
    public EmcCommuneMemberBean findCommuneMemberBySim(
            EmcCommuneMemberBean communeMember);

    /**
     * Takes oguid and returns maps for members without a group.
     */
    public List<Map> findCommuneMemberWithoutGroup(String oguid);

    /**
     * Single-bean variant of findMembersByInUserGuid for the same in-user guid.
     */
    public EmcCommuneMemberBean findMemberByInUserGuid(String inUserGuid);

}
