package com.cyvonia.galsazo.emc.service.client;

import com.cyvonia.galsazo.emc.bean.client.EmcClientBean;
import com.cyvonia.galsazo.emc.key.SelectClientKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * saveClient is for new client records and updateClient for edited ones. findClient matches a
 * field key to a value and returns every match; queryClient is the paged query.
 */
public interface EmcClientServiceI {
    /**
     * 保存新增的客户档案
     * @param clientBean
     * @return
     */
    boolean saveClient(EmcClientBean clientBean);

    /**
     * 保存修改后的客户档案
     * @param clientBean
     * @return
     */
    boolean updateClient(EmcClientBean clientBean);

    /**
     * 根据guid删除客户档案
     * @param guid
     * @return
     */
    boolean deleteClient(String guid);

    /**
     * 根据guid查询客户档案
     * @param guid
     * @return
     */
    EmcClientBean findClientByguid(String guid);

    /**
     * 根据key/value查询客户档案
     * @param key
     * @param value
     * @return
     */
    List<EmcClientBean> findClient(String key , String value);

    /**
     * 分页查询
     * @param selectClientKey
     * @return
     */
    Pagination<EmcClientBean> queryClient(SelectClientKey selectClientKey);
}
