/*
 * Commune member service built on the generic bean service. It restates the three generic write
 * methods with the concrete bean type and adds matching doXxxSql methods that return a plain
 * boolean instead of an EmcResult.
 */
package com.galsazo.emc.service.communemember;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.bean.communemember.EmcCommuneMemberBean;
import com.galsazo.emc.service.BaseServiceI;

public interface EmcCommuneMemberServiceI extends BaseServiceI<EmcCommuneMemberBean> {
    /**
     * Same signature as the inherited save once Bean is bound, so this declaration only narrows
     * the type for readers.
     */
    EmcResult save(EmcCommuneMemberBean communeMemberBean);

    EmcResult update(EmcCommuneMemberBean communeMemberBean);

    EmcResult delete(EmcCommuneMemberBean communeMemberBean);

    /**
     * Returns only success or failure, with none of the detail an EmcResult carries.
     */
    boolean doAddSql(EmcCommuneMemberBean communeMemberBean);

    boolean doUpdateSql(EmcCommuneMemberBean communeMemberBean);

    boolean doDelSql(EmcCommuneMemberBean communeMemberBean);
}
