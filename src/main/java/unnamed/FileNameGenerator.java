package unnamed;

/**
 * Represents a generator of file names for cache.
 */
public interface FileNameGenerator extends com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator {

    /**
     * Generates a file name for the image defined by the given URI.
     *
     * @param imageUri URI of image
     * @return File name for image
     */
    String generate(String imageUri);
}
