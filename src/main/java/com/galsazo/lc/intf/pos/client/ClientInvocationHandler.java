/*
 * Turns each call on a proxied interface into one HTTP POST and converts the reply back into a
 * Java value. invoke serializes the arguments with JSONConvertor2, joins serverURL and serviceURI,
 * opens a fresh connection and passes it to doPost. doPost sends {intf, method, args, session} and
 * reads the JSON envelope. It either returns the response_data value or throws an exception
 * rebuilt from the server's error fields. A JSONObject result is then deserialized into the
 * method's generic return type.
 */
package com.galsazo.lc.intf.pos.client;

import com.galsazo.lc.intf.pos.json.JSONArray;
import com.galsazo.lc.intf.pos.json.JSONConvertor2;
import com.galsazo.lc.intf.pos.json.JSONException;
import com.galsazo.lc.intf.pos.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * ClassName: ClientInvocationHandler 
 * Description: 调用处理器
 */
public class ClientInvocationHandler implements InvocationHandler {

	/**
	 * Connect timeout in milliseconds, the same for every handler.
	 */
	private static final int TIMEOUT = 10000;
	/** 读取应答的超时时间，由 ClientContext.getManager 的 timeout 给出；0 为不限 */
	int readTimeout;
	
	private String serverURL = null;
	private String serviceURI = null;
	private Class<?> intf = null;
	/**
	 * Sent with every request under the "session" key. ClientContext always passes an empty string
	 * here.
	 */
	private String sessionID;
	
	/**
	 * Description：
	 * 构造器
	 */
	public ClientInvocationHandler(String serverURL, String serviceURI, String sessionID, Class<?> intf) {
		this.serverURL = serverURL;
		this.serviceURI = serviceURI;
		this.sessionID = sessionID;
		this.intf = intf;
	}
	
	/**
	 * Description:  方法调用
	 * @param proxy
	 * @param method 接口方法实例
	 * @param args 接口方法调用请求参数
	 * @return Object 接口方法调用请求返回值
	 * @throws Throwable
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		//取接口名称
		String intfName = intf.getName();
		
		//取方法名称
		String methodName = method.getName();
		
		//取参数，并构建JSONArray
		JSONArray params = params2JSON(args);
		
		//取服务URL
		String serviceURL = getServiceURL();
		
		//进行连接
		HttpURLConnection conn = connect(serviceURL);
		
		//进行doPost操作
		Object obj = doPost(conn, intfName, methodName, params);
		// Only JSONObject results are deserialized against the declared return type. Arrays, plain
		// values and null from response_data are returned unchanged.
		if (obj instanceof JSONObject) {
			JSONObject ret = (JSONObject) obj;
			Type returnType = method.getGenericReturnType();
			obj = JSONConvertor2.unAutoSerializable(ret, returnType);
		}
		
		return obj;
	}
	
	/**
	 * Description: 获取服务器请求地址
	 * @return String serviceURL 服务器请求地址
	 *
	 */
	private String getServiceURL() {
		// Plain concatenation with no separator added, so any slash between the two parts must
		// already be present in one of them. String.valueOf turns a null serverURL into the text
		// "null".
		String url = new StringBuilder(String.valueOf(this.serverURL)).append(this.serviceURI).toString();
		return url;
	}
	
    /**
     * Description:	建立连接
     * @param String url
     * @return HttpURLConnection conn 连接
     * @throws Exception
     */
	private HttpURLConnection connect(String url) throws Exception {
		URL _url = null;
		try {
			_url = new URL(url);
		} catch (MalformedURLException e) {
			// A malformed URL is rethrown as is, while an I/O failure below is replaced by a plain
			// Exception whose message is only the URL.
			throw e;
		}

		try {
			HttpURLConnection conn = (HttpURLConnection) _url.openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST");
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-type", WSConsts.HTTP_CONNTENT_TYPE);
			conn.setRequestProperty("Charset", WSConsts.CHARSET);
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(readTimeout);
			conn.connect();
			return conn;
		} catch (IOException e) {
			throw new Exception(url);
		}
	}
	
