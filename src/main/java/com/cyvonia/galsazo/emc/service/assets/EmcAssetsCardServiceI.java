package com.cyvonia.galsazo.emc.service.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsCardBean;
import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsCardStatisticsBean;
import com.cyvonia.galsazo.emc.key.assets.EmcAssetsCardSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * Contract for asset cards. Beyond guid-keyed CRUD and the paged select, the owner lookups return
 * a whole unpaged List. The status lookup takes the int status first and the owner guid second,
 * the reverse of the card-number lookup. Statistics are per gid, either overall or for the current
 * year.
 */
public interface EmcAssetsCardServiceI {
	
	/**
	 * 通过实体新增资产卡片
	 * @param emcAssetsCardBean
	 * @return
	 */
	boolean addAssetsCard(EmcAssetsCardBean emcAssetsCardBean);
	
	/**
	 * 通过唯一标识删除资产卡片
	 * @param guid
	 */
	boolean deleteAssetsCardByGuid(String guid);
	
	/**
	 * 通过实体修改资产卡片
	 * @param emcAssetsCardBean
	 * @return
	 */
	boolean updateAssetsCard(EmcAssetsCardBean emcAssetsCardBean);
	
	/**
	 * 通过唯一标识查找资产卡片
	 * @param guid
	 * @return
	 */
	EmcAssetsCardBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找资产卡片
	 * @param emcAssetsCardSelectKey
	 * @return
	 */
	Pagination<EmcAssetsCardBean> selectAssetsCardBeans(EmcAssetsCardSelectKey emcAssetsCardSelectKey);
	
	/**
	 * 通过车机代理商及卡片编号查询农机卡片信息
	 * @param OwnerGuid
	 * @param CardNo
	 * @return
	 */
	List<EmcAssetsCardBean> findByOwnrerGuidAndCardNo(String OwnerGuid, String CardNo);
	
	/**
	 * 通过车机代理商的系统标识及卡片状态查询农机卡片信息
	 * @param eprior
	 * @param OwnrerGuid
	 * @return
	 */
	List<EmcAssetsCardBean> findByOwnrerGuidAndCardStatus(int eprior, String OwnrerGuid);
	
	/**
	 * 通过gid取得农机卡片统计信息
	 * @param Gid
	 * @return
	 */
	EmcAssetsCardStatisticsBean findCardStatisticsOfManchine(String Gid);
	
	/**
	 * 通过gid取得当前年内的农机卡片统计信息
	 * @param Gid
	 * @return
	 */
	EmcAssetsCardStatisticsBean findCardStatisticsOfManchineYearly(String Gid);

}
