/*
 * Keeps a running byte total of cached bitmaps and, before admitting a new one, asks the subclass
 * for bitmaps to evict until the new one fits under the limit. Subclasses supply sizeOf and
 * evictOldest. The bitmaps list and currentSize record only the counted entries, while the base
 * class map holds every put. put, remove and clear each update the list and the total together.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitmapLruCache extends BaseMemoryCache {

	private static final int MAX_SIZE_MB = 16;
	private static final int MAX_SIZE_BYTES = MAX_SIZE_MB * 1024 * 1024;

	private final int maxSize;
	private final AtomicInteger currentSize;
	private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

	/**
	 * @param maxSizeBytes Maximum size of cache (in bytes). Bitmaps not smaller than this are not counted against the limit.
	 */
	public BitmapLruCache(int maxSizeBytes) {
		this.maxSize = maxSizeBytes;
		this.currentSize = new AtomicInteger();
		// Only a warning: a size above 16 MB is still used as given.
		if (maxSizeBytes > MAX_SIZE_BYTES) {
			AppLogger2.warn("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_MB);
		}
	}

	@Override
	public boolean put(String key, Bitmap value) {
		boolean putted = false;
		int valueSize = sizeOf(value);
		int sizeLimit = getMaxSize();

		int curSize = currentSize.get();
		// A bitmap as large as the limit or larger is stored in the base map but is never counted
		// or evicted by this class; for example, with a 4 MB limit a 4 MB bitmap skips this block
		// and put returns false.
		if (valueSize < sizeLimit) {
			// Example: with a 10 MB limit, 8 MB used and 5 MB incoming, bitmaps are evicted until
			// at most 5 MB remains counted.
			while (curSize + valueSize > sizeLimit) {
				Bitmap removedValue = evictOldest();
				// Size is subtracted only when the list really held the bitmap, so the total never
				// drops for an entry that was not counted.
				if (bitmaps.remove(removedValue)) {
					curSize = currentSize.addAndGet(-sizeOf(removedValue));
				}
			}
			bitmaps.add(value);
			currentSize.addAndGet(valueSize);
			putted = true;
		}

		super.put(key, value);
		return putted;
	}

	@Override
	public Bitmap remove(String key) {
		// The bitmap is looked up before removal because its size must come off the total while
		// the reference is still at hand.
		Bitmap value = super.get(key);
		if (value != null) {
			if (bitmaps.remove(value)) {
				currentSize.addAndGet(-sizeOf(value));
			}
		}
		return super.remove(key);
	}

	@Override
	public void clear() {
		bitmaps.clear();
		currentSize.set(0);
		super.clear();
	}

	public int getMaxSize() {
		return maxSize;
	}

	/**
	 * Returns size of bitmap in bytes.
	 */
	public abstract int sizeOf(Bitmap value);

	/**
	 * Returns the bitmap to remove when the size limit is exceeded.
	 */
	public abstract Bitmap evictOldest();
}
