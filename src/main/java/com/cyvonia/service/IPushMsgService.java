/*
 * Declares save, update, delete by guid, guid lookup and paged grid listing for PushMsgBean
 * records.
 */
package com.cyvonia.service;

import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;
import com.cyvonia.bean.PushMsgBean;

public interface IPushMsgService {
	
	public void savePushMsg(PushMsgBean pushMsg);
	
	public void updatePushMsg(PushMsgBean pushMsg);
	
	public void deletePushMsgByGuid(String guid);
	
	public PushMsgBean findByGuid(String guid);
	
	public DataGrid dataGrid(PushMsgBean pushMsg, PageHelper ph);

}
