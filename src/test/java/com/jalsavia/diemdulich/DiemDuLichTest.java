/*
 * Drives the place section through Robolectric from the home screen. The first test searches by
 * name, opens the result's tabs, toggles the favourite, checks the dial intent, then opens the
 * favourites list and checks that it reloads on return. The second test shows that the address
 * field changes the search only once its radio button is checked. Expected strings come from the
 * bundled database and resources.
 */
package com.jalsavia.diemdulich;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsavia.helper.AppTestBase;
import com.jalsavia.helper.DiemDuLich;
import com.jalsavia.sotaydulich.MainActivity;
import com.jalsavia.sotaydulich.R;
import com.jalsavia.sotaydulich.TabHostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DiemDuLichTest extends AppTestBase {
	TimKiemDiemDuLichActivity search;

	/**
	 * Going through MainActivity copies the databases and sets the section group, as a real start
	 * does.
	 */
	void openSearch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		search = click(main, R.string.diemdulich, TimKiemDiemDuLichActivity.class);
	}

	/**
	 * Returns the result names in list order as one string, e.g. "[Thung lũng Tình Yêu]".
	 */
	String find(String ten, String diachi) {
		((TextView) search.findViewById(R.id.ddl_timkiem_ten)).setText(ten);
		((TextView) search.findViewById(R.id.ddl_timkiem_diachi)).setText(diachi);
		DanhSachDiemDuLichActivity list = click(search, R.string.timkiem, DanhSachDiemDuLichActivity.class);
		ArrayList<String> names = new ArrayList<String>();
		for (DiemDuLich ddl : list.ds) names.add(ddl.getTen());
		return names.toString();
	}

	@Test
	public void searchOpenDetailMarkVisitedAndReloadTheVisitedList() {
		openSearch();
		((TextView) search.findViewById(R.id.ddl_timkiem_ten)).setText("ho xuan huong");
		DanhSachDiemDuLichActivity list = click(search, R.string.timkiem, DanhSachDiemDuLichActivity.class);
		// The count in the title shows exactly one match for the name.
		assertEquals("Điểm du lịch (1)", list.getActionBar().getTitle());
		ListView lv = (ListView) list.findViewById(R.id.ddl_listview);
		shadowOf(lv).populateItems();
		assertEquals("Trung tâm thành phố, Đà Lạt", text(lv.getChildAt(0), R.id.item_ddl_diachi));

		// The tap sets the helper's current place; next builds the tab host from the intent it
		// started.
		shadowOf(lv).performItemClick(0);
		TabHostActivity tabs = next(list, TabHostActivity.class);
		assertEquals("Hồ Xuân Hương", tabs.getActionBar().getTitle());
		ThongTinDiemDuLichActivity detail = (ThongTinDiemDuLichActivity) tabs.getCurrentActivity();
		assertEquals("Cả ngày", text(detail, R.id.ddl_giomocua));
		detail.findViewById(R.id.ddl_btn_thich).performClick();
		assertEquals("Bỏ yêu thích", text(detail, R.id.ddl_btn_thich));
		detail.findViewById(R.id.ddl_btn_DienThoai).performClick();
		assertEquals("tel:0263 3822 606", shadowOf(detail).getNextStartedActivity().getData().toString());

		// The handler is called directly with a null view and opens the favourites list, as its
		// subtitle confirms.
		search.DDLYeuThich(null);
		DanhSachDiemDuLichActivity favourites = next(search, DanhSachDiemDuLichActivity.class);
		assertEquals("Điểm du lịch yêu thích", favourites.getActionBar().getSubtitle());
		shadowOf(favourites.lv).performItemClick(0);
		Intent open = shadowOf(favourites).getNextStartedActivity();
		// The detail screen is built directly rather than from the intent; clicking its button
		// again removes the only favourite.
		detail = Robolectric.buildActivity(ThongTinDiemDuLichActivity.class).setup().get();
		detail.findViewById(R.id.ddl_btn_thich).performClick();
		// Returning to the favourites list rebuilds it empty, so the title loses its count.
		shadowOf(favourites).receiveResult(open, 0, null);
		assertEquals("Điểm du lịch", favourites.getActionBar().getTitle());
	}

	@Test
	public void addressIsSearchedOnlyWhenItsRadioIsChecked() {
		openSearch();
		assertEquals("[Thung lũng Tình Yêu]", find("thung lung", "xuan truong"));
		// With the address radio checked, the same two inputs give a different single match.
		search.findViewById(R.id.ddl_rd_timkiem_diachi).performClick();
		assertEquals("[Đồi chè Cầu Đất]", find("thung lung", "xuan truong"));
	}
}
