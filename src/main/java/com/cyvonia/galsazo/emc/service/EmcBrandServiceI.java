/*
 * Service contract for EmcBrandBean records. It offers create, read, update and delete by guid,
 * plus a paged search through EmcBrandSelectKey that returns Pagination. It also has many list
 * lookups by type, brand name, kinds guid, adding user and company guid. Several lookups come as
 * overloads that differ only by an added type argument.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcBrandPlusBean;
import com.cyvonia.galsazo.emc.key.EmcBrandSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * 热管动力品牌Service
 *
 */
public interface EmcBrandServiceI {

    /**
     * 新增
     *
     * @param emcBrandBean
     */
    void saveEmcAutohomeBrand(EmcBrandBean emcBrandBean);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcAutohomeBrandByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcBrandBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcBrandBean
     */
    void updateEmcAutohomeBrand(EmcBrandBean emcBrandBean);

    /**
     * 根据查询条件查询表
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcBrandBean> selectByKey(EmcBrandSelectKey selectKey);

    /**
     * 根据type查询
     *
     * @param type
     * @return
     */
    List<EmcBrandBean> findByType(int type);

    /**
     * 查询所有
     *
     * @return
     */
    List<EmcBrandBean> findAll();

    /**
     * Takes no filter at all, like findAll, but is declared separately from it.
     */
    List<EmcBrandBean> findAllNew();

    List<EmcBrandBean> findAllByType(int type);

    /**
     * This overload has no type filter; the one below adds a boxed Integer type.
     */
    List<EmcBrandBean> findByBrandName(String brandName);

    /**
     * Returns EmcBrandPlusBean rather than EmcBrandBean, and type is a primitive int, so a value
     * must always be supplied.
     */
    List<EmcBrandPlusBean> findByBrandNamePlus(String brandName, int type);

    /**
     * Because type is a boxed Integer, a caller can pass null; how null is treated depends on the
     * implementation.
     */
    List<EmcBrandBean> findByBrandName(String brandName, Integer type);

    List<EmcBrandBean> findByKindsGuid(String kindsGuid);

    /**
     * 根据添加人guid查品牌
     *
     * @param userGuid
     * @return
     */
    List<EmcBrandBean> findEmcAutohomeBrandByUserGuid(String userGuid);

    /**
     * Existence check driven by the fields of the given bean, returning a boolean instead of the
     * matching rows.
     */
    boolean isExist(EmcBrandBean emcAutohomeBrandBean);

    /**
     * Despite the find prefix, this returns only a boolean for the given brandId, not a bean.
     */
    boolean findByBrandId(String brandId);

    /**
     * 根据租户查询品牌
     *
     * @param companyGuid
     * @return
     */
    List<EmcBrandBean> findByCompanyGuid(String companyGuid);

    /**
     * 查询使用过的品牌
     *
     * @param companyGuid
     * @return
     */
    List<EmcBrandBean> findBrandByTypeAndCompanyGuid(int type, String companyGuid);

    /**
     * 按照租户找 使用过的品牌
     * @param companyguid
     * @return
     */
    List<EmcBrandBean> findAllCompanyBrandAuthorize(String companyguid);
    /**
     * The type is a boxed Integer here, in contrast to findBrandByTypeAndCompanyGuid, which takes
     * an int.
     */
    List<EmcBrandBean> findBrandAuthorizeByType(String companyguid, Integer type);
    /**
     * Paged listing for one company, with page and pagesize passed as plain ints.
     */
    List<EmcBrandBean> findBrandBycompanyGuid(String companyguid, int page, int pagesize);
    /**
     * Returns an int count for the same company guid that the paged findBrandBycompanyGuid
     * overloads take.
     */
    int countBrand(String companyguid);
    /**
     * Same paged listing as above, with an extra nullable Integer type filter.
     */
    List<EmcBrandBean> findBrandBycompanyGuid(String companyguid, int page, int pagesize,Integer type);
}
