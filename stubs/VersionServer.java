/* Stand-in for the app's version server, which is not reachable here. Run it as
 * `java stubs/VersionServer.java VERSION`: a GET of http://localhost:8642/version, the
 * address that the string adobe_csdk_auth_required names, answers 200 with {"android": "VERSION"}. */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class VersionServer {

    public static void main(String[] args) throws Exception {
        byte[] body = ("{\"android\": \"" + args[0] + "\"}").getBytes(StandardCharsets.UTF_8);
        int port = 8642;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/version", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Version server: http://localhost:" + port + "/version answers " + args[0]);
    }
}
