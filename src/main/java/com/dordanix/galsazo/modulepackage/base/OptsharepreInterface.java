/*
 * Wraps one private SharedPreferences file named XNJT_FILES as a string key-value store for login,
 * location, version and task settings. putPres writes one string and commits it at once. getPres
 * reads one back and, when the key was never stored, returns a per-key default such as "0", "-1",
 * "empty" or "". existResult tells a missing key from a stored one, which getPres alone cannot do,
 * and removePre and removeAll delete entries with an immediate commit each. Every instance in the
 * same process shares one underlying store, because Android hands back the same SharedPreferences
 * object for the same file name.
 */
package com.dordanix.galsazo.modulepackage.base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/*
 存储 登陆信息   方法
 */
public class OptsharepreInterface {
    /**
     * Handle to the XNJT_FILES store, set once in the constructor; every method reads or writes
     * through it.
     */
    private SharedPreferences settings;

    /**
     * Any Context of the app works here. Values written through one instance are seen at once by
     * every other instance, since all of them hold the same SharedPreferences object.
     */
    public OptsharepreInterface(Context context) {
        // The file name is the shared contract: any code that opens XNJT_FILES reads and writes
        // these same entries, and removeAll clears them for all of it. MODE_PRIVATE keeps the file
        // readable only by this app.
        settings = context.getSharedPreferences("XNJT_FILES", Context.MODE_PRIVATE);
    }

    /**
     * Returns a fresh editor for writes that putPres does not cover, such as several keys in one
     * batch or non-String values. Nothing is stored until the caller calls commit or apply on it.
     * A non-String value stored this way makes getPres throw ClassCastException for that key,
     * since getString only reads strings.
     */
    public SharedPreferences.Editor getEditor() {
        return settings.edit();
    }


