/*
 * Builds URL strings and launches in-app routes around the host value that
 * ServerRequestParams.getStoredId returns for the current AppDebugConfig.isDebug() flag. Most
 * builders join that host with a constant path segment and any caller arguments, pass the whole
 * string through URLEncoder.encode, and put it after a decoded prefix, so the inner URL travels as
 * one opaque encoded value. Some builders then add a second parameter holding the prefix plus
 * inner URL, encoded again. The void methods hand a host-based path to RouteNavigator or build an
 * ARouter route with extras. Every static constant comes from StringDecoder.decode during class
 * initialization, so each is computed once when the class loads and then only read.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every member is static and the class keeps no mutable state, so its methods can be called from
 * any thread without setup.
 */
public class UrlHelper {

    public final static String rootPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Nothing is returned and nothing is encoded: the raw host plus a decoded path goes to
     * RouteNavigator.navigateWithArgs with null as the second argument.
     */
    public static void sendGetRequest() {
        // The debug flag is only passed through to getStoredId, the same pattern used by every
        // host-based method below.
        boolean host = AppDebugConfig.isDebug();
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        RouteNavigator.navigateWithArgs(ServerRequestParams.getStoredId(host) + path, null);
    }

    private static final String routePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The inner string is host, separatorA, a literal, path, then lat, lng and flag, each after
     * its own literal. StringBuffer.append(double) uses Double.toString, so 31.5 appends as 31.5
     * and 0.00001 as 1.0E-5, and the flag appends as true or false.
     */
    public static String buildDoubleQueryUrl(String path, double lat, double lng, boolean flag) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer inner = new StringBuffer(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()));
        // separatorA is declared further down, but static fields finish initializing before any
        // outside call can reach this method, so it is already set here.
        inner.append(separatorA);
        inner.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner.append(path);
        inner.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner.append(lat);
        inner.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner.append(lng);
        inner.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner.append(flag);
        // Encoding happens only after every piece is appended, so the separators inside inner are
        // escaped too; the one-argument URLEncoder.encode uses the platform default charset and
        // turns spaces into plus signs, e.g. a/b?x=1 becomes a%2Fb%3Fx%3D1.
        String encoded = URLEncoder.encode(inner.toString());
        sb.append(encoded);
        return sb.toString();
    }

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentF = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String versionPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodingSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentI = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String separatorA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String valueSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentQ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String pathSegmentU = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentV = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentZ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentAa = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentAb = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentAc = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentAd = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSegmentAe = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentAf = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentAg = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentAh = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentAi = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSegmentAj = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Host plus pathSegmentO is encoded as a single value after the decoded prefix;
     * buildStringSuffixUrl extends the same host-plus-pathSegmentO base with a separator and
     * suffix.
     */
    public static String buildBaseUrl() {
        boolean hostValue = AppDebugConfig.isDebug();
        String path = ServerRequestParams.getStoredId(hostValue) + pathSegmentO;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(path);
    }

    /**
     * The caller's segment is appended unencoded between the prefix and two literals, so it must
     * already be valid URL text; only the host, pathSegmentE and index part is encoded.
     */
    public static String buildIndexedUrl(String baseUrlPathSegment, int index) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(baseUrlPathSegment);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The int index is concatenated in decimal, so 3 gives 3 and -1 gives -1; URLEncoder
        // leaves the minus sign as is.
        String path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentE + index;
        sb.append(URLEncoder.encode(path));
        return sb.toString();
    }

    public static String buildSegmentUrlI() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildSegmentUrlAb() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentM);
    }

    /**
     * The caller's suffix joins the host and pathSegmentZ before encoding, so any reserved
     * characters in it are escaped along with the rest.
     */
    public static String buildStringUrl(String suffix) {
        StringBuilder path = new StringBuilder();
        path.append(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()));
        path.append(pathSegmentZ);
        path.append(suffix);
        String encoded = URLEncoder.encode(path.toString());
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + encoded;
    }

    public static String buildSegmentUrlII() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentR;
        return prefix + URLEncoder.encode(path);
    }

    public static String buildSegmentUrlIII() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentJ);
    }

    /**
     * Compares the current host with a decoded target and returns one of two decoded segments;
     * equals is called on the host, so a null host would throw NullPointerException.
     */
    public static String pickSegmentByHost() {
        String host = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String targetHost = StringDecoder.decode(new byte[]{}, new byte[]{});
        String segmentA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String segmentB = StringDecoder.decode(new byte[]{}, new byte[]{});
        return host.equals(targetHost) ? segmentA : segmentB;
    }

    /**
     * Neither branch uses the stored host: the choice depends only on
     * ServerRequestParams.isUdidEmpty(), and each branch encodes its own constant path after the
     * shared base.
     */
    public static String buildEnvUrl() {
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ServerRequestParams.isUdidEmpty()) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            return base + URLEncoder.encode(path);
        } else {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            return base + URLEncoder.encode(path);
        }
    }

    public static String buildSegmentUrlIV() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentT);
    }

    /**
     * arg2 is placed before arg1 in the inner string; a null argument is concatenated as the four
     * characters null.
     */
    public static String buildTwoParamUrl(String arg1, String arg2) {
        String inner = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentAg + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg1;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(inner);
    }

    /**
     * The only builder result that is neither prefixed nor encoded; buildNestedRouteUrl wraps it
     * in a prefix with encoding.
     */
    public static String buildRouteUrl() {
        return ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentH;
    }

    /**
     * Unlike the other builders, this one passes an explicit decoded charset name to
     * URLEncoder.encode, which can throw UnsupportedEncodingException.
     */
    public static String buildEncodedPrefixUrl() {
        String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
        String unencoded = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + encodingSuffix;
        String encoded = null;
        try {
            String charset = StringDecoder.decode(new byte[]{}, new byte[]{});
            encoded = URLEncoder.encode(unencoded, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return scheme + encoded;
    }

    /**
     * Host, pathSegmentO, a decoded separator and the suffix are joined and encoded together, so
     * the suffix ends up inside the same encoded value as the base path.
     */
    public static String buildStringSuffixUrl(String suffix) {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String host = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String sep = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = host + pathSegmentO + sep + suffix;
        return protocol + URLEncoder.encode(url);
    }

    public static String buildSeparatorUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentQ);
    }

    public static String buildSegmentUrlV() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentL);
    }

    public static String buildPrefixedStringUrl(String suffix) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String host = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String sep = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Same layout as buildStringSuffixUrl, but built on pathSegmentT, the segment
        // buildSegmentUrlIV uses.
        String encoded = URLEncoder.encode(host + pathSegmentT + sep + suffix);
        return prefix + encoded;
    }

    /**
     * The route URL is encoded whole, so its slashes and colons appear as percent escapes inside
     * the outer URL.
     */
    public static String buildNestedRouteUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildRouteUrl());
    }

    public static String buildSegmentUrlVI() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentC);
    }

    /**
     * Same assembly as buildDoubleQueryUrl, but the two numbers are ints, so 120 and -5 append as
     * 120 and -5 with no decimal part.
     */
    public static String buildIntQueryUrl(String path, int param1, int param2, boolean flag) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer inner = new StringBuffer(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()));
        inner.append(separatorA);
        inner.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner.append(path);
        inner.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner.append(param1);
        inner.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner.append(param2);
        inner.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner.append(flag);
        String urlString = URLEncoder.encode(inner.toString());
        sb.append(urlString);
        return sb.toString();
    }

    /**
     * The double is joined by string concatenation, so 2 becomes 2.0 and an undefined value
     * becomes NaN before encoding.
     */
    public static String buildDoubleUrl(double value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + valueSeparator + value);
    }

    /**
     * Builds an ARouter route from a decoded path, adds three boolean extras set to true, false
     * and true plus the given path as a string extra, then navigates at once; the path string is
     * passed unencoded.
     */
    public static void navigateToRoute(String path) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), path).navigation();
    }

    /**
     * No prefix and no encoding: the result is the plain host, pathSegmentAi and suffix, ready for
     * use as a raw route or address.
     */
    public static String buildStringSegmentUrl(String suffix) {
        String prefix = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String middle = pathSegmentAi;
        return prefix + middle + suffix;
    }

    public static String buildSegmentUrlVII(String suffix) {
        StringBuilder path = new StringBuilder();
        path.append(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()));
        path.append(pathSegmentY);
        path.append(suffix);
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(path.toString());
    }

    /**
     * The boolean is written as 1 or 0 rather than true or false, so true with arg1 7 ends in 7, a
     * literal, then 1.
     */
    public static String buildIntBoolUrl(int arg1, boolean arg2) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentU + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (arg2 ? 1 : 0);
        return prefix + URLEncoder.encode(path);
    }

    /**
     * Branches on isUdidEmpty() like buildEnvUrl, but returns the bare decoded value without a
     * prefix or encoding.
     */
    public static String selectEnvPath() {
        if (ServerRequestParams.isUdidEmpty()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String buildSegmentUrlVIII() {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentB;
        return protocol + URLEncoder.encode(path);
    }

    public static String buildSegmentUrlIX() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentAh;
        return prefix + URLEncoder.encode(path);
    }

    /**
     * Passing null makes TextUtils.isEmpty true in buildFormattedUrl, so the result has the host
     * and pathSegmentAb with no extra argument.
     */
    public static String buildDefaultFormatUrl() {
        return buildFormattedUrl(null);
    }

    public static String buildSegmentUrlX() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentB);
    }

    // Encoded path followed by a parameter carrying the whole encoded URL
    public static String buildSignedUrl() {
        // The scheme appears twice in the result: once as the start and once inside the trailing
        // parameter's value.
        String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stored = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String segment = pathSegmentAe;
        String combined = stored + segment;
        // The trailing value is built from scheme plus the raw combined path and encoded once, not
        // from the already-encoded form, so it is not double-escaped.
        String hash = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(scheme + combined);
        return scheme + URLEncoder.encode(combined) + hash;
    }

    public static void sendGetRequestAlt() {
        boolean host = AppDebugConfig.isDebug();
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        RouteNavigator.navigateWithArgs(ServerRequestParams.getStoredId(host) + suffix, null);
    }

    public static String buildSegmentUrlXI() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentW);
    }

    /**
     * The URL is logged at error level with a decoded tag and prefix, then rebuilt for the return;
     * encode is deterministic, so the logged and returned strings match.
     */
    public static String logAndBuildUrl() {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + logTag;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        Log.e(tag, prefix + protocol + URLEncoder.encode(value));
        return protocol + URLEncoder.encode(value);
    }

    /**
     * A plain substring test against pathSegmentAc; a null path throws NullPointerException.
     */
    public static boolean containsSegment(String path) {
        return path.contains(pathSegmentAc);
    }

    /**
     * An empty or null argument gives host plus pathSegmentAb; otherwise pathSegmentAb, a decoded
     * literal and the argument are added after the host.
     */
    public static String buildFormattedUrl(String arg0) {
        String path;
        if (TextUtils.isEmpty(arg0)) {
            path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentAb;
        } else {
            String prefix = pathSegmentAb + StringDecoder.decode(new byte[]{}, new byte[]{});
            path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + prefix + arg0;
        }
        String encodedPath = URLEncoder.encode(path);
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The encoded path goes in as a format argument rather than into the format string, so its
        // percent escapes are never read as format specifiers.
        String formatted = String.format(format, encodedPath);
        // The formatted URL is followed by a parameter carrying itself, encoded
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        // The result holds the formatted URL twice, once plain and once encoded inside the
        // trailing parameter.
        return formatted + suffix;
    }

    public static String buildSegmentUrlXII() {
        // HostAppConstants.errorMessage is appended after pathSegmentI and encoded with the host
        // as one value.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentI + HostAppConstants.errorMessage);
    }

    public static String buildSegmentUrlXIII() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentP);
    }

    /**
     * Host, pathSegmentX and the decimal index are joined in a StringBuilder, then encoded after
     * the prefix; index 12 ends the inner string with 12.
     */
    public static String buildIndexedUrlB(int index) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()));
        sb.append(pathSegmentX);
        sb.append(index);
        return prefix + URLEncoder.encode(sb.toString());
    }

    public static String buildSegmentUrlXIV() {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentK;
        String encoded = URLEncoder.encode(path);
        return protocol + encoded;
    }

    public static String buildSegmentUrlXV() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String storedId = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String segment = pathSegmentV;
        String path = storedId + segment;
        String encoded = URLEncoder.encode(path);
        return prefix + encoded;
    }

    public static String buildSegmentUrlXVI() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String unique = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentAd;
        String encoded = URLEncoder.encode(unique);
        return prefix + encoded;
    }

    public static String buildSegmentUrlXVII() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentN);
    }

    /**
     * Uri.encode is used here instead of URLEncoder, so spaces become %20 rather than plus signs
     * and characters such as the apostrophe, parentheses and asterisk stay unescaped.
     */
    public static String buildTimedUrl(String suffix, String name, long timestamp) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String segment = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String segment2 = pathSegmentAj;
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The format gets five arguments in order: host, pathSegmentAj, suffix, name and the boxed
        // timestamp; for example, timestamp 42 is formatted from Long 42.
        String result = Uri.encode(String.format(format, segment, segment2, suffix, name, Long.valueOf(timestamp)));
        return prefix + result;
    }

    /**
     * The trailing parameter carries the decoded path plus the raw query, encoded once, after the
     * path and the encoded query.
     */
    public static String buildSignedIntUrl(int arg0) {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String segment = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentG;
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        String query = segment + separator + arg0;
        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(path + query);
        return path + URLEncoder.encode(query) + encoded;
    }

    /**
     * Same construction as buildSignedIntUrl, with pathSegmentG and the code joined by the decoded
     * separator.
     */
    public static String buildSignedIntUrlB(int code) {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String base = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentG;
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        String combined = base + separator + code;
        String queryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(path + combined);
        return path + URLEncoder.encode(combined) + queryPrefix;
    }

    public static String buildSegmentUrlXVIII() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentS);
    }

    /**
     * Uses versionPrefix as the segment after the host, then a literal and the index, all encoded
     * together after the protocol.
     */
    public static String buildIndexedUrlC(int index) {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = versionPrefix;
        String unencoded = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String encoded = URLEncoder.encode(unencoded);
        return protocol + encoded;
    }

    /**
     * Like sendGetRequest, it passes the unencoded host plus decoded path to navigateWithArgs with
     * null and returns nothing.
     */
    public static void sendGetRequestB() {
        RouteNavigator.navigateWithArgs(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildSegmentUrlXIX() {
        String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentF;
        return scheme + URLEncoder.encode(path);
    }

    public static String buildSegmentUrlXX() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentAc);
    }

    /**
     * Follows buildSignedUrl: label plus encoded host and pathSegmentAf, then a parameter holding
     * label, host and suffix encoded once.
     */
    public static String buildSignedUrlB() {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        String host = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String suffix = pathSegmentAf;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(label + host + suffix);
        return label + URLEncoder.encode(host + suffix) + signature;
    }

    public static String buildSegmentUrlXXI() {
        String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + pathSegmentD;
        return scheme + URLEncoder.encode(key);
    }

    /**
     * Does not use the stored host; only HostAppConstants.errorMessage between two decoded
     * literals is encoded after the root.
     */
    public static String buildConfigUrl() {
        String root = StringDecoder.decode(new byte[]{}, new byte[]{});
        String construction = StringDecoder.decode(new byte[]{}, new byte[]{}) + HostAppConstants.errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
        return root + URLEncoder.encode(construction);
    }

    /**
     * Builds an ARouter route from a decoded path with the two ints as separate int extras, a then
     * b, and navigates immediately.
     */
    public static void navigateWithInts(int a, int b) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), a).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), b).navigation();
    }

}
