/*
 * Declares qualification record handling: save returns a QualificationBean, a query by fid and
 * entity info string, delete and update, and a lookup by user guid.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.bean.QualificationBean;

import java.util.List;

public interface EmcQualificationServiceI{

    /**
     * 新增资质认证
     */
    QualificationBean saveUcQualification(QualificationBean ucQualification);
    /**
     * 查询资质认证
     */
    List<QualificationBean> findByString(String fid, String entityInfo);

    /**
     * 根据guid删除资质认证
     */
    void deleteUcQualificationByGuid(String actRecGuid);

    /**
     *根据guid修改资质认证
     */
    void updateUcQualification(QualificationBean ucQualification);

    /**
     *根据guid查找资质认证
     * @param guid
     * @return
     */
    QualificationBean findByUserGuid(String guid);
}
