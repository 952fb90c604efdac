/*
 * Builds a vertical layout with a thin horizontal progress bar above a ScrollChangeWebView that
 * fills the remaining space, all created in the constructor. The WebChromeClient drives the bar
 * from page load progress and copies page titles into an optional TextView supplied through
 * setWebTitle. The WebViewClient hands URLs with one prefix to an external activity and lets all
 * other URLs load in place. loadUrl, canGoBack, goBack and getWebView all act on the same webView
 * field, which release detaches, destroys and sets to null; after that, the methods that check for
 * null return false or do nothing.
 */
package com.dalvevan.library.widgets;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

import java.util.ArrayList;

public final class BrowserLayout extends LinearLayout {
    private Context appContext;
    private final int progressHeight;
    private ProgressBar progressBar;
    private ScrollChangeWebView webView;
    private TextView webTitle;

    /**
     * These static accessors let the anonymous clients read the fields when a callback runs, so a
     * title view set later through setWebTitle is still picked up.
     */
    public static final TextView getWebTitle(BrowserLayout layout) {
        return layout.webTitle;
    }

    public static final Context getAppContext(BrowserLayout layout) {
        return layout.appContext;
    }

    public static final ProgressBar getProgressBar(BrowserLayout layout) {
        return layout.progressBar;
    }

    public BrowserLayout(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        // The height is in raw pixels, because it is converted with COMPLEX_UNIT_PX below.
        this.progressHeight = 5;
        this.setupViews(context);
    }

