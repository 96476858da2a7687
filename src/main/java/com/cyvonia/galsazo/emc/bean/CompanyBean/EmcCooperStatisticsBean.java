/*
 * Lombok @Data generates the getters, setters, toString, equals and hashCode for these per-partner
 * counts, and callSuper makes equals and hashCode include the BaseBean state as well.
 */
package com.cyvonia.galsazo.emc.bean.CompanyBean;

import com.cyvonia.galsazo.emc.bean.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * <pre>
 *      合作商列表统计情况
 *
 * </pre>
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class EmcCooperStatisticsBean extends BaseBean implements Serializable {

    /**
     * Fixed at 1 so serialized forms stay compatible when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 所属合作商guid
     */
    private String ownerGuid;

    /**
     * 内部人员数量
     */
    private Integer cooperInnerJobberNum;

    /**
     * 会员人员数量
     */
    private Integer cooperInnerMemberNum;

    /**
     * 驾驶人数量
     */
    private Integer cooperDriverLicenseNum;

    /**
     * 维修人员证书数量
     */
    private Integer cooperRepairmanCertificateNum;

}
