/*
 * Extends the shared operation bill with a content category and a crop, each kept as a code plus a
 * display name, and an integer entry type. Because callSuper is set, Lombok's equals and hashCode
 * also compare the inherited fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.agrOperation;

import com.cyvonia.galsazo.emc.bean.bills.EmcAgrOperationNewBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * @Description 农资入库-接口
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrOperationBillBean extends EmcAgrOperationNewBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 作业内容类别
     */
    private String operContentType;
    /**
     * 作业内容类别名称
     */
    private String operContentTypeName;
    /**
     * 作业内容作物
     */
    private String operContentCrop;
    /**
     * 作业内容作物名称
     */
    private String operContentCropName;
    /**
     * 录入类型
     */
    private Integer stateType;

}
