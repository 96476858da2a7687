package client;

import java.lang.reflect.Proxy;

public class ClientContext {
	private String serverURL = null;
	private String serviceURI = null;
	public ClientContext(String serverURL, String serviceURI){
		this.serverURL = serverURL;
		this.serviceURI = serviceURI;
	}
	public <T> T getManager(Class<T> intf, int time){ 
		ClientInvocationHandler handler = new ClientInvocationHandler(serverURL,serviceURI,"",intf);
		handler.readTimeout = time;
		return (T)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { intf }, handler);
	}
	/** 服务器地址 */
	public String getServerURL() {
		return serverURL;
	}
	public void setServerURL(String serverURL) {
		this.serverURL = serverURL;
	}
	/** 服务接口地址 */
	public String getServiceURI() {
		return serviceURI;
	}
	public void setServiceURI(String serviceUri) {
		this.serviceURI = serviceUri;
	}
}
