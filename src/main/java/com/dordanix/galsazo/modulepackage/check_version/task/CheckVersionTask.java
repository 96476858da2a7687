/*
 * Asks a remote versioning service, off the UI thread, whether a build newer than the installed
 * one exists, and hands the outcome to a TaskInf listener as a string map. The constructor reads
 * the installed version code and writes the update settings into static fields, so each new task
 * overwrites the values that earlier tasks set. setListener must be called before execute, because
 * onPreExecute and onPostExecute both call the listener without a null check. doInBackground fills
 * newVerCode, newVerName and type, and onPostExecute reads them afterwards on the UI thread.
 */
package com.dordanix.galsazo.modulepackage.check_version.task;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvonia.bean.EmcVersioningBean;
import com.cyvonia.service.EmcVersioningServiceI;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;
import com.dordanix.galsazo.modulepackage.util.Config;

import emc.client.NaispWsContextEmc;

import java.util.HashMap;

/**
 * Description:请求检测新版本信息
 */
public class CheckVersionTask extends AsyncTask<Void, Integer, Boolean> {
    private int curVerCode;
    /**
     * Stays -1 unless the server returns a version number.
     */
    private int newVerCode = -1;
    private String newVerName = "";
    public static int whichApp;
    public static String UPDATE_SERVER;
    public static String UPDATE_APKNAME;
    public static String PACKAGE_NAME;
    public static String UPDATE_SAVENAME;
    public static String appName;
    public static String UPDATE_VERJSON;
    public static String APP_NAME;
    private Context currentContext;
    private EmcVersioningBean versioningBean;
    private int type;
    private TaskInf inf;
    private HashMap<String, String> map;

    public CheckVersionTask(Context context, String UPDATE_SERVER,
                            String UPDATE_APKNAME, String PACKAGE_NAME,
                            String APP_NAME, String appName,
                            String UPDATE_SAVENAME, int whichApp) {
        currentContext = context;
        this.UPDATE_SERVER = UPDATE_SERVER;
        this.UPDATE_APKNAME = UPDATE_APKNAME;
        this.PACKAGE_NAME = PACKAGE_NAME;
        this.APP_NAME = APP_NAME;
        this.appName = appName;
        this.UPDATE_SAVENAME = UPDATE_SAVENAME;
        this.whichApp = whichApp;
        // The installed version code is read once, at construction, for the given package name.
        curVerCode = Config.getVerCode(currentContext, PACKAGE_NAME);
    }

    public void setListener(TaskInf inf) {
        this.inf = inf;
    }

    @Override
    protected void onPreExecute() {
        inf.onPreExecute();
        super.onPreExecute();
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            EmcVersioningServiceI serviceI = NaispWsContextEmc.getContext("http://updates.example:9759/wsController/req").
                    getManager(EmcVersioningServiceI.class, 6 * 1000);
            // The installed code is sent as a decimal string, together with whichApp.
            versioningBean = serviceI.isLastVersion(curVerCode + "", whichApp);
            if (versioningBean != null && versioningBean.getVersionNO() != null) {
                // A non-numeric version string makes parseInt throw, and the catch below turns
                // that into false.
                newVerCode = Integer.parseInt(versioningBean.getVersionNO());
                // For example, with 12 installed, a server reply of "13" reports an update, while
                // "12" or "11" do not.
                if (newVerCode > curVerCode) {
                    newVerName = versioningBean.getContent();
                    type = versioningBean.getCoercive();
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        map = new HashMap<>();
        // An update result carries five keys, and all values are strings; a no-update result
        // carries only IsUpdate.
        if (result) {
            map.put("newVerName", newVerName);
            map.put("IsUpdate", "true");
            map.put("checkTime", String.valueOf(System.currentTimeMillis()));
            map.put("type", type + "");
            map.put("newVerCode", newVerCode + "");
        } else {
            map.put("IsUpdate", "false");
        }
        inf.isSuccess(map);
    }

}
