/*
 * Paged query key typed to EmcStandardBean, with only the inherited Pagination state.
 */
package com.cyvonia.galsazo.emc.key.beidou;

import com.cyvonia.galsazo.emc.bean.beidou.EmcStandardBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcStandardSelectKey extends Pagination<EmcStandardBean>{
	public EmcStandardSelectKey() {
		super();
	}

}
