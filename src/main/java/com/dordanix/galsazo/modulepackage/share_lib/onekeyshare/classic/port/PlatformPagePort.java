package com.dordanix.galsazo.modulepackage.share_lib.onekeyshare.classic.port;

import com.dordanix.galsazo.modulepackage.share_lib.onekeyshare.OnekeyShareThemeImpl;
import com.dordanix.galsazo.modulepackage.share_lib.onekeyshare.classic.PlatformPage;
import com.dordanix.galsazo.modulepackage.share_lib.onekeyshare.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 平台选择页 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Portrait variant of the platform selection page. Orientation is requested before
		// super.onCreate, so it is asked for ahead of the base page's setup.
		requestPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		// Supplies the portrait adapter that lays out the cells the base page passes in.
		return new PlatformPageAdapterPort(this, cells);
	}

}
