/*
 * Holds one vehicle line of an acquisition advisory form: kind code and name, brand, model and
 * configuration text, tied to its parent form by agrAdvisoryBillGuid, with Lombok @Data generating
 * the accessors.
 */
package com.cyvonia.galsazo.emc.bean.bills.agr.agrAdvisoryBillNew;

import com.cyvonia.galsazo.emc.bean.BaseBean;
import lombok.Data;

import java.io.Serializable;

/**
 * 收购车辆咨询表--子表
 */
@Data
public class EmcAgrAdvisoryBean extends BaseBean implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 车辆种类编码
     */
    private String kindsCode;

    /**
     * 车辆种类名称
     */
    private String kindsName;

    /**
     * 车辆品牌(比如:桑塔纳、宗申、钱江)
     */
    private String brandName;

    /**
     * 车辆型号(比如:JH70-1G、WD125-12C、LH300-37)
     */
    private String modelName;
    /**
     * 车辆配置
     */
    private String desc;

    /**
     * 主表Guid
     */
    private String agrAdvisoryBillGuid;
}
