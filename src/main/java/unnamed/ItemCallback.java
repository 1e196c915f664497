package unnamed;

public interface ItemCallback {
    /**
     * 获得结果或者异常回调
     *
     * @param res result
     */
    void accept(ServerResult res);
}
