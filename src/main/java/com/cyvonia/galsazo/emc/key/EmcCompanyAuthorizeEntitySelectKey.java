package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.EmcCompanyAuthorizeEntityBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description：企业查询
 **/
@Getter
@Setter
public class EmcCompanyAuthorizeEntitySelectKey extends Pagination<EmcCompanyAuthorizeEntityBean> {
    /**
     * 来源页面
     */
    private int type;

    /**
     * 企业GUID
     */
    private String companyGuid;
    /**
     * 名称/信用代码/企业GUID
     */
    private String fast;

    /**
     * 地区guid
     */
    private String areaCodes;
    /**
     * 企业角色
     */
    private String roleTypes;

    /**
     * 财务状态
     */
    private int state;

    /**
     * 类别主键
     */
    private String typeGuid;

    /**
     * 用户主键
     */
    private String userGuid;

    /**
     * 品牌主键
     */
    private String brandGuid;
}
