// Stand-in for the app's config server, which can't be had here: a small HTTP server on this
// machine (127.0.0.1) over one folder. GET /api/configonoff serves config.json (ConfObj's shape),
// GET /api/applist serves apps.json (a list of App), and GET /files/NAME serves files/NAME with its
// Content-Length, for downloads. Anything missing answers 404. The app is pointed at it with the
// system property app.server.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer implements AutoCloseable {
    private final HttpServer server;

    private ConfigServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/configonoff", exchange -> send(exchange, folder.resolve("config.json")));
        server.createContext("/api/applist", exchange -> send(exchange, folder.resolve("apps.json")));
        server.createContext("/files/", exchange -> send(exchange,
                folder.resolve("files").resolve(exchange.getRequestURI().getPath().substring("/files/".length()))));
        server.start();
    }

    /** Serves the folder on the port, or on a free one for port 0. */
    public static ConfigServer start(Path folder, int port) throws IOException {
        return new ConfigServer(folder, port);
    }

    /** The address to give the app as app.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void send(HttpExchange exchange, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
