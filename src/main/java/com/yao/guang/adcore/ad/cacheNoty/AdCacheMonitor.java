package com.yao.guang.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCacheReader;
import unnamed.HandlerUtils;
import unnamed.LoaderEntry;
import unnamed.AdCacheListener;
import unnamed.AdCacheObserver;

/**
 * Answers what the ad caches hold, through {@link AdCacheReader} on the SDK's worker thread: a
 * listener gets its ad kind's best entry ({@link #addCacheListener}); value observers, which an
 * owner's lifecycle removes when it is destroyed, hear each best entry when the loader caches change.
 */
public final class AdCacheMonitor {

    /**
     * Copy-on-write, because the main-thread loop below iterates while observe or removeObserver
     * may run on other threads; an observer may even remove itself inside onValue.
     */
    private static final List<AdCacheObserver> OBSERVERS = new CopyOnWriteArrayList<>();

    /**
     * Each refresh result is posted to the main thread, and every observer hears every entry, one
     * call per entry.
     */
    private static final AdCacheReader CACHES = new AdCacheReader(entries -> HandlerUtils.postToMain(() -> {
        for (LoaderEntry entry : entries.values()) {
            for (AdCacheObserver observer : OBSERVERS) {
                observer.onValue(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingTime());
            }
        }
    }));

    private AdCacheMonitor() {
    }

    public static void addCacheListener(int kind, AdCacheListener listener) {
        // The request runs on the SDK's worker thread; the caller's thread only queues it.
        HandlerUtils.execute(() -> CACHES.requestAd(kind, listener));
    }

    /** A loader cache that {@link AdCacheReader} reads took loaders. */
    public static void onCachesChanged() {
        // With no observers a refresh would tell nobody, so none is queued.
        if (!OBSERVERS.isEmpty()) {
            HandlerUtils.execute(CACHES::refresh);
        }
    }

    public static void observe(@Nullable LifecycleOwner owner, @NonNull AdCacheObserver observer) {
        // The list keeps duplicates: observing the same observer twice makes it hear each entry
        // twice, and removeObserver takes away one copy.
        OBSERVERS.add(observer);
        // With a null owner the observer stays until removeObserver is called.
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeObserver(observer);
                }
            });
        }
    }

    public static void removeObserver(@NonNull AdCacheObserver observer) {
        // Removing an observer that is not in the list does nothing.
        OBSERVERS.remove(observer);
    }
}
