package client;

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

import emc.json.JSONArray;
import emc.json.JSONConvertor2;
import emc.json.JSONException;
import emc.json.JSONObject;

public class ClientInvocationHandler implements InvocationHandler {

	/**urlConnection默认时间*/
	private static final int TIMEOUT = 10*1000;
	/** 读取应答的超时时间，由 ClientContext.getManager 的 timeout 给出；0 为不限 */
	int readTimeout;
	private String serverURL = null;
	private String serviceURI = null;
	private Class<?> intf = null;
	private String sessionID;

	public ClientInvocationHandler(String serverURL, String serviceURI, String sessionID, Class<?> intf) {
		this.serverURL = serverURL;
		this.serviceURI = serviceURI;
		this.sessionID = sessionID;
		this.intf = intf;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		
		String intfName = this.intf.getName();
		String methodName = method.getName();
		JSONArray params = this.params2JSON(args);
		String serviceURL = this.getServiceURL();
		
		// 打开HttpURL
		HttpURLConnection conn = this.connect(serviceURL);
		
		// 调用HTTP POST
		Object obj = this.doPost(conn, intfName, methodName, params);

		if (obj instanceof JSONObject) {
			JSONObject ret = (JSONObject) obj;
			Type returnType = method.getGenericReturnType();
			obj = JSONConvertor2.unAutoSerializable(ret, returnType);
		} 

		return obj;
	}

	private String getServiceURL() {
		String url = this.serverURL + this.serviceURI;
		return url;
	}

	/** 打开HttpURL */
	private HttpURLConnection connect(String url) throws Exception {
		URL _url = null;

		try {
			_url = new URL(url);
		} catch (MalformedURLException e) {
			throw e;
		}

		try {
			HttpURLConnection conn = (HttpURLConnection) _url.openConnection();
			// Post 请求不能使用缓存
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

	private Object doPost(HttpURLConnection conn, String intfName, String methodName, JSONArray params) throws Throwable {
		PrintWriter out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), WSConsts.CHARSET));

		String requestString = this.getRequestString(intfName, methodName, params);
		System.out.println(requestString);
		out.print(requestString);
		out.flush();
		out.close();

		StringBuilder sResult = new StringBuilder();

		String line = null;
		int responseCode = conn.getResponseCode();
		//判断HTTP响应码，是否正常请求
		if (responseCode == HttpURLConnection.HTTP_OK) {
			InputStream httpInput = conn.getInputStream();
			BufferedReader httpReader = new BufferedReader(new InputStreamReader(httpInput, WSConsts.CHARSET));
			while ((line = httpReader.readLine()) != null) {
				if (sResult.length() > 0) {
					sResult.append("\n");
				}
				sResult.append(line);
			}
		} else {
			throw new Exception("error");
		}

		JSONObject result = new JSONObject(sResult.toString());

		if (result.getBoolean(WSConsts.REQUEST_ERRORED)) {
			String errorMsg = "";
			if (result.has(WSConsts.RESPONSE_ERROR_MSG)) {
				errorMsg = result.getString(WSConsts.RESPONSE_ERROR_MSG);
			}
			if (result.has(WSConsts.RESPONSE_ERROR_EXCEPTION_CLASS)) {
				Throwable remoteException = null;
				try {
					String eClass = result.getString(WSConsts.RESPONSE_ERROR_EXCEPTION_CLASS);
					Class<? extends Throwable> e = Class.forName(eClass, false, Thread.currentThread().getContextClassLoader()).asSubclass(Throwable.class);

					Constructor<? extends Throwable> con = null;
					if ("".equals(errorMsg)) {
						con = findConstructor(e);
						if (con != null) {
							remoteException = con.newInstance();
						}
					} else {
						con = findConstructor(e, String.class);
						if (con != null) {
							remoteException = con.newInstance(errorMsg);
						}
					}
					if (con == null) {
						con = findConstructor(e, String.class, Throwable.class);
						if (con != null) {
							remoteException = con.newInstance(errorMsg, null);
						}
					}

				} catch (Exception e) {
					// the server's exception class cannot be rebuilt here, a generic exception follows
				}
				if (remoteException != null) {
					throw remoteException;
				}
			}
			if (errorMsg == null || "".equals(errorMsg.trim())) {
				throw new Exception("error");
			} else {
				throw new Exception(errorMsg);
			}
		}

		Object obj = null;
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

	private JSONArray params2JSON(Object[] params) {
		return JSONConvertor2.serializableArray(params);
	}

	@SuppressWarnings("unchecked")
	private static Constructor<? extends Throwable> findConstructor(Class<? extends Throwable> e, Class<?>... types) {
		try {
			return (Constructor<? extends Throwable>) e.getDeclaredConstructor(types);
		} catch (NoSuchMethodException ex) {
			return null;
		}
	}

	private String getRequestString(String intfName, String methodName, JSONArray params) throws JSONException {
		JSONObject requestJSON = this.getRequestData(intfName, methodName, params);
		return requestJSON.toString();
	}

	private JSONObject getRequestData(String intfName, String methodName, JSONArray params) throws JSONException {

		JSONObject ret = new JSONObject();
		ret.put(WSConsts.REQUEST_TAG_INTF_NAME, intfName);
		ret.put(WSConsts.REQUEST_TAG_METHOD_NAME, methodName);
		ret.put(WSConsts.REQUEST_TAG_ARGS, params);
		ret.put(WSConsts.REQUEST_SESSION, this.sessionID);

		return ret;
	}
}
