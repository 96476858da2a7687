/*
 * Defines operations for sales bills that carry a list of EmcAgrInBillBean parts. save and update
 * take only the sales bean, while saveAgrSalesBill takes the bean and the part list separately and
 * may throw Exception. Find, update, delete and put all take a whole bean rather than a guid.
 */
package com.cyvonia.galsazo.emc.service.bills.agr.agrSales;

import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.bills.agr.agrSales.EmcAgrInBillBean;
import com.cyvonia.galsazo.emc.bean.bills.agr.agrSales.EmcAgrSalesBillBean;
import com.cyvonia.galsazo.emc.key.bills.EmcAgriculturalMachineSalesTicketSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcAgrSalesBillService {
    /**
     * 保存 --包括多个配件
     */
    EmcResult save(EmcAgrSalesBillBean emcAgrSalesBillBean);

    //保存主表及配件列表
    boolean saveAgrSalesBill(EmcAgrSalesBillBean emcAgrSalesBillBean,List<EmcAgrInBillBean> emcAgrInBillBeanList) throws Exception;
    /**
     * 查询单据
     */
    EmcAgrSalesBillBean find(EmcAgrSalesBillBean emcInBillBean);
    /**
     * 修改--包括多个配件
     */
    EmcResult update(EmcAgrSalesBillBean emcAgrSalesBillBean);

    /**
     * 删除
     */
    EmcResult delete(EmcAgrSalesBillBean emcAgrSalesBillBean);

    /**
     * Has the same bean-in, EmcResult-out shape as save and update, so only the name sets it
     * apart.
     */
    EmcResult put(EmcAgrSalesBillBean emcAgrSalesBillBean);
    /**
     * 获取列表（分页）
     */
    Pagination<EmcAgrSalesBillBean> getPage(EmcAgriculturalMachineSalesTicketSelectKey emcInBillSelectKey);

    /**
     * Keyed by a user guid, and returns brands as a List rather than a page.
     */
    List<EmcBrandBean> getBrandListByUserGuid(String userGuid);

    EmcAgrSalesBillBean getClientInfo(String sim);

    /**
     * Has the same signature as getClientInfo, one sim string in and one sales bean out, so the
     * caller's choice rests only on the name.
     */
    EmcAgrSalesBillBean getClientInfoBySim(String sim);
}
