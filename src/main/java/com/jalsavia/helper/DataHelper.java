/*
 * Static application state and utilities: the saved language, the current item group with its
 * selected item, a reload of the three cached lists, and network checks. setNN saves a new
 * language through DatabaseUserHelper, then rebuilds the hotel, restaurant and place lists, and
 * LoadGiaoDien applies the language to a Context's resources.
 */
package com.jalsavia.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.Locale;

public class DataHelper {
    Context context;
    public DataHelper(Context c) { context = c; }
    //Location
    public static Double KD = 11.95715;
	public static Double VD = 108.44513;
	//Convert coin
	public static int USD = 22000;
	//Language
	public static String nn;
    public static String getNN()
    {
    	return nn;
    }
    public static Boolean setNN(String s)
    {
    	// Expects nn to be set already, since equals is called on it; an unchanged language
    	// returns false with no save or reload.
    	if (!nn.equals(s))
    	{
    		nn=s;
    		DatabaseUserHelper.getDb().NgonNgu_Set(s);
    		// Rebuilds the cached lists after the language is saved.
    		reLoadData();
    		return true;
    	}
    	return false;
    }
    //Group
    static String loai = "ks";
    public static void setLoai(String l){loai = l;}
    /**
     * A null group falls back to "ks", so callers never get null.
     */
    public static String getLoai(){if (loai == null) loai = "ks";return loai; }
    /**
     * The item selected for the current loai, "ks" a hotel, "nh" a restaurant and any other value
     * a place, as TabHostActivity picks its first tab.
     */
    public static DiemDuLich getDuLich()
    {
    	if (getLoai().equals("ks")) return KhachSanHelper.getKhachSan();
    	if (getLoai().equals("nh")) return NhaHangHelper.getNhaHang();
    	return DiemDuLichHelper.getDiemDuLich();
    }
    //RELOAD DATA
	public static void reLoadData(){
		// Each list is nulled and then rebuilt from its helper, in the order hotels, restaurants,
		// places.
		KhachSanHelper.list_ks = null;
    	KhachSanHelper.list_ks = KhachSanHelper.dsKhachSan();
    	NhaHangHelper.list_nh = null; 
    	NhaHangHelper.list_nh = NhaHangHelper.dsNhaHang();
    	DiemDuLichHelper.list_ddl = null;
    	DiemDuLichHelper.list_ddl = DiemDuLichHelper.dsDiemDuLich();
	}
	//TOAST
	public static Toast showToast(Context c, String text) {
		// The toast is only created; the caller must call show() for it to appear.
		Toast toast = Toast.makeText(c,text,Toast.LENGTH_SHORT);
	    return toast;
	}
  	//INTERNET
  	public static boolean checkInternetConnection(Context c)
  	{
  		ConnectivityManager conMgr  = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // True only when an active network exists and is both available and connected.
	    if (conMgr.getActiveNetworkInfo() != null
	            && conMgr.getActiveNetworkInfo().isAvailable()
	            && conMgr.getActiveNetworkInfo().isConnected()) {
	        return true;
	    } else {
	        return false;
	    }
  	}	
  	/**
  	 * Returns 1 when wifi is available, 2 when only mobile is, and 0 otherwise. Wifi wins when
  	 * both are available; a device without one of the radios has no info for it.
  	 */
  	public static int checkNetworkStatus(Context c)
	{
		ConnectivityManager connMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	 
	    if (wifi != null && wifi.isAvailable()) {
	    	return 1;
	    }
	    else if (mobile != null && mobile.isAvailable()) {
	    	return 2;
	    }
	    else  return 0;
	}
	/**
     * Check for network connectivity
     */
    public Boolean checkNetworkStatus2(Context c) 
    {
        // Uses the Context passed in, not the stored field, though it needs an instance to be
        // called.
        ConnectivityManager connMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else {
            return false;
        }
    }
  	public static void LoadGiaoDien(Context c)
  	{
  		// A saved "vi" selects locale "en" and any other value selects "ee"; a null language
  		// throws here.
  		String s; if (DataHelper.getNN().equals("vi")) s="en"; else s="ee";
		Locale locale = new Locale(s);
		// Also changes the JVM default locale, which affects later formatting, not just resources.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Updates the shared resources in place, so it must run before views are inflated to take
		// effect on them.
		c.getResources().updateConfiguration(config, c.getResources().getDisplayMetrics());
  	}
}
