/*
 * Declares post module service operations over EmcPostmoduleBean, pairing boolean doAddSql,
 * doDelSql and doUpdateSql calls with save, delete and update calls that return an EmcResult.
 */
package com.galsazo.emc.service.post;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.bean.post.EmcPostmoduleBean;
import com.galsazo.emc.service.BaseServiceI;

public interface EmcPostmoduleServiceI extends BaseServiceI<EmcPostmoduleBean>{
	boolean doAddSql(EmcPostmoduleBean bean);

	boolean doDelSql(EmcPostmoduleBean bean);

	boolean doUpdateSql(EmcPostmoduleBean bean);

	EmcResult save(EmcPostmoduleBean bean);

	EmcResult delete(EmcPostmoduleBean bean);

	EmcResult update(EmcPostmoduleBean bean);
}
