package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.EmcParcelsBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description：地块查询
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcParcelsSelectKey extends Pagination<EmcParcelsBean> {
    /**
     * 企业主键
     */
    private String companyGuid;
}
