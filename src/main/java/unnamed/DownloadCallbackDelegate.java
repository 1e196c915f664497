/*
 * Fans each download event out to two callbacks: the one taken from the UpdateBuilder's request
 * params in setup, and a second one created during onStart only when the builder's config has
 * debug enabled and a live top activity exists. setup must run before onStart or showFile, since
 * both read host. Exceptions thrown while handling progress, completion or start are rerouted to
 * onFailed, which only prints its own exceptions, so a failing callback cannot loop back into
 * itself. showFile passes the finished file to the builder's install provider on the main thread.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 回调分发：同时通知请求自带的回调和按需创建的回调
 */
public final class DownloadCallbackDelegate implements UpdateDownloadCallback {
    /**
     * The request's own callback; when null, only lazyDelegate is notified.
     */
    private UpdateDownloadCallback delegate;
    private UpdateInfo listener;
    private UpdateBuilder host;

    /**
     * Null until onStart resolves it; once set, later starts reuse it.
     */
    private UpdateDownloadCallback lazyDelegate;

    /**
     * 设置请求配置，并取其自带的回调
     */
    public void setup(UpdateBuilder provider) {
        host = provider;
        delegate = provider.getRequestParams();
    }

    /**
     * 设置监听器
     */
    public void setListener(UpdateInfo listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(long current, long total) {
        // The request's callback is always called first, so if it throws, lazyDelegate misses this
        // event and both callbacks receive onFailed instead.
        try {
            if (delegate != null) {
                delegate.onProgress(current, total);
            }
            if (lazyDelegate != null) {
                lazyDelegate.onProgress(current, total);
            }
        } catch (Throwable e) {
            onFailed(e);
        }
    }

    @Override
    public void onComplete(File file) {
        try {
            if (delegate != null) {
                delegate.onComplete(file);
            }
            if (lazyDelegate != null) {
                lazyDelegate.onComplete(file);
            }
        } catch (Throwable e) {
            onFailed(e);
        }
    }

    @Override
    public void onStart() {
        try {
            if (delegate != null) {
                delegate.onStart();
            }
            // Resolved only after the request's callback has been told, so a throw from that
            // callback prevents the second callback from being created on this start.
            lazyDelegate = resolveDelegate();
            if (lazyDelegate != null) {
                lazyDelegate.onStart();
            }
        } catch (Throwable e) {
            onFailed(e);
        }
    }

    @Override
    public void onFailed(Throwable e) {
        try {
            if (delegate != null) {
                delegate.onFailed(e);
            }
            if (lazyDelegate != null) {
                lazyDelegate.onFailed(e);
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 在主线程处理文件：页面可用且未启用弹窗配置时弹窗，否则直接处理
     */
    public void showFile(File file) {
        // host is captured now for configuring the provider, but the dialog check inside run reads
        // the host field when the runnable executes, so a setup call in between would make the two
        // differ.
        final UpdateBuilder requestHost = host;
        ActivityHelper
                .getMainHandler()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        InstallCreator provider = requestHost.getProvider();
                        provider.setAdConfig(requestHost);
                        provider.setListener(getListener(DownloadCallbackDelegate.this));
                        provider.setTargetFile(file);
                        Activity activity = ActivityStackTracker.getInstance().getTopActivity();
                        // A dialog appears only when the top activity is alive and isDialogEnabled
                        // returns false; otherwise reportShow is called and no UI is shown.
                        if (ActivityHelper.isAlive(activity)
                                && !getHost(DownloadCallbackDelegate.this).getConfig().isDialogEnabled()) {
                            DialogUtils.showDialog(provider.createDialog(activity));
                            return;
                        }
                        provider.reportShow();
                    }
                });
    }

    private UpdateDownloadCallback resolveDelegate() {
        // Both branches return the field; if no live activity exists, nothing is created and the
        // next onStart tries again.
        if (lazyDelegate == null && host.getConfig().isDebugEnabled()) {
            Activity activity = ActivityStackTracker.getInstance().getTopActivity();
            if (ActivityHelper.isAlive(activity)) {
                lazyDelegate = host.getNetwork()
                        .setParams(host, listener)
                        .createAd(listener, activity);
            }
            return lazyDelegate;
        }
        return lazyDelegate;
    }

    public static UpdateBuilder getHost(DownloadCallbackDelegate adLoadDelegate) {
        return adLoadDelegate.host;
    }

    public static UpdateInfo getListener(DownloadCallbackDelegate adLoadDelegate) {
        return adLoadDelegate.listener;
    }
}
