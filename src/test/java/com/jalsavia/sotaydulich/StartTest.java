/*
 * Starts the home screen on a fresh data folder and checks that both database files are created
 * non-empty and that Vietnamese is the default. It also checks that opening the hotel search sets
 * the current type to ks.
 */
package com.jalsavia.sotaydulich;

import com.jalsavia.helper.AppTestBase;
import com.jalsavia.helper.DataHelper;
import com.jalsavia.khachsan.TimKiemKhachSanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {
	@Test
	public void freshStartCopiesDatabasesShowsVietnameseHomeAndOpensHotels() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(new File(DATA, "sotaydulich.sqlite").length() > 0);
		assertTrue(new File(DATA, "dulieunguoidung.sqlite").length() > 0);
		assertEquals("vi", DataHelper.getNN());
		assertEquals("Sổ tay du lịch", main.getActionBar().getTitle());
		assertEquals("Khách sạn", main.getString(R.string.khachsan));

		// Setting nh first proves that the click itself switches the type to ks.
		DataHelper.setLoai("nh");
		TimKiemKhachSanActivity search = click(main, R.string.khachsan, TimKiemKhachSanActivity.class);
		assertEquals("ks", DataHelper.getLoai());
		assertEquals("Tìm khách sạn", search.getActionBar().getTitle());
	}
}
