package unnamed;

/**
 * The outcome of a model request: the parsed model, or a failure with none.
 */
public final class RequestResult<T> {

    private final T data;

    private RequestResult(T data) {
        this.data = data;
    }

    public static <T> RequestResult<T> success(T data) {
        // success(null) cannot be told apart from failure() by getData().
        return new RequestResult<>(data);
    }

    public static <T> RequestResult<T> failure() {
        return new RequestResult<>(null);
    }

    public T getData() {
        return data;
    }
}
