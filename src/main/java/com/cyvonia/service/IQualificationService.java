/*
 * Declares string-filtered listing, lookup by user guid, save, update and delete by guid for
 * QualificationBean records.
 */
package com.cyvonia.service;

import com.cyvonia.bean.QualificationBean;

import java.util.List;

public interface IQualificationService {
	public List<QualificationBean> findByString(String from, String where);
	public QualificationBean findByUserGuid(String guid);
	/**
	 * Save returns a QualificationBean, whereas update and delete return nothing.
	 */
	public QualificationBean saveUcQualification(QualificationBean qualification);
	public void updateUcQualification(QualificationBean emcUcQualification);
	public void deleteUcQualificationByGuid(String guid);
}
