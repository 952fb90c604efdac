// Stand-in for PRDownloader (com.downloader, served by no registry here). The app only initialises it and
// cancels downloads; no path of the app starts a download through it, so there is never one to cancel.
package com.downloader;

import android.content.Context;

public class PRDownloader {
    private static PRDownloaderConfig config;

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static void cancelAll() {
    }
}
