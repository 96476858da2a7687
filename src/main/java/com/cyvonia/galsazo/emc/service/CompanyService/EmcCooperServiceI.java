/*
 * Declares operations on cooperation records: save, and find, update and delete by guid, two
 * column-value list queries, paged searches by select key or by example bean, a statistics lookup
 * for one machine guid, and updates of the auth level and an exceptional value that return a
 * boolean.
 */
package com.cyvonia.galsazo.emc.service.CompanyService;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCooperBean;
import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCooperStatisticsBean;
import com.cyvonia.galsazo.emc.key.EmcCooperSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcCooperServiceI {

    /**
     * 新增
     */
    void saveEmcCooper(EmcCooperBean emcCooper);
    /**
     * 查询
     */
    List<EmcCooperBean> findByStringColumn(String col1, String col2, int start, int step, int total);

    /**
     * 根据guid删除
     */
    void deleteEmcCooperByGuid(String guid);

    /**
     *根据guid修改
     */
    void updateEmcCooper(EmcCooperBean emcCooper);

    /**
     *根据guid查找
     * @param guid
     * @return
     */
    EmcCooperBean findByGuid(String guid);

    /**
     * Update overload that takes a guid as its own argument beside the bean.
     */
    void updateEmcCooper(EmcCooperBean emcCooper, String guid);

    /**
     * 功能描述：根据查询的参数来查询出对应的数据列表
     */
    List<EmcCooperBean> findByColumnStringValue(String col1, String col2);

    /**
     * 功能描述:获取所有的合作伙伴
     */
    List<EmcCooperBean> findAll();

    /**
     * 功能描述: 根据查询条件查询出数据
     */
    Pagination<EmcCooperBean>findByKey(EmcCooperSelectKey key);

    /**
     * 功能描述: 根据机器guid查找这个机器被所有合作伙伴的信息
     */
    EmcCooperStatisticsBean findStatisticsOfMachine(String machineGuid);

    /**
     * Paged list filtered by an example bean, with page number and rows per page passed as boxed
     * Integer values.
     */
    Pagination<EmcCooperBean> getList(EmcCooperBean emcProductMachine, Integer page, Integer rows);

    /**
     * 功能描述: 更新合作机器认证等级
     */
    boolean updateCooperAuth(String guid, int auth);

    /**
     * Sets the auth level on records matched by owner user guid rather than by record guid; the
     * boolean reports the outcome.
     */
    boolean updateCooperAuthByOwnerguid(String userguid, int auth);

    /**
     * Sets the exceptional value on records matched by user guid.
     */
    boolean updateCooperExceptional(String userguid, int exceptional);
}
