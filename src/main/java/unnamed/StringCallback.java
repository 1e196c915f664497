/*
 * Callback contract that receives one string result through onResult.
 */
package unnamed;

/**
 * 字符串结果回调
 */
public interface StringCallback {
    void onResult(String result);
}
