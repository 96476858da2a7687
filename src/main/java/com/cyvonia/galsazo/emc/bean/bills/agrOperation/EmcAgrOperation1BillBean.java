/*
 * Adds one free-text operation content field to the shared operation bill fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.agrOperation;

import com.cyvonia.galsazo.emc.bean.bills.EmcAgrOperationNewBean;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok's generated equals and hashCode here compare only operContent, not inherited fields.
 */
@Data
public class EmcAgrOperation1BillBean extends EmcAgrOperationNewBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 作业内容
     */
    private String operContent;

}
