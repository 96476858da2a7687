/*
 * Names the JSON keys of the request and response envelopes that ClientInvocationHandler writes
 * and reads, plus the charset and content type of each POST. Client and server must agree on these
 * strings.
 */
package com.galsazo.lc.intf.pos.client;

/**
 * ClassName: WSConsts 
 * Description: 常量
 */
public class WSConsts {
	
	public static final String CHARSET = "UTF-8";
    
	public static final String CLASS_TAG = "class";
	
	public static final String REQUEST_TAG_INTF_NAME = "intf";
	public static final String REQUEST_TAG_METHOD_NAME = "method";
	public static final String REQUEST_TAG_ARGS = "args";
	
	public static final String REQUEST_SESSION = "session";
	
	public static final String REQUEST_DATA = "request_data";
	public static final String REQUEST_ERRORED = "request_errored";
	
	public static final String RESPONSE_ERROR_MSG = "response_error_msg";
	public static final String RESPONSE_ERROR_EXCEPTION_CLASS = "exception_class";
	public static final String RESPONSE_DATA = "response_data";
	
	/**
	 * Sent as the Content-type header on every POST, even though the body is the JSON request
	 * text.
	 */
	public static final String HTTP_CONNTENT_TYPE = "text/html";
}
