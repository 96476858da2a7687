/*
 * Declares a deprecated service contract for raw and packaging material detail rows: save, update,
 * delete and guid lookup, an unpaged list query by key, and a status update returning an int.
 */
package com.cyvonia.galsazo.emc.service.dcr;

import com.cyvonia.galsazo.emc.bean.dcr.DcrRfpMaterialBean;
import com.cyvonia.galsazo.emc.key.dcr.DcrRfpKey;

import java.util.List;

/**
 * @description: 原辅包材料附表   待废弃类
 */
@Deprecated
public interface IDcrRfpMaterialService {
    boolean saveDcrRfpMaterial(DcrRfpMaterialBean dcrRfpMaterialBean);

    boolean updateDcrRfpMaterial(DcrRfpMaterialBean dcrRfpMaterialBean);

    boolean deleteDcrRfpMaterialByGuid(String guid);

    DcrRfpMaterialBean findByGuid(String guid);

    List<DcrRfpMaterialBean> selectDcrRfpMaterialBeans(DcrRfpKey dcrRfpKey);

    int updateStatus(String guid, int status);


}
