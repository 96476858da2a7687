package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.EmcModelBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description：型号管理
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcModelSelectKey  extends Pagination<EmcModelBean> {

    /**
     * 品牌GUID
     */
    private String brandGuid;

    /**
     * 型号名称
     */
    private String modelName;


}
