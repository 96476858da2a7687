/*
 * Serializable Lombok bean that wraps an array of product scope beans so that several scopes
 * travel as one object.
 */
package com.galsazo.emc.scope.bean;

import lombok.Data;

import java.io.Serializable;

@Data
public class EmcProductScopeArrayBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private EmcProductScopeBean[] scopeBeanArray;
}
