/*
 * Select key that extends Pagination over EmcClientUserModuleBean and adds one userGuid filter.
 */
package com.cyvonia.galsazo.emc.key.module;

import com.cyvonia.galsazo.emc.bean.module.EmcClientUserModuleBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, toString, and an equals/hashCode that also compare the inherited
 * Pagination state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcClientUserModuleSelectKey extends Pagination<EmcClientUserModuleBean> {
    private String userGuid;
}
