/*
 * Declares create, read, update and delete operations for feedback detail records keyed by a guid
 * string, plus a paged search driven by a select key; each mutator reports its outcome as a
 * boolean.
 */
package com.cyvonia.galsazo.emc.service.feedBack;

import com.cyvonia.galsazo.emc.bean.feedBack.EmcfeedBackAllDetailBean;
import com.cyvonia.galsazo.emc.key.feedBack.EmcfeedBackAllDetailSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcfeedBackAllDetailServiceI {
    EmcfeedBackAllDetailBean findByGuid(String guid);
    boolean addfeedBackAllDetail(EmcfeedBackAllDetailBean addBean);
    boolean updatefeedBackAllDetail(EmcfeedBackAllDetailBean updateBean);
    boolean deletefeedBackAllDetailByGuid(String guid);
    Pagination<EmcfeedBackAllDetailBean> selectfeedBackAllDetailBeans(EmcfeedBackAllDetailSelectKey selectKey);
}
