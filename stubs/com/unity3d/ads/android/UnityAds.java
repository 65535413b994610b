// Stand-in for the Unity Ads SDK (com.unity3d.ads.android), which is not served here.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Rewarded videos that play nothing. init tells the listener, a moment later on the main thread,
 * that its fetch has ended, and an ad can be shown once init has been given a listener; show then
 * tells that listener, a moment later on the main thread, that the video ran to its end.
 */
public final class UnityAds {
	static volatile IUnityAdsListener listener;
	static volatile String zone;

	public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onFetchCompleted();
			}
		});
	}

	public static void setListener(IUnityAdsListener adsListener) {
		listener = adsListener;
	}

	public static void setDebugMode(boolean debugMode) {
	}

	public static void setTestMode(boolean testMode) {
	}

	public static void changeActivity(Activity activity) {
	}

	public static boolean canShow() {
		return listener != null;
	}

	public static boolean setZone(String zoneId) {
		zone = zoneId;
		return true;
	}

	public static boolean show(Map<String, Object> options) {
		final IUnityAdsListener shown = listener;
		final String shownZone = zone;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				shown.onShow();
				shown.onVideoStarted();
				shown.onVideoCompleted(shownZone, false);
				shown.onHide();
			}
		});
		return true;
	}
}
