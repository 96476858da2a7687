package com.cyvonia.galsazo.emc.service.communeMember;

import com.cyvonia.galsazo.emc.bean.communeMember.EmcFarmlandBean;

/**
 * findFarmLandByOwnerGuid takes the owner's guid, not the farmland guid, and returns one bean
 * rather than a list.
 */
public interface EmcFarmlandServiceI {

    /**
     * 根据guid查询田房信息
     * @param guid
     * @return
     */
    EmcFarmlandBean findByGuid(String guid);

    /**
     * 根据ownerguid查询田房信息
     * @param guid
     * @return
     */
    EmcFarmlandBean findFarmLandByOwnerGuid(String guid);

    /**
     * 根据guid删除田房信息
     * @param guid
     * @return
     */
    boolean deleteFarmlandByGuid(String guid);

    /**
     * 根据guid修改田房信息
     * @param farmland
     * @return
     */
    boolean updateFarmland(EmcFarmlandBean farmland);

    /**
     * 新增田房信息
     * @param farmland
     * @return
     */
    boolean addFarmland(EmcFarmlandBean farmland);

}
