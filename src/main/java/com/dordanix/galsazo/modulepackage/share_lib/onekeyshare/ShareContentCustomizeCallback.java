/*
 * Receives a platform and the share parameters meant for it, so an implementation can adjust those
 * parameters per platform.
 */
package com.dordanix.galsazo.modulepackage.share_lib.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 分享内容定制的接口 
 * 在分享的时候为了更好的用户体验，可以在内部为不同的平台定制不同的分享文本等信息
 */
public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
