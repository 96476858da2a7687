package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description：品牌列表
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcBrandSelectKey extends Pagination<EmcBrandBean> {

    /**
     * 所用企业
     */
    private String companyGuid;
    /**
     * 品牌名称
     */
    private String brandName;

}
