package unnamed;

import org.json.JSONException;

public class LenientJsonReader {
    private final String text;
    private int pos;
    public LenientJsonReader(String text) {
        // When text starts with the decoded prefix, exactly one leading character is dropped. A
        // null text is stored as it is.
        this.text = (text != null && text.startsWith(StringDecoder.decode(new byte[0], new byte[0]))) ? text.substring(1) : text;
    }

    /**
     * Returns text from pos up to, but not including, the first line break or any character in
     * delims. pos is left on that stopping character, so the caller sees it next; at end of text
     * the rest is returned and pos equals the length. Example: "ab,c" at pos 0 with delims ","
     * returns "ab" and leaves pos at 2.
     */
    private String readUntil(String delims) {
        int start = this.pos;

        while(this.pos < this.text.length()) {
            char c = this.text.charAt(this.pos);
            if (c == '\r' || c == '\n' || delims.indexOf(c) != -1) {
                return this.text.substring(start, this.pos);
            }

            ++this.pos;
        }

        return this.text.substring(start);
    }

    private JsonArray readArray() throws JSONException {
        JsonArray array = new JsonArray();
        // Set after the first pass, so a ']' straight after a separator adds one more null: "[1,]"
        // gives [1, null] and "[,]" gives [null, null], while "[]" stays empty.
        boolean hasTrailing = false;

        while(true) {
            int ch = this.nextClean();
            if (ch == -1) {
                throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
            }

            if (ch != ',' && ch != ';') {
                if (ch == ']') {
                    if (hasTrailing) {
                        array.add(null);
                    }

                    return array;
                }

                // Steps back over the character nextClean consumed, so nextValue reads it as the
                // start of the value.
                --this.pos;
                array.add(this.nextValue());
                switch(this.nextClean()) {
                    case ',':
                    case ';':
                        break;
                    case ']':
                        return array;
                    default:
                        throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
                }
            } else {
                // A separator with no value before it stands for a missing element, stored as
                // null.
                array.add(null);
            }

            hasTrailing = true;
        }
    }

    /**
     * Consumes characters up to and including the next \r or \n, or up to the end of text; it ends
     * '#' and '//' comments.
     */
    private void skipLine() {
        while(this.pos < this.text.length()) {
            char c = this.text.charAt(this.pos);
            ++this.pos;
            if (c == '\r' || c == '\n') {
                break;
            }
        }

    }

