/*
 * Declares guid-keyed lookup, add, update and delete for scan log records, with boolean results on
 * the mutators, and a paged search driven by a scan log select key.
 */
package com.cyvonia.galsazo.emc.service.logs;

import com.cyvonia.galsazo.emc.bean.logs.EmcScanLogBean;
import com.cyvonia.galsazo.emc.key.logs.EmcScanLogSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcScanLogServiceI {
    EmcScanLogBean findByGuid(String guid);
    boolean addScanLog(EmcScanLogBean addBean);
    boolean updateScanLog(EmcScanLogBean updateBean);
    boolean deleteScanLogByGuid(String guid);
    Pagination<EmcScanLogBean> selectScanLogBeans(EmcScanLogSelectKey selectKey);
}
