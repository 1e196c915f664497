/*
 * Static helpers that decide whether a download can stop before it starts, plus a static holder
 * for the application Context. Each report method checks one condition: a path conflict reported
 * by the status provider, a model the provider says is downloaded, or a file that already exists
 * at the target path. When its condition holds, it dispatches a matching message snapshot through
 * the shared ListenerHolder instance and returns true. Otherwise it returns false, so callers can
 * chain the checks and continue only when every one returns false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.File;
import java.io.IOException;

public class AppContextHolder2 {
    public interface FileHandler {
        boolean checkByName();

        FileDownloadOutputStream findValidFile(File tmpFile) throws IOException;
    }

    public interface ResultChecker {
        int checkFile(int id, String finalPath, String tmpPath, boolean isIntercept);

        int checkByFile(String url, String finalPath, boolean isIntercept);
    }

    public interface TaskFactory {
        DownloadStore create();
    }

    public interface ConflictResolver {
        int resolveConflict(int taskId, String url, String path, long totalBytes);
    }

    public interface FileOpener {
        HttpConnection openConnection(String path) throws IOException;
    }

    /**
     * Holds the Context passed to setAppContext; getAppContext returns null until that call has
     * run. The lint suppression covers keeping a Context in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * Null paths return false before the provider is queried. Otherwise the provider's status for
     * this path and id decides the outcome.
     */
    public static boolean reportPathConflict(final int id,
                                             final long soFarBytes,
                                             final String path, final String tempFilePath, AdDownloadStatusProvider m) {
        if (tempFilePath == null || path == null) {
            return false;
        }

        final int conflictStatus = m.getStatus(path, id);

        // Any nonzero status counts as a conflict. The status goes into the exception, and the
        // snapshot also carries soFarBytes so listeners see the progress reached so far.
        if (conflictStatus != 0) {
            final PathConflictException pathConflictException = new PathConflictException(conflictStatus, path, tempFilePath);
            ListenerHolder.getInstance().dispatch(MessageSnapshotTaker.catchException(id, soFarBytes, pathConflictException));

            return true;
        }

        return false;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The provider decides whether the model counts as downloaded. On true, a warn snapshot
     * carries the model's soFar and total values plus the isShow flag.
     */
    public static boolean reportDownloaded(final int id, final FileDownloadModel mModel, AdDownloadStatusProvider m, boolean isShow) {
        if (m.isDownloaded(mModel)) {
            ListenerHolder.getInstance().dispatch(MessageSnapshotTaker.catchWarn(id, mModel.getSoFar(), mModel.getTotal(), isShow));
            return true;
        }

        return false;
    }

    /**
     * A true force flag skips the file check and returns false without dispatching anything.
     * Otherwise, a file that exists at a non-null path yields a reuse snapshot.
     */
    public static boolean reportExistingFile(final int id, final String path, final boolean force, boolean isShow) {
        if (force) {
            return false;
        }

        if (path != null) {
            final File existingFile = new File(path);
            if (existingFile.exists()) {
                ListenerHolder.getInstance().dispatch(MessageSnapshotTaker.catchCanReusedOldFile(id, existingFile, isShow));
                return true;
            }
        }

        return false;
    }
}
