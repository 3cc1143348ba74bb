/*
 * Checks DataHelper and DatabaseHelper against the bundled data. Services, ATMs and banks are read
 * per language code, and an unknown code gives empty lists. The network status codes are checked
 * as shadowed wifi and mobile states change. The last test covers the restaurant id check used by
 * the search screen.
 */
package com.jalsavia.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalsavia.nhahang.TimKiemNhaHangActivity;
import com.jalsavia.sotaydulich.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelperTest extends AppTestBase {
	@Test
	public void servicesAtmsAndBanksInBothLanguages() {
		// Setting up MainActivity copies and opens the databases that getDb then returns.
		Robolectric.buildActivity(MainActivity.class).setup();
		DatabaseHelper db = DatabaseHelper.getDb();
		assertEquals("Taxi Đà Lạt", db.dichVu_All("vi").get(0).getTen());
		assertEquals("Motorbike rental", db.dichVu_All("en").get(1).getTen());
		assertEquals("24 giờ", db.aTM_All("vi").get(0).gethoatDong());
		assertEquals("36 Tran Phu, Da Lat", db.aTM_All("en").get(1).getdiaDiem());
		assertEquals(2, db.aTM_All("en").get(1).getnganHang());
		assertEquals("Ngân hàng Nông nghiệp", db.nganHang_All().get(1).getTen());
		// An unknown language code yields no rows rather than rows in another language.
		assertEquals(0, db.dichVu_All("fr").size());
		assertEquals(0, db.aTM_All("fr").size());
	}

	/**
	 * Replaces the shadowed info for one network type; one flag sets both availability and
	 * connection, so the state is fully up or fully down.
	 */
	static void network(int type, boolean available) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(available ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, available, available));
	}

	@Test
	public void networkChecksTellWifiMobileAndNone() {
		Context c = RuntimeEnvironment.getApplication();
		network(ConnectivityManager.TYPE_WIFI, true);
		network(ConnectivityManager.TYPE_MOBILE, true);
		// Wifi up gives 1 whether or not mobile is up; mobile alone gives 2; neither gives 0.
		assertEquals(1, DataHelper.checkNetworkStatus(c));
		network(ConnectivityManager.TYPE_WIFI, false);
		assertEquals(2, DataHelper.checkNetworkStatus(c));
		network(ConnectivityManager.TYPE_MOBILE, false);
		assertEquals(0, DataHelper.checkNetworkStatus(c));
		// A wifi-only tablet has no mobile network at all.
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing mobile network must still give 0 rather than throw.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals(0, DataHelper.checkNetworkStatus(c));

		// checkNetworkStatus2 looks only at the active network, so clearing it makes the result
		// false.
		assertTrue(new DataHelper(c).checkNetworkStatus2(c));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(new DataHelper(c).checkNetworkStatus2(c));
	}

	@Test
	public void kiemTraChuaTonTaiIsFalseOnlyWhenTheIdIsListed() {
		Robolectric.buildActivity(MainActivity.class).setup();
		TimKiemNhaHangActivity search = Robolectric.buildActivity(TimKiemNhaHangActivity.class).setup().get();
		ArrayList<NhaHang> ds = NhaHangHelper.dsNhaHang();
		// The check is false only when the id occurs in the list: 5 is present, 1 is not, and an
		// empty list holds nothing.
		assertFalse(search.KiemTraChuaTonTai(ds, 5));
		assertTrue(search.KiemTraChuaTonTai(ds, 1));
		assertTrue(search.KiemTraChuaTonTai(new ArrayList<NhaHang>(), 5));
	}
}
