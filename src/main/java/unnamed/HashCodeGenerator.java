package unnamed;

/**
 * Generates file names from the hash code of the source string.
 */
public class HashCodeGenerator implements FileNameGenerator {

    @Override
    public String generate(String source) {
        return String.valueOf(source.hashCode());
    }
}
