/*
 * Declares a single parameterless query whose answer comes back as an EmcResult.
 */
package com.galsazo.emc.service.pmc;

import com.galsazo.emc.bean.base.EmcResult;

public interface ChannelExtService {
	/**
	 * 	查询渠道+渠道扩展信息，返回渠道+渠道扩展信息集合
	 */
	public EmcResult findChannelExt();
}
