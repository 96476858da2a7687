/*
 * Select key for EmcObdModelBean queries with no fields of its own; equality and hashing come from
 * the Pagination state because callSuper is true.
 */
package com.cyvonia.galsazo.emc.key.obdModel;

import com.cyvonia.galsazo.emc.bean.obdModel.EmcObdModelBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcObdModelSelectKey extends Pagination<EmcObdModelBean> {
}
