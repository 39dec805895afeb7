package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequestClient {
    /**
     * Address of a version's file; its arguments are the version name, the type name and the file name.
     */
    public static final FormattedText versionFileUrl = new FormattedText("versions/%s/%s/%s");

    /**
     * Opens a connection to an address resolved against the endpoint's base URL; an absolute
     * address stays as it is.
     *
     * @param body sent as the request's body when not null
     */
    public static ConnectionWrapper sendRequest(Endpoint endpoint, FormattedText address, String body) throws IOException {
        URL url = new URL(new URL(endpoint.getBaseUrl()), address.toString());
        ConnectionWrapper connection = new ConnectionWrapper((HttpURLConnection) url.openConnection());
        if (body != null) {
            try (OutputStream out = connection.openOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }
}
