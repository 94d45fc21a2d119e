// Stand-in for the game's score server (www.redmaple.example), which cannot be reached from here.
// It records the scores that ScoreSubmitForm submits and answers the global scorecard that
// HighScoreCanvas fetches, in the format that HighScoreCanvas.parseEntries reads. The game reaches it
// as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so the game's URLs stay.
// Run: java stubs/ScoreServer.java [port]   (0 picks a free port; it prints the port it listens on).
// Scores live as long as it runs.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

    static final class Score {
        final String name;
        final int score;

        Score(String name, int score) {
            this.name = name;
            this.score = score;
        }
    }

    static final List<Score> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // a proxy gets absolute URLs; the server routes them by their path
        server.createContext("/backend/scoresubmission.asp", ScoreServer::submit);
        server.createContext("/backend/globalhighscore1.asp", ScoreServer::scorecard);
        server.start();
        System.out.println("score server on port " + server.getAddress().getPort());
    }

    /** GET ...?game=&name=&score=&series=&email= records the name and score. */
    static void submit(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        int score;
        try {
            score = Integer.parseInt(query.getOrDefault("score", ""));
        } catch (NumberFormatException e) {
            reply(exchange, 400, "score must be a number");
            return;
        }
        synchronized (scores) {
            scores.add(new Score(query.getOrDefault("name", ""), score));
        }
        reply(exchange, 200, "OK");
    }

    /** The recorded scores, highest first: "rank,name-score~~" for each, then "{" and their number. */
    static void scorecard(HttpExchange exchange) throws IOException {
        List<Score> ranked;
        synchronized (scores) {
            ranked = new ArrayList<>(scores);
        }
        ranked.sort((a, b) -> b.score - a.score);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < ranked.size(); i++) {
            // the game splits an entry at ',' and '-', and the list at "~~" and '{'
            String name = ranked.get(i).name.replaceAll("[,~{-]", "_");
            body.append(i + 1).append(',').append(name).append('-').append(ranked.get(i).score).append("~~");
        }
        reply(exchange, 200, body.append('{').append(ranked.size()).toString());
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0)
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
