package com.mobile.business.support;

import android.app.Activity;

public class ActivityHelper {
	/**
	 * activity created
	 * 
	 * activity已创建
	 */
	public static void onActivityCreated(Activity activity) {
	}

	/**
	 * activity resume
	 * 
	 * activity已恢复
	 */
	public static void onActivityResumed(Activity activity) {
	}
}
