package com.cyvonia.service;

import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;
import com.cyvonia.bean.QualificationVerifyBean;

import java.util.List;

/**
 * final on findQualification's int parameters is not part of the signature, so implementations
 * need not repeat it.
 */
public interface IQualificationVerifyService {
	/**
	 * 根据guid 查找QualificationVerify
	 * @param guid
	 * @return
	 */
	public QualificationVerifyBean get(String guid);
	
	/**
	 * 列出Qualification
	 * @param object
	 * @param ph
	 * @return
	 */
	public DataGrid dataGrid(QualificationVerifyBean object, PageHelper ph);
	
	
	/**
	 * Takes no filter or paging arguments.
	 */
	public List<QualificationVerifyBean> list() ;
	
	
	/**
	 * 资质审核
	 * @param userTGuid
	 * @return
	 */
	public List<QualificationVerifyBean> findQualification(String userTGuid,final int status,final int verifyType,final int verifyItem);
}
