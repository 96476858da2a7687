/*
 * Demo screen that initializes ShareSDK in onCreate and stops it in onDestroy. Any click routed to
 * onClick starts a share through ShareSDKUtil with a test user name and version flag M.
 */
package com.dordanix.galsazo.modulepackage.share_lib.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.share_lib.share.ShareSDKUtil;

public class ShareDemoActivity extends Activity {

    protected OptsharepreInterface sharePre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_demo);

        sharePre = new OptsharepreInterface(this);

        // Paired with stopSDK in onDestroy, so clicks always arrive while the SDK is initialized.
        ShareSDK.initSDK(this);
    }

    public void onClick(View v) {
        // Every view wired here triggers the same share. The null and empty arguments are passed
        // through unchanged.
        new ShareSDKUtil().shareMethod(this, "测试登录用户名", null, "M", "");
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Stopped only after super.onDestroy, matching the init in onCreate.
        ShareSDK.stopSDK(this);
    }
}
