/*
 * Runs a DelayCallback on the main looper after a delay given in seconds, so callers on any thread
 * get the callback on the UI thread.
 */
package com.nornedor.ramcharitmanas;

import android.os.Handler;
import android.os.Looper;

public class Utils {

	public interface DelayCallback {
		void afterDelay();
	}

	/**
	 * Calls back on the main thread after secs seconds.
	 */
	public static void delay(float secs, final DelayCallback delayCallback) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				delayCallback.afterDelay();
			}
		}, (long) (secs * 1000));
	}
}
