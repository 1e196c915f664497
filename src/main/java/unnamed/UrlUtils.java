/*
 * Merges a map of query parameters into a URL. A key that already has a non-empty value is
 * rewritten in place with a regex replace, and every other key is appended through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
  // Rewrites the value of a query parameter that is already present in the URL
  private static String replaceParam(String srcUrl, String key, String value) {
    long startTime = System.currentTimeMillis();
    if (!TextUtils.isEmpty(srcUrl) && !TextUtils.isEmpty(key)) {
      // The key is placed raw into a regex pattern and the value into a replaceAll replacement, so
      // regex metacharacters in the key, or $ and \ in the value, change the result.
      srcUrl = srcUrl.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}),
        key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598116L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return srcUrl;
  }

  public static String appendParams(String url, Map<String, String> newParams) {
    long startTime = System.currentTimeMillis();
    Uri uri = Uri.parse(url);
    Map<String, String> buildParams = new HashMap<>();
    for (Map.Entry<String, String> entry : newParams.entrySet()) {
      String replaceKey = entry.getKey();
      // A key present with an empty value, as in "a=&b=1" with {a: x}, counts as absent. It is
      // appended, so the URL ends up holding a second a.
      if (TextUtils.isEmpty(uri.getQueryParameter(replaceKey))) {
        buildParams.put(replaceKey, entry.getValue());
      } else {
        url = replaceParam(url, replaceKey, entry.getValue());
      }

    }
    if (buildParams.size() > 0) {
      // Re-parses url because the replacements above may have changed it; appended keys follow
      // HashMap iteration order.
      Uri.Builder builder = Uri.parse(url).buildUpon();
      for (Map.Entry<String, String> entry : buildParams.entrySet()) {
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
      }
      url = builder.toString();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598116L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return url;
  }
}
