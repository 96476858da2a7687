/*
 * Collects shared values in one static holder: string keys, request codes, number formats, role
 * ids, UI text, a page size and one layout params object. Only setFontSize does work; everything
 * else is read directly, and the formats and layout params are single instances shared by every
 * reader.
 */
package com.cyvonia.util;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;

public class Constants {
    public static final String param_machine_pay = "machinePay";//租金Rental
    public static final String param_phone_website = "phoneWebsite";
    public static final String param_service_website = "serviceWebsite";
    public static final String param_news_dynamic = "newsDynamic";//动态news
    public static final String param_news_policy = "newsPolicy";//政策policy
    public static final String param_news_repair = "newsRepair";//维修repair
    public static final String param_news_notice = "newsNotice";
    public static final String param_newest_news = "newestNews";
    public static final String param_post_supply = "postSupply";
    public static final String param_post_machine = "postMachine";
    public static final String param_post_job = "postJob";
    public static final String param_query_supply = "querySupply";
    public static final String param_query_machine = "queryMachine";
    public static final String param_query_job = "queryJob";
    public static final String param_query_cooperation = "queryCooperation";
    public static final String param_query_map = "queryMap";
    public static final String param_query_around = "queryAround";
    public static final int REQUEST_XZQH_CODE = 1;
    public static final int REQUEST_MAP_LOCATE_CODE = 0;
    public static final String SELECTED_XZQH_CODE = "selectedXzqh";
    /**
     * Gives at least one integer digit and exactly two decimals, e.g. 3.456 gives 3.46 and 0.5
     * gives 0.50; symbols follow the default locale.
     */
    public static DecimalFormat doubleFormat = new DecimalFormat("#0.00");
    /**
     * Adds grouping, so 1234567.8 gives 1,234,567.80 where the default locale uses commas.
     */
    public static DecimalFormat doubleFormatThousands = new DecimalFormat("###,##0.00");
    /**
     * Drops decimals with rounding, so 7.6 gives 8.
     */
    public static DecimalFormat intFormat = new DecimalFormat("0");
    public static final String RMB = "￥";
    /**
     * 设置字号
     *
     * @param fontArray 需要设置字号的文本组件集合
     * @param vwidth    字号（像素）
     */
    public static void setFontSize(TextView[] fontArray, float vwidth) {
        // The size is in raw pixels (COMPLEX_UNIT_PX), so screen density and the user's font scale
        // do not change it; an empty array changes nothing, and a null array or element throws
        // NullPointerException.
        for (int i = 0; i < fontArray.length; i++) {
            fontArray[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, vwidth);
        }
    }

    public static final int ENDDATE_MORE_THAN_STARTDATE = 7;//结束时间小于开始时间
    public static final int TEXT_INPUT_MAX_LENGTH = 100;//输入框的文本长度
    //角色Role
    public static final int ROLE_DRIVER = 9;//司机
    public static final int ROLE_DRIVER_OWER = 8;//司机车主
    public static final int ROLE_PLANT = 7;//厂家
    public static final int ROLE_SUPPLIER = 7;//供应商
    public static final int ROLE_COOPER = 4;//合作商
    public static final int ROLE_GASSTATION = 10;//加油站
    public static final int ROLE_REPAIR = 11;//修理厂
    public static final int ROLE_DEALER = 12;//代理商
    public static final int ROLE_DRIVERSUPPLIER = 13;//司机货主
    public static final int ROLE_FARMER = 14;//农户
    public static final long XZQH_ROOT_CODE = 0;//行政区划树根
    public static final String BTN_BACK_TEXT = "返回";
    public static final String MAINPAGE_TITLE_TEXT = "首页";
    public static final String CANCEL_TEXT = "取消";
    //分页显示每页默认显示15篇
    public static final int PAGE_SIZE = 15;
    /**
     * Width fills the parent but height wraps content; every reader gets this same instance, so
     * changing its fields changes it for all later users.
     */
    public static ViewGroup.LayoutParams MATCH_PARENT = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

}
