/*
 * Paged query key typed to EmcRecordBean, with only the inherited Pagination state.
 */
package com.cyvonia.galsazo.emc.key.beidou;

import com.cyvonia.galsazo.emc.bean.beidou.EmcRecordBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcRecordSelectKey extends Pagination<EmcRecordBean>{
	public EmcRecordSelectKey() {
		super();
	}

}
