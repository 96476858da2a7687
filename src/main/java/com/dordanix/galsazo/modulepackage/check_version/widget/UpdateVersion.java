/*
 * Static helpers for the update flow. getUninstallAPKInfo checks whether an APK that is already
 * downloaded carries the expected version code. showInstallDialog offers to install that APK.
 * doNewVersionUpdateNew offers a download by starting UpdateService. The first two build the same
 * path, external storage / UPDATE_SAVENAME / APP_NAME.apk, so callers must pass matching names to
 * both. A type of 1 makes the download prompt forced: its cancel button becomes an exit that kills
 * the process.
 */
package com.dordanix.galsazo.modulepackage.check_version.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.dordanix.galsazo.modulepackage.base.CheckStateInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.check_version.service.UpdateService;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.JqDialog;
import com.dordanix.galsazo.modulepackage.util.Config;

import java.io.File;

public class UpdateVersion {
    public  void checkVersion(final Context context){
    }

    /**
     * 获取安装包中APK信息
     * @param currentContext
     * @param newVerCode
     * @param UPDATE_SAVENAME
     * @param APP_NAME
     * @return 已下载安装包的版本号是否等于newVerCode
     */
    public  static boolean getUninstallAPKInfo(Context currentContext,
                                               int newVerCode, String UPDATE_SAVENAME, String APP_NAME) {
        boolean bool = true;
        int verCode = 0;
        String archiveFilePath = Environment.getExternalStorageDirectory() + "/"+UPDATE_SAVENAME + "/" + APP_NAME + ".apk";
        String versionName = "";
        PackageManager pm = currentContext.getPackageManager();
        // getPackageArchiveInfo reads the manifest of an APK file without installing it, and
        // returns null if the file is missing or cannot be parsed.
        PackageInfo pakinfo = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
        if (pakinfo != null) {
            ApplicationInfo applicationInfo = pakinfo.applicationInfo;
            /** 获取app版本名字 **/
            versionName = pakinfo.versionName;
            /** 获取app版本号 **/
            verCode = pakinfo.versionCode;
        }
        // A missing or unreadable archive leaves verCode at 0, so the result is false unless
        // newVerCode is 0. For example, expecting 13 with an archive of versionCode 13 gives true,
        // and with no file gives 0 ≠ 13, which is false.
        if (newVerCode != verCode) {
            bool = false;
        }
        return bool;
    }

    /**
     * 显示下载过的最新版本提示框
     * @param currentContext
     */
    public  static void showInstallDialog(final Context currentContext,final String APP_NAME ,
                                          final String UPDATE_SAVENAME) {
        CustomDialog.Builder nickbuilder = new CustomDialog.Builder(currentContext);
        nickbuilder.setTitle("已下载过最新版本，是否立即安装？");
        nickbuilder.setTvTitle("软件更新");
        nickbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        nickbuilder.setPositiveButton("安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (android.os.Build.VERSION.SDK_INT >= 24) {//版本号适配
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + UPDATE_SAVENAME + "/" + APP_NAME + ".apk");
                    Uri apkUri = FileProvider.getUriForFile(currentContext, "com.dordanix.galsazo_normal.fileprovider", file);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is required when the context passed in is not an Activity.
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    currentContext.startActivity(install);
                } else {
                    // Below API 24, the installer accepts a plain file URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory()
                                    + "/" + UPDATE_SAVENAME + "/" + APP_NAME + ".apk")),
                            "application/vnd.android.package-archive");
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    currentContext.startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        nickbuilder.create().show();
    }

    public static void doNewVersionUpdateNew(final Context context, final int type, String PACKAGE_NAME,
                                             String NewVername, final View rlUpdateNotice) {
        String negativeStr = "取消";
        // Only type 1 changes the negative button to an exit button; any other value keeps it as a
        // plain cancel.
        if (1 == type) {
            negativeStr = "退出";
        }
        String verName = Config.getVerName(context,
                PACKAGE_NAME);
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本:");
        sb.append(verName);
        sb.append(",发现新版本");
        sb.append(NewVername);
        sb.append("请下载更新");
        CustomDialog.Builder nickbuilder = new CustomDialog.Builder(context,type);
        nickbuilder.setTitle(sb.toString());
        nickbuilder.setTvTitle("软件更新");
        nickbuilder.setNegativeButton(negativeStr,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // When the update is forced, dismissing the prompt ends the whole process
                        // rather than returning to the app.
                        if (1 == type) {
                            android.os.Process
                                    .killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }
                });
        nickbuilder.setPositiveButton("下载",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The running-service check prevents a second download from starting; it
                        // only shows a message if one is already in progress.
                        boolean isupLocStart = CheckStateInterface.isServiceRunning(context, RegisterUtils.UpdateServiceName);
                        if (isupLocStart) {
                            JqDialog.showMsg(context, "正在更新客户端");
                        } else {
                            context.startService(new Intent(context,
                                    UpdateService.class));
                        }
                        dialog.dismiss();
                        // The notice view is optional, and it is hidden after either outcome of
                        // the download tap.
                        if (rlUpdateNotice != null) {
                            UIUtil.hideView(rlUpdateNotice);
                        }
                    }
                });
        nickbuilder.create().show();
    }
}
