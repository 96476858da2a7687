/*
 * Declares the versioning service: fetch or delete a record by guid, page through records matching
 * a select key, add or update a bean, and isLastVersion, which returns a bean for a guid.
 */
package com.cyvonia.galsazo.emc.service.versioning;

import com.cyvonia.galsazo.emc.bean.versioning.EmcVersioningBean;
import com.cyvonia.galsazo.emc.key.versioning.EmcVersioningSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcVersioningServiceI {
    public EmcVersioningBean findByGuid(String id);
    public boolean deleteVersioningByGuid(String guid);
    public Pagination<EmcVersioningBean> selectVersioningBeans(EmcVersioningSelectKey key);
    public boolean addVersioning(EmcVersioningBean bean);
    public boolean updateVersioning(EmcVersioningBean bean);
    public EmcVersioningBean isLastVersion(String guid);
}
