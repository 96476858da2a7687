/*
 * Serializable form for archiving a customer: full and short names plus the guid of the logged-in
 * user who added it.
 */
package com.cyvonia.galsazo.emc.bean.bills;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 用户归档表单
 */
@Getter
@Setter
public class EmcMaintainingClientsBean  implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 客户简称
     */
    private String customerSim;

    /**
     * 添加人 "登录人guid"
     */
    private String addPersonGuid;

}
