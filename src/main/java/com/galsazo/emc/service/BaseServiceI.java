/*
 * Generic CRUD contract keyed on a bean type: a lookup returns a bean, and writes return an
 * EmcResult.
 */
package com.galsazo.emc.service;

import com.galsazo.emc.bean.base.EmcResult;

public interface BaseServiceI<Bean> {
    Bean find(Bean bean);
    EmcResult save(Bean bean);
    EmcResult update(Bean bean);
    EmcResult delete(Bean bean);
}
