/*
 * Sends a map as a URL-encoded form body over a connection with three-second connect and read
 * timeouts, then reads the whole response and logs it line by line. HTTPS connections get a socket
 * factory from a fresh SSLContext before the timeouts are set. The caller gets no result; a
 * failure surfaces only as one of the thrown exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpFormPoster {

    private static final int TIMEOUT_MILLIS = 3_000;
    private static final String NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static URLConnection openConfiguredConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection connection = url.openConnection();

        if (connection instanceof HttpsURLConnection) {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No key managers means no client certificate is offered; a null trust manager array
            // makes the context use the platform's default trust managers.
            sslContext.init(
                    new KeyManager[0],
                    null,
                    new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) connection;
            httpsUrlConnection.setSSLSocketFactory(sslSocketFactory);
        }

        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);

        return connection;
    }

    /**
     * Keys and values are cast to String, so a map holding any other type fails with
     * ClassCastException, and pairs appear in the map's own iteration order.
     */
    public static void post(Map<?, ?> content, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection connection = openConfiguredConnection(url);

        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<?> iterator = content.keySet().iterator();
        while (iterator.hasNext()) {
            // The separator is added before every pair except the first; for a map of a to "1" and
            // b to "x y" the body becomes a=1&b=x+y, since URLEncoder turns spaces into '+'.
            if (bodyBuilder.length() != 0) bodyBuilder.append('&');
            String key = (String) iterator.next();
            bodyBuilder.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            bodyBuilder.append('=');
            bodyBuilder.append(URLEncoder.encode((String) content.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // Must be set before getOutputStream; on an HTTP connection this makes the request a POST.
        connection.setDoOutput(true);
        OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
        LogUtil.debug(NAME_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        out.write(bodyBuilder.toString());
        out.flush();
        out.close();

        LogUtil.debug(NAME_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reading the response drives the exchange to completion; for an HTTP error status
        // getInputStream throws IOException instead of returning the body.
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;
        while ((line = in.readLine()) != null) {
            LogUtil.debug(NAME_KEY, line);
        }
        in.close();

    }
}
