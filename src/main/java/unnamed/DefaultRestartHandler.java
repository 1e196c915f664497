package unnamed;

import java.io.File;

/**
 * 将 {@link RestartHandler} 的各个回调统一转发到 reportCrash()。
 *
 * @see RestartHandler 事件回调
 */
public class DefaultRestartHandler extends RestartHandler {

    /**
     * 事件开始时调用 reportCrash()。
     * 
     * @param info 事件的更新信息
     */
    @Override
    public void onEventStarted(UpdateInfo info) {
        // Every callback drops its argument, so reportCrash() cannot tell which event, file or
        // error set it off.
        reportCrash();
    }

    /**
     * 文件就绪时调用 reportCrash()。
     * 
     * @param file 准备就绪的文件
     */
    @Override
    public void onFileReady(File file) {
        reportCrash();
    }

    /**
     * 捕获异常时调用 reportCrash()。
     * 
     * @param error 捕获的异常
     */
    @Override
    public void onErrorCaught(Throwable error) {
        reportCrash();
    }

    /**
     * 会话结束时调用 reportCrash()。
     */
    @Override
    public void onSessionEnd() {
        reportCrash();
    }

    /**
     * 操作失败时调用 reportCrash()。
     * 
     * @param error 失败的异常
     */
    @Override
    public void onFailure(Throwable error) {
        reportCrash();
    }

    /**
     * 操作完成时调用 reportCrash()。
     */
    @Override
    public void onFinish() {
        // Success and failure end the same way here. If onFailure and onFinish both fire for one
        // run, reportCrash() runs twice.
        reportCrash();
    }
}
