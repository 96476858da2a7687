/*
 * Paged query key typed to EmcItemBean, with only the inherited Pagination state.
 */
package com.cyvonia.galsazo.emc.key.beidou;

import com.cyvonia.galsazo.emc.bean.beidou.EmcItemBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcItemSelectKey extends Pagination<EmcItemBean>{
	public EmcItemSelectKey() {
		super();
	}

}
