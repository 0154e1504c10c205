// Stand-in for the app's share server (/tools/js.php, /tools/app/safedose/system/insertdrug.php), rows in memory.
package sharestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's URLs are absolute (http://server.example/...): run the app with -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT and requests arrive here; only the path is matched. Every other path answers 404.
 */
public class ShareServer {
	/** The row keys that js.php lists, in order. */
	private static final String[] KEYS = { "id", "Cat", "EnName", "FaName", "mg", "vahed", "name", "state", "dose1",
			"dose2", "year1", "year2", "freq", "unit" };
	/** Form field -> row key for insertdrug.php. */
	private static final String[][] FORM = { { "cat", "Cat" }, { "enname", "EnName" }, { "faname", "FaName" },
			{ "mg", "mg" }, { "vahed", "vahed" }, { "name", "name" }, { "dose1", "dose1" }, { "dose2", "dose2" },
			{ "sen1", "year1" }, { "sen2", "year2" }, { "freq", "freq" }, { "unit", "unit" }, { "udid", "udid" } };

	private static final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private static int lastId;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port);
		System.out.println("Share server stand-in listening on 127.0.0.1:" + port);
	}

	/** Starts the server on 127.0.0.1:port (0 picks a free port: see getAddress()); stop it with stop(0). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ShareServer::handle);
		server.start();
		return server;
	}

	/** Marks a stored row as approved (state 1), as the server's keeper would; false if there is no such row. */
	public static synchronized boolean approve(String id) {
		for (Map<String, String> row : rows) {
			if (row.get("id").equals(id)) {
				row.put("state", "1");
				return true;
			}
		}
		return false;
	}

	/** Forgets every stored row. */
	public static synchronized void clear() {
		rows.clear();
		lastId = 0;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String body = readAll(ex.getRequestBody());
			if ("/tools/js.php".equals(path)) {
				answer(ex, 200, "[" + listJson() + "]");
			} else if ("/tools/app/safedose/system/insertdrug.php".equals(path)) {
				if (!"POST".equals(ex.getRequestMethod()))
					answer(ex, 405, "POST only");
				else
					answer(ex, 200, insert(parseForm(body)));
			} else {
				answer(ex, 404, "Not found");
			}
		} finally {
			ex.close();
		}
	}

	/** All rows as a JSON array of objects whose values are all strings. */
	private static synchronized String listJson() {
		StringBuilder sb = new StringBuilder("[");
		for (Map<String, String> row : rows) {
			if (sb.length() > 1)
				sb.append(',');
			sb.append(rowJson(row));
		}
		return sb.append(']').toString();
	}

	/** Stores the form as a new row with state 0 and returns that row as JSON. */
	private static synchronized String insert(Map<String, String> form) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		row.put("id", String.valueOf(++lastId));
		row.put("state", "0");
		for (String[] f : FORM) {
			String v = form.get(f[0]);
			row.put(f[1], v == null ? "" : v);
		}
		rows.add(row);
		return rowJson(row);
	}

	private static String rowJson(Map<String, String> row) {
		StringBuilder sb = new StringBuilder("{");
		for (String k : KEYS) {
			if (sb.length() > 1)
				sb.append(',');
			quote(sb, k);
			sb.append(':');
			quote(sb, row.get(k));
		}
		return sb.append('}').toString();
	}

	private static void quote(StringBuilder sb, String s) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\')
				sb.append('\\').append(c);
			else if (c < 0x20)
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		sb.append('"');
	}

	/** Splits a form body at '&' and the first '='; '+' and valid %XX escapes are decoded, anything else kept as is. */
	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.length() == 0)
				continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(decode(k), decode(v));
		}
		return form;
	}

	private static String decode(String s) {
		byte[] in = s.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < in.length; i++) {
			byte b = in[i];
			if (b == '+') {
				out.write(' ');
			} else if (b == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) {
				out.write(hex(in[i + 1]) * 16 + hex(in[i + 2]));
				i += 2;
			} else {
				out.write(b);
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static int hex(byte b) {
		return Character.digit((char) b, 16);
	}

	private static void answer(HttpExchange ex, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type",
				status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String readAll(InputStream in) throws IOException {
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}
}
