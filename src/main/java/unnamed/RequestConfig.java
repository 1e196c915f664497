/*
 * Holds the mutable settings and view state for one request: a tag, a URL, a retry count, several
 * boolean flags, a JSON extras object, a ViewHolderFactory, a container ViewGroup and a size
 * array. Each accessor reads or writes a single field, wrapped in the same elapsed-time check.
 * Only the extras methods do more, creating, flagging, clearing or merging the JSON object. No
 * method validates or copies its argument and nothing synchronizes access, so callers share
 * whatever objects they pass in.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestConfig {
	private String tag;
	private String url;
	private int retryCount;
	/**
	 * cancelled and hidden start explicitly false. visible, dirty and the ready flag take the
	 * boolean default, which is also false, and retryCount starts at 0.
	 */
	private boolean cancelled = false;
	private boolean visible;
	/**
	 * Null until flagExtras or mergeExtras sets it, and null again after clearExtras, so getExtras
	 * may return null.
	 */
	private JSONObject extras;
	/**
	 * This field backs isReady and setReady, whatever its name.
	 */
	private boolean listenerUnused;
	private ViewHolderFactory listener;
	private boolean hidden = false;
	private ViewGroup container;
	private boolean dirty;
	/**
	 * Stored and returned as the same array reference, so changes made through either side show up
	 * in the other.
	 */
	private int[] sizes;

	public boolean isVisible() {
		final long startTime = System.currentTimeMillis();
		final boolean value = this.visible;
		final long elapsed = System.currentTimeMillis() - startTime;
		// As in every method here, the elapsed time is printed only past this fixed threshold, so
		// the returned value never depends on the timing.
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	/**
	 * After this, flagExtras starts a new empty object and mergeExtras adopts its argument as it
	 * stands.
	 */
	public void clearExtras() {
		final long startTime = System.currentTimeMillis();
		this.extras = null;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	/**
	 * Returns the stored factory, or null if setListener was never called.
	 */
	public ViewHolderFactory getListener() {
		final long startTime = System.currentTimeMillis();
		final ViewHolderFactory value = this.listener;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Creates the extras object when it is missing, so a config with null extras ends up with a
	 * one-entry object holding true.
	 */
	public void flagExtras() {
		final long startTime = System.currentTimeMillis();
		if (this.extras == null) {
			this.extras = new JSONObject();
		}

		try {
			this.extras.put(StringDecoder.decode(new byte[] {}, new byte[]{}), true);
		} catch (JSONException e) {
			// A failed put is only logged. The newly created object stays in place and the method
			// returns normally.
			e.printStackTrace();
		}
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	/**
	 * Stored as given with no range check, so zero or negative counts are kept.
	 */
	public void setRetryCount(final int retryCount) {
		final long startTime = System.currentTimeMillis();
		this.retryCount = retryCount;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	/**
	 * Only records the flag; nothing in this class reacts to it.
	 */
	public void setCancelled(final boolean cancelled) {
		final long startTime = System.currentTimeMillis();
		this.cancelled = cancelled;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	public ViewGroup getContainer() {
		final long startTime = System.currentTimeMillis();
		final ViewGroup value = this.container;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	public void setTag(final String tag) {
		final long startTime = System.currentTimeMillis();
		this.tag = tag;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	public String getUrl() {
		final long startTime = System.currentTimeMillis();
		final String value = this.url;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	/**
	 * When no extras exist yet, the argument itself becomes the extras, so later flagExtras calls
	 * change the caller's object. Passing null in that case leaves extras null.
	 */
	public void mergeExtras(final JSONObject extras) {
		final long startTime = System.currentTimeMillis();
		final JSONObject current = this.extras;
		if (current == null) {
			this.extras = extras;
		} else {
			// Otherwise the field keeps its current object, and JsonUtil.mergeInto combines the
			// incoming entries with it, taking the incoming object first and the current one
			// second.
			JsonUtil.mergeInto(extras, current);
		}
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	public boolean isCancelled() {
		final long startTime = System.currentTimeMillis();
		final boolean value = this.cancelled;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	public String getTag() {
		final long startTime = System.currentTimeMillis();
		final String value = this.tag;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	public int getRetryCount() {
		final long startTime = System.currentTimeMillis();
		final int value = this.retryCount;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Returns the live object, not a copy, so a caller's edits change this config.
	 */
	public JSONObject getExtras() {
		final long startTime = System.currentTimeMillis();
		final JSONObject value = this.extras;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	public void setDirty(final boolean dirty) {
		final long startTime = System.currentTimeMillis();
		this.dirty = dirty;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	public boolean isDirty() {
		final long startTime = System.currentTimeMillis();
		final boolean value = this.dirty;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	/**
	 * visible and hidden are separate fields; setting one does not touch the other.
	 */
	public void setVisible(final boolean visible) {
		final long startTime = System.currentTimeMillis();
		this.visible = visible;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	public void setListener(final ViewHolderFactory listener) {
		final long startTime = System.currentTimeMillis();
		this.listener = listener;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	public void setHidden(final boolean hidden) {
		final long startTime = System.currentTimeMillis();
		this.hidden = hidden;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	/**
	 * Holds the ViewGroup reference as given, null included, until it is replaced.
	 */
	public void setContainer(final ViewGroup container) {
		final long startTime = System.currentTimeMillis();
		this.container = container;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	/**
	 * Reads listenerUnused, the same field setReady writes.
	 */
	public boolean isReady() {
		final long startTime = System.currentTimeMillis();
		final boolean value = this.listenerUnused;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	/**
	 * A null array is accepted and later returned unchanged by getSizes.
	 */
	public void setSizes(final int[] sizes) {
		final long startTime = System.currentTimeMillis();
		this.sizes = sizes;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	/**
	 * The URL is kept unchanged, with no check for null or empty text.
	 */
	public void setUrl(final String url) {
		final long startTime = System.currentTimeMillis();
		this.url = url;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	/**
	 * Writes listenerUnused, which is what isReady reports.
	 */
	public void setReady(final boolean ready) {
		final long startTime = System.currentTimeMillis();
		this.listenerUnused = ready;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	public boolean isHidden() {
		final long startTime = System.currentTimeMillis();
		final boolean value = this.hidden;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Returns the same array that setSizes stored, or null if none was set.
	 */
	public int[] getSizes() {
		final long startTime = System.currentTimeMillis();
		final int[] value = this.sizes;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598088L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return value;
	}
}
