/*
 * Three callbacks, each taking a FileDownloadTask.TaskState: one returns nothing, two return a
 * boolean.
 */
package unnamed;

public interface AdEventListener {


    void onEvent(FileDownloadTask.TaskState handle);


    boolean isAvailable(FileDownloadTask.TaskState handle);


    boolean canShow(FileDownloadTask.TaskState handle);
}
