/*
 * Runtime field annotation read by JSONConvertor: with the default true the field is left out of
 * both directions; false keeps it.
 */
package com.galsazo.lc.intf.pos.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Miss {
	boolean value() default true; 
}
