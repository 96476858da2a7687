// Stand-in for the app's backend, which can't be had: a small working replacement that the JVM
// reaches as its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so it gets every
// request whatever host the code's URL names. Data files: stubs/data/server (or -Dstubserver.data).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server: RPC POSTs go to {@link Rpc} (handlers in {@link Accounts}, {@link Catalog}
 * and {@link Posts}), OSS PUTs store the uploaded bytes by object key, a GET whose path ends with a
 * stored key answers those bytes, the plain pages the code reads are answered by {@link Pages}, and
 * every other GET gets 404.
 */
public final class StubServer {

	private static HttpServer server;
	private static ExecutorService pool;
	private static Store store;
	private static Rpc rpc;
	private static Pages pages;

	private StubServer() {
	}

	/** Starts the server on 127.0.0.1 (port 0: a free one) with fresh data; returns the bound port. */
	public static synchronized int start(int port) {
		stop();
		try {
			String dir = System.getProperty("stubserver.data", "stubs/data/server");
			store = new Store(new File(dir).getAbsoluteFile());
			rpc = new Rpc();
			Accounts.register(rpc, store);
			Catalog.register(rpc, store);
			Posts.register(rpc, store);
			pages = new Pages(store);
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		ClassLoader loader = StubServer.class.getClassLoader();
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			// the project's JSON convertor loads the beans through the context class loader
			t.setContextClassLoader(loader);
			return t;
		});
		server.setExecutor(pool);
		server.createContext("/", StubServer::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			pool.shutdownNow();
			server = null;
		}
	}

	/** The text messages sent since the last call (phone, text), as the SMS gateway hands them to the phones. */
	public static List<String[]> takeSms() {
		Store s = store;
		if (s == null) {
			return new ArrayList<>();
		}
		synchronized (s) {
			List<String[]> sent = new ArrayList<>(s.sms);
			s.sms.clear();
			return sent;
		}
	}

	public static void main(String[] args) {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
		System.out.println("stand-in server on 127.0.0.1:" + port + " (use it as the HTTP proxy)");
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String method = ex.getRequestMethod();
			String path = ex.getRequestURI().getPath() == null ? "/" : ex.getRequestURI().getPath();
			byte[] body = read(ex.getRequestBody());
			String text = new String(body, StandardCharsets.UTF_8);
			if ("PUT".equals(method)) {
				putObject(ex, path.replaceFirst("^/+", ""), body);
			} else if ("POST".equals(method) && text.trim().startsWith("{") && text.contains("\"intf\"")) {
				String answer;
				synchronized (store) {
					answer = rpc.answer(text);
				}
				send(ex, 200, "text/html;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith(".jspx") || path.endsWith("/queryDetailByclient")) {
				Map<String, String> params = form(ex.getRequestURI().getRawQuery());
				if ("POST".equals(method)) {
					params.putAll(form(text));
				}
				String page;
				synchronized (store) {
					page = pages.answer(path.substring(path.lastIndexOf('/') + 1), params);
				}
				if (page == null) {
					send(ex, 404, "text/plain", new byte[0]);
				} else {
					send(ex, 200, (page.startsWith("{") ? "application/json" : "text/html") + ";charset=UTF-8",
							page.getBytes(StandardCharsets.UTF_8));
				}
			} else {
				getObject(ex, path);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** An OSS PutObject: keeps the bytes; answers the headers the OSS SDK reads. */
	private static void putObject(HttpExchange ex, String key, byte[] body) throws IOException {
		synchronized (store) {
			store.objects.put(key, body);
		}
		try {
			StringBuilder md5 = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
				md5.append(String.format("%02X", b));
			}
			ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
		System.out.println("OSS PUT " + key + " (" + body.length + " bytes)");
		send(ex, 200, null, new byte[0]);
	}

	/** A GET of an uploaded object: by any URL whose path ends with its key. */
	private static void getObject(HttpExchange ex, String path) throws IOException {
		byte[] found = null;
		String foundKey = null;
		synchronized (store) {
			for (Map.Entry<String, byte[]> o : store.objects.entrySet()) {
				if (!o.getKey().isEmpty() && path.endsWith("/" + o.getKey()) && (foundKey == null || o.getKey().length() > foundKey.length())) {
					foundKey = o.getKey();
					found = o.getValue();
				}
			}
		}
		if (found == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String type = path.endsWith(".png") ? "image/png" : path.matches(".*\\.(jpe?g)$") ? "image/jpeg" : "application/octet-stream";
		send(ex, 200, type, "HEAD".equals(ex.getRequestMethod()) ? null : found);
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		if (type != null) {
			ex.getResponseHeaders().set("Content-Type", type);
		}
		ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
		if (body != null && body.length > 0) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** name=value pairs of a query string or a form body. */
	private static Map<String, String> form(String s) throws IOException {
		Map<String, String> m = new HashMap<>();
		if (s == null || s.trim().isEmpty()) {
			return m;
		}
		for (String pair : s.trim().split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
		return m;
	}
}
