/*
 * Paged query key typed to EmcAssetsSourceBean; it adds no fields beyond what Pagination holds.
 */
package com.cyvonia.galsazo.emc.key.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsSourceBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAssetsSourceSelectKey extends Pagination<EmcAssetsSourceBean>{
	public EmcAssetsSourceSelectKey() {
		super();
	}

}
