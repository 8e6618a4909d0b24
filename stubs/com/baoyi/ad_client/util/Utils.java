package com.baoyi.ad_client.util;

import android.app.Activity;

/**
 * Stand-in for the ad service's client: the banner and the interstitial ad are not rebuilt, so
 * each task takes its activity, shows nothing and reaches no network.
 */
public class Utils {

	public static class getBanner {
		public void execute(Activity... activities) {
		}
	}

	public static class getCP {
		public void execute(Activity... activities) {
		}
	}
}
