/*
 * Application subclass that sets up third-party SDKs when the process starts. It holds app-wide
 * state that the rest of the app reaches through getApp() and plain getters and setters: location,
 * version-update text, authorization data, login and dialog flags, and dictionary maps. It also
 * owns one SQLHelper, created lazily and closed in onTerminate. Getters return the held
 * references, so every caller shares the same mutable objects.
 */
package com.dordanix.galsazo.modulepackage;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.dordanix.galsazo.modulepackage.module_customization_lib.db.SQLHelper;

import emc.client.ClientContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApp extends Application {

    /**
     * Set in onCreate and null before it runs.
     */
    private static Context context;
    private static MyApp mAppApplication;
    /**
     * There is no setter, so getVersion always returns this value.
     */
    private String version = "galsazo_normal";
    private boolean isUpdate = false;
    /**
     * 新版本名字
     */
    private String newVername;
    /**
     * 更新信息
     */
    private String content;

    private String provinceCode;

    //临时经纬度
    private transient double lat;
    private transient double lon;
    private transient long time;

    /**
     * 定位的省份
     */
    private String province = "";
    /**
     * 定位的城市
     */
    private String city = "";

    /**
     * Null until setAuthorList is called.
     */
    private List<EmcAuthorizeBean> authorList;
    private ClientContext clientContext;
    private boolean isShowDialog;



    private boolean whetherUpdateRolesModule;
    private boolean isLogin;

    public ClientContext getClientContext() {
        return clientContext;
    }

    public void setClientContext(ClientContext clientContext) {
        this.clientContext = clientContext;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public List<EmcAuthorizeBean> getAuthorList() {
        return authorList;
    }

    public void setAuthorList(List<EmcAuthorizeBean> authorList) {
        this.authorList = authorList;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public boolean isWhetherUpdateRolesModule() {
        return whetherUpdateRolesModule;
    }

    public void setWhetherUpdateRolesModule(boolean whetherUpdateRolesModule) {
        this.whetherUpdateRolesModule = whetherUpdateRolesModule;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getNewVername() {
        return newVername;
    }

    public void setNewVername(String newVername) {
        this.newVername = newVername;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The getter and setter names differ (getIsUpdate / setUpdate), but both read and write
     * isUpdate.
     */
    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getVersion() {
        return version;
    }


    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 字典转储用的全局变量
     */
    private HashMap<Integer, HashMap<Integer, String>> listMap = new HashMap<>();
    /**
     * listMap and listItem start empty rather than null. Their getters hand out the live
     * collections, so an entry added by one caller is seen by all others.
     */
    private List<HashMap<String, String>> listItem = new ArrayList<>();

    public HashMap<Integer, HashMap<Integer, String>> getListMap() {
        return listMap;
    }

    public void setListMap(HashMap<Integer, HashMap<Integer, String>> listMap) {
        this.listMap = listMap;
    }

    public List<HashMap<String, String>> getListItem() {
        return listItem;
    }

    public void setListItem(List<HashMap<String, String>> listItem) {
        this.listItem = listItem;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is cached in a static field so code without a Context can call
        // getContext().
        context = getApplicationContext();
        // Fresco, ShareSDK, the Baidu map SDK and JPush are set up here, after attachBaseContext
        // has installed MultiDex.
        Fresco.initialize(this);
        ShareSDK.initSDK(this);
        SDKInitializer.initialize(this);
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // 初始化极光推送
        JPushInterface.init(this);
        // The singleton is assigned only after the SDK calls return, so anything that calls
        // getApp() during those calls gets null.
        mAppApplication = this;
    }

    public static Context getContext() {
        return context;
    }

    public static MyApp getApp() {
        return mAppApplication;
    }


    private SQLHelper sqlHelper;

    public SQLHelper getSQLHelper() {
        // Built on the first call with the application as its context. Later calls return the same
        // instance.
        if (sqlHelper == null) {
            sqlHelper = new SQLHelper(mAppApplication);
        }
        return sqlHelper;
    }


    @Override
    public void onTerminate() {
        // Closes the helper only if getSQLHelper ever created it.
        if (sqlHelper != null) {
            sqlHelper.close();
        }
        super.onTerminate();
    }

    public void clearAppCache() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before any SDK setup.
        MultiDex.install(this);
    }
}
