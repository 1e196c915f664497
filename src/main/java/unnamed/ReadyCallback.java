package unnamed;

/**
 * 回调接口
 *
 * @param <T> 回调参数类型
 */
public interface ReadyCallback<T> {
    /**
     * 回调方法
     *
     * @param callBackParam 回调参数
     */
    void onResult(T callBackParam);
}
