/*
 * Cuts out the text that follows a start marker, ending at an end marker when one lies after the
 * text start, or returns null when the start marker is absent.
 */
package unnamed;

public class TextExtractor {

    public static String extractBetween(String input) {
        int start = input.indexOf(StringDecoder.decode(new byte[0], new byte[0]));
        if (start != -1) {
            int end = input.indexOf(StringDecoder.decode(new byte[0], new byte[0]));
            if (end != -1) {
                // text begins 6 characters after the start marker
                int from = start + 6;
                if (from < end) {
                    return input.substring(from, end);
                }
                // Both searches start at index 0, so when the first end marker sits before the
                // text start, the last occurrence is tried instead.
                int lastEnd = input.lastIndexOf(StringDecoder.decode(new byte[0], new byte[0]));
                if (lastEnd != -1 && from < lastEnd) {
                    return input.substring(from, lastEnd);
                }
            }
            // With no usable end marker, everything after the start marker is returned.
            return input.substring(start + 6);
        }
        return null;
    }
}