    /**
     * 存储
     *
     * @param optName 键
     * @param values  值
     */
    public void putPres(String optName, String values) {
        // Each putPres call opens its own editor and commits it, so each call is a separate disk
        // write; batching several keys needs getEditor instead.
        SharedPreferences.Editor editor = settings.edit();
        // Every branch here, the final else included, stores values under a key equal to optName,
        // so the result is the same for any key. For example, putPres("city", "x") and
        // putPres("anyNewKey", "x") both end as a string entry under that exact name. A new key
        // therefore needs no branch of its own. The chain starts with optName.equals, so a null
        // optName throws NullPointerException before anything is written.
        if (optName.equals("guid"))
            editor.putString("guid", values);
        else if (optName.equals("username"))
            editor.putString("username", values);
        else if (optName.equals("userid"))
            editor.putString("userid", values);
        else if (optName.equals("nickname"))
            editor.putString("nickname", values);
        else if (optName.equals("Identity"))
            editor.putString("Identity", values);
        else if (optName.equals("password"))
            editor.putString("password", values);
        else if (optName.equals("isRemPwd"))
            editor.putString("isRemPwd", values);
        else if (optName.equals("account"))
            editor.putString("account", values);
        else if (optName.equals("versionNo"))
            editor.putString("versionNo", values);
        else if (optName.equals("mobileNumber"))
            editor.putString("mobileNumber", values);
        else if (optName.equals("state"))
            editor.putString("state", values);
        else if (optName.equals("address"))
            editor.putString("address", values);
        else if (optName.equals("lon"))// 经纬度
            editor.putString("lon", values);
        else if (optName.equals("lat"))// 经纬度
            editor.putString("lat", values);
        else if (optName.equals("la"))// 经纬度
            editor.putString("la", values);
        else if (optName.equals("lo"))// 经纬度
            editor.putString("lo", values);
        else if (optName.equals("isUpdateBrand"))// 是否可以更新品牌标识
            editor.putString("isUpdateBrand", values);
        else if (optName.equals("nowLat"))// 当前经纬度
            editor.putString("nowLat", values);
        else if (optName.equals("nowLon"))// 当前经纬度
            editor.putString("nowLon", values);
        else if (optName.equals("Raduis"))// 百度位置
            editor.putString("Raduis", values);
        else if (optName.equals("LocType"))// 百度位置
            editor.putString("LocType", values);
        else if (optName.equals("Location_content"))// 百度位置具体描述地址
            editor.putString("Location_content", values);
        else if (optName.equals("province"))// 百度位置
            editor.putString("province", values);
        else if (optName.equals("city"))// 百度位置
            editor.putString("city", values);
        else if (optName.equals("Location_time"))// 百度位置获取时间
            editor.putString("Location_time", values);
        else if (optName.equals("country"))// 百度位置
            editor.putString("country", values);
        else if (optName.equals("rolename"))
            editor.putString("rolename", values);
        else if (optName.equals("roleid"))
            editor.putString("roleid", values);
        else if (optName.equals("imageServiceURL"))
            editor.putString("imageServiceURL", values);
        else if (optName.equals("level"))
            editor.putString("level", values);
        else if (optName.equals("isPublicInfo"))
            editor.putString("isPublicInfo", values);
        else if (optName.equals("userareaid"))
            editor.putString("userareaid", values);
        else if (optName.equals("province"))
            editor.putString("province", values);
        else if (optName.equals("city"))
            editor.putString("city", values);
        else if (optName.equals("bddwSuccess"))
            editor.putString("bddwSuccess", values);
        else if (optName.equals("time"))
            editor.putString("time", values);
        else if (optName.equals("brand_name"))
            editor.putString("brand_name", values);
        else if (optName.equals("country"))
            editor.putString("country", values);
        else if (optName.equals("bd_describ"))
            editor.putString("bd_describ", values);
        else if (optName.equals("provinceCode"))
            editor.putString("provinceCode", values);
        else if (optName.equals("cityCode"))
            editor.putString("cityCode", values);
        else if (optName.equals("countryCode"))
            editor.putString("countryCode", values);
        else if (optName.equals("uploadTime"))
            editor.putString("uploadTime", values);
        else if (optName.equals("checkTime")) // 检查任务间隔
            editor.putString("checkTime", values);
        else if (optName.equals("isAutoLogin")) // 是否自动登录
            editor.putString("isAutoLogin", values);
        else if (optName.equals("areacode")) // 区域
            editor.putString("areacode", values);
        else if (optName.equals("orgid")) // 部门id
            editor.putString("orgid", values);
        else if (optName.equals("isWelcome")) // 是否第一次加载该版本
            editor.putString("isWelcome", values);
        else if (optName.equals("lastVersionCode")) // 上次的版本号
            editor.putString("lastVersionCode", values);
        else if (optName.equals("firstInstall")) // 是否第一次安装下载
            editor.putString("firstInstall", values);
        else if (optName.equals("installRecordTime")) // 记录安装时间
            editor.putString("installRecordTime", values);
        else if (optName.equals("sendTime")) // 发送id的时间
            editor.putString("sendTime", values);
        else if (optName.equals("uname")) // 更新单位名称(设置界面)
            editor.putString("uname", values);
        else if (optName.equals("SBSJ")) // 上报时间
            editor.putString("SBSJ", values);
        else if (optName.equals("XBSJ")) // 下载时间
            editor.putString("XBSJ", values);
        else if (optName.equals("JGSJ")) // 监管时间
            editor.putString("JGSJ", values);
        else if (optName.equals("RWZL")) // 任务种类
            editor.putString("RWZL", values);
        else if (optName.equals("hisSbTime")) // 历史新增上报的时间
            editor.putString("hisSbTime", values);
        else if (optName.equals("weatherCityCode"))
            editor.putString("weatherCityCode", values);
        else if (optName.equals("weatherCityName"))
            editor.putString("weatherCityName", values);
        else if (optName.equals("weatherCityNumber"))
            editor.putString("weatherCityNumber", values);
        else if (optName.equals("delOldCityNameForWea"))
            editor.putString("delOldCityNameForWea", values);
        else if (optName.equals("savecitydata")) // 是否存储过市数据
            editor.putString("savecitydata", values);
        else if (optName.equals("saveadminareadata")) // 是否存储过县级单位数据
            editor.putString("saveadminareadata", values);

        else if (optName.equals("selectedXzqh")) // 曾经选中的用户所属地 下拉框
            // 的位置
            editor.putString("selectedXzqh", values);
        else if (optName.equals("areacodeBysearch")) // 下拉 缺省值
            editor.putString("areacodeBysearch", values);
        else if (optName.equals("bus_add_ok")) // 执法车辆--新建 结果
            editor
                    .putString("bus_add_ok", values);
        else if(optName.equals("JobberGuid"))//岗位code
            editor.putString("JobberGuid",values);

        else if(optName.equals("authorlistsize"))//听证员个数
            editor.putString("authorlistsize",values);
        else
            editor.putString(optName, values);

        // commit writes to disk synchronously and blocks the calling thread until it is done, so a
        // read right afterwards, even in a new process, sees the value. Its boolean success result
        // is ignored here.
        editor.commit();
    }