    /**
     * Expects pos just past a backslash, with at least one character left, which readQuoted
     * checks. The letters b, f, n, r and t map to control characters, and u reads four hex digits.
     * Any other character, such as a quote or a backslash, stands for itself.
     */
    private char readEscape() throws JSONException {
        char escaped = this.text.charAt(this.pos++);
        char unescaped;
        switch (escaped) {
            case 'b':
                unescaped = '\b';
                break;
            case 'f':
                unescaped = '\f';
                break;
            case 'n':
                unescaped = '\n';
                break;
            case 'r':
                unescaped = '\r';
                break;
            case 't':
                unescaped = '\t';
                break;
            case 'u':
                if (this.pos + 4 > this.text.length()) {
                    throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
                }

                int v;
                String hex = this.text.substring(this.pos, this.pos + 4);
                // pos moves past the four characters before parsing. Example: "0041" parses to 65,
                // which gives 'A'.
                this.pos += 4;

                try {
                    v = Integer.parseInt(hex, 16);
                } catch (NumberFormatException var4) {
                    throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]) + hex);
                }

                unescaped = (char)v;
                break;
            default:
                unescaped = escaped;
        }

        return unescaped;
    }

    private JsonObject readObject() throws JSONException {
        JsonObject o = new JsonObject();
        int next = this.nextClean();
        if (next == '}') {
            return o;
        } else {
            if (next != -1) {
                // nextClean returns -1 without moving pos, so there is nothing to step back over;
                // nextValue then reports the end of input.
                --this.pos;
            }

            do {
                Object name = this.nextValue();
                // Keys come from nextValue, so quoted strings and bare words that readLiteral
                // leaves as Strings pass. Numbers, booleans, arrays and nested objects are
                // rejected.
                if (!(name instanceof String)) {
                    throw name == null ? this.syntaxError(StringDecoder.decode(new byte[0], new byte[0])) : this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]) + name + StringDecoder.decode(new byte[0], new byte[0]) + name.getClass().getName());
                }

                next = this.nextClean();
                if (next != ':' && next != '=') {
                    throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]) + name);
                }

                // Skipping a '>' right after the separator lets "=>" work as a separator; a '>'
                // after ':' is skipped as well.
                if (this.pos < this.text.length() && this.text.charAt(this.pos) == '>') {
                    ++this.pos;
                }

                o.putObject((String)name, this.nextValue());
                next = this.nextClean();
            } while (next == ',' || next == ';');

            // The loop stops on anything other than ',' or ';', and that character must close the
            // object.
            if (next != '}') {
                throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
            }

            return o;
        }
    }

    /**
     * Reads a bare token and classifies it. Three decoded keywords, compared ignoring case, give
     * NULL, TRUE and FALSE. A token without '.' (char 46) is tried as a long: in base 16 after a
     * two-character prefix, in base 8 after a one-character prefix, otherwise in base 10. On
     * failure it is tried as a Double, and if that fails too the token is returned as a String.
     */
    private Object readLiteral() throws JSONException {
        String literal = this.readUntil(StringDecoder.decode(new byte[0], new byte[0]));
        // An empty token means readUntil stopped at once on a delimiter or line break, so no value
        // is present.
        if (literal.length() == 0) {
            throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(literal)) {
            return JsonObject.NULL;
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        } else {
            if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(literal)) {
                return Boolean.FALSE;
            } else if (literal.indexOf(46) == -1) {
                int base = 10;
                String number = literal;
                if (!literal.startsWith(StringDecoder.decode(new byte[0], new byte[0])) && !literal.startsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
                    // The length check keeps a token that is only the octal prefix character in
                    // base 10 rather than parsing an empty string.
                    if (literal.startsWith(StringDecoder.decode(new byte[0], new byte[0])) && literal.length() > 1) {
                        number = literal.substring(1);
                        base = 8;
                    }
                } else {
                    number = literal.substring(2);
                    base = 16;
                }

                try {
                    long longValue = Long.parseLong(number, base);
                    // The (Object) cast stops the conditional from promoting int to long. Values
                    // within int range come back as Integer and others as Long: 300 gives Integer
                    // 300, 3000000000 gives Long.
                    return longValue <= 2147483647L && longValue >= -2147483648L ? (Object) (int) longValue : longValue;
                } catch (NumberFormatException var6) {
                    try {
                        // A base-10 token that overflows a long, such as twenty nines, is retried
                        // and comes back as a Double.
                        return Double.valueOf(literal);
                    } catch (NumberFormatException var5) {
                        // Words that are neither numbers nor keywords come back as Strings, which
                        // is what lets bare object keys work.
                        return new String(literal);
                    }
                }
            } else {
                try {
                    // Tokens containing '.' skip integer parsing: "1.5" gives Double 1.5, while
                    // "a.b" comes back as a String.
                    return Double.valueOf(literal);
                } catch (NumberFormatException var7) {
                    return new String(literal);
                }
            }
        }
    }

    /**
     * Returns the next significant character as an int and leaves pos just past it, or returns -1
     * at end of text without moving pos. A '/' not followed by '*' or '/' is returned as an
     * ordinary character.
     */
    private int nextClean() throws JSONException {
        while(true) {
            if (this.pos < this.text.length()) {
                char ch = this.text.charAt(this.pos++);
                switch(ch) {
                    case '\t':
                    case '\n':
                    case '\r':
                    case ' ':
                        continue;
                    case '#':
                        this.skipLine();
                        continue;
                    case '/':
                        // A '/' at the very end has no following character to inspect, so it is
                        // returned as is.
                        if (this.pos == this.text.length()) {
                            return ch;
                        }

                        char next = this.text.charAt(this.pos);
                        switch(next) {
                            case '*':
                                ++this.pos;
                                // The search starts after the '*', and pos then jumps two
                                // characters past the start of the match.
                                int commentEnd = this.text.indexOf(StringDecoder.decode(new byte[0], new byte[0]), this.pos);
                                // An unterminated block comment is an error rather than a silent
                                // end of input.
                                if (commentEnd == -1) {
                                    throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
                                }

                                this.pos = commentEnd + 2;
                                continue;
                            case '/':
                                ++this.pos;
                                this.skipLine();
                                continue;
                            default:
                                return ch;
                        }
                    default:
                        return ch;
                }
            }

            return -1;
        }
    }

    /**
     * Stays true while only whitespace or comments remain, so a following nextValue can still
     * throw at end of input.
     */
    public boolean hasNext() {
        return this.pos < this.text.length();
    }

    public Object nextValue() throws JSONException {
        int c = this.nextClean();
        // The codes 34, 39, 91 and 123 are '"', '\'', '[' and '{'; a string must close with the
        // same quote that opened it.
        switch(c) {
            case -1:
                throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
            case 34:
            case 39:
                return this.readQuoted((char)c);
            case 91:
                return this.readArray();
            case 123:
                return this.readObject();
            default:
                // Any other character, including a stray ']' or '}', is pushed back and read by
                // readLiteral.
                --this.pos;
                return this.readLiteral();
        }
    }

    public char nextCleanChar() throws JSONException {
        int next = this.nextClean();
        // End of text maps to char 0, which callers cannot tell apart from a NUL in the text.
        return next == -1 ? 0 : (char)next;
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw syntaxError(...). The
     * message ends with toString, which carries pos and the whole text.
     */
    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }

    /**
     * Reads up to the first character in excluded or a line break, then trims. With an empty
     * excluded, it stops only at line breaks.
     */
    public String nextString(String excluded) {
        if (excluded == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            return this.readUntil(excluded).trim();
        }
    }

    public void back() {
        // Clamped so that calling back at the start leaves pos at 0.
        if (--this.pos == -1) {
            this.pos = 0;
        }

    }

    public char expect(char expected) throws JSONException {
        // The character is consumed even when it does not match. At end of text readChar yields 0,
        // which fails unless 0 was expected.
        char result = this.readChar();
        if (result != expected) {
            throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]) + expected + StringDecoder.decode(new byte[0], new byte[0]) + result);
        } else {
            return result;
        }
    }

    public String nextChars(int count) throws JSONException {
        // Either takes exactly count characters or throws without moving pos; a count of 0 returns
        // an empty string.
        if (this.pos + count > this.text.length()) {
            throw this.syntaxError(count + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            String result = this.text.substring(this.pos, this.pos + count);
            this.pos += count;
            return result;
        }
    }

    /**
     * Expects pos just past the opening quote and leaves it after the closing one. With no
     * backslash, the result is one substring. Otherwise builder collects each run before a
     * backslash plus its decoded escape, and the final run is appended at the closing quote.
     */
    public String readQuoted(char quote) throws JSONException {
        int runStart = this.pos;
        StringBuilder builder = null;

        while(this.pos < this.text.length()) {
            char c = this.text.charAt(this.pos++);
            if (c == quote) {
                return builder == null ? new String(this.text.substring(runStart, this.pos - 1)) : builder.append(this.text, runStart, this.pos - 1).toString();
            }

            if (c == '\\') {
                // A backslash as the last character has nothing to escape.
                if (this.pos == this.text.length()) {
                    throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
                }

                if (builder == null) {
                    builder = new StringBuilder();
                }

                builder.append(this.text, runStart, this.pos - 1);
                builder.append(this.readEscape());
                runStart = this.pos;
            }
        }

        // Reaching the end of text without the closing quote is an error.
        throw this.syntaxError(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Moves pos onto the next occurrence of to, not past it. If to is absent, pos stays unchanged
     * and 0 is returned.
     */
    public char skipTo(char to) {
        int index = this.text.indexOf(to, this.pos);
        if (index != -1) {
            this.pos = index;
            return to;
        } else {
            return 0;
        }
    }

    public void skipPast(String thru) {
        int thruStart = this.text.indexOf(thru, this.pos);
        // When thru is absent, pos moves to the end of text, so hasNext becomes false.
        this.pos = thruStart == -1 ? this.text.length() : thruStart + thru.length();
    }

    public String nextTo(char delimiter) {
        // Stops at delimiter or a line break and leaves pos on it.
        return this.readUntil(String.valueOf(delimiter)).trim();
    }

    public char readChar() {
        // Returns 0 at end of text without advancing, so repeated calls there keep returning 0.
        return this.pos < this.text.length() ? this.text.charAt(this.pos++) : 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[0], new byte[0]) + this.pos + StringDecoder.decode(new byte[0], new byte[0]) + this.text;
    }

    /**
     * Maps one hex digit of either case to 0..15 and anything else to -1, using no reader state.
     * Example: 'b' gives 11.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - 48;
        } else if (c >= 'A' && c <= 'F') {
            return c - 65 + 10;
        } else {
            return c >= 'a' && c <= 'f' ? c - 97 + 10 : -1;
        }
    }
}
