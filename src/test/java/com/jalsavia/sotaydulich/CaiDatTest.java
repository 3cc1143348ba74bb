/*
 * Opens settings from the home screen and checks the language choice. Agreeing stores the choice,
 * shows a toast and returns home with the texts and data in that language. Cancelling puts the
 * radio buttons back to the stored value. The author screen must close through its back button and
 * through the Up item. openSettings must run before radio or choose, since both read the field it
 * sets.
 */
package com.jalsavia.sotaydulich;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.jalsavia.helper.AppTestBase;
import com.jalsavia.helper.DatabaseUserHelper;
import com.jalsavia.helper.KhachSanHelper;
import com.jalsavia.helper.Tour;
import com.jalsavia.khachsan.ThongTinKhachSanActivity;
import com.jalsavia.tour.DanhSachTourActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CaiDatTest extends AppTestBase {
	CaiDatActivity settings;

	void openSettings() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settings = click(main, R.string.action_settings, CaiDatActivity.class);
	}

	RadioButton radio(int id) {
		return (RadioButton) settings.findViewById(id);
	}

	/**
	 * Clicks the given radio button and then the agree button; click returns the home activity
	 * that agreeing opens.
	 */
	MainActivity choose(int radio) {
		radio(radio).performClick();
		return click(settings, R.string.dongy, MainActivity.class);
	}

	@Test
	public void switchToEnglishAndBack() {
		openSettings();
		assertTrue(radio(R.id.rdTiengViet).isChecked());
		// Choosing English stores en and switches the data, so the item at index 2 from dsKhachSan
		// comes back with its English name.
		MainActivity main = choose(R.id.rdTiengAnh);
		assertEquals("Successful", ShadowToast.getTextOfLatestToast());
		assertEquals("en", DatabaseUserHelper.getDb().NgonNgu_Get());
		assertEquals("Rose Hotel", KhachSanHelper.dsKhachSan().get(2).getTen());
		assertEquals("Travel Handbook", main.getActionBar().getTitle());

		// Screens built after restart must still follow the stored en choice: string resources,
		// the hotel detail tab's price and button labels, and the tour list title and first row.
		restart();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Hotels", main.getString(R.string.khachsan));
		// The tab host shows the hotel set through setKhachSan, so that call must come before the
		// tabs are built.
		KhachSanHelper.setKhachSan(KhachSanHelper.dsKhachSan().get(2));
		TabHostActivity tabs = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		ThongTinKhachSanActivity hotel = (ThongTinKhachSanActivity) tabs.getCurrentActivity();
		assertEquals("27 USD/Night", text(hotel, R.id.ks_gia));
		assertEquals("Favourite", text(hotel, R.id.ks_btn_thich));
		assertEquals("Visited", text(hotel, R.id.ks_btn_daden));
		DanhSachTourActivity tours = click(main, R.string.tour, DanhSachTourActivity.class);
		assertEquals("Tours (2)", tours.getActionBar().getTitle());
		ListView lv = (ListView) tours.findViewById(R.id.nh_listview);
		assertEquals("Da Lat day tour", ((Tour) lv.getAdapter().getItem(0)).getTen());

		// Reopened settings must show English checked, read from storage; choosing Vietnamese then
		// brings back the vi texts and the stored vi.
		settings = click(main, R.string.action_settings, CaiDatActivity.class);
		assertTrue(radio(R.id.rdTiengAnh).isChecked());
		main = choose(R.id.rdTiengViet);
		assertEquals("Thành Công", ShadowToast.getTextOfLatestToast());
		assertEquals("Sổ tay du lịch", main.getActionBar().getTitle());
		assertEquals("vi", DatabaseUserHelper.getDb().NgonNgu_Get());
	}

	@Test
	public void cancelRestoresTheStoredLanguage() {
		openSettings();
		// Cancel must reset the radio group to the stored vi and leave the stored value untouched.
		radio(R.id.rdTiengAnh).performClick();
		assertFalse(radio(R.id.rdTiengViet).isChecked());
		click(settings, R.string.huy, null);
		assertTrue(radio(R.id.rdTiengViet).isChecked());
		assertFalse(radio(R.id.rdTiengAnh).isChecked());
		assertEquals("vi", DatabaseUserHelper.getDb().NgonNgu_Get());
	}

	@Test
	public void authorScreenAnimatesAndClosesWithBackAndUp() {
		openSettings();
		TacGiaActivity author = click(settings, R.string.tacgia, TacGiaActivity.class);
		// A non-null animation shows that an animation was set on the layout when the screen
		// opened.
		assertNotNull(author.findViewById(R.id.linearlayout_tacgia).getAnimation());
		click(author, R.string.quaylai, null);
		assertTrue(author.isFinishing());
		// A fresh activity is built for the Up path, because the first one is already finishing.
		author = Robolectric.buildActivity(TacGiaActivity.class).setup().get();
		shadowOf(author).clickMenuItem(android.R.id.home);
		assertTrue(author.isFinishing());
	}
}
