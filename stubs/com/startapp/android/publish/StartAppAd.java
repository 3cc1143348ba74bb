// Stand-in for the StartApp ad SDK's StartAppAd, which can't be had here: it loads and shows no ads.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
	public enum AdMode { AUTOMATIC }

	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
	}

	public void loadAd(AdMode mode) {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
