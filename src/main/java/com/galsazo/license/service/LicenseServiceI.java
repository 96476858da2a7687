package com.galsazo.license.service;

import com.galsazo.license.bean.LicenseBean;

import java.util.List;

/**
 * 许可证服务
 */
public interface LicenseServiceI {

	/**
	 * 保存许可证信息
	 * @param path
	 * @return
	 */
	List<LicenseBean>  saveLicenseBean(String path);
	
	/**
	 * 根据名称查询许可证
	 * @param name
	 * @return
	 */
	LicenseBean selectLicenseByName(String name);

	/**
	 * 保存许可证信息
	 * @param path
	 * @return
	 */
	List<LicenseBean>  saveLicense(String path);
}
