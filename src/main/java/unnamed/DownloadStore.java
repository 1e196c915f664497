/*
 * Persistence contract for downloads keyed by int id. It stores FileDownloadModel records with
 * their progress, totals, status and completion data, and ConnectionModel entries that addSegment
 * stores and getSegments returns per id. DownloadModelList is the iterable collection of models
 * returned by getModelList, with its own add, set, remove and clear operations.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public abstract interface DownloadStore {
    public abstract boolean remove(int id);

    public abstract void clear();

    public abstract void insertModel(FileDownloadModel fileDownloadModel);

    public abstract void updateProgress(int sofar, long soFar);

    public abstract void updateTotal(int paramInt, long paramLong);

    public abstract void updateSoFar(int paramInt, long paramLong);

    /**
     * Records the final state of a finished download in one call: total length, etag and filename
     * for that id.
     */
    public abstract void updateFinished(int id, long total, String etag, String filename);

    public abstract void updateModel(FileDownloadModel fileDownloadModel);

    public abstract void updateSegment(int paramInt1, int paramInt2, long paramLong);

    public abstract void updateTask(int paramInt1, String paramString, long paramLong1, long paramLong2, int paramInt3);

    public abstract void updateStatus(int paramInt1, int paramInt2);

    public abstract void complete(int status);

    public abstract void markError(int id, Throwable paramThrowable);

    public abstract void markPaused(int paramInt);

    public abstract void markFailed(int paramInt, Throwable paramThrowable, long paramLong);

    public abstract void pause(int paramInt);

    public abstract DownloadModelList getModelList();

    public abstract FileDownloadModel getModel(int paramInt);

    public abstract void addSegment(ConnectionModel downloadSegment);

    /**
     * Returns every connection entry stored for the given download id through addSegment.
     */
    public abstract List<ConnectionModel> getSegments(int paramInt);

    public static abstract interface DownloadModelList
            extends Iterable<FileDownloadModel> {
        public abstract void clearAll();

        public abstract void set(int paramInt, FileDownloadModel fileDownloadModel);

        public abstract void removeModel(FileDownloadModel fileDownloadModel);

        public abstract void add(FileDownloadModel fileDownloadModel);
    }
}
