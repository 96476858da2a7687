package com.cyvonia.galsazo.emc.key.machine;

import com.cyvonia.galsazo.emc.bean.machine.EmcMachineInOutBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description: 机修出入库查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcMachineInOutSelectKey extends Pagination<EmcMachineInOutBean> {
    /**
     * 精确搜索条件->出库标识
     */
    private int isout;
    /**
     * 公司guid
     */
    private String companyGuid;
}
