package com.dalvevan.cleaner.cache;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import app.applock.DownloadService;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

/**
 * Downloads an APK a web page links to: binds DownloadService with the url and the file name (the service
 * downloads into the cache folder with a progress notification and opens the installer), and unbinds it
 * in release().
 */
public final class ApkUpdater {

    public static final Companion Companion = new Companion();

    private Context appContext;
    private Context boundContext;
    private DownloadService service;
    private String pendingUrl;

    public static final class Companion {
        private ApkUpdater instance;

        private Companion() {}

        public synchronized ApkUpdater getInstance() {
            if (instance == null) {
                instance = new ApkUpdater();
            }
            return instance;
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof DownloadService.DownloadBinder) {
                service = ((DownloadService.DownloadBinder) binder).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private ApkUpdater() {}

    /** Starts the download of url, once at a time; a second call while bound is ignored. */
    public void start(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (boundContext != null) {
            Logger.logInfo("download already running");
            return;
        }
        pendingUrl = url;
        appContext = activity.getApplicationContext();
        bind();
    }

    private void bind() {
        if (appContext.bindService(createIntent(appContext, pendingUrl), connection, Context.BIND_AUTO_CREATE)) {
            boundContext = appContext;
        }
    }

    /** Back on the page: a download asked for while no service could be bound is tried again. */
    public void onResume() {
        if (boundContext == null && pendingUrl != null && appContext != null) {
            bind();
        }
    }

    /** Unbinds the download service. */
    public void release() {
        if (boundContext != null) {
            try {
                boundContext.unbindService(connection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        boundContext = null;
        service = null;
        pendingUrl = null;
    }

    /** The intent DownloadService reads in onBind: the file name (last part of the url) and the url. */
    static Intent createIntent(Context context, String url) {
        String fileName = Uri.parse(url).getLastPathSegment();
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringDecoder.decode(""), TextUtils.isEmpty(fileName) ? context.getPackageName() : fileName);
        intent.putExtra(StringDecoder.decode(""), url);
        return intent;
    }
}
