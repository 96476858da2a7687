package com.cyvonia.service.group;

import com.cyvonia.bean.Pagination;
import com.cyvonia.bean.UCResult;
import com.cyvonia.bean.group.UCGroupBean;
import com.cyvonia.key.group.UCGroupSelectKey;

/**
 * 名片分类Service接口
 * 
 * @typename UCGroupServiceI
 * 
 */
public interface UCGroupServiceI {
    /**
     * 查询名片分类
     * 
     * @param key
     * @return
     */
    public Pagination<UCGroupBean> selectUCGroupBeans(UCGroupSelectKey key);

    /**
     * 根据iguid查询名片分类
     * 
     * @param iguid
     * @return
     */
    public UCGroupBean findByGuid(String iguid);

    /**
     * 新增名片分类
     * 
     * @param bean
     * @return
     */
    public UCResult addUCGroup(UCGroupBean bean);

    /**
     * 根据iguid删除名片分类
     * 
     * @param iguid
     * @return
     */
    public UCResult deleteUCGroupByGuid(String iguid);

    /**
     * 更新名片分类
     * 
     * @param bean
     * @return
     */
    public UCResult updateUCGroup(UCGroupBean bean);
}
