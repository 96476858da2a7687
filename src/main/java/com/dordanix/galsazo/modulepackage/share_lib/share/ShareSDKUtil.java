/*
 * Shows a share-target list dialog and, when an entry is tapped, sends an invitation or link
 * through SMS, Sina Weibo, WeChat chat, WeChat Moments, QQ, QZone or the clipboard. shareMethod
 * stores the context in a field, registers with the WeChat API, rebuilds the seven menu items,
 * shows the dialog and installs a click handler. That handler's switch maps each list position to
 * one target and dismisses the dialog afterwards. The social targets go through ShareSDK platforms
 * whose listener ignores every result. The copy and paste clipboard helpers also work on their
 * own.
 */
package com.dordanix.galsazo.modulepackage.share_lib.share;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.entity.DialogMenuItem;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnOperItemClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalListDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ShareSDK工具类
 * <p/>
 */
public class ShareSDKUtil {

    /**
     * Set only by shareMethod and read by isSinaWeiBoAvailable, so it is null until shareMethod
     * has run once on this instance.
     */
    private Context context;
    /**
     * The order of the items is part of the contract: an item's index is the position the click
     * handler's switch receives.
     */
    private ArrayList<DialogMenuItem> dialogMenuItems = new ArrayList<>();

    /**
     * 初始化列表项
     */
    private void initMenuItems() {
        // Clearing first keeps repeated shareMethod calls on one instance at exactly seven items.
        // Without it, a second call would append duplicates, and taps on positions 7 and above
        // would fall into the default case.
        dialogMenuItems.clear();
        dialogMenuItems.add(new DialogMenuItem("短信", R.drawable.btn_sms));
        dialogMenuItems.add(new DialogMenuItem("新浪微博", R.drawable.btnsina));
        dialogMenuItems.add(new DialogMenuItem("微信分享", R.drawable.btn_weichat));
        dialogMenuItems.add(new DialogMenuItem("微信朋友圈", R.drawable.btn_weichat_moments));
        dialogMenuItems.add(new DialogMenuItem("QQ", R.drawable.btnqq));
        dialogMenuItems.add(new DialogMenuItem("QQ空间", R.drawable.btntencent));
        dialogMenuItems.add(new DialogMenuItem("复制链接", R.drawable.btncopylink));
    }


