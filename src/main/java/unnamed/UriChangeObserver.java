/*
 * A ContentObserver that passes each change notification with a non-null uri to one listener set
 * through setListener. The Handler given to the constructor is handed to ContentObserver and
 * decides which thread delivers onChange.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
	private UriChangeObserver.OnUriChangeListener listener;
	public UriChangeObserver(Handler handler) {
		super(handler);
	}

	public interface OnUriChangeListener {
		void onChange2(boolean selfChange, Uri uri);
	}

	public void setListener(UriChangeObserver.OnUriChangeListener onUriChangeListener) {
		long start = System.currentTimeMillis();
		// Replaces any earlier listener; passing null stops forwarding.
		this.listener = onUriChangeListener;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1708940598141L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		long start = System.currentTimeMillis();
		super.onChange(selfChange, uri);
		// Reading the field once means a concurrent setListener cannot change it between the null
		// check and the call.
		UriChangeObserver.OnUriChangeListener currentListener = this.listener;
		if (currentListener != null && uri != null) {
			currentListener.onChange2(selfChange, uri);
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1708940598141L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}
}
