/*
 * Abstraction over an HTTP connection that covers setting up the request (headers, method, a long
 * header value with a default), running it through connect and execute, and reading the response
 * code, headers and body stream back.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

    /**
     * Integer flag values for an enabled or disabled state.
     */
    int FLAG_ENABLED = 1;
    int FLAG_DISABLED = 0;

    void addHeader(String key, String value);

    void connect();

    void execute() throws IOException;

    InputStream getInputStream() throws IOException;

    int getResponseCode() throws IOException;

    String getResponseHeaderField(String field);

    Map<String, List<String>> getRequestProperties();

    Map<String, List<String>> getHeaderFields();

    boolean setHeaderLong(String value, long defaultValue);

    boolean setRequestMethod(String method) throws ProtocolException;
}
