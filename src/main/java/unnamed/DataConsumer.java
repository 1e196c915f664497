package unnamed;

/**
 * Takes one value: fills a request body, or receives a result.
 */
public interface DataConsumer<T> {

    /**
     * Nothing is returned, so a consumer can signal failure only by throwing.
     */
    void accept(T value);
}
