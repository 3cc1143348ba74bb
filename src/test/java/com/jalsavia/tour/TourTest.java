/*
 * Opens the tour list from the home screen and checks its title and first row. It then opens one
 * tour's detail and compares its texts and the drawable resources behind its pictures. Positions 0
 * and 1 are expected to show different picture sets.
 */
package com.jalsavia.tour;

import android.widget.ImageView;
import android.widget.ListView;

import com.jalsavia.helper.AppTestBase;
import com.jalsavia.sotaydulich.MainActivity;
import com.jalsavia.sotaydulich.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TourTest extends AppTestBase {
	/**
	 * Reads back which drawable resource the image view was created from, so pictures compare by
	 * resource id.
	 */
	static int picture(ThongTinTourActivity t, int id) {
		return shadowOf(((ImageView) t.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The list checks run on every call, so both tests assert the count of 2 and the first row's
	 * route before clicking the given position.
	 */
	ThongTinTourActivity open(int position) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		DanhSachTourActivity list = click(main, R.string.tour, DanhSachTourActivity.class);
		assertEquals("Tour du lịch (2)", list.getActionBar().getTitle());
		ListView lv = (ListView) list.findViewById(R.id.nh_listview);
		shadowOf(lv).populateItems();
		assertEquals("Hồ Xuân Hương - Thung lũng Tình Yêu", text(lv.getChildAt(0), R.id.item_tour_hanhtrinh));
		shadowOf(lv).performItemClick(position);
		return next(list, ThongTinTourActivity.class);
	}

	@Test
	public void listThenOddTourDetailWithItsPictures() {
		ThongTinTourActivity t = open(0);
		assertEquals("Tour Đà Lạt một ngày", text(t, R.id.tour_ten));
		assertEquals("350.000 VNĐ", text(t, R.id.tour_chiphi));
		assertEquals("Mang áo ấm.", text(t, R.id.tour_ghichu));
		assertEquals(R.drawable.tour2, picture(t, R.id.tour_img1));
		assertEquals(R.drawable.tour6, picture(t, R.id.tour_img4));
	}

	@Test
	public void evenTourShowsTheOtherPictures() {
		ThongTinTourActivity t = open(1);
		assertEquals("Tour Cầu Đất hai ngày", text(t, R.id.tour_ten));
		assertEquals(R.drawable.tour1, picture(t, R.id.tour_img1));
		assertEquals(R.drawable.tour4, picture(t, R.id.tour_img2));
		assertEquals(R.drawable.tour7, picture(t, R.id.tour_img3));
		assertEquals(R.drawable.tour8, picture(t, R.id.tour_img4));
	}
}
