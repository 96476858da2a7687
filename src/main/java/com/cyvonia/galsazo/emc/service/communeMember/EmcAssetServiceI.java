package com.cyvonia.galsazo.emc.service.communeMember;

import com.cyvonia.galsazo.emc.bean.communeMember.EmcAssetBean;

/**
 * Only saveAsset reports success; updateAsset and deleteAsset return nothing to check.
 */
public interface EmcAssetServiceI {

    /**
     * 根据guid查询资产
     * @param guid
     * @return
     */
    public EmcAssetBean findByGuid(String guid);

    /**
     * 保存资产
     * @param asset
     * @return
     */
    public boolean saveAsset(EmcAssetBean asset);

    /**
     * 修改资产
     * @param asset
     */
    public void updateAsset(EmcAssetBean asset);

    /**
     * 删除资产
     * @param guid
     */
    void deleteAsset(String guid);
}
