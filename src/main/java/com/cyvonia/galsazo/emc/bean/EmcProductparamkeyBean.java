/*
 * Serializable holder describing one product parameter key: its id, name, unit, widget type, group
 * and dictionary entries. Lombok generates only getters and setters, so equality stays
 * identity-based.
 */
package com.cyvonia.galsazo.emc.bean;

import com.cyvonia.bean.DictionaryBean;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Getter
@Setter
public class EmcProductparamkeyBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String guid;
    private Date createDate;
    private String addPerson;
    private String paramKeyId;
    private String paramKeyName;
    private String paramValueUnit;
    private String describe;
    /**
     * Primitive int, so an unset value reads 0 rather than null.
     */
    private int widgetType;
    private List<DictionaryBean> list;
    private String kindsGuid;
    private String groupNum;
    private String groupName;
    /**
     * 字段关系
     * 0 并且
     * 1 或者
     * 2 不等于
     */
    private int valMark;
    //序号用来排序
    private Integer paramKeyOrder;
}
