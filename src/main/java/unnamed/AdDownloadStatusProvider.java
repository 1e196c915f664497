/*
 * Declares a status lookup by path with a default, and a downloaded check on a FileDownloadModel.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface AdDownloadStatusProvider {

    public int getStatus(String path, int defaultValue);

    public boolean isDownloaded(FileDownloadModel model);
}
