/*
 * Callback contract for a splash ad: view ready, failure code, close and reward.
 */
package com.dalvevan.cleaner.ads;

import android.view.View;

public interface SplashAdListener {
  void onAdViewReady(View adView);

  void onAdFailed(int errorCode);

  void onAdClosed();

  void onAdRewarded(int rewardAmount);
}
