/*
 * Paged query key typed to EmcAssetsGroupBean; it adds no fields beyond what Pagination holds.
 */
package com.cyvonia.galsazo.emc.key.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsGroupBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAssetsGroupSelectKey extends Pagination<EmcAssetsGroupBean>{
	public EmcAssetsGroupSelectKey() {
		super();
	}

}
