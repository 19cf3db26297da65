/* Stand-in for the app's ad-manager server: a small HTTP server on 127.0.0.1 serving the three calls the ad library makes (the app's ad config at mngapp.php, a view by id at vsingle.php, the policy at policy.json) and the apps' images, from the JSON files and images in this folder. The port is the one of the "ads.base.url" setting that the library reads. */
package admanager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class AdManagerServer {
    private final HttpServer server;

    public AdManagerServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            File file;
            if (path.endsWith("/mngapp.php")) {
                file = new File(folder, "app.json");
            } else if (path.endsWith("/vsingle.php")) {
                file = new File(folder, "view_" + query.replaceAll(".*view_id=([^&]*).*", "$1") + ".json");
            } else {
                file = new File(folder, path.substring(1));
            }
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** Serves this folder on the port of the ads.base.url setting. */
    public static AdManagerServer start() throws IOException {
        return new AdManagerServer(new File("stubs/admanager"), URI.create(System.getProperty("ads.base.url")).getPort());
    }

    public void stop() {
        server.stop(0);
    }
}