    /**
     * 获取
     *
     * @param optName 键
     * @return 存储的值，不存在时返回该键的缺省值
     */
    public String getPres(String optName) {
        // Placeholder only; every path below overwrites it.
        String values = "";
        // The branches differ only in the default returned when the key is absent; a stored value,
        // even an empty string, is returned as is. Unset "isRemPwd", "lon", "lat", "nowLon" or
        // "nowLat" give "0". Unset "province", "city" or "country" give "empty". Unset "rolename",
        // "LocType" or "selectedXzqh" give "-1", and a key not listed here gives "". The first
        // matching branch wins, so for a key listed twice only the earlier default counts.
        // Changing a default changes what an unset key reads as. A null optName throws
        // NullPointerException.
        if (optName.equals("guid"))
            values = settings.getString("guid", "");
        else if (optName.equals("isRemPwd"))
            values = settings.getString("isRemPwd", "0");
        else if (optName.equals("password"))
            values = settings.getString("password", "");
        else if (optName.equals("account"))
            values = settings.getString("account", "");
        else if (optName.equals("username"))
            values = settings.getString("username", "");
        else if (optName.equals("Identity"))
            values = settings.getString("Identity", "");
        else if (optName.equals("nickname"))
            values = settings.getString("nickname", "");
        else if (optName.equals("versionNo"))
            values = settings.getString("versionNo", "0");
        else if (optName.equals("rolename"))
            values = settings.getString("rolename", "-1");
        else if (optName.equals("roleid"))
            values = settings.getString("roleid", "0");
        else if (optName.equals("userid"))
            values = settings.getString("userid", "0");
        else if (optName.equals("mobileNumber"))
            values = settings.getString("mobileNumber", "");
        else if (optName.equals("province"))
            values = settings.getString("province", "empty");
        else if (optName.equals("city"))
            values = settings.getString("city", "empty");
        else if (optName.equals("country"))
            values = settings.getString("country", "empty");
        else if (optName.equals("bd_describ"))
            values = settings.getString("bd_describ", "");
        else if (optName.equals("bddwSuccess"))
            values = settings.getString("bddwSuccess", "0");
        else if (optName.equals("isPublicInfo"))
            values = settings.getString("isPublicInfo", "");
        else if (optName.equals("level"))
            values = settings.getString("level", "");
        else if (optName.equals("time"))
            values = settings.getString("time", "");
        else if (optName.equals("state"))
            values = settings.getString("state", "");
        else if (optName.equals("address"))
            values = settings.getString("address", "");
        else if (optName.equals("brand_name"))
            values = settings.getString("brand_name", "");
        else if (optName.equals("lon"))// 经纬度
            values = settings.getString("lon", "0");
        else if (optName.equals("lat"))// 经纬度
            values = settings.getString("lat", "0");
        else if (optName.equals("lo"))// 经纬度
            values = settings.getString("lo", "0");
        else if (optName.equals("la"))// 经纬度
            values = settings.getString("la", "0");
        else if (optName.equals("isUpdateBrand"))// 是否可以更新品牌标识
            values = settings.getString("isUpdateBrand", "0");
        else if (optName.equals("nowLon"))// 当前经纬度
            values = settings.getString("nowLon", "0");
        else if (optName.equals("nowLat"))// 当前经纬度
            values = settings.getString("nowLat", "0");
        else if (optName.equals("province"))// 百度位置
            values = settings.getString("province", "empty");
        else if (optName.equals("Location_content"))// 百度位置描述
            values = settings.getString("Location_content", "");
        else if (optName.equals("Raduis"))// 百度位置
            values = settings.getString("Raduis", "0");
        else if (optName.equals("LocType"))// 百度位置
            values = settings.getString("LocType", "-1");
        else if (optName.equals("city"))// 百度位置
            values = settings.getString("city", "empty");
        else if (optName.equals("Location_time"))// 百度位置获取时间
            values = settings.getString("Location_time", "0");
        else if (optName.equals("country"))// 百度位置
            values = settings.getString("country", "empty");
        else if (optName.equals("provinceCode"))
            values = settings.getString("provinceCode", "0");
        else if (optName.equals("cityCode"))
            values = settings.getString("cityCode", "0");
        else if (optName.equals("countryCode"))
            values = settings.getString("countryCode", "0");
        else if (optName.equals("uploadTime"))
            values = settings.getString("uploadTime", "");
        else if (optName.equals("checkTime"))
            values = settings.getString("checkTime", "0");
        else if (optName.equals("isAutoLogin"))
            values = settings.getString("isAutoLogin", "0");
        else if (optName.equals("areacode"))
            values = settings.getString("areacode", "0");
        else if (optName.equals("orgid"))
            values = settings.getString("orgid", "");
        else if (optName.equals("isWelcome"))
            values = settings.getString("isWelcome", "");
        else if (optName.equals("lastVersionCode"))
            values = settings.getString("lastVersionCode", "");
        else if (optName.equals("firstInstall"))
            values = settings.getString("firstInstall", "");
        else if (optName.equals("installRecordTime"))
            values = settings.getString("installRecordTime", "");
        else if (optName.equals("sendTime"))
            values = settings.getString("sendTime", "");
        else if (optName.equals("uname"))
            values = settings.getString("uname", "");
        else if (optName.equals("SBSJ"))
            values = settings.getString("SBSJ", "");
        else if (optName.equals("XBSJ"))
            values = settings.getString("XBSJ", "");
        else if (optName.equals("JGSJ"))
            values = settings.getString("JGSJ", "");
        else if (optName.equals("RWZL"))
            values = settings.getString("RWZL", "");
        else if (optName.equals("hisSbTime")) // 历史新增上报的时间
            values = settings.getString("hisSbTime", "0");
        else if (optName.equals("savecitydata")) // 是否存储过市数据
            values = settings.getString("savecitydata", "0");
        else if (optName.equals("saveadminareadata")) // 是否存储过县级单位数据
            values = settings.getString("saveadminareadata", "0");
        else if (optName.equals("imagepath")) // 图片存储路径
            values = settings.getString("imagepath", "");
        else if (optName.equals("imagepath")) // 图片存储路径
            values = settings.getString(optName, "");
        else if (optName.equals("userareaid"))
            values = settings.getString(optName, "");
        else if (optName.equals("weatherCityCode"))
            values = settings.getString("weatherCityCode", "");
        else if (optName.equals("weatherCityName"))
            values = settings.getString("weatherCityName", "");
        else if (optName.equals("weatherCityNumber"))
            values = settings.getString("weatherCityNumber", "0");
        else if (optName.equals("delOldCityNameForWea"))
            values = settings.getString("delOldCityNameForWea", "0");
        else if (optName.equals("selectedXzqh")) // 曾经选中的用户所属地 下拉框的位置
            values = settings.getString("selectedXzqh", "-1");

        else if (optName.equals("imageServiceURL"))
            values = settings.getString("imageServiceURL", "");
        else if (optName.equals("areacodeBysearch")) // 下拉 缺省值
            values = settings.getString("areacodeBysearch", "0");
        else if (optName.equals("bus_add_ok")) // 执法车辆--新建 结果
            values = settings.getString("bus_add_ok", "0");
        else if(optName.equals("JobberGuid"))//岗位code
            values = settings.getString("JobberGuid","");
        else if(optName.equals("authorlistsize"))//听证员人数
            values = settings.getString("authorlistsize","");
        else
            values = settings.getString(optName, "");
        // An absent key never yields null here, since every getString call above passes a non-null
        // default.
        return values;
    }

    /**
     * 是否存在键值为$result的参数对
     *
     * @param result 键
     */
    public boolean existResult(String result) {
        // Checks the key itself, not its value. It is the only way to tell an unset key from one
        // stored with the same text as its getPres default, such as "0" for isAutoLogin.
        return settings.contains(result);
    }

    /**
     * 删除指定键的存储内容
     *
     * @param preName 键
     */
    public void removePre(String preName) {
        // Removes one key and commits synchronously. Removing a key that is not present leaves the
        // file unchanged.
        settings.edit().remove(preName).commit();
    }

    /**
     * 清除所有的存储内容
     */
    public void removeAll() {
        // Map of every stored entry of any value type; only its keys are used, so entries written
        // through getEditor with non-String values are removed too.
        Map<String, ?> maps = settings.getAll();
        Set<String> sets = maps.keySet();
        Iterator<String> iterator = sets.iterator();
        // Each key is removed with its own edit and commit, so n keys cost n synchronous disk
        // writes. An empty store leaves the loop with nothing to do.
        while (iterator.hasNext()) {
            String key = iterator.next();
            // removePre opens a new editor for every key, so if it stops partway, the keys before
            // that point are already deleted from disk.
            removePre(key);
        }
    }
}
