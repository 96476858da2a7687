package com.dordanix.galsazo.modulepackage.share_lib.onekeyshare.classic.land;

import com.dordanix.galsazo.modulepackage.share_lib.onekeyshare.OnekeyShareThemeImpl;
import com.dordanix.galsazo.modulepackage.share_lib.onekeyshare.classic.PlatformPage;
import com.dordanix.galsazo.modulepackage.share_lib.onekeyshare.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 平台选择页 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Landscape variant of the platform selection page. Orientation is requested before
		// super.onCreate, so it is asked for ahead of the base page's setup.
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		// Supplies the landscape adapter that lays out the cells the base page passes in.
		return new PlatformPageAdapterLand(this, cells);
	}

}
