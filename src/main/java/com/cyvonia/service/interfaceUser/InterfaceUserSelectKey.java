package com.cyvonia.service.interfaceUser;

import com.cyvonia.bean.Pagination;
import com.cyvonia.bean.interfaceUser.InterfaceUserBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 接口用户查询条件
 * 
 * @typename InterfaceUserSelectKey
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InterfaceUserSelectKey extends Pagination<InterfaceUserBean> {
    /**
     * 用户id
     */
    private String companyUserGuid;
    /**
     * 单位名
     */
    private String companyName;
    /**
     * 快捷查询字段
     */
    private String fast;
}
