/*
 * Declares the contract for second-hand agricultural machinery sale listings: lookup, add, update
 * and delete keyed by a guid string, each mutator returning a boolean, and a paged search whose
 * filters come from a select key.
 */
package com.cyvonia.galsazo.emc.service.messagePublish;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.cyvonia.galsazo.emc.key.EmcSecondHandAgriculturalMachinerySalSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcSecondHandAgriculturalMachinerySalServiceI {
    EmcSecondHandAgriculturalMachinerySalBean findByGuid(String guid);
    boolean addSecondHandAgriculturalMachinerySal(EmcSecondHandAgriculturalMachinerySalBean addBean);
    boolean updateSecondHandAgriculturalMachinerySal(EmcSecondHandAgriculturalMachinerySalBean updateBean);
    boolean deleteSecondHandAgriculturalMachinerySalByGuid(String guid);
    Pagination<EmcSecondHandAgriculturalMachinerySalBean> selectSecondHandAgriculturalMachinerySalBeans(EmcSecondHandAgriculturalMachinerySalSelectKey selectKey);
}
