// Stand-in for the game's score server (JDK only): keeps posted scores in memory and serves them as XML pages of 30.
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POST .../score.jsp stores a score by game_id and mark (the same mark replaces its entry and keeps
 * its id); GET .../GetDC?game_id=..&page=N lists that game's scores, highest first. A form with
 * no charset in its Content-Type is read as ISO-8859-1, as the app's HttpClient sends it. Run with
 * `java stubs/scoreserver/ScoreServer.java [port]` (default 8089, on 127.0.0.1).
 */
public class ScoreServer {
	static final int PAGE_SIZE = 30;

	record Score(int id, String gameId, String mark, String name, long score, String email) {
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = start(port);
		System.out.println("Score server on http://127.0.0.1:" + server.getAddress().getPort() + "/sc/");
	}

	/**
	 * Starts a server with its own empty score store; port 0 picks a free port.
	 */
	public static HttpServer start(int port) throws IOException {
		Map<String, Score> scores = new ConcurrentHashMap<>();
		AtomicInteger nextId = new AtomicInteger(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				String path = exchange.getRequestURI().getPath();
				String method = exchange.getRequestMethod();
				if (method.equals("POST") && path.endsWith("score.jsp")) {
					String type = exchange.getRequestHeaders().getFirst("Content-Type");
					int at = type == null ? -1 : type.indexOf("charset=");
					// The app's HttpClient form entity sends ISO-8859-1 without naming a charset.
					Charset charset = at < 0 ? StandardCharsets.ISO_8859_1 : Charset.forName(type.substring(at + 8).trim());
					String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
					Map<String, String> form = decode(body, charset);
					String gameId = form.get("game_id");
					String mark = form.get("mark");
					long score = Long.parseLong(form.getOrDefault("score", "").trim());
					if (gameId == null || mark == null) {
						reply(exchange, 400, "text/plain", "missing game_id or mark");
						return;
					}
					String name = form.getOrDefault("name", "");
					String email = form.getOrDefault("email", "");
					scores.compute(gameId + " " + mark, (key, old) -> new Score(
							old == null ? nextId.getAndIncrement() : old.id(), gameId, mark, name, score, email));
					reply(exchange, 200, "text/plain", "OK");
				} else if (method.equals("GET") && path.endsWith("GetDC")) {
					String query = exchange.getRequestURI().getRawQuery();
					Map<String, String> params = decode(query == null ? "" : query, StandardCharsets.UTF_8);
					String gameId = params.getOrDefault("game_id", "");
					int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1").trim()));
					List<Score> list = new ArrayList<>();
					for (Score s : scores.values()) {
						if (s.gameId().equals(gameId)) {
							list.add(s);
						}
					}
					list.sort(Comparator.comparingLong(Score::score).reversed().thenComparingInt(Score::id));
					StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
					xml.append("<results count=\"").append(list.size()).append("\">");
					int from = (int) Math.min(list.size(), (long) (page - 1) * PAGE_SIZE);
					for (Score s : list.subList(from, Math.min(list.size(), from + PAGE_SIZE))) {
						xml.append("<items><id>").append(s.id()).append("</id><name>").append(escape(s.name()))
								.append("</name><score>").append(s.score()).append("</score><email>")
								.append(escape(s.email())).append("</email><mark>").append(escape(s.mark()))
								.append("</mark></items>");
					}
					reply(exchange, 200, "text/xml; charset=UTF-8", xml.append("</results>").toString());
				} else {
					reply(exchange, 404, "text/plain", "not found");
				}
			} catch (RuntimeException e) {
				// A bad score, page or charset.
				reply(exchange, 400, "text/plain", "bad request");
			}
		});
		server.start();
		return server;
	}

	/**
	 * Splits a form or query string; the bytes of each %xx escape are read in the given charset.
	 */
	static Map<String, String> decode(String text, Charset charset) {
		Map<String, String> map = new HashMap<>();
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.putIfAbsent(URLDecoder.decode(key, charset), URLDecoder.decode(value, charset));
		}
		return map;
	}

	/**
	 * Escapes XML's special characters and drops control characters XML 1.0 does not allow.
	 */
	static String escape(String text) {
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&apos;");
				break;
			default:
				if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
					out.append(c);
				}
			}
		}
		return out.toString();
	}

	static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
