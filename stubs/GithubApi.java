// Stand-in for GitHub's REST API, releases endpoint only, on 127.0.0.1: answers
// GET /repos/{owner}/{repo}/releases with the JSON array in DIR/{owner}/{repo}.json.
// Run by hand: java stubs/GithubApi.java PORT DIR
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GithubApi{
	
	static final Pattern RELEASES = Pattern.compile("/repos/([^/]+)/([^/]+)/releases");
	
	public static HttpServer start(int port, String dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			// Only the path is matched, so query parameters such as page and per_page are ignored
			// and the whole file comes back at once, while GitHub pages its releases, 30 per page
			// by default.
			Matcher matcher = RELEASES.matcher(exchange.getRequestURI().getPath());
			Path file = matcher.matches() ? Path.of(dir, matcher.group(1), matcher.group(2) + ".json") : null;
			boolean found = file != null && Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : "{\"message\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
	
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("GitHub API stand-in on http://127.0.0.1:" + args[0]);
	}
	
}
