// Stand-in for the maker's app-list server, which can't be had here. It serves a small app list of
// its own on this machine, in the JSON form that FetchAppListTask reads, and a placeholder logo.
// Start: java -cp target/classes applist.AppListServer [port], 8765 by default, the port that
// WebRequest's setting (applist.url) points at unless it is set.
package applist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AppListServer {
    /** Package and name of each app listed; the first is the lyrics app itself. */
    private static final String[][] APPS = {
            {"com.bratetia.ronn.five5", "Lyrics"},
            {"com.example.poems", "Poems"},
            {"com.example.chords", "Chords"},
    };

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        String base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/app_list", exchange -> {
            StringBuilder json = new StringBuilder("{\"success\":1,\"app_list\":[");
            for (int i = 0; i < APPS.length; i++) {
                json.append(i > 0 ? "," : "").append("{\"app_name\":\"").append(APPS[i][1])
                        .append("\",\"p_name\":\"").append(APPS[i][0])
                        .append("\",\"icon_url\":\"").append(base).append("/icon.png\"}");
            }
            send(exchange, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icon.png", exchange ->
                send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/app_icon.png"))));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("App-list stand-in on http://localhost:" + port + "/app_list");
    }
}
