/*
 * Paged query key typed to EmcAssetsStatisticsBean; all of its state comes from the Pagination
 * superclass.
 */
package com.cyvonia.galsazo.emc.key.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsStatisticsBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAssetsStatisticsSelectKey extends Pagination<EmcAssetsStatisticsBean>{
	public EmcAssetsStatisticsSelectKey() {
		super();
	}

}
