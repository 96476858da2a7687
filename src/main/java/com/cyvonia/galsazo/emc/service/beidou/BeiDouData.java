package com.cyvonia.galsazo.emc.service.beidou;

/**
 * Maps one raw BeiDou message to an emission type code and declares a checked Exception.
 */
public interface BeiDouData {

	/**
	 * 接收北斗数据 返回排放类型
	 * 
	 * @param beidou
	 * @return
	 */
	int beiDouData(String beidou) throws Exception;

}
