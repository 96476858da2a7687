package com.galsazo.lc.intf.key.obd;

import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPosintionHisBean;

/**
 * ClassName: LcObdPosintionHisSelectKey 
 * Description: obd位置信息查询条件
 */
public class LcObdPosintionHisSelectKey extends Pagination<LcObdPosintionHisBean> {}
