package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcDealerBean;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.cyvonia.galsazo.emc.bean.EmcProductKeyValueBean;
import com.cyvonia.galsazo.emc.bean.GroupBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * Product service. Most methods take an EmcProductBean as the filter or payload. updateEmcProduct
 * is the only mutator that returns a value: an int rather than void. findCount returns a boxed
 * Long, so unboxing it into a primitive throws if the result is null. The hot-sell methods work on
 * an array of product guids, so one call can cover several products.
 */
public interface EmcProductServiceI{

    /**
     * 新增
     */
    void saveEmcProduct(EmcProductBean emcProduct);
    /**
     * 查询
     */
    List<EmcProductBean> findProducts(EmcProductBean emcProduct);

    /**
     * 查询分组中的产品
     * @param emcProduct
     * @return
     */
    List<EmcProductBean> findProducts0(EmcProductBean emcProduct);

    /**
     * 根据guid删除分组中的产品
     */
    void deleteEmcProductByGuid(String productGuid);

    /**
     *根据guid修改emcProduct
     */
    int updateEmcProduct(EmcProductBean emcProduct);
    //扩展查询
    /**
     * 查询
     */
    List<EmcProductBean> query(Integer groupid, String pguid, EmcProductBean emcProduct);

    /**
     *功能描述: 查询一个品牌下的所有产品
     */
    @Deprecated
    List<EmcProductBean> findByBrand(String brandGuid, int groupid);

    /**
     *功能描述: 根据产品guid查找
     */
    EmcProductBean findByGuid(String productGuid);

    /**
     *功能描述: 根据产品guid查找品牌,品系等
     */
    EmcProductBean findProductParamsValue(EmcProductBean product);

    /**
     *功能描述:查询机构个人拥有的某个品系下的某个类型下的机器数量
     */
    Long findCount(String owner, EmcProductBean product);

    /**
     * 功能描述: 根据产品guid获取拥有这个产品的经销商
     */
    List<EmcDealerBean> findDealerByProduct(String productGuid, Pagination<EmcDealerBean> pagination);

    /**
     * 查询理论参数
     * @param productGuid
     * @return
     */
    List<EmcProductKeyValueBean> findByProductGuid(String productGuid);

    /**
     * 保存理论参数
     * @param productGuid
     * @param productParams
     */
    void saveEmcProductParams(String productGuid,String productParams);

    /**
     * 保存产品说明
     * @param productGuid
     * @param productDesc
     */
    void saveEmcProductDesc(String productGuid,String productDesc);

    /**
     * 根据guid查询产品 以及其他各项信息的级别  如type
     * @param productGuid
     * @param routerGuid
     * @param routerid
     */
    List<GroupBean> findGroupByGuid(String productGuid,String routerGuid,Integer routerid);

    /**
     * Lists a group's products. The group is passed both as a guid and as a numeric id, together
     * with the owner.
     */
    List<EmcProductBean> findAllByGroup(String groupGuid, String owner, Integer groupId);


    /**
     * 设为热销
     * @param productGuids
     */
    public void changeHotSell(String[] productGuids);

    /**
     * 取消热销
     * @param productGuids
     */
    public void deleteHotSell(String[] productGuids);
}
