/*
 * Declares read-only company lookups: one paged search built from a select key, and three queries
 * keyed by user guid that return a list, a name or one bean.
 */
package com.cyvonia.galsazo.emc.service.CompanyService;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCompanyAllBean;
import com.cyvonia.galsazo.emc.key.EmcCompanyAllSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcCompanyAllServiceI {

   Pagination<EmcCompanyAllBean> selectByKey(EmcCompanyAllSelectKey key);

   List<EmcCompanyAllBean> findByUserGuid(String userGuid);

   String findCompanyNameByUserGuid(String userGuid);

   EmcCompanyAllBean findCompanyInfoByUserGuid(String userGuid);
}
