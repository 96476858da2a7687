/*
 * Declares save and update of EmcVerifyBean, plus two single-record lookups: by guid and through
 * findVerifyByMaster.
 */
package com.cyvonia.service;

import com.cyvonia.bean.EmcVerifyBean;

public interface IEmcVerifyService {
	
	public void save(EmcVerifyBean emcVerify);
	
	public void update(EmcVerifyBean emcVerify);
	
	public EmcVerifyBean findVerifyByMaster(String guid);
	
	public EmcVerifyBean get(String guid);
}
