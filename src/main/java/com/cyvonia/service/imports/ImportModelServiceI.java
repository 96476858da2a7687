package com.cyvonia.service.imports;

import com.cyvonia.bean.CompanyModelBean;
import com.cyvonia.bean.CooperModelBean;
import com.cyvonia.bean.DealerModelBean;
import com.cyvonia.bean.RepairModelBean;

import java.util.List;

/**
 * 导入model Service接口
 * 
 * @typename ImportModelServiceI
 * 
 */
public interface ImportModelServiceI {
    /**
     * 导入收信人model
     * 
     * @param dealerModelAll
     */
    void ImportDealerModel(List<DealerModelBean> dealerModelAll);

    /**
     * 导入合作伙伴model
     * 
     * @param cooperModelAll
     */
    void ImportCooperModel(List<CooperModelBean> cooperModelAll);

    /**
     * 导入客户model
     * 
     * @param companyModelAll
     */
    void ImportCompanyModel(List<CompanyModelBean> companyModelAll);

    /**
     * 导入物料model
     * 
     * @param repairModelAll
     */
    void ImportRepairModel(List<RepairModelBean> repairModelAll);

}
