/*
 * Declares the contract for machine in/out records: lookup by guid, and add, update and delete
 * operations that return an EmcResult rather than a boolean, plus a paged search by select key.
 */
package com.cyvonia.galsazo.emc.service.machine;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.machine.EmcMachineInOutBean;
import com.cyvonia.galsazo.emc.key.machine.EmcMachineInOutSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcMachineInOutServiceI {
    EmcMachineInOutBean findByGuid(String guid);
    EmcResult addMachineInOut(EmcMachineInOutBean addBean);
    EmcResult updateMachineInOut(EmcMachineInOutBean updateBean);
    EmcResult deleteMachineInOutByGuid(String guid);
    Pagination<EmcMachineInOutBean> selectMachineInOutBeans(EmcMachineInOutSelectKey selectKey);
}
