/*
 * Carries an operation outcome: a status code, a message, the guid of a newly added record, and an
 * object or map payload. Lombok generates every accessor except setGuid.
 */
package com.galsazo.emc.consult.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

@Data
public class EmcResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 状态码
     */
    private Integer code;

    /**
     * 返回信息
     */
    private String desc;

    /**
     * 当有新增时返回的guid
     */
    private String guid;


    private Object obj;

    private Map<String,Object> map;

    /**
     * Because a setGuid method is declared here, Lombok generates no setter for guid.
     */
    public void setGuid(String guid){
        this.guid = guid;
    }

    /**
     * Fills guid with a random UUID string, 36 characters with hyphens, for a newly added record.
     */
    public void setGuid(){
        this.guid = UUID.randomUUID().toString();
    }
}
