/*
 * Adapts java.net.URLConnection to the HttpConnection interface. Optional proxy and timeout
 * settings are held in Options, and a factory opens connections for AppContextHolder2.FileOpener
 * users. The constructor opens an unconnected URLConnection, turns off redirect following for
 * HTTP, and applies only the settings that were given. The request method and headers must be set
 * before execute or connect; after that, the response code and headers can be read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class UrlHttpConnection implements HttpConnection {
    public URLConnection connection;

    /**
     * Builder for connection settings. A null field means the URLConnection default is kept.
     */
    public static class Options {
        private Integer connectTimeout;
        private Integer readTimeout;
        private Proxy proxy;

        public Options setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public Options setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Options setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * These static accessors take the instance and return null for a value that was never set.
         */
        public static Integer getReadTimeout(Options options) {
            return options.readTimeout;
        }

        public static Integer getConnectTimeout(Options options) {
            return options.connectTimeout;
        }

        public static Proxy getProxy(Options options) {
            return options.proxy;
        }
    }

    /**
     * Holds one Options instance, possibly null, and applies it to every connection it opens.
     */
    public static class UrlConnectionFactory implements AppContextHolder2.FileOpener {
        private final Options options;

        public UrlConnectionFactory() {
            this((Options) null);
        }

        public UrlConnectionFactory(Options options2) {
            this.options = options2;
        }

        @Override
        public HttpConnection openConnection(String str) throws IOException {
            return new UrlHttpConnection(str, this.options);
        }

        public HttpConnection createConnectionFromUrl(URL url) throws IOException {
            return new UrlHttpConnection(url, this.options);
        }
    }

    public UrlHttpConnection(String str) throws IOException {
        this(str, (Options) null);
    }

    public UrlHttpConnection(String str, Options options) throws IOException {
        this(new URL(str), options);
    }

    /**
     * Only the proxy is needed to open the connection. The redirect and timeout settings are
     * applied afterwards, before anything is sent.
     */
    public UrlHttpConnection(URL url, Options options) throws IOException {
        if (options == null || Options.getProxy(options) == null) {
            this.connection = url.openConnection();
        } else {
            this.connection = url.openConnection(Options.getProxy(options));
        }
        // Redirect responses reach the caller as they are instead of being followed. Non-HTTP
        // connections skip this step.
        if (this.connection instanceof HttpURLConnection) {
            ((HttpURLConnection) this.connection).setInstanceFollowRedirects(false);
        }
        if (options != null) {
            if (Options.getReadTimeout(options) != null) {
                this.connection.setReadTimeout(Options.getReadTimeout(options).intValue());
            }
            if (Options.getConnectTimeout(options) != null) {
                this.connection.setConnectTimeout(Options.getConnectTimeout(options).intValue());
            }
        }
    }

    /**
     * Returns false and does nothing for non-HTTP connections. A method name HttpURLConnection
     * does not accept throws ProtocolException.
     */
    @Override
    public boolean setRequestMethod(String str) throws ProtocolException {
        URLConnection uRLConnection = this.connection;
        if (!(uRLConnection instanceof HttpURLConnection)) {
            return false;
        }
        ((HttpURLConnection) uRLConnection).setRequestMethod(str);
        return true;
    }

    /**
     * Sends the request by opening the response stream and closing it at once. Any IOException,
     * including one raised for an error status, is swallowed, so callers must check
     * getResponseCode afterwards.
     */
    @Override
    public void connect() {
        try {
            this.connection.getInputStream().close();
        } catch (IOException unused) {
        }
    }

    @Override
    public void addHeader(String str, String str2) {
        this.connection.addRequestProperty(str, str2);
    }

    /**
     * Sets no header and always returns false.
     */
    @Override
    public boolean setHeaderLong(String str, long j) {
        return false;
    }

    /**
     * Opens the link without reading the response. Unlike connect, it lets failures propagate.
     */
    @Override
    public void execute() throws IOException {
        this.connection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return this.connection.getInputStream();
    }

    /**
     * Returns 0 for non-HTTP connections, which have no status line.
     */
    @Override
    public int getResponseCode() throws IOException {
        URLConnection uRLConnection = this.connection;
        if (uRLConnection instanceof HttpURLConnection) {
            return ((HttpURLConnection) uRLConnection).getResponseCode();
        }
        return 0;
    }

    @Override
    public String getResponseHeaderField(String str) {
        return this.connection.getHeaderField(str);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return this.connection.getHeaderFields();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return this.connection.getRequestProperties();
    }
}
