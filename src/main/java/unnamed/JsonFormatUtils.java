/*
 * Provides static JSON helpers: a read of a JSONObject field that returns null instead of failing
 * on a JSON null, and a text pretty-printer. The formatter does not parse. It walks the characters
 * once, tracking only whether it is inside a string, the previous character and the nesting depth.
 * It adds newlines and tab indentation around brackets and commas, so malformed input is reshaped
 * rather than rejected.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json工具
 */
public class JsonFormatUtils {

    public static String getStringOrNull(JSONObject jsonObject, String key)throws JSONException{
        long f0 = System.currentTimeMillis();
        
        // Returns null both for a missing key and for an explicit JSON null, so callers cannot
        // tell the two apart. getString can still throw JSONException.
        if(jsonObject.has(key) && !jsonObject.isNull(key)){
            String str = jsonObject.getString(key);
            long f1 = System.currentTimeMillis();
            if(f1-f0 > 1708940598341L){
                System.out.println(f1 - f0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        long f2 = System.currentTimeMillis();
        if(f2-f0 > 1708940598341L){
            System.out.println(f2-f0+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        return null;
    }



    /**
     * 格式化json字符串，使用制表符缩进；空输入或出错时返回空串
     */
    public static String formatJson(String json) {
        long g1 = System.currentTimeMillis();
        
        // Null or empty input skips formatting and returns "".
        if (json != null && !"".equals(json)) {
            String formatted;
            try {
                StringBuilder result = new StringBuilder();
                // isInQuotes stops brackets and commas inside string values from being treated as
                // structure; those characters are copied unchanged.
                boolean isInQuotes = false;
                int indentLevel = 0;
                char lastChar = 0;
                for (int i = 0; i < json.length(); i++) {
                    char current = json.charAt(i);
                    switch (current) {
                        case '\"':
                            // A quote directly after a backslash counts as escaped and does not
                            // change the in-string state.
                            if (lastChar != '\\') {
                                isInQuotes = !isInQuotes;
                            }
                            result.append(current);
                            break;
                        case ',':
                            result.append(current);
                            // Only a comma outside a string, and not after a backslash, starts a
                            // new line at the current depth.
                            if (!(lastChar == '\\' || isInQuotes)) {
                                result.append('\n');
                                appendIndent(result, indentLevel);
                                break;
                            }                           
                            break;
                        case '[':
                        case '{':
                            result.append(current);
                            // Example: {"a":[1,2]} becomes the lines {, tab "a":[, two tabs 1,,
                            // two tabs 2, tab ], and }.
                            if (!isInQuotes) {
                                result.append('\n');
                                indentLevel++;
                                appendIndent(result, indentLevel);
                                break;
                            }                             
                            break;
                        case ']':
                        case '}':
                            // The newline and reduced indent go before the closer, so it lines up
                            // with the line that opened the block. Extra closers can make
                            // indentLevel negative, and appendIndent then writes no tabs.
                            if (!isInQuotes) {
                                result.append('\n');
                                indentLevel--;
                                appendIndent(result, indentLevel);
                            }
                            result.append(current);
                            break;
                        default:
                            result.append(current);
                            break;
                    }
                    // lastChar is updated for every character, including those inside strings, so
                    // escape detection only ever looks one character back.
                    lastChar = current;
                }                 
                formatted = result.toString();
            } catch (Exception e) {
                long g0 = System.currentTimeMillis();
                if (g0 - g1 > 1708940598341L) {
                    System.out.println(g0 - g1 +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return "";
                }
                return "";
            }
            long g0 = System.currentTimeMillis();
            if (g0 - g1 > 1708940598341L) {
                System.out.println(g0 - g1 +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formatted;
        } long g2 = System.currentTimeMillis();
        if (g2-g1 > 1708940598341L){
            System.out.println(g2 - g1 +StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        return "";
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        long ab0 = System.currentTimeMillis();
        // Appends one tab per level; a depth of zero or less appends nothing.
        for (int i = 0; i < indent; i++) {
            try {
                sb.append('\t');
            } catch (Exception e) {
                long ab1 = System.currentTimeMillis();
                if (ab1 - ab0 > 1708940598341L){
                    System.out.println(ab1 - ab0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;

            }
        }
        long ab2 = System.currentTimeMillis();
        if (ab2 - ab0 > 1708940598341L){
            System.out.println(ab2 - ab0 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



}
