package com.yao.guang.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ResultCallback5;
import unnamed.ValueCallback2;

/**
 * Who wants to hear of the ad cache: listeners per ad kind ({@link #addCacheListener}) and value
 * observers, which an owner's lifecycle removes when it is destroyed.
 */
public final class AdCacheMonitor {

    private static final Map<Integer, List<ResultCallback5>> CACHE_LISTENERS = new ConcurrentHashMap<>();
    private static final List<ValueCallback2> OBSERVERS = new CopyOnWriteArrayList<>();

    private AdCacheMonitor() {
    }

    public static void addCacheListener(int kind, ResultCallback5 listener) {
        CACHE_LISTENERS.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void observe(@Nullable LifecycleOwner owner, @NonNull ValueCallback2 observer) {
        OBSERVERS.add(observer);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeObserver(observer);
                }
            });
        }
    }

    public static void removeObserver(@NonNull ValueCallback2 observer) {
        OBSERVERS.remove(observer);
    }
}
