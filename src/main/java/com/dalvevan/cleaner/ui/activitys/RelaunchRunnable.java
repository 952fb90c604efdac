package com.dalvevan.cleaner.ui.activitys;

import com.blankj.utilcode.util.AppUtils;

final class RelaunchRunnable implements Runnable {
    public final static com.dalvevan.cleaner.ui.activitys.RelaunchRunnable INSTANCE = new com.dalvevan.cleaner.ui.activitys.RelaunchRunnable();

    @Override
    public final void run() {
        AppUtils.relaunchApp(true);
    }
}
