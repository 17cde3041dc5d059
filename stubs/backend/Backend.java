// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1:8765 that the app's
// URL settings point at. Its data (the recordings of each sub-account, the more-apps list)
// comes from the JSON file that it is started with; what changes is kept in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Backend {
	public static final int PORT = 8765;
	private static HttpServer server;
	private static JSONObject recordings;
	private static JSONArray apps;
	private static final Map<String, byte[]> photos = new HashMap<String, byte[]>();

	/** Starts the server once; every call loads the data file anew. */
	public static synchronized void start(String dataFile) throws IOException, JSONException {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		recordings = data.getJSONObject("recordings");
		apps = data.getJSONArray("apps");
		photos.clear();
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", Backend::handle);
		server.start();
	}

	private static synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = readAll(exchange.getRequestBody());
		byte[] answer;
		int status = 200;
		try {
			if (path.startsWith("/photos/")) {
				answer = photos.get(path.substring("/photos/".length()));
				if (answer == null) {
					answer = new byte[0];
					status = 404;
				}
			} else if (path.equals("/moreApps")) {
				answer = utf8(apps.toString());
			} else if (path.equals("/profilePhotoUploader")) {
				answer = utf8(upload(exchange.getRequestHeaders().getFirst("Content-Type"), body));
			} else {
				answer = utf8(form(path, parseForm(new String(body, StandardCharsets.UTF_8))).toString());
			}
		} catch (JSONException | RuntimeException e) {
			answer = utf8(String.valueOf(e));
			status = 400;
		}
		exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private static JSONObject form(String path, Map<String, String> form) throws JSONException {
		JSONObject answer = new JSONObject();
		if (path.equals("/recordings")) {
			JSONArray objects = recordings.optJSONArray(form.get("sub_id"));
			answer.put("response", new JSONObject().put("objects", objects == null ? new JSONArray() : objects));
		} else if (path.equals("/deleteRecord")) {
			int deleted = 0;
			for (java.util.Iterator<String> it = recordings.keys(); it.hasNext(); ) {
				JSONArray list = recordings.getJSONArray(it.next());
				for (int i = list.length() - 1; i >= 0; i--) {
					if (list.getJSONObject(i).getString("recording_id").equals(form.get("record"))) {
						list.remove(i);
						deleted++;
					}
				}
			}
			answer.put("deleted", deleted);
		} else if (path.equals("/deleteAllRecords")) {
			JSONArray list = recordings.optJSONArray(form.get("sub_id"));
			answer.put("deleted", list == null ? 0 : list.length());
			if (list != null)
				recordings.put(form.get("sub_id"), new JSONArray());
		} else if (path.equals("/endpointLogin")) {
			if (form.get("auth_id") == null)
				throw new IllegalArgumentException("auth_id is missing");
			answer.put("login", "endpoint" + form.get("auth_id").toLowerCase());
		} else {
			throw new IllegalArgumentException("no such request: " + path);
		}
		return answer;
	}

	/** Keeps the multipart part "uiimage" under the folder named by the part "path". */
	private static String upload(String contentType, byte[] body) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String folder = null, fileName = null;
		byte[] image = null;
		for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0)
				continue;
			String headers = part.substring(0, split);
			String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
			if (headers.contains("name=\"path\""))
				folder = content;
			if (headers.contains("name=\"uiimage\"")) {
				int name = headers.indexOf("filename=\"") + 10;
				fileName = headers.substring(name, headers.indexOf('"', name));
				image = content.getBytes(StandardCharsets.ISO_8859_1);
			}
		}
		if (folder == null || image == null)
			throw new IllegalArgumentException("path or uiimage is missing");
		photos.put(folder + "/" + fileName, image);
		return "uploaded";
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		return bytes.toByteArray();
	}

	private static byte[] utf8(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