    private final void setupViews(Context context) {
        // The second test can never be false, because the text of a number is never empty, so the
        // setup block always runs.
        if (!TextUtils.isEmpty(StringDecoder.decode(""))
                || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            this.appContext = context;
            this.setOrientation(LinearLayout.VERTICAL);
            // Inflating with a null root drops the layout params from the XML, and addView
            // supplies new ones; the root of progress_horizontal must be a ProgressBar or the cast
            // fails.
            View inflated = LayoutInflater.from(context).inflate(R.layout.progress_horizontal, null);
            this.progressBar = (ProgressBar) inflated;
            this.progressBar.setMax(100);
            this.progressBar.setProgress(0);
            float height = (float) this.progressHeight;
            Resources resources = this.getResources();
            // COMPLEX_UNIT_PX returns its input unchanged, so the bar is exactly 5 pixels tall on
            // every screen density, not 5 dp.
            this.addView(this.progressBar, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, height, resources.getDisplayMetrics()));
            this.webView = new ScrollChangeWebView(context);
            this.webView.getSettings().setJavaScriptEnabled(true);
            // Style 0 is SCROLLBARS_INSIDE_OVERLAY, and cache mode 2 below is LOAD_NO_CACHE, so
            // each page is fetched from the network rather than from the cache.
            this.webView.setScrollBarStyle(0);
            this.webView.getSettings().setDefaultTextEncodingName(StringDecoder.decode(""));
            this.webView.getSettings().setCacheMode(2);
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.getSettings().setSupportMultipleWindows(true);
            this.webView.getSettings().setUseWideViewPort(false);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setSupportZoom(true);
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            this.webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setLoadsImagesAutomatically(true);
            this.webView.getSettings().setDisplayZoomControls(false);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            try {
                this.webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.webView.getSettings().setLoadsImagesAutomatically(true);
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and above, compatibility mode lets an https page load some http
                // content, such as images.
                this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            if (Build.VERSION.SDK_INT >= 16) {
                // Scripts on file URLs may not read other files or origins, while
                // setAllowFileAccess(true) below still lets the view load file URLs directly.
                this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            }

            this.webView.getSettings().setAllowFileAccess(true);
            // Width -1 is MATCH_PARENT; a height of 0 with weight 1 makes the web view take all
            // the height left under the progress bar.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, 0, 1.0F);
            this.addView(this.webView, lp);
            this.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Titles are dropped until setWebTitle has supplied a view.
                    if (BrowserLayout.getWebTitle(BrowserLayout.this) != null) {
                        TextView titleView = BrowserLayout.getWebTitle(BrowserLayout.this);
                        titleView.setText(title);
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    int index = 0;
                    // The bar updates only on API 16 and above; on lower versions neither super
                    // nor the bar is touched.
                    if (Build.VERSION.SDK_INT >= 16) {
                        super.onProgressChanged(view, newProgress);
                        // At 100 the bar is hidden; any lower value shows it again, so the next
                        // page load brings it back.
                        if (newProgress == 100) {
                            ProgressBar bar = BrowserLayout.getProgressBar(BrowserLayout.this);
                            bar.setVisibility(View.GONE);
                        } else {
                            ProgressBar bar = BrowserLayout.getProgressBar(BrowserLayout.this);
                            bar.setVisibility(View.VISIBLE);
                            bar = BrowserLayout.getProgressBar(BrowserLayout.this);
                            bar.setProgress(newProgress);
                        }
                    }

                    try {
                        ArrayList<String> list = new ArrayList<>(10);
                        list.add(StringDecoder.decode(""));
                        list.add(StringDecoder.decode(""));
                        list.add(StringDecoder.decode(""));
                        int size = list.size();
                        if (size == 0) {
                            return;
                        }

                        for (; index < size; index++) {
                            Logger.logInfo(new StringBuffer().append("").append(list.get(index)).toString());
                        }

                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            });
            this.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                    boolean handled;
                    // A URL with this prefix goes to another app through an intent. NEW_TASK is
                    // set because the stored context may not be an Activity. Any failure to start
                    // the activity is swallowed, and the URL still counts as handled, so the web
                    // view never loads it.
                    if (StringsKt.startsWith(url, StringDecoder.decode(""), false)) {
                        try {
                            Intent browserIntent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Context appContext = BrowserLayout.getAppContext(BrowserLayout.this);
                            appContext.startActivity(browserIntent);
                        } catch (Exception e) {
                        }
                        handled = true;
                    } else {
                        // The default implementation returns false, which lets the web view load
                        // the URL itself.
                        handled = super.shouldOverrideUrlLoading(view, url);
                    }

                    try {
                        ArrayList<String> list = new ArrayList<>(8);
                        list.add(StringDecoder.decode(""));
                        list.add(StringDecoder.decode(""));
                        list.add(StringDecoder.decode(""));
                        int size = list.size();
                        if (size == 0) {
                            return false;
                        }

                        for (int i = 0; i < size; i++) {
                            Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
                        }

                        return handled;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
        }

        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * This must not be called after release, because webView is null by then.
     */
    public final void loadUrl(String url) {
        ScrollChangeWebView view = this.webView;
        view.loadUrl(url);
    }

    public final boolean canGoBack() {
        boolean canGoBack;
        if (this.webView != null) {
            canGoBack = this.webView.canGoBack();
        } else {
            canGoBack = false;
        }

        return canGoBack;
    }

    public final void goBack() {
        if (this.webView != null) {
            this.webView.goBack();
        }

    }

    public final ScrollChangeWebView getWebView() {
        ScrollChangeWebView view = this.webView;
        // After release this returns null.
        return view != null ? view : null;
    }

    public final void setWebTitle(TextView webTitle) {
        this.webTitle = webTitle;
    }

    /**
     * Calling release a second time does nothing to the view, because webView is already null.
     */
    public final void release() {
        // the web view is only detached and destroyed when the list logging completes
        cleanup: {
            try {
                ArrayList<String> list = new ArrayList<>(1);
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                int size = list.size();
                if (size == 0) {
                    break cleanup;
                }

                for (int i = 0; i < size; i++) {
                    Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                break cleanup;
            }

            if (this.webView != null) {
                ViewParent viewParent = this.webView.getParent();
                // The parent is the layout the view was added to in setupViews, unless the caller
                // has moved the view elsewhere.
                ViewGroup parent = (ViewGroup) viewParent;
                if (parent != null) {
                    parent.removeView(this.webView);
                }

                // Child views are dropped before destroy, and the field is then nulled so that no
                // later call reaches the destroyed view.
                this.webView.removeAllViews();
                this.webView.destroy();
                this.webView = null;
            }
        }

        Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
