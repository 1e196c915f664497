package unnamed;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BaseRequest2 {

    public StringRequest(int method, String url, Listeners.SuccessCallback<String> listener, Listeners.ErrorCallback errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringRequest(String url, Listeners.SuccessCallback<String> listener, Listeners.ErrorCallback errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Listeners<String> parseNetworkResponse(NetworkResponse response) {
        long start = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Listeners<String> result = Listeners.success(parsed, HeaderParser.parseHeaders(response));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
