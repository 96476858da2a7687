package com.cyvonia.galsazo.emc.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 产品参数实体
 */
@Getter
@Setter
public class EmcProductparamvalueArr {
    //参数值集合
    private EmcProductparamvalueBean[] paramvalueArr;
}
