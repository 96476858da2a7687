package com.cyvonia.galsazo.emc.service.personalservice;

import com.cyvonia.galsazo.emc.bean.personalbean.EmcWorkBrokerBean;
import com.cyvonia.galsazo.emc.key.EmcWorkBrokerSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**就业经纪人
 * 
 *
 */
public interface EmcWorkBrokerServiceI {
		//根据guid获取就业经纪人
		public EmcWorkBrokerBean findByGuid(String guid);
		//根据人员guid获取就业经纪人
		public EmcWorkBrokerBean findByUserGuid(String userGuid);
		//添加就业经纪人
		public boolean addWorkBroker(EmcWorkBrokerBean workBrokerBean);
		//修改就业经纪人
		public boolean updateWorkBroker(EmcWorkBrokerBean workBrokerBean);
		//删除就业经纪人
		public boolean deleteWorkBrokerByGuid(String guid);
		
		//获取就业经纪人信息
		public Pagination<EmcWorkBrokerBean> selectWorkBrokerBeans(EmcWorkBrokerSelectKey selectKey);
}
