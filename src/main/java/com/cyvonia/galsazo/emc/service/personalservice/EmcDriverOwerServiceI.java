package com.cyvonia.galsazo.emc.service.personalservice;

import com.cyvonia.galsazo.emc.bean.personalbean.EmcDriverOwerBean;
import com.cyvonia.galsazo.emc.key.EmcDriverOwerSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**司机业主
 * 
 *
 */
public interface EmcDriverOwerServiceI {
	//根据guid获取司机业主
	public EmcDriverOwerBean findByGuid(String guid);
	//根据人员guid获取司机业主
	public EmcDriverOwerBean findByUserGuid(String userGuid);
	//添加司机业主
	public boolean addDriverOwer(EmcDriverOwerBean driverOwerBean);
	//修改司机业主
	public boolean updateDriverOwer(EmcDriverOwerBean driverOwerBean);
	//删除司机业主
	public boolean deleteDriverOwerByGuid(String guid);

	//获取司机业主信息
	public Pagination<EmcDriverOwerBean> selectDriverOwerBeans(EmcDriverOwerSelectKey selectKey);
}
