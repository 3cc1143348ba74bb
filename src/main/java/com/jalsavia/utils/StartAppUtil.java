/*
 * Initializes the StartApp SDK for a context with the stored developer ID, app ID and the
 * returnADS flag.
 */
package com.jalsavia.utils;

import android.content.Context;

import com.startapp.android.publish.StartAppSDK;

public class StartAppUtil {
	
	public static String devID = "YOUR_DEV_ID";
	public static String appID = "YOUR_APP_ID";
	
	public static void Init(Context c, Boolean returnADS)
	{
		StartAppSDK.init(c, devID, appID, returnADS);
	}
}
