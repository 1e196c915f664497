/*
 * Extracts three values from a string header map by matching its keys against decoded names. The
 * values are kept in fields exposed through getters and are formatted into one string by toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

//请求头
public class RequestHeaders {
    private String title;
    private String url;
    private String referer;

    public RequestHeaders(Map<String, String> headers) {
        // A null map leaves title, url and referer all null.
        if (headers == null) {
            return;
        }
        Iterator<Map.Entry<String, String>> keys = headers.entrySet().iterator();
        while (keys.hasNext()) {
            Map.Entry<String, String> value = keys.next();
            // TextUtils.equals treats two nulls as equal and otherwise compares content; keys that
            // match none of the three names are ignored.
            if (TextUtils.equals(value.getKey(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.title = value.getValue();
            } else if (TextUtils.equals(value.getKey(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.url = value.getValue();
            } else if (TextUtils.equals(value.getKey(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.referer = value.getValue();
            }
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getReferer() {
        return this.referer;
    }

    @Override
    public String toString() {
        // StringBuilder.append writes a null field as the text "null", so a header that was absent
        // still appears in the output.
        StringBuilder template = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.title)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.referer)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.url)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return template.toString();
    }
}
