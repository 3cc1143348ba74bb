/*
 * Opens the tab host for a hotel, a restaurant and a sight, and checks the detail, photo and map
 * tabs. The photo tab lists the image files in the item's folder under external storage. The map
 * keeps the markers and the camera target it was given, and map reads it after switching to tab 2.
 * Each item is chosen through DataHelper.setLoai plus a list click or the matching helper setter
 * before the tab host is built.
 */
package com.jalsavia.sotaydulich;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.jalsavia.helper.AppTestBase;
import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.DiemDuLichHelper;
import com.jalsavia.helper.NhaHangHelper;
import com.jalsavia.khachsan.DanhSachKhachSanActivity;
import com.jalsavia.khachsan.ThongTinKhachSanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabHostTest extends AppTestBase {
	/**
	 * Switches to the third tab (index 2) and takes the map from the fragment with id map in that
	 * tab's activity.
	 */
	static GoogleMap map(TabHostActivity tabs) {
		tabs.getTabHost().setCurrentTab(2);
		Activity map = tabs.getCurrentActivity();
		return ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	@Test
	public void hotelTabsShowDetailPhotosAndMap() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "dalatimages/ks2");
		folder.mkdirs();
		// The two files in ks2 should give the grid two items. The bytes are PNG even though the
		// names end in .jpg.
		for (String name : new String[] {"1.jpg", "2.jpg"})
			try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		DataHelper.setLoai("ks");
		DanhSachKhachSanActivity list = Robolectric.buildActivity(DanhSachKhachSanActivity.class,
				new Intent().putExtra("key", 1)).setup().get();
		// The count of 2 below holds only if the first row of key 1 reads folder ks2.
		shadowOf((ListView) list.findViewById(R.id.ks_listview)).performItemClick(0);
		TabHostActivity tabs = next(list, TabHostActivity.class);
		assertEquals("Khách sạn Hoa Hồng", tabs.getActionBar().getTitle());
		assertTrue(tabs.getCurrentActivity() instanceof ThongTinKhachSanActivity);

		tabs.getTabHost().setCurrentTab(1);
		PhotoActivity photos = (PhotoActivity) tabs.getCurrentActivity();
		GridView grid = (GridView) photos.findViewById(R.id.photo_grid);
		assertEquals(2, grid.getAdapter().getCount());
		shadowOf(grid).populateItems();
		// Clicking the second photo opens the viewer with position 1 and every file path, so entry
		// 1 must be 2.jpg.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		ViewImageActivity image = next(main, ViewImageActivity.class);
		assertEquals(1, image.getIntent().getIntExtra("position", -1));
		assertEquals(new File(folder, "2.jpg").getAbsolutePath(), image.getIntent().getStringArrayExtra("filepath")[1]);
		assertNotNull(image.imageview.getDrawable());

		// The first marker carries the hotel's name and its coordinates.
		Marker marker = map(tabs).getMarkers().get(0);
		assertEquals("Khách sạn Hoa Hồng", marker.getTitle());
		assertEquals(11.9436, marker.getPosition().latitude, 1e-9);
		assertEquals(108.4412, marker.getPosition().longitude, 1e-9);
	}

	@Test
	public void restaurantWithoutPicturesAndSightMapTheirOwnItem() {
		// No picture files are written here, so the restaurant's photo grid must be empty.
		Robolectric.buildActivity(MainActivity.class).setup();
		DataHelper.setLoai("nh");
		NhaHangHelper.setNhaHang(NhaHangHelper.dsNhaHang().get(0));
		TabHostActivity tabs = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		tabs.getTabHost().setCurrentTab(1);
		assertEquals(0, ((GridView) tabs.getCurrentActivity().findViewById(R.id.photo_grid)).getAdapter().getCount());
		GoogleMap map = map(tabs);
		// The map holds exactly one marker, named after the chosen restaurant, and the camera sits
		// at latitude 11.9447.
		assertEquals(1, map.getMarkers().size());
		assertEquals("Nhà hàng Sương Mù", map.getMarkers().get(0).getTitle());
		assertEquals(11.9447, map.getCameraTarget().latitude, 1e-9);

		// Switching the type to ddl and choosing index 2 builds a new tab host whose map shows
		// that sight instead.
		DataHelper.setLoai("ddl");
		DiemDuLichHelper.setDiemDuLich(DiemDuLichHelper.dsDiemDuLich().get(2));
		map = map(Robolectric.buildActivity(TabHostActivity.class).setup().get());
		assertEquals("Đồi chè Cầu Đất", map.getMarkers().get(0).getTitle());
		assertEquals(108.5531, map.getCameraTarget().longitude, 1e-9);
	}
}
