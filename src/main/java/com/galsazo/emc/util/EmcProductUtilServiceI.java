/*
 * Declares two generic methods that take any bean, one also a property name, and return a String.
 */
package com.galsazo.emc.util;

public interface EmcProductUtilServiceI {

    <T> String updateSqlUtil(T bean);
    
    <T> String updateSqlUtilByProperty(T bean,String Property);
    
}
