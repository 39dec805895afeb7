/*
 * Reads the status code and message of an HTTP connection once, at construction, and times how
 * long fetching the code took.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ResponseInfo
{
    private final int statusCode, elapsedMillis;
    private final String statusMessage;

    public ResponseInfo(HttpURLConnection connection) throws IOException
    {
        // The clock runs only around getResponseCode, which waits for the response; reading the
        // message afterwards is not counted.
        long startMillis = System.currentTimeMillis();

        this.statusCode = connection.getResponseCode();
        this.elapsedMillis = (int)(System.currentTimeMillis() - startMillis);
        this.statusMessage = connection.getResponseMessage();
    }

    public int getStatusCode()
    {
        return this.statusCode;
    }

    public String getStatusMessage()
    {
        return this.statusMessage;
    }
}
