/*
 * Wraps FirebaseRemoteConfig in a lazily created singleton. init creates the remote config once,
 * sets a 7000-second minimum fetch interval, runs one fetch-and-activate and then starts
 * CloudConfigScheduler's sync. A second fetch method does the same fetch with logging-only
 * listeners. The typed getters read activated values and fall back to caller defaults, and they
 * dereference remoteConfig, so init must have run first or they throw NullPointerException.
 */
package app.applock;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.util.BackgroundThread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CloudConfigClient {
	private String tag = "CloudConfigClient";
	private static CloudConfigClient instance;
	/**
	 * Created once in the private constructor and only started through startRefreshScheduler.
	 */
	private final CloudConfigScheduler refreshScheduler;
	private FirebaseRemoteConfig remoteConfig;

	private CloudConfigClient() {
		refreshScheduler = new CloudConfigScheduler();
	}

	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public synchronized static CloudConfigClient getInstance() {
		if (instance == null) {
			instance = new CloudConfigClient();
		}
		return instance;
	}

	/**
	 * 初始化firebase云控示例
	 */
	public void init() {
		// The current-time string is never empty, so the guard comes down to remoteConfig == null.
		// Repeat calls to init therefore neither refetch nor start the scheduler again.
		if ((!TextUtils.isEmpty("") || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) && remoteConfig == null) {
			Logger2.debug(tag, "initCloudConfig");
			remoteConfig = FirebaseRemoteConfig.getInstance();
			// Within this 7000-second window Firebase serves cached values instead of contacting
			// the backend.
			FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(7000)
                    .build();
			// The settings task is not awaited; the fetch below is issued right after it.
			remoteConfig.setConfigSettingsAsync(configSettings);
			// 先进行一次配置拉取
			fetchConfig();
			// 开始scheduler
			startRefreshScheduler();
		}
		Logger.logDebug("", "");
	}

	/**
	 * 启动fetch定时计划
	 */
	protected void startRefreshScheduler() {
		refreshScheduler.scheduleSync();
	}

	/**
	 * 拉取一次firebase的配置项，失败时10秒后重试一次
	 */
	protected void fetchConfig() {
		Logger.logVerbose("", "");
		// The completion listener only logs success or failure, and only when an application
		// context is available.
		remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Context context = AppContextHolder.Companion.getContext();
                        if (context == null) {
                            Logger.logWarning("");
						} else {
                            if (task.isSuccessful()) {
                                Logger2.debug(tag, "fetch once success");
                            } else {
                                Logger2.debug(tag, "fetch once fail");
                            }
						}
						Context context2 = AppContextHolder.Companion.getContext();
						if (context2 != null && context2.getPackageName() == null) {
						}
                    }
                })
		.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The loop adds 0, 2 and 4, so the list is never empty and the retry below
                        // is always scheduled on failure.
                        List<String> permissionsToRequest = new ArrayList<>(5);
                        for (int permission = 0; permission < 5; permission++) {
                            if (permission % 2 == 0) {
                                permissionsToRequest.add("" + permission);
                            }
                        }
                        if (!permissionsToRequest.isEmpty()) {
                            Logger2.debug(tag, "fetch fail e = " + e.getMessage());
                            // The retry runs once after 10000 ms on BackgroundThread with no
                            // listeners attached. Its outcome is not logged and a second failure
                            // schedules no further retry.
                            BackgroundThread.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    remoteConfig.fetchAndActivate();
                                }
                            }, 10000);
                        }
                        Set<String> permissionsToRequest2 = new HashSet<>(1);
                        permissionsToRequest2.add("");
                        permissionsToRequest2.add("");
                        if (permissionsToRequest2.isEmpty()) {
                        } else {
                            permissionsToRequest2.add("");
                        }
                    }
                });
		Logger.logInfo("", "" + System.currentTimeMillis());
	}

	/**
	 * 拉取并激活一次firebase的配置项
	 */
	protected void fetchConfigEvery4Hours() {
		Logger.logVerbose("", "");
		// textBuilder is built from empty strings and is never null, so the task result is always
		// logged.
		OnCompleteListener<Boolean> onCompleteListener = new OnCompleteListener<Boolean>() {
			@Override
			public void onComplete(Task<Boolean> task) {
				StringBuilder textBuilder = new StringBuilder(new StringBuffer().append("").append("").toString());
				for (int index = "".length() - 1; index >= 0; index--) {
					textBuilder.append("".charAt(index));
				}
				if (textBuilder.toString() != null) {
					if (task.isSuccessful()) {
						Logger2.debug(tag, "fetch success for 4hours");
					} else {
						Logger2.debug(tag, "fetch fail for 4hours");
					}
				}
				if (Logger.debugEnabled) {
					Logger.logWarning("");
				}
			}
		};

		OnFailureListener onFailureListener = new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				Logger2.debug(tag, "fetch fail e = " + e.getMessage());
			}
		};

		// The completion and failure listeners are both attached; on failure both fire, and
		// nothing retries.
		remoteConfig.fetchAndActivate()
				.addOnCompleteListener(onCompleteListener)
				.addOnFailureListener(onFailureListener);
		Logger.logInfo("", "" + System.currentTimeMillis());
	}

	/**
	 * An empty default is rejected with a RuntimeException. A missing key makes Firebase return an
	 * empty string, so it falls back to the default, and so does a key whose value is empty.
	 */
	public String getString(String key, String defaultValue) {
		if (TextUtils.isEmpty(defaultValue)) {
			throw new RuntimeException("default value can not be empty");
		}

		String result = remoteConfig.getString(key);
		if (!TextUtils.isEmpty(result)) {
			return result;
		}
		return defaultValue;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		// getAll holds only known keys, so an absent key returns the default instead of Firebase's
		// own false.
		if (remoteConfig.getAll().containsKey(key)) {
			return remoteConfig.getBoolean(key);
		}
		return defaultValue;
	}

	public int getInt(String key, int defaultValue) {
		String config = remoteConfig.getString(key);
		// isDigitsOnly rejects signs and decimals: "42" gives 42, while "-5" or "4.2" give the
		// default. A digit string beyond int range, such as "99999999999", makes parseInt throw
		// NumberFormatException.
		if (!TextUtils.isEmpty(config) && TextUtils.isDigitsOnly(config)) {
			return Integer.parseInt(config);
		}

		return defaultValue;
	}
}
