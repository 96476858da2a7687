/*
 * Declares post service operations over EmcPostBean, pairing boolean doAddSql, doDelSql and
 * doUpdateSql calls with save, delete and update calls returning an EmcResult.
 */
package com.galsazo.emc.service.post;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.bean.post.EmcPostBean;
import com.galsazo.emc.service.BaseServiceI;

public interface EmcPostServiceI extends BaseServiceI<EmcPostBean>{
	boolean doAddSql(EmcPostBean bean);

	boolean doDelSql(EmcPostBean bean);

	boolean doUpdateSql(EmcPostBean bean);

	EmcResult save(EmcPostBean bean);

	EmcResult delete(EmcPostBean bean);

	EmcResult update(EmcPostBean bean);
}
