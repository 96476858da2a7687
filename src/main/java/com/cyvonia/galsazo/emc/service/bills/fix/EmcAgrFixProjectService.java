package com.cyvonia.galsazo.emc.service.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixProjectBean;
import com.cyvonia.galsazo.emc.key.bills.fix.EmcAgrFixProjectSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Catalogue of fix projects. Each row has a FIX_ID in addition to its guid. checkFixId tests
 * whether any row other than the one with the given guid already uses that FIX_ID, so an update
 * does not clash with its own row. getMaxId returns an int for a given number prefix.
 */
public interface EmcAgrFixProjectService {
    /**
     * 查询除自身外的信息中是否存在FIX_ID等于参数的数据
     */
    boolean checkFixId(String fixId, String guid);
    /**
     * 获取最大FixId
     */
    int getMaxId(String numPrefix);
    /**
    * 分页查询所有数据
    * @param selectKey 分页查询选项
    * @return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcAgrFixProjectBean> selectAgrFixProjectBeans(
        EmcAgrFixProjectSelectKey selectKey);

    /**
     * 增加一条数据
     * @param emcAgrFixProjectBean 维修项目信息数据
     * @return 是否成功增加数据，true或false
     */
    boolean addAgrFixProjectBean(EmcAgrFixProjectBean emcAgrFixProjectBean);

    /**
     * 更新一条数据
     * @param emcAgrFixProjectBean 维修项目信息数据
     * @return 是否成功更新数据，true或false
     */
    boolean updateAgrFixProjectBean(EmcAgrFixProjectBean emcAgrFixProjectBean);

    /**
     * 通过guid删除数据
     * @param guid 要删除数据的guid
     * @return 是否成功删除数据，true或false
     */
    boolean deleteAgrFixProjectBeanByGuid(String guid);

    /**
     * 查询一条数据
     * @param guid 要查询数据的guid
     * @return 返回查询维修项目信息EmcAgrFixProjectBean
     */
    EmcAgrFixProjectBean findByGuid(String guid);

    /**
     * 查询表内数据总条数
     * @return 返回表内数据总条数
     */
    int countAgrFixProjectBean();

    /**
     * 通过FixId查询数据
     * @param fixId 维修项目FixId
     * @return 返回通过查询FixId维修项目信息EmcAgrFixProjectBean
     */
    EmcAgrFixProjectBean getFixProjectByFixId(String fixId);
}
