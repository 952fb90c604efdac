/*
 * Shows a non-cancellable dialog that reports download progress as text and offers a quit icon
 * that stops downloading. PRDownloader Progress objects passed to setProgress are formatted from
 * their current and total byte counts into the progress text view found in the constructor. Clicks
 * on the quit icon go through this class's onClick. Behind a click throttle, it cancels every
 * PRDownloader request, clears the cache and dismisses the dialog.
 */
package com.dalvevan.cleaner.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.CacheCleaner;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.NumberUtils;
import com.dalvevan.library.throttle.CallThrottle;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import com.downloader.PRDownloader;
import com.downloader.Progress;

public final class DownloadProgressDialog extends Dialog implements View.OnClickListener
{
    /**
     * Looked up once in the constructor. setProgress skips the update while it is null.
     */
    private TextView tvDownloadProgress;

    public DownloadProgressDialog(Context context) {
        super(context, R.style.dialog);
        this.setContentView(R.layout.dialog_download_progress);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = 17;
        lp.width = -1;
        lp.windowAnimations = R.style.DialogAnimBottom;
        window = this.getWindow();
        window.setAttributes(lp);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, so the dialog closes only through the quit
        // icon or an explicit dismiss.
        this.setOnKeyListener((di, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        // The quit icon sends its clicks to onClick, which filters them by view id.
        View view = this.findViewById(R.id.iv_download_quit);
        ((ImageView)view).setOnClickListener(this);
        view = this.findViewById(R.id.tv_download_progress);
        this.tvDownloadProgress = (TextView)view;
    }

    @Override
    public void onClick(View v) {
        // Without an app context, the click is only logged as an error and nothing is cancelled.
        if(AppContextHolder.Companion.getContext() == null) {
            Logger.logError(DownloadProgressDialog.class.getSimpleName(), StringDecoder.decode(""));
        } else {
            // The quit action runs only when checkAndRecord returns false for this view id. A true
            // result drops the click.
            if(!CallThrottle.checkAndRecord(v.getId())) {
                if(v.getId() == R.id.iv_download_quit) {
                    // cancelAll stops every pending PRDownloader request, not only one started for
                    // this dialog, before the cache is cleared and the dialog closed.
                    PRDownloader.cancelAll();
                    CacheCleaner.clearCache(BoostApplication.getInstance2());
                    this.dismiss();
                }
            }
        }

        // The package name is logged after any click whenever an app context exists, whether or
        // not the quit action ran.
        Context appContext = AppContextHolder.Companion.getContext();
        if(appContext != null) {
            Logger.logInfo(appContext.getPackageName());
        }

    }

    /**
     * progress must not be null, because its byte fields are read without a check.
     */
    public final void setProgress(Progress progress) {
        TextView progressView = this.tvDownloadProgress;
        if(progressView != null) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode("");
            // The text is a decoded prefix followed by the range that NumberUtils.formatSizeRange
            // builds from currentBytes and totalBytes.
            progressView.setText(builder.append(prefix).append(NumberUtils.formatSizeRange(progress.currentBytes, progress.totalBytes)).toString());
        }

    }
}
