/*
 * Base for beans keyed by a text guid and a creation time. Lombok @Data generates the accessors,
 * and the two no-argument setters below fill these values themselves.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare only guid and createDate, because callSuper
 * defaults to false.
 */
@Data
public class BaseBean extends EmcResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stores a new random UUID as a 36-character string. Lombok still adds setGuid(String) as an
     * overload.
     */
    public void setGuid() {
        this.guid = UUID.randomUUID().toString();
    }

    public void setCreateDate() {
        this.createDate = new Date();
    }

    private String guid;

    private Date createDate;
}
