/*
 * Wraps one HttpURLConnection and turns on its input or output flag before opening the matching
 * stream, so callers need not set those flags first; the raw connection stays reachable.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class ConnectionWrapper
{
    private final HttpURLConnection connection;

    public ConnectionWrapper(HttpURLConnection connection)
    {
        this.connection = connection;
    }

    /**
     * Returns null instead of throwing when building ResponseInfo raises ResponseException; an
     * IOException from the connection still reaches the caller.
     */
    public ResponseInfo readResponse() throws IOException
    {
        try
        {
            return new ResponseInfo(connection);
        }
        catch (ResponseException e)
        {
            return null;
        }
    }

    public InputStream openInputStream() throws IOException
    {
        // Sets the flag only when it is off, so an already-enabled connection is left untouched.
        if (!connection.getDoInput())
        {
            connection.setDoInput(true);
        }

        return connection.getInputStream();
    }

    public OutputStream openOutputStream() throws IOException
    {
        if (!connection.getDoOutput())
        {
            connection.setDoOutput(true);
        }

        return connection.getOutputStream();
    }

    public HttpURLConnection getConnection()
    {
        return this.connection;
    }
}
