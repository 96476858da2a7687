package com.cyvonia.galsazo.emc.service.obdModel;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.obdModel.EmcObdModelBean;
import com.cyvonia.galsazo.emc.key.obdModel.EmcObdModelSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**OBD车型
 * 
 *
 */
public interface EmcObdModelServiceI {
	//根据字段值获取OBD车型
	public List<EmcObdModelBean> findBycolumn(String columnName ,String value);
	//根据guid获取OBD车型
	public EmcObdModelBean findByGuid(String guid);
	//是否存在相同OBD车型编号
	public boolean findByModelId(String modelId);
	//添加OBD车型
	public EmcObdModelBean addObdModel(EmcObdModelBean obdModelBean);
	//修改OBD车型
	public EmcResult updateObdModel(EmcObdModelBean obdModelBean);
	//删除OBD车型
	public EmcResult deleteObdModelByGuid(String guid);

	//获取OBD车型信息
	public Pagination<EmcObdModelBean> selectObdModelBeans(EmcObdModelSelectKey selectKey);
}
