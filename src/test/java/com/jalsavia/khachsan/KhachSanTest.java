/*
 * Walks the hotel section through Robolectric: an address search, the detail tabs, and the
 * favourite, visited and dial buttons. After a simulated restart, the marks must come back from
 * the user database and the favourites list must reload. Further tests check price ranges, whose
 * unit follows the language, with a warning when min exceeds max, and the three star comparisons.
 * Each search runs on the real search activity and reads the names the started list activity
 * holds.
 */
package com.jalsavia.khachsan;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalsavia.helper.AppTestBase;
import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.DatabaseUserHelper;
import com.jalsavia.helper.KhachSan;
import com.jalsavia.helper.KhachSanHelper;
import com.jalsavia.sotaydulich.MainActivity;
import com.jalsavia.sotaydulich.R;
import com.jalsavia.sotaydulich.TabHostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KhachSanTest extends AppTestBase {
	TimKiemKhachSanActivity search;

	/**
	 * Starting from MainActivity copies the databases and sets the section group to hotels.
	 */
	void openSearch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		search = click(main, R.string.khachsan, TimKiemKhachSanActivity.class);
	}

	/**
	 * Checks a radio, fills both price boxes, runs the search handler with a null view and returns
	 * the names in the list it started.
	 */
	ArrayList<String> names(int radio, String a, String b) {
		((RadioButton) search.findViewById(radio)).performClick();
		((TextView) search.findViewById(R.id.tv_ks_timkiem_gia1)).setText(a);
		((TextView) search.findViewById(R.id.tv_ks_timkiem_gia2)).setText(b);
		search.KSTimKiem(null);
		DanhSachKhachSanActivity list = next(search, DanhSachKhachSanActivity.class);
		ArrayList<String> names = new ArrayList<String>();
		for (KhachSan ks : list.ds) names.add(ks.getTen());
		return names;
	}

	@Test
	public void searchOpenDetailAndMarkFavouriteAndVisited() {
		openSearch();
		((RadioButton) search.findViewById(R.id.ks_rd_timkiem_diachi)).performClick();
		((TextView) search.findViewById(R.id.ks_timkiem_diachi)).setText("tran phu da lat");
		// Only the address radio is checked, so the address text alone picks the single hotel.
		DanhSachKhachSanActivity list = click(search, R.string.timkiem, DanhSachKhachSanActivity.class);
		assertEquals("Khách sạn (1)", list.getActionBar().getTitle());
		ListView lv = (ListView) list.findViewById(R.id.ks_listview);
		shadowOf(lv).populateItems();
		assertEquals("Khách sạn Đồi Thông", text(lv.getChildAt(0), R.id.item_ks_ten));

		shadowOf(lv).performItemClick(0);
		TabHostActivity tabs = next(list, TabHostActivity.class);
		assertEquals("Khách sạn Đồi Thông", tabs.getActionBar().getTitle());
		ThongTinKhachSanActivity detail = (ThongTinKhachSanActivity) tabs.getCurrentActivity();
		// The detail tab adds the VND-per-night suffix to the raw price.
		assertEquals("1500000 VNĐ/Đêm", text(detail, R.id.ks_gia));
		assertEquals("Nhà hàng, hồ bơi, spa", text(detail, R.id.ks_dichvu));

		Button thich = (Button) detail.findViewById(R.id.ks_btn_thich);
		thich.performClick();
		assertEquals("Bỏ yêu thích", thich.getText().toString());
		((Button) detail.findViewById(R.id.ks_btn_daden)).performClick();
		// One click on the visited button switches it to its undo label.
		assertEquals("Chưa đến", text(detail, R.id.ks_btn_daden));

		detail.findViewById(R.id.ks_btn_DienThoai).performClick();
		// The dial is started through the tab host, so the intent is read from its shadow.
		Intent dial = shadowOf((android.app.Activity) tabs).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0263 3825 444", dial.getData().toString());

		// restart clears the caches but keeps the user database file, so both marks must survive
		// reloading from disk.
		restart();
		openSearch();
		search.KSYeuThich(null);
		list = next(search, DanhSachKhachSanActivity.class);
		assertEquals("Khách sạn (1)", list.getActionBar().getTitle());
		assertEquals("Khách sạn yêu thích", list.getActionBar().getSubtitle());
		// Selecting the row makes this hotel the helper's current one, which the toggle below
		// uses.
		shadowOf(list.lv).performItemClick(0);
		Intent open = shadowOf(list).getNextStartedActivity();
		// The helper is toggled directly, as the favourite button would do, removing the
		// favourite.
		KhachSanHelper.capNhatYeuThich(KhachSanHelper.getKhachSan());
		// Request code 2 rebuilds the favourites list, now empty.
		shadowOf(list).receiveResult(open, 0, null);
		assertEquals(0, list.lv.getAdapter().getCount());
		// The visited mark on id 1 is untouched by the favourite toggle.
		assertEquals("[1]", DatabaseUserHelper.getDb().daDen_All().toString());
	}

	@Test
	public void priceRangeIsInThousandsOfVndOrInUsdAndMinAboveMaxWarns() {
		openSearch();
		// Prices are typed in thousands of VND: 500 to 1000 matches one hotel, and an empty max
		// leaves the range open above.
		assertEquals("[Khách sạn Hoa Hồng]", names(R.id.ks_rd_timkiem_gia, "500", "1000").toString());
		assertEquals("[Khách sạn Hoa Hồng, Khách sạn Đồi Thông]", names(R.id.ks_rd_timkiem_gia, "500", "").toString());
		// In English the same boxes are read as USD.
		DataHelper.setNN("en");
		assertEquals("[Rose Hotel]", names(R.id.ks_rd_timkiem_gia, "20", "50").toString());
		// Min above max gives an empty list and a warning toast.
		assertEquals("[]", names(R.id.ks_rd_timkiem_gia, "50", "20").toString());
		assertEquals(search.getString(R.string.ks_gia_thongbao), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void starsCompareEqualBelowAndAbove() {
		openSearch();
		((Spinner) search.findViewById(R.id.spSao)).setSelection(2);
		Spinner compare = (Spinner) search.findViewById(R.id.ks_timkiem_spSaoSS);
		// Each comparison choice, 0, 1 and 2, yields a different single hotel from the same star
		// value.
		compare.setSelection(0);
		assertEquals("[Khách sạn Hoa Hồng]", names(R.id.ks_rd_timkiem_sao, "", "").toString());
		compare.setSelection(1);
		assertEquals("[Nhà nghỉ Bên Hồ]", names(R.id.ks_rd_timkiem_sao, "", "").toString());
		compare.setSelection(2);
		assertEquals("[Khách sạn Đồi Thông]", names(R.id.ks_rd_timkiem_sao, "", "").toString());
	}
}
