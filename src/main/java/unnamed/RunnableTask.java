package unnamed;

/**
 * 可被调度的任务
 */
public interface RunnableTask extends Runnable {

}
