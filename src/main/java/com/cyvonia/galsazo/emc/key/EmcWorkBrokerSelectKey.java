package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.personalbean.EmcWorkBrokerBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 经纪人查询条件
 */
public class EmcWorkBrokerSelectKey extends Pagination<EmcWorkBrokerBean> {
}
