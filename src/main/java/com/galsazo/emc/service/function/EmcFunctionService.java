/*
 * Declares three calls that take string identifiers and all answer with an EmcResult, so callers
 * read outcomes from that wrapper.
 */
package com.galsazo.emc.service.function;

import com.galsazo.emc.bean.base.EmcResult;

public interface EmcFunctionService {
    /**
     * 功能函数调用
     * @param functionGuid
     * @param dataGuid
     */
    EmcResult getFunction(String functionGuid, String dataGuid);

    EmcResult findFMLiberal(String userGuid, String mtGuid);

    EmcResult updateFML(String status, String guid);
}
