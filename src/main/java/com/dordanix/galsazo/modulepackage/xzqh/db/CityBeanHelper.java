/*
 * Wraps an ORMLite DAO for CityBean rows and turns them into lists of provinces, cities and
 * districts for the Chinese administrative-region data. Each query fills a template CityBean with
 * the fields to filter on and passes it to queryForMatching, which ANDs together the template's
 * non-default fields. Most query methods then keep only the first row for each distinct province,
 * city or county name. The DAO is obtained once in the constructor from the shared DatabaseHelper,
 * and every SQLException is printed and swallowed, so callers get an empty list instead of an
 * exception.
 */
package com.dordanix.galsazo.modulepackage.xzqh.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.dordanix.galsazo.modulepackage.base.DatabaseHelper;
import com.dordanix.galsazo.modulepackage.xzqh.bean.CityBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市（行政区域）数据库操作的封装
 */

public class CityBeanHelper {

    private DatabaseHelper helper;
    /**
     * Set only in the constructor; if getting the helper or DAO throws, the exception is printed
     * and this stays null.
     */
    private Dao<CityBean, Integer> dao;

    public CityBeanHelper(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(CityBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将获取行政区域信息保存到本地数据库中
     *
     * @param temps
     */
    public void addCityData(List<CityBean> temps) {
        // Rows are inserted one at a time, so a failed insert is printed and skipped while the
        // remaining beans are still saved and earlier inserts stay in place.
        for (CityBean temp : temps) {
            try {
                dao.create(temp);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询所有的CITY信息
     *
     * @return
     */
    public List<CityBean> queryAllCity() {
        List<CityBean> list = new ArrayList<CityBean>();
        // Only the two country fields are set on the template, so every row with these Chinese and
        // English country names matches, whatever its province, city or county.
        CityBean cityBean = new CityBean();
        cityBean.setCountryName("中国");
        cityBean.setCountryNameInEnglish("CHINA");
        try {
            // On SQLException the empty ArrayList made above is returned.
            list = dao.queryForMatching(cityBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查询所有的省份信息
     *
     * @return
     */
    public List<CityBean> queryProvince() {
        List<CityBean> listTemp = new ArrayList<CityBean>();
        // Names put here count as already seen, so rows with these province names (special
        // regions, municipalities and the five listed autonomous regions) never reach the result.
        List<String> listNew = new ArrayList<String>();
        listNew.add("特别行政区");
        listNew.add("直辖市");
        listNew.add("内蒙古");
        listNew.add("广西");
        listNew.add("西藏");
        listNew.add("宁夏");
        listNew.add("新疆");


        List<CityBean> list = queryAllCity();
        // Keeps the first row for each province name not yet seen. Example: rows with province
        // names A, A, 直辖市, B give the first A row and the B row.
        for (CityBean tempCity : list) {
            if (!listNew.contains(tempCity.getProvinceName())) {
                listNew.add(tempCity.getProvinceName());
                listTemp.add(tempCity);
            }

        }
        return listTemp;
    }

    /**
     * 查询自治区的信息
     *
     * @return
     */
    public List<CityBean> queryAutonomousRegionCity() {
        List<CityBean> listTemp = new ArrayList<CityBean>();
        List<String> listNew = new ArrayList<String>();
        listNew.add("内蒙古");
        listNew.add("广西");
        listNew.add("西藏");
        listNew.add("宁夏");
        listNew.add("新疆");

        // No database access: one bean per listed name is built in memory with only the country
        // and province name set, in list order.
        for (String tempString : listNew) {
            CityBean city = new CityBean();
            city.setCountryName("中国");
            city.setProvinceName(tempString);
            listTemp.add(city);
        }
        return listTemp;
    }

    /**
     * 查询直辖市的信息
     *
     * @return
     */
    public List<CityBean> queryMunicipalitiesCity() {
        List<CityBean> list = new ArrayList<CityBean>();
        List<CityBean> listTemp = new ArrayList<CityBean>();
        // Matches only rows filed under the province name 直辖市; the city-name dedup below then
        // yields one row per municipality.
        CityBean cityBean = new CityBean();
        cityBean.setProvinceName("直辖市");
        cityBean.setCountryName("中国");
        cityBean.setCountryNameInEnglish("CHINA");
        try {
            list = dao.queryForMatching(cityBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        List<String> listString = new ArrayList<String>();
        for (CityBean tempCity : list) {
            // First occurrence wins; a null city name counts as one value, because
            // ArrayList.contains accepts null.
            if (!listString.contains(tempCity.getCityName())) {
                listString.add(tempCity.getCityName());
                listTemp.add(tempCity);
            }
        }
        return listTemp;
    }

    /**
     * 查询省份下面的区县信息，主要对直辖市的信息进行查询处理,在这里主要是对直辖市的区域信息进行处理
     *
     * @param proName
     * @return
     */
    public List<CityBean> queryProvinceChildCityForZxS(String proName) {
        List<CityBean> list = new ArrayList<CityBean>();
        List<CityBean> listTemp = new ArrayList<CityBean>();
        List<String> listString = new ArrayList<String>();
        CityBean cityBean = new CityBean();
        cityBean.setProvinceName("直辖市");
        cityBean.setCountryName("中国");
        // proName is matched against the city-name field, not the province field, because these
        // rows all carry the province name 直辖市.
        cityBean.setCityName(proName);
        cityBean.setCountryNameInEnglish("CHINA");

        try {
            list = dao.queryForMatching(cityBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        for (CityBean tempCity : list) {
            // One row per county name, keeping the first row of each.
            if (!listString.contains(tempCity.getCountyName())) {
                listString.add(tempCity.getCountyName());
                listTemp.add(tempCity);
            }
        }
        return listTemp;
    }

    /**
     * 查询省份下面的区县信息，主要对港澳台信息进行查询处理,在这里主要是对港澳台的区域信息进行处理
     *
     * @param proName
     * @return
     */
    public List<CityBean> queryProvinceChildCityForTBXZQ(String proName) {
        List<CityBean> list = new ArrayList<CityBean>();
        List<CityBean> listTemp = new ArrayList<CityBean>();
        List<String> listString = new ArrayList<String>();
        CityBean cityBean = new CityBean();
        // Same lookup as queryProvinceChildCityForZxS, but under the province name 特别行政区.
        cityBean.setProvinceName("特别行政区");
        cityBean.setCountryName("中国");
        cityBean.setCityName(proName);
        cityBean.setCountryNameInEnglish("CHINA");

        try {
            list = dao.queryForMatching(cityBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        for (CityBean tempCity : list) {
            if (!listString.contains(tempCity.getCountyName())) {
                listString.add(tempCity.getCountyName());
                listTemp.add(tempCity);
            }
        }
        return listTemp;
    }

    /**
     * 查询特别行政区的信息
     *
     * @return
     */
    public List<CityBean> querySpecialAdministrativeRegionCity() {
        List<CityBean> list = new ArrayList<CityBean>();
        List<CityBean> listTemp = new ArrayList<CityBean>();
        CityBean cityBean = new CityBean();
        // Lists the cities filed under 特别行政区, one row per city name.
        cityBean.setProvinceName("特别行政区");
        cityBean.setCountryName("中国");
        cityBean.setCountryNameInEnglish("CHINA");
        try {
            list = dao.queryForMatching(cityBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        List<String> listString = new ArrayList<String>();
        for (CityBean tempCity : list) {
            if (!listString.contains(tempCity.getCityName())) {
                listString.add(tempCity.getCityName());
                listTemp.add(tempCity);
            }
        }
        return listTemp;
    }


    /**
     * 查询下级的区域信息
     *
     * @return
     */
    public List<CityBean> queryChildCity(CityBean bean) {
        List<CityBean> list = new ArrayList<CityBean>();
        List<CityBean> listTemp = new ArrayList<CityBean>();
        List<String> listString = new ArrayList<String>();
        // A null bean returns an empty list without any query.
        if (bean != null) {
            // The caller's bean is changed in place: its country fields are overwritten, and all
            // of its other non-default fields act as filters.
            bean.setCountryName("中国");
            bean.setCountryNameInEnglish("CHINA");
            try {
                list = dao.queryForMatching(bean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            for (CityBean tempCity : list) {
                // Deduplicated by county name, first row kept.
                if (!listString.contains(tempCity.getCountyName())) {
                    listString.add(tempCity.getCountyName());
                    listTemp.add(tempCity);
                }
            }
        }
        return listTemp;
    }

    /**
     * 查询省份下面的城市信息，注意除了直辖市的数据
     *
     * @param proName
     * @return
     */
    public List<CityBean> queryProvinceChildCity(String proName) {
        List<CityBean> list = new ArrayList<CityBean>();
        List<CityBean> listTemp = new ArrayList<CityBean>();
        List<String> listString = new ArrayList<String>();
        CityBean cityBean = new CityBean();
        // Any province name is accepted; for 直辖市 this returns one row per municipality, the same
        // result as queryMunicipalitiesCity.
        cityBean.setProvinceName(proName);
        cityBean.setCountryName("中国");
        cityBean.setCountryNameInEnglish("CHINA");

        try {
            list = dao.queryForMatching(cityBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        for (CityBean tempCity : list) {
            // Keeps the first row for each city name under the province.
            if (!listString.contains(tempCity.getCityName())) {
                listString.add(tempCity.getCityName());
                listTemp.add(tempCity);
            }
        }
        return listTemp;
    }

    /**
     * 删除城市信息
     *
     * @param Bean
     */
    public void deleteCity(CityBean Bean) {
        try {
            // ORMLite deletes by the bean's ID field; an SQLException is printed and nothing is
            // reported to the caller.
            dao.delete(Bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改城市信息
     */
    public void updateCity(CityBean Bean) {
        try {
            // Rewrites the row whose ID matches the bean; errors are printed and swallowed.
            dao.update(Bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