    /**
     * Description:	doPost
     * @param HttpURLConnection conn 连接
     * @param String intfName 接口名称
     * @param String methodName 方法名称
     * @param JSONArray params 请求参数
     * @return 返回值
     * @throws Throwable 
     */
	private Object doPost(HttpURLConnection conn, 
			String intfName, String methodName, JSONArray params) 
					throws Throwable {
		
		// The writer must be flushed and closed before getResponseCode, because reading the
		// response code completes the request body.
		PrintWriter out = new PrintWriter(
				new OutputStreamWriter(conn.getOutputStream(), 
						WSConsts.CHARSET));
		
		String requestString = getRequestString(intfName, methodName, params);
		System.out.println(requestString);
		out.print(requestString);
		out.flush();
		out.close();
		String line;
		StringBuilder sResult = new StringBuilder();
		// Any status other than 200 throws a plain Exception("error") without reading the body.
		int responseCode = conn.getResponseCode();
		if (responseCode == HttpURLConnection.HTTP_OK) {
			InputStream httpInput = conn.getInputStream();
			BufferedReader httpReader = new BufferedReader(
					new InputStreamReader(httpInput, WSConsts.CHARSET));
			// Lines are joined with "\n" between them, so the parser sees the body without its
			// line terminators.
			while ((line = httpReader.readLine()) != null) {
				if (sResult.length() > 0) {
					sResult.append("\n");
				}
				sResult.append(line);
			}
			JSONObject result = new JSONObject(sResult.toString());
			Boolean requestErrored = result.getBoolean(WSConsts.REQUEST_ERRORED);
			if (requestErrored) {
				String errorMsg = "";
				if (result.has(WSConsts.RESPONSE_ERROR_MSG)) {
					errorMsg = result.getString(WSConsts.RESPONSE_ERROR_MSG);
				}
				// The exception is rebuilt by reflection. With an empty message the no-arg
				// constructor is tried, otherwise (String). If that constructor is missing,
				// (String, Throwable) is tried with a null cause. For example, message "x" with no
				// (String) constructor leads to new E("x", null). Any reflection failure, such as
				// an unknown class or a non-public constructor, is swallowed and the code falls
				// through to a plain Exception.
				if (result.has(WSConsts.RESPONSE_ERROR_EXCEPTION_CLASS)) {
					// 按服务端返回的异常类型重建异常并抛出
					Throwable remoteError = null;
					try {
						String eClass = result.getString(WSConsts.RESPONSE_ERROR_EXCEPTION_CLASS);
						Class<?> ex = Class.forName(eClass, true, Thread
								.currentThread().getContextClassLoader());
						Constructor<? extends Throwable> con;
						if ("".equals(errorMsg)) {
							con = findConstructor(ex);
							if (con != null) {
								remoteError = con.newInstance();
							}
						} else {
						con = findConstructor(ex, String.class);
							if (con != null) {
								remoteError = (Throwable) con.newInstance(errorMsg);
							}
						}
						if (con == null) {
							con = findConstructor(ex, String.class, Throwable.class);
							if (con != null) {
								remoteError = (Throwable) con.newInstance(errorMsg, null);
							}
						}
					} catch (Exception e) { }
					if (remoteError != null) {
						throw remoteError;
					}
				}
				// If no exception could be rebuilt, the server message becomes the message of a
				// plain Exception, and a blank message is replaced with "error".
				if (errorMsg != null && !"".equals(errorMsg.trim())) {
					throw new Exception(errorMsg);
				} else {
					throw new Exception("error");
				}
			} else {
				Object obj;
				// A missing response_data key yields null. Otherwise it is read as a JSONObject
				// when possible, and as the raw value when that fails.
				if (!result.has(WSConsts.RESPONSE_DATA)) {
					obj = null;
				} else {
					try {
						obj = result.getJSONObject(WSConsts.RESPONSE_DATA);
					} catch (JSONException e) {
						obj = result.get(WSConsts.RESPONSE_DATA);
					}
				}
				return obj;
			}
		} else {
			throw new Exception("error");
		}
	}

    /**
     * Description:	把参数简单的转换成JSONArray
     * @param Object[] params 调用参数
     * @return JSONArray 参数转换结果
     */
	private JSONArray params2JSON(Object[] params) {
		return JSONConvertor2.serializableArray(params);
	}

	/**
	 * getDeclaredConstructor only finds constructors declared on that exact class, not inherited
	 * ones. A missing constructor gives null, so the caller can try the next signature.
	 */
	@SuppressWarnings("unchecked")
	private static Constructor<? extends Throwable> findConstructor(Class<?> ex, Class<?>... types) {
		try {
			return (Constructor<? extends Throwable>) ex.getDeclaredConstructor(types);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

    /**
     * Description:	取请求数据字符串
     * @param String intfName 调用接口名称
     * @param String methodName 接口方法名称
     * @param JSONArray params 请求参数
     * @return String 请求数据字符串
     * @throws JSONException
     *
     */
	private String getRequestString(String intfName, String methodName, JSONArray params) 
					throws JSONException {
		JSONObject requestJSON = getRequestData(intfName, methodName, params);
		return requestJSON.toString();
	}

    /**
     * Description:	取请求数据
     * @param String intfName 调用接口名称
     * @param String methodName 接口方法名称
     * @param JSONArray params 请求参数
     * @return JSONObject 请求数据
     * @throws JSONException
     */
	private JSONObject getRequestData(String intfName, String methodName, JSONArray params) 
					throws JSONException {
		// Builds the request envelope. The args array keeps the order of the call's arguments.
		JSONObject ret = new JSONObject();
		ret.put(WSConsts.REQUEST_TAG_INTF_NAME, intfName);
		ret.put(WSConsts.REQUEST_TAG_METHOD_NAME, methodName);
		ret.put(WSConsts.REQUEST_TAG_ARGS, params);
		ret.put(WSConsts.REQUEST_SESSION, sessionID);
		return ret;
	}
}
