// Replacement for the ad config server (not reachable here). It answers GET json.php?package=P with
// the JSON config stored for P in a data file (configs.json beside this file holds the app's own),
// and 404 for an unknown package. RetrofitClient is pointed at it by the system property
// ads.configUrl (see url()).
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    public static final Path DATA = Path.of("stubs", "configserver", "configs.json");

    public final JsonObject configs;
    public final HttpServer server;

    /** Starts on a free port of the loopback address. */
    public ConfigServer(Path dataFile) throws IOException {
        configs = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json.php", this::answer);
        server.start();
    }

    /** The base URL to give RetrofitClient. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String packageName = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("package=")) {
                packageName = URLDecoder.decode(pair.substring("package=".length()), StandardCharsets.UTF_8);
            }
        }
        JsonElement config = packageName == null ? null : configs.get(packageName);
        if (config == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
