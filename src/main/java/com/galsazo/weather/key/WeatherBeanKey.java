/*
 * Holds one weather record as a flat, serializable bean: location identifiers, current conditions,
 * air-quality readings, day and night forecast values, and many paired title/description strings
 * for lifestyle indices. Every field except createDate and areaCode is a String, so coordinates,
 * temperatures, AQI and similar values are stored unparsed and callers must convert them
 * themselves. Lombok generates a getter for every field and a setter for most of them, while guid,
 * createDate and areaCode get hand-written setters at the end of the class. The Lombok toString
 * covers all instance fields, so it prints the whole record.
 */
package com.galsazo.weather.key;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/// 联合键
@ToString
public class WeatherBeanKey implements Serializable {
    /**
     * Kept at 1L so that instances serialized earlier still deserialize. Changing it makes those
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * guid has only a Lombok getter. Its setter is written by hand below, so it works just like
     * the generated ones.
     */
    @Getter
    private String guid;
    // 创建日期
    @Getter
    private Date createDate;
    @Setter
    @Getter
    private String fromOne;

    // 0://经度
    @Setter
    @Getter
    private String lng;
    @Setter
    @Getter
    // 1://纬度
    private String lat;
    @Setter
    @Getter
    // 2: //周数
    private String day;
    /**
     * A primitive long, so a key whose area code was never set reads 0 rather than null. Callers
     * cannot tell "unset" apart from a real code of 0.
     */
    @Getter
    private long areaCode;
    @Setter
    @Getter
    // 3;//省
    private String province;
    @Setter
    @Getter
    // 4://地市
    private String city;
    @Setter
    @Getter
    // 5://区县
    private String country;
    @Setter
    @Getter
    // 6://区站号
    private String rsNumber;
    @Setter
    @Getter
    // 7://地理位置
    private String regionalId;
    @Setter
    @Getter
    // 8://邮编
    private String zipCode;
    @Setter
    @Getter
    // 9://海拔高度
    private String elevation;
    @Setter
    @Getter
    // 10://城市代码
    private String cityCode;
    @Setter
    @Getter
    //11://城市级别
    private String cityLevel;
    @Setter
    @Getter
    // 12://预报周期
    private String ybZhouQi;
    @Setter
    @Getter
    // 13://一氧化碳
    private String carbonMonoXide;
    @Setter
    @Getter
    // 14://二氧化硫
    private String sulfurdioXide;
    @Setter
    @Getter
    // 15://地区
    private String area;
    @Setter
    @Getter
    // 16://臭氧
    private String ozone;
    @Setter
    @Getter
    // 17://二氧化氮
    private String nitrogen;
    @Setter
    @Getter
    // 18://空气质量
    private String quality;
    @Setter
    @Getter
    //19://aqi
    private String aqi;
    @Setter
    @Getter
    // 20://直径在10微米以下的颗粒物浓度
    private String parMatterBelowTen;
    @Setter
    @Getter
    // 21://直径在2.5微米以下的颗粒物浓度
    private String parMatterBelowTwo;
    @Setter
    @Getter
    // 22://夜间臭氧
    private String ozoneNight;
    @Setter
    @Getter
    // 23://主要污染物
    private String primaryPollutant;
    @Setter
    @Getter
    // 24://天气代码
    private String weatherCode;
    @Setter
    @Getter
    // 25://风向
    private String weatherDirection;
    @Setter
    @Getter
    // 26://气温时间
    private String temperatureTime;
    @Setter
    @Getter
    // 27://风力
    private String windPower;
    @Setter
    @Getter
    // 28://湿度
    private String sd;
    @Setter
    @Getter
    // 29://天气图片
    private String weatherPic;
    @Setter
    @Getter
    // 30://当前天气
    private String weatherNow;
    @Setter
    @Getter
    // 31://气温
    private String temperature;
    @Setter
    @Getter
    // 32://白天天气
    private String dayWeather;
    @Setter
    @Getter
    // 33://夜间天气
    private String nightWeather;
    @Setter
    @Getter
    // 34://夜间天气代码
    private String nightWeatherCode;
    /**
     * Index fields come in Title/Desc pairs. Each half has its own setter, so setting one half
     * leaves the other at whatever it held before, null by default.
     */
    @Setter
    @Getter
    private String indexYhTitle;
    @Setter
    @Getter
    private String indexYhDesc;
    @Setter
    @Getter
    // 37://晾晒title
    private String lsTitle;
    @Setter
    @Getter
    // 38://晾晒desc
    private String lsDesc;
    @Setter
    @Getter
    // 39://穿衣title
    private String clothesTitle;
    @Setter
    @Getter
    // 40://衣着desc
    private String clothesDesc;
    @Setter
    @Getter
    // 41://钓鱼title
    private String dyTitle;
    @Setter
    @Getter
    // 42://钓鱼desc
    private String dyDesc;
    @Setter
    @Getter
    // 43://美发title
    private String beautyTitle;
    @Setter
    @Getter
    // 44://美发desc
    private String beautyDesc;
    @Setter
    @Getter
    private String xqTitle;
    @Setter
    @Getter
    private String xqDesc;
    @Setter
    @Getter
    // 47://旅游title
    private String travleTitle;
    @Setter
    @Getter
    // 48://旅游desc
    private String travelDesc;
    @Setter
    @Getter
    // 49://户外title
    private String hyTitle;
    @Setter
    @Getter
    // 50://户外desc
    private String hyDesc;
    @Setter
    @Getter
    private String zsTitle;
    @Setter
    @Getter
    private String zsDesc;
    @Setter
    @Getter
    // 53://感冒title
    private String coldTitle;
    @Setter
    @Getter
    // 54://感冒desc
    private String coldDesc;
    @Setter
    @Getter
    private String gjTitle;
    @Setter
    @Getter
    private String gjDesc;
    @Setter
    @Getter
    private String uvTitle;
    @Setter
    @Getter
    private String uvDesc;
    @Setter
    @Getter
    private String clTitle;
    @Setter
    @Getter
    private String clDesc;
    @Setter
    @Getter
    private String glassTitle;
    @Setter
    @Getter
    private String glassDesc;
    @Setter
    @Getter
    private String washCarTitle;
    @Setter
    @Getter
    private String washCarDesc;
    @Setter
    @Getter
    private String aqiTitle;
    @Setter
    @Getter
    private String aqiDesc;
    @Setter
    @Getter
    private String acTitle;
    @Setter
    @Getter
    private String acDesc;
    @Setter
    @Getter
    private String mfTitle;
    @Setter
    @Getter
    private String mfDesc;

