/*
 * Sets up and shows interstitial ads for one component, delegating loading to an
 * InterstitialAdLoader built in the constructor. Initialization reaches the loader through
 * fetchInto. show() checks that the activity is still alive and passes the loader a wrapper
 * listener. The wrapper reports start, reset, failure and lifetime events through ProcessLauncher
 * using event codes 3, 4, 6 and 7. It also drives an ActivityTracker, bumps the UsageLimiter
 * counters and forwards each event to the caller's optional listener. When the ad stops, it calls
 * the inherited preload so another ad can be prepared.
 */
package com.mobile.business.ads.controller;

import kotlin.Unit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.activitytracker.ActivityTracker;
import com.mobile.business.activitytracker.ProcessLauncher;
import com.mobile.business.ads.InterstitialAdLoader;
import com.mobile.business.ads.loader.ActivityAdLoader;
import com.mobile.business.callback.ActivityAdPresenter;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.status.StateListener;
import com.mobile.business.support.UsageLimiter;
import com.mobile.common.app.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdController extends TaskQueue implements ActivityAdPresenter {
	
	private ActivityAdLoader adLoader;

	public AdController(String componentId) {
		super(componentId);
		// The loader is built from the inherited tag field, which is read only after
		// super(componentId) has run, so it is not necessarily the raw componentId.
		adLoader = createLoader(tag);
	}

	/**
	 * 初始化
	 */
	@Override
	protected void fetchInto(Context context, ResultHandler resultHandler) {
		// Initialization is fully delegated; the result reaches resultHandler through the loader,
		// not through this class.
		adLoader.init(context, resultHandler);
	}

	private ActivityAdLoader createLoader(String componentId) {
		// Every controller gets an interstitial loader here; the parameter receives tag from the
		// constructor.
		return new InterstitialAdLoader(componentId);
	}


	/**
	 * 展示广告
	 *
	 * @param weakActivity  WeakReference activity
	 * @param productStatus ProductStatus status
	 * @param stateListener StateListener stateListener
	 */
	@Override

	public void show(WeakReference<Activity> weakActivity, ProductStatus productStatus, final StateListener stateListener) {
		// Each break out of this labeled block skips showing the ad and jumps to the final verbose
		// log. If the logging step throws, no ad is shown and the caller's listener is never
		// notified.
		body: {
			try {
				List<String> entries = new ArrayList(8);
				entries.add(StringDecoder.decode(""));
				entries.add(StringDecoder.decode(""));
				entries.add(StringDecoder.decode(""));
				int len = entries.size();
				if (len == 0) {
					break body;
				}
				for(int i = 0; i < len; ++i) {
					Logger.logInfo((new StringBuffer("")).append(entries.get(i)).toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
				break body;
			}

			// The weak reference may already be cleared. A finishing activity is also rejected,
			// and both cases fall through to the error branch that reports code 10010.
			Activity activity = weakActivity.get();
			if (activity != null && !activity.isFinishing()) {

				final Application application = activity.getApplication();

				adLoader.showAd(activity, productStatus, new StateListener() {
					// Stays 0 until onStart sets it. A reset arriving before onStart therefore
					// reports the whole elapsedRealtime value as the duration.
					private long launchStartTime;

					// The tracker receives the application rather than the activity. Its callback
					// reports the measured lifetime through reportLifeTime.
					private final ActivityTracker tracker = new ActivityTracker(application, StringDecoder.decode(""), tag,
							lifeTime -> reportLifeTime(activity, productStatus, lifeTime));

					// Sends event code 7 with the lifetime as the final argument; the Unit return
					// type matches the Kotlin function type the tracker expects.
					private Unit reportLifeTime(Activity shownActivity, ProductStatus status, Long lifeTime) {
						new ProcessLauncher().launchExtended(shownActivity, (byte) 7, tag, status.getProductName(), "", lifeTime.longValue());
						return null;
					}
					
					@Override
					public void onStart() {
						started: {
							try {
								List<String> entries = new ArrayList(5);
								entries.add(StringDecoder.decode(""));
								entries.add(StringDecoder.decode(""));
								entries.add(StringDecoder.decode(""));
								int len = entries.size();
								if (len == 0) {
									break started;
								}
								for(int i = 0; i < len; ++i) {
									Logger.logInfo((new StringBuffer("")).append(entries.get(i)).toString());
								}
							} catch (Exception e) {
								e.printStackTrace();
								break started;
							}
							// Uses elapsedRealtime, which is monotonic, so the duration later
							// computed in onReset is unaffected by wall-clock changes.
							launchStartTime = SystemClock.elapsedRealtime();

							com.mobile.business.support.Logger.debug(StringDecoder.decode("") + productStatus.getExpiryTime());
							// Tracking starts before the caller hears onStart, and event code 3 is
							// reported with the product name.
							tracker.startTracking();
							new ProcessLauncher().launchSimple(activity, (byte) 3, tag, productStatus.getProductName());
							if (stateListener != null) {
								stateListener.onStart();
							}

							// The first counter is incremented once per started ad.
							UsageLimiter.incrementFirstCounter();
						}
						int sdkInt = Build.VERSION.SDK_INT;
					}


					@Override
					public void onReset() {

						if (!TextUtils.isEmpty(StringDecoder.decode(""))
								|| !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {

							// Unlike onFailure, this suspends rather than stops the tracker. Event
							// code 4 then carries the milliseconds elapsed since onStart.
							tracker.suspendTracking();

							new ProcessLauncher().launchExtended(activity, (byte) 4, tag, productStatus.getProductName(), "", SystemClock.elapsedRealtime() - launchStartTime);

							if (stateListener != null) {
								stateListener.onReset();
							}

							// The second counter is incremented once per reset.
							UsageLimiter.incrementSecondCounter();
						}
						try {
							List<String> entries = new ArrayList(5);
							entries.add(StringDecoder.decode(""));
							entries.add(StringDecoder.decode(""));
							entries.add(StringDecoder.decode(""));
							int len = entries.size();
							if (len != 0) {
								for(int i = 0; i < len; ++i) {
									Logger.logInfo((new StringBuffer("")).append(entries.get(i)).toString());
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}


					}


					@Override
					public void onFailure(int errorCode, String errorMsg) {

						// Without an application context, only a warning is logged: the tracker
						// keeps running and the caller's listener never receives onFailure.
						if (AppContextHolder.Companion.getContext() == null) {
							Logger.logWarning(StringDecoder.decode(""));
						}else {
							tracker.stopTracking();

							// Event code 6 carries the error code and message joined into one
							// string, with a duration of 0.
							new ProcessLauncher().launchExtended(activity, (byte) 6, tag,
									productStatus.getProductName(), errorCode + StringDecoder.decode("") + errorMsg, 0);

							if (stateListener != null) {
								stateListener.onFailure(errorCode, errorMsg);
							}
						}
						AppContextHolder.Companion.getContext();
					}

					@Override
					public void onStop() {

						if (stateListener != null) {
							stateListener.onStop();
						}

						// Preloading uses the application context so the next ad's loading is not
						// tied to this activity; the activity itself is captured strongly by this
						// listener.
						preload(activity.getApplicationContext());
					}

				});
			} else {
				com.mobile.business.support.Logger.debug(StringDecoder.decode(""));
				if (stateListener != null) {
					// Error 10010 tells the caller the activity was gone or finishing before any
					// ad was requested.
					stateListener.onFailure(10010, StringDecoder.decode(""));
				}
			}
		}
		// Runs on every path through show, including the early breaks out of body.
		Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
	}


}
