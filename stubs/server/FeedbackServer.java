/*
 * Stand-in for the app's feedback server, which cannot be had. Run it with
 * `java stubs/server/FeedbackServer.java PORT`; it listens on 127.0.0.1:PORT, takes
 * POST /apps/feedback with a JSON body (subject, content, contact), refuses an empty content
 * with 400 and prints each feedback it accepts. Point the app at it with the system property
 * feedback.url=http://127.0.0.1:PORT/apps/feedback.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackServer {
    private static final Pattern CONTENT = Pattern.compile("\"content\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apps/feedback", FeedbackServer::handle);
        server.start();
        System.out.println("feedback server on http://127.0.0.1:" + port + "/apps/feedback");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = CONTENT.matcher(body);
        if (!m.find() || m.group(1).trim().isEmpty()) {
            answer(exchange, 400, "{\"error\":\"empty content\"}");
            return;
        }
        System.out.println("feedback: " + body);
        answer(exchange, 200, "{\"ok\":true}");
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
