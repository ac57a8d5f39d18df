// Stand-in for the app's ads, config and trending web services: one plain HTTP server on 127.0.0.1
// (a free port) that answers each request with a JSON file from the folder it is given, and 404
// when the folder has none. A request for /NAME (any method; parameters are ignored) gets NAME.json:
//   config.json          the ad config        (AdConfig.configUrl, Splash_Activity)
//   ads.json             the promo app list   (AdConfig.adsUrl, Vido_App.loadAds)
//   trending.json        the trending apps    (AdConfig.trendingUrl, TapToStartActivity)
//   admob_trending.json  the trending apps    (AdConfig.admobTrendingUrl, Admob_TapToStartActivity)
// Use: AdServiceServer.pointApp(AdServiceServer.start(folder)); ... AdServiceServer.stop();
package adservice;

import com.renmelix.videoplayer.AdConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdServiceServer {
    private static HttpServer server;

    /** Starts the server on the folder (stopping one already running) and returns its base URL. */
    public static synchronized String start(final File folder) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try (InputStream body = exchange.getRequestBody()) {
                    body.readAllBytes();
                }
                File file = new File(folder, exchange.getRequestURI().getPath().substring(1) + ".json");
                byte[] answer;
                if (file.isFile()) {
                    answer = Files.readAllBytes(file.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, answer.length);
                } else {
                    answer = "not found".getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "text/plain");
                    exchange.sendResponseHeaders(404, answer.length);
                }
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points AdConfig's four service URLs at a server started by start(). */
    public static void pointApp(String baseUrl) {
        AdConfig.configUrl = baseUrl + "/config";
        AdConfig.adsUrl = baseUrl + "/ads";
        AdConfig.trendingUrl = baseUrl + "/trending";
        AdConfig.admobTrendingUrl = baseUrl + "/admob_trending";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
