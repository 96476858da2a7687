package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.EmcOwnBrandBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Description：品牌查询
 **/
public class EmcOwnBrandSelectKey extends Pagination<EmcOwnBrandBean> {

}
