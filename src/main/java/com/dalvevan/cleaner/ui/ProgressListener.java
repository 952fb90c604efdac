package com.dalvevan.cleaner.ui;

public interface ProgressListener {
    void onProgress(int progress);
}
