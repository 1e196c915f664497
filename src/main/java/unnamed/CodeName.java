/*
 * Mutable holder pairing an int code with a String name, filled through the two-argument
 * constructor or the setters.
 */
package unnamed;

public class CodeName {
    private int code;
    private String name;

    public CodeName() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Joins two StringDecoder fragments with code and name, then appends a quote and a closing
        // brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' + '}';
    }

    public CodeName(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
