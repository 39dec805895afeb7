/*
 * Checks that HttpRequestClient resolves addresses against the configured server URL and sends
 * request bodies, using a local HttpServer. Before each test, the server starts and the handler's
 * recorded requests build up in the shared list in the order they arrive. Each entry holds the
 * method, the URI and the UTF-8 body. The server replies 204 with no body and is stopped after
 * each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class HttpRequestClientTest {
    private HttpServer server;
    private String origin;
    private final List<String> requests = new ArrayList<>();

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so origin is only known after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 sends the 204 with no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        // The expected path /base/versions/... in the first test depends on this base URL.
        SettingsStore.setServerUrl(origin + "/base/");
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    private void send(FormattedText address, String body) throws Exception {
        assertEquals(204, HttpRequestClient.sendRequest(Endpoint.DEFAULT, address, body).readResponse().getStatusCode());
    }

    @Test
    void resolvesAddressesAgainstTheServerAndSendsTheBody() throws Exception {
        // A null body arrives as a GET, so its recorded line ends in a bare space.
        send(HttpRequestClient.versionFileUrl.withArguments("1.1", "debug", "file"), null);
        // An absolute address skips the base path, and a body makes it a POST.
        send(new FormattedText(origin + "/elsewhere"), "hello");

        assertEquals(List.of("GET /base/versions/1.1/debug/file ", "POST /elsewhere hello"), requests);
    }

    @Test
    void formattedTextKeepsItsPatternWithoutArguments() {
        FormattedText text = new FormattedText("versions/%s");
        assertEquals("versions/%s", text.toString());
        assertEquals("versions/a", text.format("a"));
    }
}
