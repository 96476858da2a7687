/*
 * Paged query key typed to EmcAssetsUseRecordBean; all of its state comes from the Pagination
 * superclass.
 */
package com.cyvonia.galsazo.emc.key.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsUseRecordBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAssetsUseRecordSelectKey extends Pagination<EmcAssetsUseRecordBean>{
	public EmcAssetsUseRecordSelectKey() {
		super();
	}
}