    @Setter
    @Getter
    private String agTitle;
    @Setter
    @Getter
    private String agDesc;

    @Setter
    @Getter
    private String pjTitle;
    @Setter
    @Getter
    private String pjDesc;
    @Setter
    @Getter
    private String nlTitle;
    @Setter
    @Getter
    private String nlDesc;
    @Setter
    @Getter
    private String pkTitle;
    @Setter
    @Getter
    private String pkDesc;
    /**
     * The numbered comments after each field follow the order of the field list. Some fields
     * between the numbered ones carry no number, so the numbers are not a complete index of the
     * fields.
     */
    @Setter
    @Getter
    // 66://气压
    private String airPress;
    @Setter
    @Getter
    private String jiangShui;
    @Setter
    @Getter
    private String nightWindPower;
    @Setter
    @Getter
    private String dayWindPower;
    @Setter
    @Getter
    private String dayWeatherCode;
    @Setter
    @Getter
    private String sunBeginCode;
    @Setter
    @Getter
    //紫外线
    private String ziwaixian;
    @Setter
    @Getter
    private String dayWeatherPic;
    @Setter
    @Getter
    private String weekDay;
    @Setter
    @Getter
    private String nightAirTemp;
    @Setter
    @Getter
    private String dayAirTemp;
    @Setter
    @Getter
    private String dayWindDir;
    @Setter
    @Getter
    private String nightWeatherPic;
    @Setter
    @Getter
    private String nightWindDir;
    /**
     * Plain assignment with no checks. Null or empty strings are stored as given.
     */
    public void setGuid(String guid){
        this.guid = guid;
    }
    /**
     * Only the Date reference is stored, not a copy. If the caller later mutates that Date, this
     * key's createDate changes too, and the value returned by getCreateDate can likewise be
     * mutated in place.
     */
    public void setCreateDate(Date date){
        this.createDate = date;
    }
    /**
     * Returns the literal 1L instead of reading the serialVersionUID field. If that constant is
     * ever changed, this method must be changed with it or the two will disagree.
     */
    public static long getSerialversionuid() {
        return 1L;
    }
    /**
     * Any long is accepted, including 0 and negative values. Nothing here checks that the code
     * matches province, city or country.
     */
    public void setAreaCode(long areaCode){
        this.areaCode = areaCode;
    }
}
