/*
 * Abstract base that adds a string id, with plain void setters, to EmcResult subclasses.
 */
package com.galsazo.emc.bean.base;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = false)
public abstract class IdBean extends EmcResult implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String id;
}
