package com.cyvonia.service;

import com.cyvonia.bean.EmcVersioningBean;
import com.cyvonia.bean.Pagination;

public interface EmcVersioningServiceI {
	public boolean addVersioning(EmcVersioningBean emcVersioningBean);

	public EmcVersioningBean findByGuid(String guid);

	/**
	 * EmcVersioningSelectKey is not imported, so it must resolve from the com.cyvonia.service
	 * package itself.
	 */
	public Pagination<EmcVersioningBean> selectVersioningBeans(
			EmcVersioningSelectKey selectKey);

	public boolean deleteVersioningByGuid(String guid);

	public boolean updateVersioning(EmcVersioningBean emcVersioningBean);

	/**
	 * Returns a bean, not a boolean, for the given verNo and verType.
	 */
	public EmcVersioningBean isLastVersion(String verNo, int verType);
}
