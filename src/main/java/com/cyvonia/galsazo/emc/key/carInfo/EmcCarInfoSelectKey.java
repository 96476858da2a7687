package com.cyvonia.galsazo.emc.key.carInfo;

import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description: 车型信息条件查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcCarInfoSelectKey extends Pagination<EmcCarInfoBean> {
    /**
     * 模糊搜索条件
     */
    private String carName;
    /**
     * 品牌名称
     */
    private String carBrandName;
    /**
     * 车型名称
     */
    private String carModelName;
}
