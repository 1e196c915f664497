/*
 * Keeps one shared instance that looks up a device identifier, caches it in a SharedPrefsStore and
 * reports the outcome of a lookup as a tracked event. load is the entry point. A cached id is
 * handed on at once and then refreshed in the background through initOnce. A stored retry flag
 * schedules a session refresh instead. Otherwise a new lookup starts, with requestStartTime
 * marking it as pending. fetchDeviceId picks MiitHelper or OaidFetcher, and their callbacks either
 * only cache the id (init path) or report it and pass it to runLoadWithCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备ID上报
 */
public class DeviceIdReporter {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly built object.
     */
    private static volatile DeviceIdReporter instance;

    private SharedPrefsStore store;
    /**
     * Cached identifier read from the store at construction and updated by the init path; when it
     * is non-empty, load takes the fast path.
     */
    private String deviceId;
    /**
     * Mirrors a persisted flag; once it is true, sendReport returns before building or tracking
     * any event.
     */
    private boolean reported;
    /**
     * Persisted; it is set only when a lookup ends with code 500 while the network is connected,
     * and it makes load schedule a refresh instead of starting a new lookup.
     */
    private boolean shouldRetry;
    /**
     * Guards initOnce within this instance only; it is not persisted, so each new process runs the
     * background lookup again.
     */
    private boolean loadStarted = false;
    /**
     * Static elapsedRealtime mark for a pending non-init lookup, or -1 when none is pending; load
     * drops calls while it is set, and sendReport clears it.
     */
    public static long requestStartTime = -1;


