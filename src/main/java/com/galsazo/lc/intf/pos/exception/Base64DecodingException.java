/*
 * Checked exception holding only a message, declared by the JSON-to-object conversion methods.
 */
package com.galsazo.lc.intf.pos.exception;

public class Base64DecodingException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public Base64DecodingException(String msg){
		super(msg);
	}

}
