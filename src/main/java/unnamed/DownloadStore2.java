/*
 * Keeps download task records and their per-connection segment records in two in-memory
 * SparseArrays keyed by download id, so nothing outlives the process. Each array is guarded by
 * locking on the array itself. StoreFactory is the hook through which the downloader obtains a new
 * instance. Task records flow through insert, update, find and remove, and segment lists through
 * insertConnectionModel, updateConnectionModel, findConnectionModel and removeConnections. The
 * status callbacks that follow update leave stored data untouched, and updateCompleted deletes the
 * record.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadStore2 implements FileDownloadDatabase {
	/**
	 * Task records keyed by download id; this array is also the lock for every read or write of
	 * it.
	 */
	public final SparseArray<FileDownloadModel> models = new SparseArray<>();
	/**
	 * Connection segments grouped per download id; lists are created on first insert, and this
	 * array is the lock for all segment access.
	 */
	public final SparseArray<List<ConnectionModel>> segments = new SparseArray<>();
	public static StoreFactory createFactory() {
		return new StoreFactory();
	}

	@Override
	public FileDownloadModel find(int id) {
		synchronized (this.models) {
			return this.models.get(id);
		}
	}

	@Override
	public FileDownloadDatabase.Maintainer maintainer() {
		// A new instance on each call whose iterator yields nothing, so maintenance walks no
		// stored tasks.
		return new EmptyModelList();
	}

	@Override
	public void insert(FileDownloadModel fileDownloadModel) {
		SparseArray internal = this.models;
		synchronized (internal) {
			internal.put(fileDownloadModel.getId(), fileDownloadModel);
		}
	}

	
	@Override
	public void clear() {
		SparseArray localInternal = this.models;
		synchronized (localInternal) {
			// Only task records are dropped here; segment lists stay until removeConnections is
			// called for their id.
			this.models.clear();
		}
	}

	@Override
	public List<ConnectionModel> findConnectionModel(int id) {
		// The caller always gets a new list: empty for an unknown id, never null.
		List<ConnectionModel> sorted = new ArrayList<>();
		List<ConnectionModel> records;
		SparseArray localSegments = this.segments;
		synchronized (localSegments) {
			records = this.segments.get(id);
		}

		if (records != null) {
			sorted.addAll(records);
		}

		return sorted;
	}

	@Override
	public void insertConnectionModel(ConnectionModel segment) {
		int id = segment.getId();
		SparseArray localSegments = this.segments;
		synchronized (localSegments) {
			List records = segments.get(id);

			// The first segment for an id creates its list; later ones append without checking
			// index, so inserting index 0 then 1 for id 5 gives a list of two entries.
			if (records == null) {
				records = new ArrayList();
				segments.put(id, records);
			}

			records.add(segment);
		}
	}

	@Override
	public void removeConnections(int id) {
		SparseArray localSegments = this.segments;
		synchronized (localSegments) {
			this.segments.remove(id);
		}
	}

	@Override
	public void updateConnectionModel(int id, int segIndex, long currentOffset) {
		SparseArray localSegments = this.segments;
		synchronized (localSegments) {
			List<ConnectionModel> segs = segments.get(id);

			if (segs == null) {
				return;
			}

			// Only the first segment with a matching index gets the new offset; an unknown id or
			// index changes nothing.
			for (ConnectionModel segment : segs) {
				if (segment.getIndex() == segIndex) {
					segment.setCurrentOffset(currentOffset);
					return;
				}
			}
		}
	}

	@Override
	public void update(FileDownloadModel fileDownloadModel) {
		if (fileDownloadModel == null) {
			DownloadLog.logNotice(this, "update but model == null!");
			return;
		}

		// An id not yet stored is simply inserted; the lookup and the replacement below each take
		// the lock separately.
		if (this.find(fileDownloadModel.getId()) == null) {
			this.insert(fileDownloadModel);
			return;
		}
		
		synchronized (this.models) {
			// Removing and then putting under the same key leaves the new object as the only entry
			// for that id.
			this.models.remove(fileDownloadModel.getId());
			this.models.put(fileDownloadModel.getId(), fileDownloadModel);
		}
	}

	@Override
	public void updateCompleted(int id, long sofar) {
		// Completion deletes the task record instead of recording sofar, so find returns null for
		// the id afterwards; its segments are kept.
		this.remove(id);
	}

	@Override
	public boolean remove(int id) {
		SparseArray localModels = this.models;
		synchronized (localModels) {
			this.models.remove(id);
		}

		// Returns true whether or not the id was present.
		return true;
	}

	/**
	 * This and the following status callbacks store nothing, so models change only through insert,
	 * update and remove.
	 */
	@Override
	public void updatePause(int id, long total) {
	}

	@Override
	public void onTaskStart(int id) {
	}

	@Override
	public void updateOldEtagOverdue(int id, String etag, long currentOffset, long total, int connectionCount) {
	}

	@Override
	public void updateProgress(int id, long currentOffset) {
	}

	@Override
	public void updateRetry(int id, Throwable throwable) {
	}

	@Override
	public void updateConnected(int id, long total, String etag, String filename) {
	}

	@Override
	public void updateConnectionCount(int id, int count) {
	}

	@Override
	public void updateError(int id, Throwable throwable, long sofar) {
	}

	@Override
	public void updatePending(int id) {
	}

	/**
	 * Each customMake call yields a separate, empty store.
	 */
	public static class StoreFactory implements FileDownloadHelper.DatabaseCustomMaker {
		@Override
		public FileDownloadDatabase customMake() {
			return new DownloadStore2();
		}
	}

	/**
	 * Since hasNext is always false, a normal loop never calls next, which would return null.
	 */
	public class EmptyModelIterator implements Iterator<FileDownloadModel> {
		@Override
		public boolean hasNext() {
			return false;
		}

		@Override
		public FileDownloadModel next() {
			return null;
		}

		@Override
		public void remove() {
		}
	}

	public class EmptyModelList implements FileDownloadDatabase.Maintainer {
		@Override
		public Iterator<FileDownloadModel> iterator() {
			return new EmptyModelIterator();
		}

		@Override
		public void changeFileDownloadModelId(int index, FileDownloadModel model) {
		}

		@Override
		public void onRefreshedValidData(FileDownloadModel model) {
		}

		@Override
		public void onRemovedInvalidData(FileDownloadModel model) {
		}

		@Override
		public void onFinishMaintain() {
		}
	}
}
