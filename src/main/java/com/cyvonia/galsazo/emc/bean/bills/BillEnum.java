/*
 * Enumerates bill types, each pairing a short code with a display name, and builds bill numbers by
 * joining that code, a hyphen and the current time to the millisecond. Each constant owns its own
 * two SimpleDateFormat instances. getKey and getDate are synchronized on the constant because
 * SimpleDateFormat is not thread-safe. The date field is fixed once, when the constant is created,
 * while getDate formats the moment of each call.
 */
package com.cyvonia.galsazo.emc.bean.bills;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 表单头枚举
 */
public enum BillEnum {

    /**
     * 农机作业单
     */
    NJZY("NJZY", "农机作业单"),

    /**
     * 农机销售单
     */
    NJXS("NJXS", "农机销售单"),

    /**
     * 农机咨询单
     */
    NJZX("NJZX", "农机咨询单"),

    /**
     * 农机报修单
     */
    NJBX("NJBX", "农机报修单"),

    /**
     * 农机维修单
     */
    NJWX("NJWX", "农机维修单"),

    /**
     * 农机预约单
     */
    NJYY("NJYY", "农机预约单"),

    /**
     * 商品销售单
     */
    SPXS("SPXS", "商品销售单"),

    /**
     * 加工服务单
     */
    JGFW("JGFW", "加工服务单"),

    /**
     * 委托加工单
     */
    WTJG("WTJG", "委托加工单"),

    /**
     * 委托代销单
     */
    WTDX("WTDX", "委托代销单"),

    /**
     * 受托代销单
     */
    STDX("STDX", "受托代销单"),

    /**
     * 商品采购单
     */
    SPCG("SPCG", "商品采购单"),

    /**
     * 财务付款
     */
    CWFK("CWFK", "财务付款"),

    /**
     * 财务收款
     */
    CWSK("CWSK", "财务收款"),

    /**
     * 资产卡片
     */
    ZCKP("ZCKP", "资产卡片"),

    /**
     * 示范合作社申报
     */
    SFSB("SFSB", "示范合作社申报"),

    /**
     * 合作社年报
     */
    YB("YB", "合作社年报"),

    /**
     * 自荐材料
     */
    ZJCL("ZJCL", "自荐材料"),

    /**
     * 应收款单
     */
    YSK("YSK", "应收款单"),

    /**
     * 应缴款单
     */
    YJK("YJK", "应缴款单"),

    /**
     * 收款单
     */
    SK("SK", "收款单"),

    /**
     * 付款单
     */
    FK("FK", "付款单"),

    /**
     * 往来
     */
    WL("WL", "往来");

    /**
     * Four S letters pad milliseconds to four digits, so 123 ms is written as 0123.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 单据名称
     */
    private String context;

    /**
     * 单据编码
     */
    private String key;

    /**
     * 补充时间
     */
    private String date;

    private BillEnum(String key, String context) {
        this.context = context;
        this.key = key;

        // Runs during enum initialization, so this records when the class loaded, not when any
        // later call happens.
        this.date = this.formatDate.format(new Date());
    }


    public String getContext() {
        return this.context;
    }


    /**
     * For NJZY, 123 ms into a second gives NJZY- followed by fourteen date-time digits and 0123;
     * two calls within one millisecond return equal keys.
     */
    public synchronized String getKey() {
        StringBuffer appender = new StringBuffer();
        appender = appender.append(this.key).append("-").append(format.format(new Date()));
        return appender.toString();
    }

    /**
     * 获取当前时间
     */
    public synchronized String getDate() {
        StringBuffer appender = new StringBuffer();
        appender = appender.append(this.formatDate.format(new Date()));
        return appender.toString();
    }

    /**
     * Prints every constant with its name and a freshly built key, then NJZY's raw code and its
     * initialization-time date.
     */
    public static void main(String[] args) {
        BillEnum[] fs = BillEnum.values();
        for (BillEnum f : fs) {
            System.out.println(f + ":" + f.getContext() + ":" + f.getKey());
        }
        System.out.println(BillEnum.NJZY.key + "====" + BillEnum.NJZY.date);
        System.out.println(BillEnum.NJZY.getDeclaringClass());
    }

}
