/*
 * Declares push message reads: one message by guid, or a DataGrid page filtered by an example
 * message and a PageHelper.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;
import com.cyvonia.bean.PushMsgBean;

public interface EmcPushMessageServiceI{

    public PushMsgBean findByGuid(String Guid);

    public DataGrid dataGrid(PushMsgBean pushMsg, PageHelper ph);
}
