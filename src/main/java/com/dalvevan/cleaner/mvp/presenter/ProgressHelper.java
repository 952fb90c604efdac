package com.dalvevan.cleaner.mvp.presenter;

import app.applock.DownloadService;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dalvevan.cleaner.BoostApplication;
import android.app.Service;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class ProgressHelper {
    private Activity activity;
    private BoostApplication app;
    private Service cleanService;
    private rx.Subscription subscription;
    private DownloadService service;
    ProgressBar progressBar;
    Button actionButton;

    public void onAttach(Activity activity) {
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // builds the decoded text followed by its mirror
            String s = StringDecoder.decode("");
            int length = s.length();
            StringBuilder sb = new StringBuilder();
            sb.append(s);
            sb.append(StringDecoder.decode(""));
            String c = sb.toString();
            StringBuilder sg = new StringBuilder(c);
            for (int i2 = length - 1; i2 >= 0; --i2) {
                sg.append(s.charAt(i2));
            }
            String ssr = sg.toString();
            if (ssr != null) {
                service = ((DownloadService.DownloadBinder) binder).getService();
                service.setListener(new DownloadService.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        String s = StringDecoder.decode("");
                        int length = s.length();
                        StringBuilder sb = new StringBuilder();
                        sb.append(s);
                        sb.append(StringDecoder.decode(""));
                        String c = sb.toString();
                        StringBuilder sg = new StringBuilder(c);
                        for (int i2 = length - 1; i2 >= 0; --i2) {
                            sg.append(s.charAt(i2));
                        }
                        String ssr = sg.toString();
                        if (ssr != null && progressBar != null) {
                            progressBar.setProgress(progress);

                            if (actionButton != null && progress == 100) {
                                actionButton.setEnabled(true);
                            }
                        }
                        AppContextHolder.Companion.getContext();
                    }

                    @Override
                    public void onComplete() {
                        if (actionButton != null) {
                            actionButton.setEnabled(true);
                            actionButton.setText(StringDecoder.decode(""));
                        }

                    }
                });
            }
            AppContextHolder.Companion.getContext();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    };

    public void release() {
        Context context = AppContextHolder.Companion.getContext();
        if (context == null || context.getPackageName() != null) {
            this.cleanService = null;
            this.activity = null;
            this.app = null;
            rx.Subscription subscription = this.subscription;
            if (subscription != null && !subscription.isUnsubscribed()) {
                this.subscription.unsubscribe();
            }
        }

        try {
            List list = new ArrayList(5);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            if (list.size() == 0) {
                return;
            }

            int i = 0;
            for (int size = list.size(); i < size; ++i) {
                Logger.logInfo("" + list.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
