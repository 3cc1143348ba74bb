/*
 * Drives the app from the home screen into the search screen and runs searches by its three
 * suitability check boxes. It then checks the result list, the detail tab with its favourite and
 * phone buttons, row pictures on reused rows, and the delete-all menu. openSearch fills the search
 * field that suitableFor then reuses, so it must run first in each test. deleteAll opens a list by
 * its intent key and confirms, and the tests then read the stored rows back through
 * DatabaseUserHelper.
 */
package com.jalsavia.nhahang;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalsavia.helper.AppTestBase;
import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.DatabaseUserHelper;
import com.jalsavia.helper.NhaHang;
import com.jalsavia.sotaydulich.MainActivity;
import com.jalsavia.sotaydulich.R;
import com.jalsavia.sotaydulich.TabHostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NhaHangTest extends AppTestBase {
	TimKiemNhaHangActivity search;

	void openSearch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		search = click(main, R.string.nhahang, TimKiemNhaHangActivity.class);
	}

	/**
	 * Clicks the radio button that selects search by suitability, sets the three boxes, and
	 * presses search. click hands back the list activity that the search opened.
	 */
	DanhSachNhaHangActivity suitableFor(boolean family, boolean friends, boolean couples) {
		search.findViewById(R.id.nh_rd_timkiem_thichhop).performClick();
		((CheckBox) search.findViewById(R.id.nh_cb_thichhop1)).setChecked(family);
		((CheckBox) search.findViewById(R.id.nh_cb_thichhop2)).setChecked(friends);
		((CheckBox) search.findViewById(R.id.nh_cb_thichhop3)).setChecked(couples);
		return click(search, R.string.timkiem, DanhSachNhaHangActivity.class);
	}

	/**
	 * Joins the names so that a whole result compares as one string: two rows give "[A, B]" and no
	 * rows give "[]".
	 */
	static String names(ArrayList<NhaHang> ds) {
		ArrayList<String> names = new ArrayList<String>();
		for (NhaHang nh : ds) names.add(nh.getTen());
		return names.toString();
	}

	/**
	 * Opens a list with the given value as the "key" extra, picks delete-all and presses the
	 * positive button only if a dialog appeared. Idling the main looper then runs the tasks the
	 * click posted, before the caller reads the list or the toast.
	 */
	DanhSachNhaHangActivity deleteAll(int key) {
		DanhSachNhaHangActivity list = Robolectric.buildActivity(DanhSachNhaHangActivity.class,
				new Intent().putExtra("key", key)).setup().get();
		shadowOf(list).clickMenuItem(R.id.menu_nh_xoatatca);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	@Test
	public void searchBySuitableOpenDetailMarkAndDeleteAllFavourites() {
		openSearch();
		// Family and friends are checked but couples is not, so exactly one row is expected, and
		// the title count "(1)" agrees.
		DanhSachNhaHangActivity list = suitableFor(true, true, false);
		ListView lv = (ListView) list.findViewById(R.id.nh_listview);
		// populateItems lays out the rows so that getChildAt returns real row views.
		shadowOf(lv).populateItems();
		assertEquals("Nhà hàng Sương Mù", text(lv.getChildAt(0), R.id.item_nh_ten));
		assertEquals("7:00 - 22:00", text(lv.getChildAt(0), R.id.item_nh_giomocua));
		assertEquals("Nhà hàng (1)", list.getActionBar().getTitle());

		shadowOf(lv).performItemClick(0);
		TabHostActivity tabs = next(list, TabHostActivity.class);
		ThongTinNhaHangActivity detail = (ThongTinNhaHangActivity) tabs.getCurrentActivity();
		assertEquals("Gia đình, Bạn bè", text(detail, R.id.nh_thichhop));
		Button thich = (Button) detail.findViewById(R.id.nh_btn_thich);
		// One click turns the label to the un-favourite text, which stores the row as a favourite.
		// The later deleteAll(2) must remove it, since yeuThich_All is then expected to be empty.
		thich.performClick();
		assertEquals("Bỏ yêu thích", thich.getText().toString());
		detail.findViewById(R.id.nh_btn_DienThoai).performClick();
		// The phone button starts an activity whose data is a tel: URI holding the stored number.
		assertEquals("tel:0263 3821 303", shadowOf(detail).getNextStartedActivity().getData().toString());

		list = deleteAll(2);
		assertEquals(0, list.lv.getAdapter().getCount());
		assertEquals(search.getString(R.string.xoathanhcong), ShadowToast.getTextOfLatestToast());
		assertEquals("[]", DatabaseUserHelper.getDb().yeuThich_All().toString());
	}

	@Test
	public void aRecycledRowShowsOnlyItsOwnPicture() throws Exception {
		// Only the first row gets a picture file. The bytes are PNG even though the name ends in
		// .jpg.
		File folder = new File(Environment.getExternalStorageDirectory(), "dalatimages/nh1");
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, "1.jpg"))) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		openSearch();
		DanhSachNhaHangActivity all = suitableFor(false, false, false);
		// A null convertView makes the adapter inflate a new row, and row 0 must show the picture.
		View row = all.lv.getAdapter().getView(0, null, all.lv);
		assertNotNull(((ImageView) row.findViewById(R.id.item_nh_hinh)).getDrawable());
		// Handing row 0 back as convertView for position 1 tests reuse: its image must be cleared,
		// not left over from row 0.
		row = all.lv.getAdapter().getView(1, row, all.lv);
		assertNull(((ImageView) row.findViewById(R.id.item_nh_hinh)).getDrawable());
	}

	@Test
	public void checkedBoxesMustAllMatchInEitherLanguage() {
		openSearch();
		// Friends alone matches two rows, while friends plus couples matches none, so every
		// checked box must match, not just any one of them.
		assertEquals("[Nhà hàng Sương Mù, Quán Lẩu Gà Lá É]", names(suitableFor(false, true, false).ds));
		assertEquals("[]", names(suitableFor(false, true, true).ds));
		// Stores en, calls LoadGiaoDien and rebuilds the search screen, so that the same kind of
		// search runs on the English data.
		DataHelper.setNN("en");
		DataHelper.LoadGiaoDien(search);
		search = Robolectric.buildActivity(TimKiemNhaHangActivity.class).setup().get();
		assertEquals("[Lake Pavilion Restaurant]", names(suitableFor(true, false, true).ds));
	}

	@Test
	public void deleteAllClearsVisitedAndWarnsOnAnEmptyList() {
		openSearch();
		DanhSachNhaHangActivity all = suitableFor(false, false, false);
		// Marks every listed row as visited so that deleteAll(3) has rows to remove.
		for (NhaHang nh : all.ds) com.jalsavia.helper.NhaHangHelper.capNhatDaDen(nh);
		deleteAll(3);
		assertEquals("[]", DatabaseUserHelper.getDb().daDen_All().toString());
		assertEquals(search.getString(R.string.xoathanhcong), ShadowToast.getTextOfLatestToast());
		// Resetting drops the earlier dialog, so a null below means the second call showed none.
		ShadowAlertDialog.reset();
		// The list is empty now, so instead of asking, the screen shows the nh_thongbao toast.
		deleteAll(3);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(search.getString(R.string.nh_thongbao), ShadowToast.getTextOfLatestToast());
	}
}
