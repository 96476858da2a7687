/*
 * Paged query key typed to EmcAssetsCardBean, adding two string filter fields.
 */
package com.cyvonia.galsazo.emc.key.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsCardBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, and callSuper makes equality include the inherited paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAssetsCardSelectKey extends Pagination<EmcAssetsCardBean>{
	public EmcAssetsCardSelectKey() {
		super();
	}

	private String fast;
	private String ownrerGuid;
	
}