    /**
     * versionFlag must be non-null because equals is called on it directly. username, shareUrl and
     * wxshareTitle may be null or empty and fall back to fixed texts or links. The dialog title
     * shows a fixed label.
     */
    public void shareMethod(final Context context, final String username, final String shareUrl, final String versionFlag, final String wxshareTitle) {
        this.context = context;
        // The api object is captured by the click handler, which later uses it for the WeChat
        // install and API-support checks in cases 2 and 3.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 初始化列表项文字和图片
        initMenuItems();
        final NormalListDialog norlistDialog = new NormalListDialog(context, dialogMenuItems);
        norlistDialog.show();
        norlistDialog.title("分享到");
        // Picks the title bar color from the flag: "M" gives blue, "N" gives orange, and any other
        // value, including "", gives green.
        if (versionFlag.equals("M")) {
            norlistDialog.titleBgColor(ContextCompat.getColor(context, R.color.themeBlue));
        } else if (versionFlag.equals("N")) {
            norlistDialog.titleBgColor(ContextCompat.getColor(context, R.color.themeOrangeNew_new));
        } else {
            norlistDialog.titleBgColor(ContextCompat.getColor(context, R.color.themeGreen));
        }
        norlistDialog.setOnOperItemClickL(new OnOperItemClickL() {

            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 最后邀请您安装农机直通车客户端
                String finalNameNextStr = "邀您安装农机直通车客户端";
                String name;
                // A null or empty username falls back to a fixed display name, so the SMS text
                // always contains some name.
                if (username != null && !username.equals("")) {
                    name = username;
                } else {
                    name = "农机直通车";
                }
                // Each case matches an index set by initMenuItems: 0 SMS, 1 Weibo, 2 WeChat chat,
                // 3 Moments, 4 QQ, 5 QZone, 6 copy link.
                switch (position) {
                    case 0://短信:
                        // The SMS body joins a prefix, the name, the invitation phrase and the
                        // link with no separators. When shareUrl is empty, a fixed short download
                        // link replaces it, and the message editor opens with no recipient.
                        if (TextUtils.isEmpty(shareUrl)) {
                            UIUtil.sendSmsUi(context, "", "好友分享：" + name + finalNameNextStr + "http://www.farm-app.example/d");
                        } else {
                            // 调用系统界面编辑短信
                            UIUtil.sendSmsUi(context, "", "好友分享：" + name + finalNameNextStr + shareUrl);
                        }
                        break;
                    case 1://新浪微博:
                        // Weibo sharing is attempted only when its client package is installed.
                        // Otherwise the user is only shown a toast.
                        if (isSinaWeiBoAvailable()) {
                            Platform.ShareParams sp = new Platform.ShareParams();
                            if (!TextUtils.isEmpty(wxshareTitle)) {
                                // For Weibo the link is appended to the title text. When
                                // wxshareTitle is empty, shareUrl is ignored and a fixed download
                                // page is used instead, even if shareUrl was given.
                                sp.setTitle("[农机直通车]" + wxshareTitle + shareUrl);
                            } else {
                                sp.setTitle("[农机直通车]" + finalNameNextStr + "http://www.farm-app.example/downloadapp.jspx");
                            }
                            // The launcher icon is decoded again on every tap and attached as the
                            // post image.
                            Bitmap imageData = BitmapFactory.decodeResource(context.getResources(),
                                    R.drawable.ic_launcher_new);
                            sp.setImageData(imageData);
                            Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
                            weibo.setPlatformActionListener(new MyListener());
                            weibo.share(sp);
                        } else {
                            UIUtil.showMsg(context, "请安装新浪微博客户端");
                        }
                        break;
                    case 2://微信分享:
                        // Both the client must be installed and its API must be supported; if
                        // either check fails, only a toast is shown.
                        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
                        if (sIsWXAppInstalledAndSupported) {
                            Platform.ShareParams sp = new Platform.ShareParams();
                            // A webpage share carries a URL, a title and the bitmap as its
                            // thumbnail.
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            Bitmap imageData = BitmapFactory.decodeResource(context.getResources(),
                                    R.drawable.ic_launcher_new);
                            sp.setImageData(imageData);
                            // The wxshareTitle decides both fields. With it, the caller's shareUrl
                            // and title are used. Without it, a fixed download page and the
                            // invitation phrase are used.
                            if (!TextUtils.isEmpty(wxshareTitle)) {
                                sp.setUrl(shareUrl);
                                sp.setTitle("[农机直通车]" + wxshareTitle);
                            } else {
                                sp.setUrl("http://www.farm-app.example/downloadapp.jspx");
                                sp.setTitle("[农机直通车]" + finalNameNextStr);
                            }
                            Platform weixin = ShareSDK.getPlatform(context, Wechat.NAME);
                            weixin.setPlatformActionListener(new MyListener());
                            weixin.share(sp);
                        } else {
                            UIUtil.showMsg(context, "请安装微信客户端");
                        }

                        break;
                    case 3://微信朋友圈:
                        // The same check as case 2, repeated because each case is evaluated
                        // independently.
                        boolean sIsWXAppInstalledAndSupported1 = api.isWXAppInstalled() && api.isWXAppSupportAPI();
                        if (sIsWXAppInstalledAndSupported1) {
                            Platform.ShareParams sp = new Platform.ShareParams();
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            // Differs from case 2 only in the target platform, which is
                            // WechatMoments instead of Wechat.
                            Platform weixin = ShareSDK.getPlatform(context, WechatMoments.NAME);
                            Bitmap imageData = BitmapFactory.decodeResource(context.getResources(),
                                    R.drawable.ic_launcher_new);
                            sp.setImageData(imageData);
                            if (!TextUtils.isEmpty(wxshareTitle)) {
                                sp.setUrl(shareUrl);
                                sp.setTitle("[农机直通车]" + wxshareTitle);
                            } else {
                                sp.setUrl("http://www.farm-app.example/downloadapp.jspx");
                                sp.setTitle("[农机直通车]" + finalNameNextStr);
                            }
                            weixin.setPlatformActionListener(new MyListener());
                            weixin.share(sp);
                        } else {
                            UIUtil.showMsg(context, "请安装微信客户端");
                        }
                        break;
                    case 4://QQ:
                        // QQ has no client-installed check here, so the share request is always
                        // passed to ShareSDK. Its title prefix also differs from the other
                        // targets.
                        Platform.ShareParams spQ = new Platform.ShareParams();
                        if (!TextUtils.isEmpty(wxshareTitle)) {
                            // setTitleUrl is the link attached to the title, and setSite gives the
                            // label shown for the source.
                            spQ.setTitleUrl(shareUrl);
                            spQ.setTitle("[农机直通车-大众版]" + wxshareTitle);
                        } else {
                            spQ.setTitleUrl("http://www.farm-app.example/downloadapp.jspx");
                            spQ.setTitle("[农机直通车-大众版]" + finalNameNextStr);
                        }
                        spQ.setSite("返回农机直通车");
                        // The platform lookup uses the tapped view's context rather than the
                        // captured context, as in case 5 as well.
                        Platform qzoneQ = ShareSDK.getPlatform(view.getContext(), QQ.NAME);
                        qzoneQ.setPlatformActionListener(new MyListener());
                        qzoneQ.share(spQ);
                        break;
                    case 5://QQ空间:
                        Platform.ShareParams sp1 = new Platform.ShareParams();
                        if (!TextUtils.isEmpty(wxshareTitle)) {
                            sp1.setTitleUrl(shareUrl);
                            sp1.setTitle("[农机直通车]" + wxshareTitle);
                        } else {
                            sp1.setTitleUrl("http://www.farm-app.example/downloadapp.jspx");
                            sp1.setTitle("[农机直通车]" + finalNameNextStr);
                        }
                        sp1.setSite("返回农机直通车");
                        Platform qzone = ShareSDK.getPlatform(view.getContext(), QZone.NAME);
                        qzone.setPlatformActionListener(new MyListener());
                        qzone.share(sp1);
                        break;
                    case 6:
                        // An empty shareUrl is replaced by the same fixed short link the SMS case
                        // uses.
                        if (TextUtils.isEmpty(shareUrl)) {
                            copy("http://www.farm-app.example/d", context);
                        } else {
                            copy(shareUrl, context);
                        }
                        // The success toast is shown right after copy returns.
                        UIUtil.showMsg(context, "链接复制成功");
                        break;

                    default:
                        break;
                }
                // The dialog is dismissed after every tap, including taps whose share failed the
                // install check or fell into the default case.
                norlistDialog.dismiss();
            }
        });
    }

    /**
     * Scans getInstalledPackages(0) linearly for an exact match on the Weibo package name and
     * stops at the first hit. It depends on the context field set by shareMethod.
     */
    private boolean isSinaWeiBoAvailable() {
        boolean isAvailable = false;
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packList = manager
                .getInstalledPackages(0);
        for (PackageInfo info : packList) {
            if ("com.sina.weibo".equals(info.packageName)) {
                isAvailable = true;
                break;
            }
        }
        return isAvailable;
    }

    /**
     * All three callbacks are empty, so a completed, cancelled or failed share produces no
     * feedback or follow-up.
     */
    class MyListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> stringObjectHashMap) {
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }
    }

    /**
     * 复制内容到剪切板
     */
    @SuppressLint("NewApi")
    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The content must be non-null. Leading and trailing whitespace is removed before storing,
        // so "  abc " is copied as "abc".
        cmb.setText(content.trim());
    }

    /**
     * 从剪切板中拿出数据
     */
    @SuppressLint("NewApi")
    public String paste(Context context) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // getText can return null, for example when the clipboard is empty, and that case is
        // mapped to an empty string.
        CharSequence text = cmb.getText();
        if (text == null) {
            return "";
        }
        // Trimming mirrors copy, so text stored by copy comes back unchanged.
        return text.toString().trim();
    }
}
