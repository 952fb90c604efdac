/*
 * Runs the launch screen. It builds a loading view, then either shows a privacy dialog (when a
 * boolean preference read as isFirst, defaulting to true, is still set) or goes straight to
 * loading and showing a splash ad through SplashAdLoader. Accepting the dialog leads through a
 * permission request to afterPermission, which reaches the same showAd path. Ad callbacks, the
 * skip button and onResume all lead to navigateNext. The navigated flag lets navigateNext act once
 * per instance, and it picks the next screen from isFirst, permissionGranted and fromPush. The
 * presenter is attached for the activity's lifetime, and onDestroy releases the dialog, the
 * animation and the ad loader.
 */
package app.applock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LanguageUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.ads.SplashAdListener;
import com.dalvevan.cleaner.ads.SplashAdLoader;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.mvp.contract.CleanerView;
import com.dalvevan.cleaner.mvp.presenter.CleanerPresenter;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.widgets.dialog.DialogListener;
import com.dalvevan.cleaner.ui.widgets.dialog.PowerDialog;
import com.dalvevan.cleaner.utils.DimenUtils;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.ralrobex.base.BaseViewBuilder;
import com.ralrobex.splash.loadingview.CleanerSplashLoadingView;
import com.ralrobex.base.splash.loadingview.SplashLoadingView;
import com.ralrobex.base.splash.loadingview.SplashLoadingViewFactory;
import com.mobile.business.ManagerProvider;
import com.mobile.business.activitytracker.EventDispatcher;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.util.ProductId;
import com.mobile.common.widgets.CycleProgress;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import app.junk.scan.ResourceStrings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SplashActivity extends BaseActivity implements CleanerView {

	private static final String logTag = StringDecoder.decode("");
	/**
	 * Handler on the main looper, so the delayed showAd posted from the permission callback runs
	 * on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private CycleProgress progressBar;
	private LottieAnimationView lottieView;
	private FrameLayout splashContainer;
	/**
	 * True only when the launch intent carried a byte extra equal to 2. It selects the ad loader
	 * setup, the event sent in navigateNext and whether dispatchRoute is used.
	 */
	private boolean fromPush = false;

	/**
	 * Last state passed to onAdFailed. It stays 0 until a failure arrives, and onResume moves on
	 * only when it equals 1.
	 */
	private int adState = 0;

	private SplashAdLoader adManager;
	private RelativeLayout loadingLayout;
	private CleanerPresenter presenter;
	/**
	 * Guard that makes navigateNext act only once, since the skip button, onAdRewarded and
	 * onResume can each call it.
	 */
	private boolean navigated = false;

	private SplashLoadingView loadingView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void onRestoreStateCompat(Bundle extras) {
		Intent intent = getIntent();
		Context context = AppContextHolder.Companion.getContext();
		// Without an application context, only a warning is logged: super is not called and
		// fromPush stays false.
		if (context == null) {
			Logger.logWarning(StringDecoder.decode(""));
		} else {
			super.onRestoreStateCompat(extras);
			Bundle bundle = intent.getExtras();
			// getByte falls back to 1 when the extra is missing, so a launch without it never
			// counts as a push. Null extras also give false.
			fromPush = bundle != null && bundle.getByte(StringDecoder.decode(""), (byte) 1) == 2;
		}
		if (TextUtils.isEmpty(StringDecoder.decode(""))
				&& TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
		}
	}

	@Override
	protected void initViews() {
		if (!TextUtils.isEmpty(StringDecoder.decode(""))
				|| !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
			Logger2.debug(logTag, StringDecoder.decode("") + LanguageUtils.getSystemLanguage().getLanguage());
			Logger2.debug(logTag, StringDecoder.decode("") + LanguageUtils.getAppContextLanguage().getLanguage());

			navigated = false;
			// Attached here and detached in onDestroy.
			presenter = new CleanerPresenter();
			presenter.attachView(this);

			splashContainer = findViewById(R.id.splash_container);
			loadingLayout = findViewById(R.id.rl_loading);
			initLoadingView();
			// Without a loading view, progressBar and lottieView stay null and startAdFlow is
			// never called.
			if (loadingView != null) {
				progressBar = loadingView.progressBar;
				lottieView = loadingView.lottieAppLogo;
				startAdFlow();
			}
		}

		if (Logger.debugEnabled) {
			Logger.logWarning(StringDecoder.decode(""));
		}
	}

	private void initLoadingView() {
		createLoadingView();
	}

	private void createLoadingView() {
		Context context = AppContextHolder.Companion.getContext();
		if (context == null) {
			Logger.logWarning(StringDecoder.decode(""));
		} else {
			// A factory registered with ARouter takes precedence, and the built-in
			// CleanerSplashLoadingView is the fallback. Either result is placed inside rl_loading.
			SplashLoadingViewFactory factory = ARouter.getInstance().navigation(SplashLoadingViewFactory.class);
			if (factory != null) {
				loadingView = factory.createSplashLoadingView(this);
			} else {
				loadingView = new CleanerSplashLoadingView(this);
			}
			if (loadingView != null) {
				BaseViewBuilder.attachView(loadingView, loadingLayout);
			}
		}
		Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

	}

	private void stopLottie() {
		// Starts playback of the logo animation only when a loading view supplied one.
		if (lottieView == null)
			return;
		lottieView.playAnimation();
	}

	private void showAd() {
		Context context = AppContextHolder.Companion.getContext();
		if (context == null) {
			Logger.logWarning(StringDecoder.decode(""));
		} else {
			Logger2.debug(logTag, StringDecoder.decode(""));

			if (adManager != null) {
				// With no loader nothing is shown and no callback arrives. Closing completes the
				// progress bar, failure only records its state for onResume, a reward moves on
				// unless the activity is finishing, and a ready view is embedded by addAdView.
				adManager.showAd(this, fromPush, new SplashAdListener() {
					@Override
					public void onAdClosed() {
						Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
						if (progressBar != null) {
							// post queues the completion on the progress bar's message queue
							// instead of touching the view inside the callback.
							progressBar.post(() -> completeProgress());
						}
					}

					private void completeProgress() {
						progressBar.setCompleteNoAnim();
					}

					@Override
					public void onAdFailed(int state) {
						adState = state;
					}

					@Override
					public void onAdRewarded(int state) {
						if (!isFinishing()) {
							navigateNext();
						}
					}

					@Override
					public void onAdViewReady(View adView) {
						addAdView(adView);
					}
				});
			}

		}
		Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));

	}

	private void addAdView(View adView) {
		Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
		splashContainer.setBackgroundColor(Color.WHITE);
		// Clearing first replaces whatever the container held. The ad fills it below a 50 dp top
		// margin, and the skip layout is added last so it draws above the ad at the top-end
		// corner.
		splashContainer.removeAllViews();
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		adParams.setMargins(0, DimenUtils.dpToPx(this, 50f), 0, 0);
		splashContainer.addView(adView, adParams);
		View skipLayout = LayoutInflater.from(this).inflate(R.layout.splash_skip_layout, null);
		skipLayout.setOnClickListener(v -> onSkipClick(v));
		FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
		splashContainer.addView(skipLayout, skipParams);
		Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

	}

	private void onSkipClick(View v) {
		navigateNext();
	}

	@Override
	protected void onResume() {
		// A recorded failure state of 1 moves on when the activity returns to the foreground.
		// Other states wait for another callback.
		if (adState == 1) {
			navigateNext();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Context context = AppContextHolder.Companion.getContext();
		if (context != null) {
			Logger.logInfo(context.getPackageName());
		}
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
		// Dismissed and dropped so the dialog is not left attached to the destroyed window.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if (lottieView != null && lottieView.isAnimating()) {
			lottieView.clearAnimation();
		}
		if (adManager != null) {
			// After reset the reference is cleared, so a later navigateNext skips the source-name
			// event.
			adManager.reset();
			adManager = null;
		}

		String methodName = StringDecoder.decode("");
		int N = methodName.length();
		StringBuilder strbuf = new StringBuilder(new StringBuffer().append(methodName).append(StringDecoder.decode("")).toString());
		for (int i = N - 1; i >= 0; i--) {
			strbuf.append(methodName.charAt(i));
		}
		strbuf.toString().isEmpty();

	}

	private void navigateNext() {
		Context context = AppContextHolder.Companion.getContext();
		if (context != null) {
			Logger.logInfo(context.getPackageName());
		}
		// Only the first call routes. Later calls just log the package name.
		if (!navigated) {
			navigated = true;
			if (fromPush) {
				if (adManager != null) {
					// Each branch sends an event made of a decoded prefix plus the ad source name,
					// and only when the loader still exists.
					EventDispatcher.dispatchEvent(this, StringDecoder.decode("") + adManager.getSourceName());
				}
			} else {
				if (adManager != null) {
					EventDispatcher.dispatchEvent(this, StringDecoder.decode("") + adManager.getSourceName());
				}
			}
			boolean isFirst = PrefStore.INSTANCE.getInstance().getBoolean(StringDecoder.decode(""), true);
			// openMainPage needs both conditions: isFirst still true and every permission granted
			// in the last request. Otherwise a push launch goes to dispatchRoute and a normal
			// launch to MainActivity.
			if(isFirst&&permissionGranted){
				openMainPage();
			}else{
				if (fromPush) {
					dispatchRoute();
				} else {
					openActivity(MainActivity.class);
				}
			}
		}
		int sdkInt = Build.VERSION.SDK_INT;
	}

	private void openMainPage(){
		Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
		// Writes false to a boolean preference before opening the next screen with the int 14 in
		// the bundle. Lite products go to VirusScanActivity. Others go to BoostProgressActivity
		// with a string extra chosen by whether the product is a trial.
		PrefStore.INSTANCE.getInstance().putBoolean(StringDecoder.decode(""), false);
		Bundle bundle = new Bundle();
		bundle.putInt(StringDecoder.decode(""), 14);
		if (ProductId.INSTANCE.isLite()) {
			openActivity(VirusScanActivity.class, bundle);
		} else {
			if (ProductId.INSTANCE.isTrial()) {
				bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
			} else {
				bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			openActivity(BoostProgressActivity.class, bundle);
		}
		Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the splash can only be left through one of the navigation paths.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void startAdFlow() {
		if (Logger.debugEnabled) {
			Logger.logWarning(StringDecoder.decode(""));
		}
		// Created before either branch, so preloadAd and the later showAd use the same instance.
		adManager = new SplashAdLoader(this, fromPush);
		boolean isFirst = PrefStore.INSTANCE.getInstance().getBoolean(StringDecoder.decode(""), true);
		// When true, the loading layout is hidden while the dialog is shown and the ad is
		// preloaded, then set visible again, and showing the ad waits for afterPermission.
		// Otherwise the animation starts, the backup native placement goes to the task manager and
		// the ad is shown at once.
		if (isFirst) {
			loadingLayout.setVisibility(View.INVISIBLE);
			//弹隐私协议
			showPrivacyDialog();
			//预加载广告
			adManager.preloadAd(this);
			loadingLayout.setVisibility(View.VISIBLE);
		} else {
			stopLottie();
			getApp().scheduleInstallReferrer();
			// Falls back to the layout's progressBar when the loading view did not supply one.
			findProgressBar();
			if (progressBar != null) {
				progressBar.startLoadingAnimation();
			}
			//预加载广告
			ManagerProvider.getTaskManager().show(this, AdConfig.PlacementIds.INSTANCE.getBackupNativeId());
			//展示广告
			showAd();
		}

		try {
			ArrayList<String> arrayList = new ArrayList<>(2);
			arrayList.add(StringDecoder.decode(""));
			arrayList.add(StringDecoder.decode(""));
			arrayList.add(StringDecoder.decode(""));
			int size = arrayList.size();
			if (size == 0) {
				return;
			}
			for (int i = 0; i < size; i++) {
				Logger.logInfo(new StringBuffer().append("").append(arrayList.get(i)).toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void findProgressBar() {
		if (progressBar == null) {
			progressBar = findViewById(R.id.progressBar);
		}
	}

	private void showPrivacyDialog() {
		Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
		Bundle bundle = new Bundle();
		dialog = new PowerDialog(this, new DialogListener() {
			@Override
			public void onClick(View view) {
				Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
				// Both link views fill the one bundle created in showPrivacyDialog with a title
				// string resource and a value from ResourceStrings before opening WebActivity.
				if (view.getId() == R.id.tv_dialogper_agreement) {
					bundle.putString(StringDecoder.decode(""), getString(R.string.register_name));
					bundle.putString(StringDecoder.decode(""), ResourceStrings.INSTANCE.getPrimaryValue());
					openActivity(WebActivity.class, bundle);
				} else if (view.getId() == R.id.tv_dialogper_policy) {
					bundle.putString(StringDecoder.decode(""), getString(R.string.privacy_name));
					bundle.putString(StringDecoder.decode(""), ResourceStrings.INSTANCE.getSecondaryValue());
					openActivity(WebActivity.class, bundle);
				} else if (view.getId() == R.id.btn_dialogper_next) {
					// The next button proceeds only when the checkbox is ticked. Unticked shows a
					// toast and reports status 2. Ticked reports status 3 and requests
					// permissions.
					if (dialog != null && dialog.isShowing() && !dialog.isCheckboxChecked()) {
						showToast(getString(R.string.privacy_dialog_toast));
						reportStatus(2);
					} else {
						reportStatus(3);
						requestPermissions();
					}
				}

				HashSet<String> eventList = new HashSet<>();
				eventList.add(StringDecoder.decode(""));
				eventList.add(StringDecoder.decode(""));
				eventList.add(StringDecoder.decode(""));

				if (eventList.isEmpty()) return;

				eventList.add(StringDecoder.decode(""));
			}
		});
		dialog.show();
		reportStatus(1);
		Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
	}

	PowerDialog dialog;

	private void afterPermission(){
		// the rest of the flow is skipped when nothing gets logged or logging fails
		flow:
		{
			try {
				ArrayList<String> arrayList = new ArrayList<>(8);
				arrayList.add(StringDecoder.decode(""));
				arrayList.add(StringDecoder.decode(""));
				arrayList.add(StringDecoder.decode(""));
				int size = arrayList.size();
				if (size == 0) {
					break flow;
				}
				for (int i = 0; i < size; i++) {
					Logger.logInfo(new StringBuffer().append("").append(arrayList.get(i)).toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
				break flow;
			}
			// Dismissal and the preference write happen only while the dialog is still showing, so
			// the preference is left untouched otherwise.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				PrefStore.INSTANCE.getInstance().putBoolean(StringDecoder.decode(""), false);
			}

			stopLottie();
			if (progressBar != null) {
				progressBar.startLoadingAnimation();
			}
			// postDelayed returns at once, so initServices and scheduleInstallReferrer below run
			// before showAd, which follows on the main thread 50 ms later.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showAd();
				}
			}, 50L);

			getApp().initServices();
			getApp().scheduleInstallReferrer();
		}
		Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
	}

	/**
	 * Set from the PermissionX result and read in navigateNext.
	 */
	boolean permissionGranted = false;

	private void requestPermissions() {
		Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
		PermissionX.init(this)
				.permissions()
				.request(new RequestCallback() {

					@Override
					public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
						// The flow continues whether or not permissions were denied. Only the
						// allGranted flag is kept.
						permissionGranted = allGranted;
						afterPermission();
					}
				});
		try {
			ArrayList<String> arrayList = new ArrayList<>(5);
			arrayList.add(StringDecoder.decode(""));
			arrayList.add(StringDecoder.decode(""));
			arrayList.add(StringDecoder.decode(""));
			int size = arrayList.size();
			if (size == 0) {
				return;
			}
			for (int i = 0; i < size; i++) {
				Logger.logInfo(new StringBuffer().append("").append(arrayList.get(i)).toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void dispatchRoute() {
		Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
		// Extras are non-null here: fromPush, the only way into this method, requires a non-null
		// extras bundle.
		Bundle bundle = getIntent().getExtras();
		String page = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		// The entrance defaults to 1. An unmatched page opens BoostProgressActivity with the
		// extras forwarded, and finish removes the splash in every case.
		int entrance = bundle.getInt(StringDecoder.decode(""), 1);
		if (page.equals(StringDecoder.decode(""))) {
			VirusScanActivity.start(this, entrance, fromPush);
		} else if (page.equals(StringDecoder.decode(""))) {
			WifiScanningActivity.launcher.start(this, entrance, fromPush);
		} else if (page.equals(StringDecoder.decode(""))) {
			PrivacyCleanActivity.Companion.start(this, entrance, fromPush);
		} else {
			Intent i = new Intent(this, BoostProgressActivity.class);
			i.putExtras(bundle);
			startActivity(i);
		}
		finish();

		try {
			ArrayList<String> eventList = new ArrayList<>(8);
			eventList.add(StringDecoder.decode(""));
			eventList.add(StringDecoder.decode(""));
			eventList.add(StringDecoder.decode(""));
			int size = eventList.size();
			if (size == 0) {
				return;
			}
			for (int i = 0; i < size; i++) {
				Logger.logInfo(new StringBuffer().append("").append(eventList.get(i)).toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void reportStatus(int status) {
		// The status goes under one key in a bundle logged as a single named event. The values
		// used are 1 for dialog shown, 2 for next without consent and 3 for consent given.
		Bundle bundle = new Bundle();
		bundle.putInt(StringDecoder.decode(""), status);
		AnalyticsReporter.EventBus.getInstance().logEvent(this, StringDecoder.decode(""), bundle);
	}
}
