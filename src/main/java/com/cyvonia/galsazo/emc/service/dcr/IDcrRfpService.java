/*
 * Declares the service contract for raw and packaging master records: save, update, delete, guid
 * lookup, an unpaged list query, an int status update, and material saving from the same key type.
 */
package com.cyvonia.galsazo.emc.service.dcr;

import com.cyvonia.galsazo.emc.bean.dcr.DcrRfpBean;
import com.cyvonia.galsazo.emc.key.dcr.DcrRfpKey;

import java.util.List;

/**
 * @description: 原辅包主档
 */
public interface IDcrRfpService {

    boolean saveDcrRfp(DcrRfpBean dcrRfpBean);

    boolean updateDcrRfp(DcrRfpBean dcrRfpBean);

    boolean deleteDcrRfpByGuid(String guid);

    DcrRfpBean findByGuid(String guid);

    List<DcrRfpBean> selectDcrRfpBeans(DcrRfpKey dcrRfpKey);

    int updateStatus(String guid, int status);


    int saveMaterial(DcrRfpKey key);

}
