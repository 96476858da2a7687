/*
 * Entry point for the remote client: it holds a server address and service path, and hands out
 * interface proxies whose method calls travel as JSON over HTTP POST. Each getManager call builds
 * its own ClientInvocationHandler with an empty session ID and the given read timeout, and wraps
 * it in a JDK dynamic proxy.
 */
package com.galsazo.lc.intf.pos.client;

import java.lang.reflect.Proxy;

/**
 * ClassName: ClientContext 
 * Description: 客户端入口类
 */
public class ClientContext {

	private String serverURL = null;
	private String serviceURI = null;
	
	public ClientContext(String serverURL, String serviceURI) {
		this.serverURL = serverURL;
		this.serviceURI = serviceURI;
	}
	
	/**
	 * Description: 根据接口类型获取接口调用实例
	 */
	@SuppressWarnings("unchecked")
	public <T> T getManager(Class<T> intf, int timeout) {
		// The handler copies serverURL and serviceURI when it is created. Changing them later with
		// the setters affects only proxies made after the change.
		ClientInvocationHandler handler = new ClientInvocationHandler(this.serverURL, 
				this.serviceURI, "", intf);
		// The timeout sets only the read timeout. The connect timeout stays fixed at
		// ClientInvocationHandler.TIMEOUT.
		handler.readTimeout = timeout;
		return (T) Proxy.newProxyInstance(getClass().getClassLoader(), 
				new Class<?>[] { intf }, handler);
	}
	
	/**
	 * serverURL
	 * @return 
	 * 获取服务器请求地址
	 */
	public String getServerURL() {
		return serverURL;
	}

	/**
	 * serverURL
	 * @param serverURL 
	 * 设置服务器请求地址
	 */
	public void setServerURL(String serverURL) {
		this.serverURL = serverURL;
	}

	/**
	 * serviceURI
	 * @return 
	 * 获取服务URI地址
	 */
	public String getServiceURI() {
		return serviceURI;
	}

	/**
	 * serviceURI
	 * @param serviceURI 
	 * 设置服务URI地址
	 */
	public void setServiceURI(String serviceURI) {
		this.serviceURI = serviceURI;
	}

}
