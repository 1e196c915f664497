package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadStore2 implements DownloadStore {
	public final SparseArray<FileDownloadModel> models = new SparseArray<>();
	public final SparseArray<List<DownloadSegment>> segments = new SparseArray<>();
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
	public DownloadStore.DownloadModelList createModelList() {
		return new EmptyModelList();
	}

	@Override
	public void put(FileDownloadModel fileDownloadModel) {
		SparseArray internal = this.models;
		synchronized (internal) {
			internal.put(fileDownloadModel.lIiIl1(), fileDownloadModel);
		}
	}

	
	@Override
	public void clear() {
		SparseArray localInternal = this.models;
		synchronized (localInternal) {
			this.models.clear();
		}
	}

	@Override
	public List<DownloadSegment> getSegments(int id) {
		List<DownloadSegment> sorted = new ArrayList<>();
		List<DownloadSegment> records;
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
	public void addSegment(DownloadSegment segment) {
		int id = segment.II1l1Ilii();
		SparseArray localSegments = this.segments;
		synchronized (localSegments) {
			List records = segments.get(id);

			if (records == null) {
				records = new ArrayList();
				segments.put(id, records);
			}

			records.add(segment);
		}
	}

	@Override
	public void removeSegments(int id) {
		SparseArray localSegments = this.segments;
		synchronized (localSegments) {
			this.segments.remove(id);
		}
	}

	@Override
	public void updateSegmentProgress(int id, int segIndex, long currentOffset) {
		SparseArray localSegments = this.segments;
		synchronized (localSegments) {
			List<DownloadSegment> segs = segments.get(id);

			if (segs == null) {
				return;
			}

			for (DownloadSegment segment : segs) {
				if (segment.lliiliI1l() == segIndex) {
					segment.Ill1ll(currentOffset);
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

		if (this.find(fileDownloadModel.lIiIl1()) == null) {
			this.put(fileDownloadModel);
			return;
		}
		
		synchronized (this.models) {
			this.models.remove(fileDownloadModel.lIiIl1());
			this.models.put(fileDownloadModel.lIiIl1(), fileDownloadModel);
		}
	}

	@Override
	public void removeDownloaded(int id, long sofar) {
		this.remove(id);
	}

	@Override
	public boolean remove(int id) {
		SparseArray localModels = this.models;
		synchronized (localModels) {
			this.models.remove(id);
		}

		return true;
	}

	@Override
	public void onPending(int id, long total) {
	}

	@Override
	public void onStarted(int id) {
	}

	@Override
	public void onConnected(int id, String etag, long total, long currentOffset, int connectionCount) {
	}

	@Override
	public void onProgress(int id, long currentOffset) {
	}

	@Override
	public void onError(int id, Throwable throwable) {
	}

	@Override
	public void onFinished(int id, long total, String errMsg, String result) {
	}

	@Override
	public void onRetry(int id, int times) {
	}

	@Override
	public void onFailed(int id, Throwable throwable, long sofar) {
	}

	@Override
	public void onComplete(int id) {
	}

	public static class StoreFactory implements AppContextHolder2.TaskFactory {
		@Override
		public DownloadStore createTask() {
			return new DownloadStore2();
		}
	}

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

	public class EmptyModelList implements DownloadStore.DownloadModelList {
		@Override
		public Iterator<FileDownloadModel> iterator() {
			return new EmptyModelIterator();
		}

		@Override
		public void insert(int index, FileDownloadModel model) {
		}

		@Override
		public void addModel(FileDownloadModel model) {
		}

		@Override
		public void removeModel(FileDownloadModel model) {
		}

		@Override
		public void clearModels() {
		}
	}
}
