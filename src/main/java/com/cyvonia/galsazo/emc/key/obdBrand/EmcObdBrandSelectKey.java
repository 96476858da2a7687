/*
 * Select key for EmcObdBrandBean queries that adds no fields of its own, so only the state held by
 * Pagination is passed along.
 */
package com.cyvonia.galsazo.emc.key.obdBrand;

import com.cyvonia.galsazo.emc.bean.obdBrand.EmcObdBrandBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcObdBrandSelectKey extends Pagination<EmcObdBrandBean> {

}
