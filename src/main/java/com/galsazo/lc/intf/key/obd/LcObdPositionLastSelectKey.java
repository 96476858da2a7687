package com.galsazo.lc.intf.key.obd;

import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPositionLastBean;

/**
 * ClassName: LcObdPositionLastSelectKey 
 * Description: obd位置信息查询条件
 */
public class LcObdPositionLastSelectKey extends Pagination<LcObdPositionLastBean>{
}
