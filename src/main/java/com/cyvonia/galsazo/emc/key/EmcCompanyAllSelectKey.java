package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCompanyAllBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description：企业查询5张表
 **/
@Getter
@Setter
public class EmcCompanyAllSelectKey extends Pagination<EmcCompanyAllBean> {

    /**
     * 名称/信用代码/企业GUID
     */
    private String fast;

}
