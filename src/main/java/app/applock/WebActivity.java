/*
 * Shows a web page in an activity whose title and address come from the restored state bundle.
 * Some addresses are handed to an APK updater or an external intent instead of the embedded
 * browser. initViews tries three routes for the url in order: start ApkUpdater, launch an intent
 * and close, or load the page in the BrowserLayout with a link handler and a scroll listener
 * attached. The private loadUrl and the scroll listener both write preference flags, and when two
 * stored flags are both true they tell CleanerManager to update its flag. The back key and back
 * button walk the page history before closing, and every view lookup goes through findView's
 * cache, which onDestroy also uses to release the browser.
 */
package app.applock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.junk.scan.ResourceStrings;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.ApkUpdater;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.statusbar.manager.CleanerManager;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.utils.CacheCleaner;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.library.network.NetworkChecker;
import com.dalvevan.library.widgets.BrowserLayout;
import com.dalvevan.library.widgets.ScrollChangeWebView;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.widgets.AutoMirroredImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class WebActivity extends BaseActivity implements View.OnClickListener {
    public static final Companion COMPANION = new Companion();
    public static final String TITLE_KEY = StringDecoder.decode("");
    public static final String URL_KEY = StringDecoder.decode("");
    /**
     * Created lazily by findView and maps view ids to views; a null lookup is stored too, but it
     * reads the same as a missing entry, so it is looked up again on the next call.
     */
    private HashMap viewCache;
    /**
     * Set only from the restored bundle; when it is null or empty, initViews shows the recommend
     * string instead.
     */
    private String title;
    private String url;
    /**
     * Latches true once the page bottom is reached and both stored flags hold, so the scroll
     * listener reports to CleanerManager at most once per activity instance.
     */
    private boolean reachedEnd;

    public static final class Companion {

        private Companion() {
        }
    }

    /**
     * Static accessor pair used from the anonymous scroll listener to read and set the latch.
     */
    public static final void setReachedEnd(WebActivity activity, boolean reachedEnd)
    {

        activity.reachedEnd= reachedEnd ;
    }

    public static final boolean isReachedEnd(WebActivity activity) {

        return activity.reachedEnd ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Reset to zero before any route is chosen.
        ProgressBar progressBar = (ProgressBar) findView(R.id.pb_web);
        progressBar.setProgress(0);
        if (TextUtils.isEmpty(this.title)) {
            TextView textView = (TextView) findView(R.id.tv_activity_title);
            textView.setText(getString(R.string.recommend));
        } else {
            TextView textView = (TextView) findView(R.id.tv_activity_title);
            textView.setText(this.title);
        }
        // Leaving this block skips the page setup but still logs the package name below
        urlHandling:
        {
            // The routes are tried in order and the first marker the url contains wins, so a url
            // matching both markers goes to ApkUpdater.
            if (!TextUtils.isEmpty(this.url)) {
                if (this.url.contains(StringDecoder.decode(""))) {
                    ApkUpdater.Companion companion = ApkUpdater.Companion;
                    Activity activity = this;
                    companion.getInstance().start(activity, this.url);
                    // Leaving the block here also skips the back and quit listeners, but the
                    // package name is still logged at the end.
                    break urlHandling;
                }
            }
            if (!TextUtils.isEmpty(this.url)) {
                if (this.url.contains(StringDecoder.decode(""))) {
                    Uri uri = Uri.parse(this.url);
                    // Opens the address through an external intent and closes this screen.
                    startActivity(new Intent(StringDecoder.decode(""), uri));
                    finish();
                    break urlHandling;
                }
            }
            if (!TextUtils.isEmpty(this.url)) {
                // Does not load the page; it only updates preference flags and logs. The page
                // itself is loaded after the listeners below are attached.
                loadUrl(this.url);
                ScrollChangeWebView webView =
                        ((BrowserLayout) findView(R.id.browser_layout)).getWebView();
                // When getWebView returns null, no listener is set and the page is never loaded,
                // but the back and quit listeners are still attached.
                if (webView != null) {
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String loadingUrl) {
                            Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Starts true, so links containing the updater marker or any of the
                            // external-intent markers are consumed here and never load in the
                            // page.
                            boolean handled =
                                    true;
                            if (loadingUrl.contains(StringDecoder.decode(""))) {
                                ApkUpdater.Companion.getInstance().start(WebActivity.this,
                                        loadingUrl);
                            } else if (!loadingUrl.contains(StringDecoder.decode(""))
                                    && !loadingUrl.contains(StringDecoder.decode(""))
                                    && !loadingUrl.contains(StringDecoder.decode(""))) {
                                // Only links that contain none of the three markers fall through
                                // to the default WebViewClient behaviour.
                                handled =
                                        super.shouldOverrideUrlLoading(view, loadingUrl);
                            } else {
                                Uri uri = Uri.parse(loadingUrl);
                                Intent intent =
                                        new Intent(StringDecoder.decode(""), uri);
                                // A missing handler for the intent is caught and printed, so
                                // tapping such a link leaves the page unchanged.
                                try {
                                    WebActivity.this.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            Logger.logInfo(StringDecoder.decode(""),
                                    StringDecoder.decode("") + System.currentTimeMillis());
                            return handled;
                        }
                    });
                    webView.setOnCustomScrollChangeListener(new ScrollChangeWebView.ScrollListener() {
                        @Override
                        public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            Logger.logInfo(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            // The remaining distance is the content height times the scale, minus
                            // the viewport's bottom edge (height plus scrollY). Under 10 px counts
                            // as the end. For example, content 1000 at scale 2.0 is 2000; a 800 px
                            // view scrolled to 1195 gives 2000 - 1995 = 5, which passes.
                            if (webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY()) < 10 && !isReachedEnd(WebActivity.this)) {
                                // Written on every qualifying scroll until the latch is set; the
                                // two reads after it decide whether CleanerManager is told.
                                PrefStore.INSTANCE.getInstance().putBoolean(StringDecoder.decode(""), true);
                                boolean basePageState =
                                        PrefStore.INSTANCE.getInstance().getBoolean(StringDecoder.decode(""),
                                                false);
                                boolean cleanerTaskState =
                                        PrefStore.INSTANCE.getInstance().getBoolean(StringDecoder.decode(""), false);
                                if (basePageState && cleanerTaskState) {
                                    setReachedEnd(WebActivity.this, true);
                                    CleanerManager.holder.getInstance().updateFlag(true);
                                    CleanerManager.holder.getInstance().logMessage(StringDecoder.decode(""));
                                }
                            }
                            // Built and discarded on every scroll event, without touching any
                            // other state.
                            HashSet switchKeys = new HashSet();
                            switchKeys.add(StringDecoder.decode(""));
                            switchKeys.add(StringDecoder.decode(""));
                            switchKeys.add(StringDecoder.decode(""));
                            if (!switchKeys.isEmpty()) {
                                switchKeys.add(StringDecoder.decode(""));
                            }
                        }
                    });
                    ((BrowserLayout) findView(R.id.browser_layout)).loadUrl(this.url);
                }
            } else {
                // An empty url shows an error toast and finishes the activity.
                showToast(getString(R.string.tips_get_url_address_failed));
                finish();
            }
            ((AutoMirroredImageView) findView(R.id.tv_activity_back)).setOnClickListener(this);
            ((ImageView) findView(R.id.iv_activity_quit)).setOnClickListener(this);
        }
        // AppContextHolder may hold no context yet, so the log is guarded.
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            Logger.logInfo(context.getPackageName());
        }
    }
    /**
     * Logs three decoded values. Then, only when the network is available and the url equals one
     * of the two ResourceStrings values, it sets that value's preference flag and notifies
     * CleanerManager if the base-page flag and the clear-task flag are both true.
     */
    private void loadUrl(String url) {
        // The network and preference checks are skipped when the first step fails
        checks:
        {
            try {
                ArrayList values = new ArrayList(9);
                values.add(StringDecoder.decode(""));
                values.add(StringDecoder.decode(""));
                values.add(StringDecoder.decode(""));
                int length1;
                // The list always has three entries here, so only an exception while decoding or
                // logging skips the network and preference checks.
                if ((length1 = values.size()) == 0) {
                    break checks;
                }
                for(int id = 0; id < length1; ++id) {
                    Logger.logInfo((new StringBuffer()).append("").append(values.get(id)).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                break checks;
            }

            // With no network only a toast is shown and no flag changes.
            if (!NetworkChecker.isNetworkAvailable(getAppContext())) {
                showToast(getString(R.string.tips_network_error));
            } else {
                // Read before either put below, so it holds the value stored before this call.
                boolean basePageState = PrefStore.INSTANCE.getInstance().getBoolean(StringDecoder.decode(""),
                        false);
                // Each matching address sets its own flag and then reads the clear-task flag; both
                // branches also need the base-page flag read above.
                if (Objects.equals(url,
                        ResourceStrings.INSTANCE.getSecondaryValue())) {
                    PrefStore.INSTANCE.getInstance().putBoolean(StringDecoder.decode(""), true);
                    boolean clearTaskState =
                            PrefStore.INSTANCE.getInstance().getBoolean(StringDecoder.decode(""), false);
                    if (basePageState && clearTaskState) {
                        CleanerManager.holder.getInstance().updateFlag(true);
                        CleanerManager.holder.getInstance().logMessage(StringDecoder.decode(""));
                    }
                }
                else if (Objects.equals(url, ResourceStrings.INSTANCE.getPrimaryValue())) {
                    PrefStore.INSTANCE.getInstance().putBoolean(StringDecoder.decode(""), true);
                    boolean clearTaskState =
                            PrefStore.INSTANCE.getInstance().getBoolean(StringDecoder.decode(""), false);
                    if (basePageState && clearTaskState) {
                        CleanerManager.holder.getInstance().updateFlag(true);
                        CleanerManager.holder.getInstance().logMessage(StringDecoder.decode(""));
                    }
                }
            }
        }


        // Runs whatever the outcome above, including after the checks block was left early.
        try {
            ArrayList values = new ArrayList(10);
            values.add(StringDecoder.decode(""));
            values.add(StringDecoder.decode(""));
            values.add(StringDecoder.decode(""));
            int length;
            if ((length = values.size()) == 0) {
                return;
            }

            for(int element = 0; element < length; ++element) {
                Logger.logInfo((new StringBuffer()).append("").append(values.get(element)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onRestoreStateCompat(Bundle bundle) {
        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));
        super.onRestoreStateCompat(bundle);
        // A null bundle leaves title and url null, which initViews treats as empty: it shows the
        // default title and the failed-url toast.
        if (bundle != null) {
            String str = getString(R.string.recommend);
            // A missing title defaults to the recommend string and a missing url to an empty
            // string, which initViews rejects.
            this.title = bundle.getString(TITLE_KEY, str);
            this.url = bundle.getString(URL_KEY, "");
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ApkUpdater singleton is resumed on every resume and released in onDestroy, pairing
        // with the start calls in initViews and the link handler.
        ApkUpdater.Companion.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        ApkUpdater.Companion.getInstance().release();
        super.onDestroy();
        // Runs after super.onDestroy, using the application context rather than this activity.
        CacheCleaner.clearCache(getAppContext());
        // After super.onDestroy, findView still returns the cached browser if it was looked up
        // earlier.
        if ((BrowserLayout) findView(R.id.browser_layout) != null) {
            ((BrowserLayout) findView(R.id.browser_layout)).destroyDrawingCache();
            ((BrowserLayout) findView(R.id.browser_layout)).release();
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back through page history first; with no history it falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && ((BrowserLayout) findView(R.id.browser_layout)).canGoBack()) {
            ((BrowserLayout) findView(R.id.browser_layout)).goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private static native boolean rk(String str);

    @Override
    public void onClick(View view) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        switch (view.getId()) {
            case R.id.iv_activity_quit:
                finish();
                break;
            case R.id.tv_activity_back:
                // Mirrors the back key but checks that the browser exists; without history the
                // back arrow closes the screen like the quit icon.
                if ((BrowserLayout) findView(R.id.browser_layout) != null && ((BrowserLayout) findView(R.id.browser_layout)).canGoBack()) {
                    ((BrowserLayout) findView(R.id.browser_layout)).goBack();
                    break;
                } else {
                    finish();
                    break;
                }
            default:
                break;
        }
        // Runs after every click, including after quit has called finish.
        try {
            ArrayList values = new ArrayList(8);
            values.add(StringDecoder.decode(""));
            values.add(StringDecoder.decode(""));
            values.add(StringDecoder.decode(""));
            int length1;
            if ((length1 = values.size()) == 0) {
                return;
            }

            for(int element = 0; element < length1; ++element) {
                Logger.logInfo((new StringBuffer()).append("").append(values.get(element)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks each id up once with findViewById and serves later calls from viewCache, so a view
     * swapped out after the first lookup is not seen again.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
