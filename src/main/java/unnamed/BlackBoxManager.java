/*
 * Obtains a device fingerprint string from the TDRisk SDK and hands it to callers through
 * callbacks, falling back to earlier results when a fresh one is late. init sets up the SDK in a
 * background task. It records a local result from the SDK's async callback and a remote result
 * from its synchronous call, and both go to notifyCallbacks. On the main thread, notifyCallbacks
 * delivers the first non-empty string to every queued callback. requestBlackBox answers at once
 * from memory, from a saved value under seven days old, or when the stored wait time is 0;
 * otherwise it queues the callback and schedules a delayed fallback. The static fields, the
 * resultReady flag and pendingCallbacks are shared by all of these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    /**
     * Tag passed to every LogUtil.info call in this class except the one inside the SDK callback.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    // 表示来源：本地
    public static final int SOURCE_LOCAL = 0;
    // 表示来源：远程
    public static final int SOURCE_REMOTE = 1;

    /**
     * Same value as the -1 literal passed as the source to reportCombined when a delivered
     * result's origin is not passed along.
     */
    public static final int SOURCE_UNKNOWN = -1;
    // 本地结果，包含结果字符串和来源
    public static Pair<String, Integer> localResult;
    // 远程结果，包含结果字符串和来源
    public static Pair<String, Integer> remoteResult;
    /**
     * Set at class load and reset by init; every elapsed time reported here is measured from it
     * with elapsedRealtime, which wall-clock changes do not affect.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Copy-on-write, so the main-thread loops over it do not throw if another thread adds a
     * callback at the same time.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current request has been answered; requestBlackBox resets it, and
     * notifyCallbacks and the delayed fallback both check it, so whichever runs first delivers.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Last string handed to callbacks; null until the first delivery and possibly empty after a
     * fallback that found nothing.
     */
    private static String cachedBlackBox;

    /**
     * 保存时长到缓存，请求结果时用作等待时长
     */
    public static void saveLastUpdate(long lastUpdateTime) {
        long s = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + lastUpdateTime);
        // requestBlackBox reads this back through getExpireTime and uses it as the delay for its
        // fallback; 0 means callers are answered without waiting.
        MmkvCache.setExpireTime(lastUpdateTime);
        long e = System.currentTimeMillis();
        long c = e - s;
        if (c > 1708940598209L) {
            System.out.println(c + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * 读取内存中的结果，有结果时上报来源和耗时
     */
    private static String readCachedResult() {
        long s = System.currentTimeMillis();
        // Local is preferred over remote; each hit reports the pair's own source (0 local, 1
        // remote) and the time since startTime.
        if (localResult != null) {
            BlackBoxEventReporter.reportCombined(true, localResult.second,
                    SystemClock.elapsedRealtime() - startTime);
            String result = localResult.first;
            long e = System.currentTimeMillis();
            long c = e - s;
            if (c > 1708940598209L) {
                System.out.println(c + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        } else if (remoteResult != null) {
            BlackBoxEventReporter.reportCombined(true, remoteResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = remoteResult.first;
            long e = System.currentTimeMillis();
            long c = e - s;
            if (c > 1708940598209L) {
                System.out.println(c + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        } else {
            long e = System.currentTimeMillis();
            long c = e - s;
            if (c > 1708940598209L) {
                System.out.println(c + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            // Empty rather than null, so callers can test the result with TextUtils.isEmpty.
            return "";
        }
    }

    /**
     * Returns without waiting, so it gives null before any delivery.
     */
    public static String getBlackBox() {
        long s = System.currentTimeMillis();
        String bb = cachedBlackBox;
        long e = System.currentTimeMillis();
        long c = e - s;
        if (c > 1708940598209L) {
            System.out.println(c + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return bb;
    }

    /**
     * Guards reportValueOnly, so it runs once per process no matter how many results arrive.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    private static void notifyCallbacks(String bbString, int source, long start) {
        long s0 = System.currentTimeMillis();
        // Delivery is posted to the main thread, so callbacks reached through here always run
        // there; start is used only for the elapsed times.
        HandlerUtils.postToMain(() -> {
            long s = System.currentTimeMillis();
            // An empty string, or no queued callbacks, delivers nothing, so an empty answer from
            // one source leaves the queue for the other source or the delayed fallback.
            if (!TextUtils.isEmpty(bbString) && pendingCallbacks.size() > 0) {
                // The first usable result from either source wins; a later arrival sees
                // resultReady true and is ignored until requestBlackBox resets the flag.
                if (!resultReady.get()) {
                    resultReady.set(true);
                    cachedBlackBox = bbString;
                    // 通知所有等待中的回调
                    for (ResultCallback callback : pendingCallbacks) {
                        callback.onResult(bbString);
                    }
                    // Cleared after the loop, so each queued callback hears exactly once.
                    pendingCallbacks.clear();
                    BlackBoxEventReporter.reportCombined(!TextUtils.isEmpty(bbString), -1, SystemClock.elapsedRealtime() - start);
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + bbString + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + source);
                }
            }
            // 只统计一次
            if (reported.get()) {
                // 表示已经统计了，不再重复统计
                long e = System.currentTimeMillis();
                long c = e - s;
                if (c > 1708940598209L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
                return;
            }
            // Reached on the first call from either source even if nothing was delivered above,
            // for example an empty string or an empty queue; the flag is set first, so later calls
            // return above.
            reported.set(true);
            BlackBoxEventReporter.reportValueOnly(false, SystemClock.elapsedRealtime() - start, source);
            long e = System.currentTimeMillis();
            long c = e - s;
            if (c > 1708940598209L) {
                System.out.println(c + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        });
        long e0 = System.currentTimeMillis();
        long c0 = e0 - s0;
        if (c0 > 1708940598209L) {
            System.out.println(c0 + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Only forwards to notifyCallbacks; the caller stores localResult or remoteResult before
     * calling.
     */
    public static void cacheResult(String bbString, int source, long start) {
        long s = System.currentTimeMillis();
        notifyCallbacks(bbString, source, start);
        long e = System.currentTimeMillis();
        long c = e - s;
        if (c > 1708940598209L) {
            System.out.println(c + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Resets startTime, so reported delays count from this call; the builder excludes the
     * installed package list and sensor data.
     */
    public static void init(Context context) {
        long s10 = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        startTime = SystemClock.elapsedRealtime();
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }))
                .appKey(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        // Runs off the caller's thread, so init returns before any result exists.
        HandlerUtils.execute(() -> {
            long s20 = System.currentTimeMillis();
            try {
                // A failed init is logged, and shown as a toast in debug builds, but the
                // getBlackBox calls below still run.
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AppBootstrap.isDebug()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                e.printStackTrace();
            }
            // Async path: the result becomes the local result, is delivered, is saved for the
            // seven-day fallback in requestBlackBox and is posted through ApiClient.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String s) {
                    long s21 = System.currentTimeMillis();
                    LogUtil.info(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + s);
                    // Stored before delivery, so the delayed fallback's readCachedResult can still
                    // find it if notifyCallbacks skips delivery.
                    localResult = new Pair<>(s, SOURCE_LOCAL);
                    cacheResult(s, SOURCE_LOCAL, startTime);
                    if (!TextUtils.isEmpty(s)) {
                        // An empty answer is never saved, so it cannot replace an earlier saved
                        // value.
                        MmkvCache.saveValue(s);
                    }
                    new ApiClient(context).postJson(s, null, null);
                    long e21 = System.currentTimeMillis();
                    long c21 = e21 - s21;
                    if (c21 > 1708940598209L) {
                        System.out.println(c21 + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                }
            });
            try {
                // Synchronous path whose result competes with the async one in notifyCallbacks; an
                // exception here is only printed.
                String bb = TDRisk.getBlackBox();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + bb);
                remoteResult = new Pair<>(bb, SOURCE_REMOTE);
                notifyCallbacks(bb, SOURCE_REMOTE, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long e20 = System.currentTimeMillis();
            long c20 = e20 - s20;
            if (c20 > 1708940598209L) {
                System.out.println(c20 + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        });
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        long e10 = System.currentTimeMillis();
        long c10 = e10 - s10;
        if (c10 > 1708940598209L) {
            System.out.println(c10 + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Called on the main thread when answered through notifyCallbacks or the fallback, but on the
     * caller's thread when requestBlackBox answers at once.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * False from the start of requestBlackBox until that request is answered.
     */
    public static boolean isReady() {
        long s = System.currentTimeMillis();
        boolean r = resultReady.get();
        long e = System.currentTimeMillis();
        long c = e - s;
        if (c > 1708940598209L) {
            System.out.println(c + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return r;
    }

    public static void requestBlackBox(ResultCallback callback) {
        long s0 = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + callback);
        // Reset so this request can be answered even if an earlier one already was.
        resultReady.set(false);
        // With no callback the request counts as answered, so notifyCallbacks will not deliver
        // until the next request.
        if (callback == null) {
            resultReady.set(true);
            long e0 = System.currentTimeMillis();
            long c0 = e0 - s0;
            if (c0 > 1708940598209L) {
                System.out.println(c0 + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return;
        }
        // Fallback order is memory local, memory remote, then the saved value.
        String lastResult = readCachedResult();
        if (TextUtils.isEmpty(lastResult)) {
            long lastUpdate = MmkvCache.getSavedTime();
            // 604800000 ms is 7 × 24 × 3600 × 1000, seven days; for example, a value saved eight
            // days ago gives 691200000, which is not below the limit, so it is not used.
            if (System.currentTimeMillis() - lastUpdate < 604800000L) {
                // 保存的结果不超过 7 天，拿来用
                lastResult = MmkvCache.getSavedValue();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + lastResult);
            } else {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
        // The value from saveLastUpdate; 0 means answer now even when the result is empty.
        long lastUpdate = MmkvCache.getExpireTime();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + lastUpdate);
        // For example, an empty result with a stored 3000 queues the callback and runs the
        // fallback after a delay of 3000, while a stored 0 hands the callback "" now.
        if (TextUtils.isEmpty(lastResult) && lastUpdate != 0) {
            pendingCallbacks.add(callback);
            // 延迟后若仍无结果，用内存中的结果回调
            HandlerUtils.postToBackgroundDelayed(() -> {
                long s = System.currentTimeMillis();
                // Nothing to do if notifyCallbacks already answered or the queue was emptied.
                if (resultReady.get() || pendingCallbacks.size() < 1) {
                    long e = System.currentTimeMillis();
                    long c = e - s;
                    if (c > 1708940598209L) {
                        System.out.println(c + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                    return;
                }
                // 切到主线程
                HandlerUtils.postToMain(() -> {
                    long s2 = System.currentTimeMillis();
                    // Setting the flag makes a later notifyCallbacks skip delivery; the answer
                    // here is empty if neither source has arrived yet.
                    resultReady.set(true);
                    String cr = readCachedResult();
                    cachedBlackBox = cr;
                    // 直接从内存中获取本次结果进行回调
                    for (ResultCallback callback1 : pendingCallbacks) {
                        callback1.onResult(cr);
                    }
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + cr + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + pendingCallbacks.size());
                    // Cleared after the log line, so the logged size is the number of callbacks
                    // just answered.
                    pendingCallbacks.clear();
                    BlackBoxEventReporter.reportCombined(!TextUtils.isEmpty(cr), -1, SystemClock.elapsedRealtime() - startTime);
                    long e2 = System.currentTimeMillis();
                    long c2 = e2 - s2;
                    if (c2 > 1708940598209L) {
                        System.out.println(c2 + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                });
                long e = System.currentTimeMillis();
                long c = e - s;
                if (c > 1708940598209L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }, lastUpdate);
        } else {
            // 已有结果或无需等待，直接回调
            resultReady.set(true);
            cachedBlackBox = lastResult;
            // The callback is not queued on this path, so a later notifyCallbacks never calls it.
            callback.onResult(lastResult);
            BlackBoxEventReporter.reportCombined(!TextUtils.isEmpty(lastResult), -1, SystemClock.elapsedRealtime() - startTime);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + lastResult);
        }
        long e0 = System.currentTimeMillis();
        long c0 = e0 - s0;
        if (c0 > 1708940598209L) {
            System.out.println(c0 + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
}
