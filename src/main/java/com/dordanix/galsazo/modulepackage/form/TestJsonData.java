/*
 * Holds a fixed form description as JSON and parses it with Gson into DescBean objects. The JSON
 * is an array of eight rows, each with line and type numbers and a widgetList. Each widgetList
 * holds a "text" label with a unit at width 0.6, then an "input" with empty text at width 0.3.
 */
package com.dordanix.galsazo.modulepackage.form;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordanix.galsazo.modulepackage.form.base.DescBean;

import java.util.ArrayList;
import java.util.List;

public class TestJsonData {
    /**
     * Each row's label and input share one guid, YMKQJS001 through YMKQJS008. The first row is the
     * label "玉米种植面积" with unit "（万亩）", then its input. The line value is 2 for the first row, 4
     * for the last and 3 for the rest, and every row has type 2.
     */
    public static String testJson = "[{\"widgetList\":[{\"guid\":\"YMKQJS001\",\"text\":\"玉米种植面积\",\"type\":\"text\",\"unit\":\"（万亩）\",\"width\":0.6},{\"guid\":\"YMKQJS001\",\"text\":\"\",\"type\":\"input\",\"width\":0.3}],\"line\":2,\"type\":2},{\"widgetList\":[{\"guid\":\"YMKQJS002\",\"text\":\"　其中：适宜机收的玉米面　　　　积\",\"type\":\"text\",\"unit\":\"（万亩）\",\"width\":0.6},{\"guid\":\"YMKQJS002\",\"text\":\"\",\"type\":\"input\",\"width\":0.3}],\"line\":3,\"type\":2},{\"widgetList\":[{\"guid\":\"YMKQJS003\",\"text\":\"预计收获开始时间\",\"type\":\"text\",\"unit\":\"（月／日）\",\"width\":0.6},{\"guid\":\"YMKQJS003\",\"text\":\"\",\"type\":\"input\",\"width\":0.3}],\"line\":3,\"type\":2},{\"widgetList\":[{\"guid\":\"YMKQJS004\",\"text\":\"预计收获结束时间\",\"type\":\"text\",\"unit\":\"（月／日）\",\"width\":0.6},{\"guid\":\"YMKQJS004\",\"text\":\"\",\"type\":\"input\",\"width\":0.3}],\"line\":3,\"type\":2},{\"widgetList\":[{\"guid\":\"YMKQJS005\",\"text\":\"本地玉米联合收获机保有量\",\"type\":\"text\",\"unit\":\"（台）\",\"width\":0.6},{\"guid\":\"YMKQJS005\",\"text\":\"\",\"type\":\"input\",\"width\":0.3}],\"line\":3,\"type\":2},{\"widgetList\":[{\"guid\":\"YMKQJS006\",\"text\":\"　其中：计划外出跨区作业　　　　的数量\",\"type\":\"text\",\"unit\":\"（台）\",\"width\":0.6},{\"guid\":\"YMKQJS006\",\"text\":\"\",\"type\":\"input\",\"width\":0.3}],\"line\":3,\"type\":2},{\"widgetList\":[{\"guid\":\"YMKQJS007\",\"text\":\"拟引进外地的玉米联合收割机数量\",\"type\":\"text\",\"unit\":\"（台）\",\"width\":0.6},{\"guid\":\"YMKQJS007\",\"text\":\"\",\"type\":\"input\",\"width\":0.3}],\"line\":3,\"type\":2},{\"widgetList\":[{\"guid\":\"YMKQJS008\",\"text\":\"预计本地玉米机收平均价格\",\"type\":\"text\",\"unit\":\"（元／亩）\",\"width\":0.6},{\"guid\":\"YMKQJS008\",\"text\":\"\",\"type\":\"input\",\"width\":0.3}],\"line\":4,\"type\":2}]";

    public ArrayList<DescBean> parseData(String json){
        // The TypeToken gives Gson the DescBean element type, which a plain List class would lose.
        // Gson builds an ArrayList for a List target, so the cast holds.
        ArrayList<DescBean> jsonList = (ArrayList<DescBean>) new Gson().fromJson(json,new TypeToken<List<DescBean>>(){}.getType());
        return jsonList;
    }
}
