package com.cyvonia.galsazo.emc.service.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcProcessServiceBillBean;
import com.cyvonia.galsazo.emc.key.bills.process.EmcProcessServiceBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Title: EmcProcessServiceBillServiceI
 * @Description: 加工委托服务
 */
public interface EmcProcessServiceBillServiceI {


   /**
    * 根据key获取加工委托单
    * @param key key
    * @return
    */
   Pagination<EmcProcessServiceBillBean> selectProcessServiceBillBeans(EmcProcessServiceBillSelectKey key);

   /**
    * 根据key删除加工委托单
    * @param guid key
    * @return
    */
   boolean deleteProcessServiceBillByGuid(String guid);

   /**
    * 根据key查询加工委托单
    * @param guid key
    * @return
    */
   EmcProcessServiceBillBean findByGuid(String guid);

   /**
    * 加工委托单修改
    * @param emcProcessServiceBillBean
    * @return
    */
   boolean updateProcessServiceBill(EmcProcessServiceBillBean emcProcessServiceBillBean);

   /**
    * 加工委托单新增
    * @param emcProcessServiceBillBean
    * @return
    */
   boolean addProcessServiceBill(EmcProcessServiceBillBean emcProcessServiceBillBean);

}
