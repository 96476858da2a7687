package com.cyvonia.galsazo.emc.bean.duty;

import com.cyvonia.galsazo.emc.bean.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/** EMCDUTY
 *       职务/岗位
*/
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcDutyBean extends BaseBean implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;
    /**
     * 职务名称
     */
    private String name;
    /**
     * 序号
     */
    private int sort;
    /**
     * 说明
     */
    private String des;
    /**
     * COMPANYGUID 机构信息
     */
    private String companyGuid;
}