    /**
     * Reads the cached id and both flags from one named preferences store, so state from earlier
     * launches decides what load does first.
     */
    public DeviceIdReporter(Context context) {
        store = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deviceId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        shouldRetry = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Static entry the lookup callbacks use to run the private sendReport on the given instance.
     */
    public static void reportResult(DeviceIdReporter deviceIdReporter, Context context, int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        deviceIdReporter.sendReport(context, i, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598112L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the callbacks access to the private store so the init path can persist a fresh id.
     */
    public static SharedPrefsStore getStore(DeviceIdReporter deviceIdReporter) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPrefsStore store = deviceIdReporter.store;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598112L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

	/**
	 * Publishes the id to AppBootstrap before running the caller's runnable, so the runnable
	 * already sees the value; then it persists the id and schedules refresh 3. A null runnable is
	 * allowed and is skipped.
	 */
	private void runLoadWithCallback(String str, Runnable runnable) {
		long currentTimeMillis = System.currentTimeMillis();
		AppBootstrap.putValue(str);
		if (runnable != null) {
			runnable.run();
		}
		store.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
		UserSessionManager.getInstance().scheduleRefresh(3);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1708940598112L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The logged and reported duration is measured from requestStartTime; for example, a start at
	 * 10000 ms and a callback at 10350 ms give 350.
	 */
	private void sendReport(Context context, int i, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsedRealtime = SystemClock.elapsedRealtime() - requestStartTime;
		LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
		// Cleared before the reported check, so a later load can start a fresh lookup even when no
		// event is sent.
		requestStartTime = -1;
		if (reported) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1708940598112L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return;
			}
			return;
		}
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedRealtime);
			// The success field is true only for code 200; every other code counts as a failure.
			jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i == 200);
			// On failure, the message field gets a label chosen by code: 500, 1008615 and 1008611
			// to 1008613 each have their own label, and any other code keeps the default label. On
			// success, the id itself goes in that field.
			if (i != 200) {
				String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
				if (i == 500) {
					str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
				} else if (i == 1008615) {
					str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
				} else {
					switch (i) {
						case 1008611:
							str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
							break;
						case 1008612:
							str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
							break;
						case 1008613:
							str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
							break;
					}
				}
				jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
			} else {
				jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AppEventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
		// Persisted together with the field, so later launches skip reporting too.
		store.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
		reported = true;
		// Retry is armed only for code 500 with a connection; a 500 while offline, for example,
		// leaves shouldRetry false.
		if (i == 500 && DeviceInfoUtils.isNetworkConnected(context)) {
			shouldRetry = true;
			store.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1708940598112L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static String setDeviceId(DeviceIdReporter deviceIdReporter, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		deviceIdReporter.deviceId = str;
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1708940598112L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * The context is used only when the first instance is created; later calls return the existing
	 * instance whatever context they pass.
	 */
	public static DeviceIdReporter getInstance(Context context) {
		long currentTimeMillis2 = System.currentTimeMillis();
		DeviceIdReporter deviceIdReporter = instance;
		if (deviceIdReporter == null) {
			synchronized (DeviceIdReporter.class) {
				try {
					// re-read under the lock so only one instance is ever created
					deviceIdReporter = instance;
					if (deviceIdReporter == null) {
						deviceIdReporter = new DeviceIdReporter(context);
						instance = deviceIdReporter;
					}
				} catch (Throwable th) {
					long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
					if (currentTimeMillis3 > 1708940598112L) {
						System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					throw th;
				}
			}
		}
		long currentTimeMillis = System.currentTimeMillis() - currentTimeMillis2;
		if (currentTimeMillis > 1708940598112L) {
			System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return deviceIdReporter;
	}

    /**
     * With fromInit true, results only update the cached id, failures are silent and onComplete is
     * null. With fromInit false, each outcome is reported, and a found id goes through runLoad so
     * onComplete runs.
     */
    private void fetchDeviceId(final Context context, final boolean fromInit, final Runnable onComplete) {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInitConfig config = AppBootstrap.getConfig();
        // MiitHelper is used when isSkipped is true or the config is missing or has no custom URL;
        // otherwise OaidFetcher is started with that URL.
        if (isSkipped()
                || config == null
                || TextUtils.isEmpty(config.getCustomUrl())) {
            String str = Build.MANUFACTURER;
            // A null manufacturer falls back to a fixed string, so the comparison below never
            // dereferences null.
            if (str == null) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                str = str.trim();
            }
            // For devices whose trimmed manufacturer matches either name, ignoring case, no lookup
            // is made; a non-init call reports code 1008611 and schedules refresh 4.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                if (!fromInit) {
                    sendReport(context, 1008611, "");
                    UserSessionManager.getInstance().scheduleRefresh(4);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598112L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.OaidCallback() {
                @Override
                public void onStatus(int i) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A status callback carries a failure code, so only the non-init path reports
                    // it; the init path keeps the cached id unchanged.
                    if (!fromInit) {
                        DeviceIdReporter.reportResult(DeviceIdReporter.this, context, i, "");
                        UserSessionManager.getInstance().scheduleRefresh(4);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708940598111L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onId(@NonNull String str) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The init path stores the new id in AppBootstrap, the field and the store,
                    // but does not run any runnable, because load already ran it with the cached
                    // id.
                    if (fromInit) {
                        AppBootstrap.putValue(str);
                        DeviceIdReporter.setDeviceId(DeviceIdReporter.this, str);
                        DeviceIdReporter.getStore(DeviceIdReporter.this).setString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    } else {
                        DeviceIdReporter.reportResult(DeviceIdReporter.this, context, 200, str);
                        DeviceIdReporter.runLoad(DeviceIdReporter.this, str, onComplete);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708940598111L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The result arrives later through the callback above; this method returns without
            // waiting.
            miitHelper.requestOaid(context);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708940598112L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Same callback contract as the MiitHelper branch, with onId and onStatus handled
        // identically.
        OaidFetcher oaidFetcher = new OaidFetcher(new OaidFetcher.Callback2() {
            @Override
            public void onId(@NonNull String str) {
                long currentTimeMillis = System.currentTimeMillis();
                if (fromInit) {
                    AppBootstrap.putValue(str);
                    DeviceIdReporter.setDeviceId(DeviceIdReporter.this, str);
                    DeviceIdReporter.getStore(DeviceIdReporter.this).setString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                } else {
                    DeviceIdReporter.reportResult(DeviceIdReporter.this, context, 200, str);
                    DeviceIdReporter.runLoad(DeviceIdReporter.this, str, onComplete);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598111L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStatus(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                if (!fromInit) {
                    DeviceIdReporter.reportResult(DeviceIdReporter.this, context, i, "");
                    UserSessionManager.getInstance().scheduleRefresh(4);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598111L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Starts the lookup against the configured custom URL; config is non-null here because the
        // null case returned above.
        oaidFetcher.start(context, config.getCustomUrl());
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708940598112L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false, so the choice in fetchDeviceId depends only on the config.
     */
    private boolean isSkipped() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598112L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Starts the background init lookup at most once per instance, whichever load branch calls it.
     */
    private void initOnce(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadStarted) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708940598112L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        loadStarted = true;
        fetchDeviceId(context, true, null);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708940598112L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry the callbacks use to reach the private runLoadWithCallback.
     */
    public static void runLoad(DeviceIdReporter deviceIdReporter, String str, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        deviceIdReporter.runLoadWithCallback(str, runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598112L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The branches are checked in order: cached id, then retry flag, then a pending lookup, then a
     * new lookup.
     */
    public void load(Context context, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.deviceId)) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.deviceId);
            // The caller's runnable runs right away with the cached id; a fresher id from initOnce
            // is kept for later and not passed to this runnable.
            runLoadWithCallback(this.deviceId, runnable);
            initOnce(context);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708940598112L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (this.shouldRetry) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            UserSessionManager.getInstance().scheduleRefresh(4);
            initOnce(context);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708940598112L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (requestStartTime != -1) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708940598112L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            // Set before fetchDeviceId so that any load arriving before the callback takes the
            // pending branch above.
            requestStartTime = SystemClock.elapsedRealtime();
            fetchDeviceId(context, false, runnable);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708940598112L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
