/*
 * Shows one list of hotels in a ListView, filled in onCreate from KhachSanHelper according to the
 * integer extra. Tapping a row stores that hotel as the helper's current one and opens
 * TabHostActivity with the key as request code. Fields hold the list, view and key so that the
 * click listener and onActivityResult can use them later. LoadDuLieuListView binds ds and sets the
 * title for both the first load and each reload.
 */
package com.jalsavia.khachsan;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsavia.helper.KhachSan;
import com.jalsavia.helper.KhachSanHelper;
import com.jalsavia.sotaydulich.R;
import com.jalsavia.sotaydulich.TabHostActivity;

import java.util.ArrayList;

/**
 * Lists hotels chosen by the "key" extra: 1 all, 2 favourites, 3 visited, 4 the last search result.
 * The key is also the request code for the detail screen, so lists 2 and 3 reload on return.
 */
public class DanhSachKhachSanActivity extends Activity {
	/**
	 * Stays empty for any key outside 1 to 4, giving an empty list and a title without a count.
	 */
	ArrayList<KhachSan> ds = new ArrayList<KhachSan>();
	ListView lv = null;
	int key = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ks_danhsach);
		// The intent must have extras; a missing "key" reads as 0.
		key = getIntent().getExtras().getInt("key");
		// Keys 2 and 3 return fresh filtered lists, while key 4 shows the helper's search field
		// directly.
		if (key == 1) ds = KhachSanHelper.dsKhachSan();
		else if (key == 2) ds = KhachSanHelper.dsKhachSanYeuThich();
		else if (key == 3) ds = KhachSanHelper.dsKhachSanDaDen();
		else if (key == 4) ds = KhachSanHelper.dsKhachSanTimKiem;

		lv = (ListView) findViewById(R.id.ks_listview);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tab intent has no extras, so the selection has to be in the helper before it
				// starts.
				KhachSanHelper.setKhachSan(ds.get(position));
				startActivityForResult(new Intent(DanhSachKhachSanActivity.this, TabHostActivity.class), key);
			}
		});
		LoadDuLieuListView();

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Subtitles mark only the favourites and visited lists.
		if (key == 2) actionBar.setSubtitle(R.string.ks_yeuthich);
		else if (key == 3) actionBar.setSubtitle(R.string.ks_daden);
	}

	/**
	 * Shows ds, with its count in the title when it is non-empty.
	 */
	void LoadDuLieuListView() {
		lv.setAdapter(new KhachSanAdapter(this, R.layout.item_khach_san, ds));
		String tieude = getString(R.string.title_activity_danh_sach_khach_san);
		// Example: two hotels give the title with " (2)" appended.
		if (ds.size() > 0) tieude += " (" + ds.size() + ")";
		getActionBar().setTitle(tieude);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only lists 2 and 3 are rebuilt, because their flags can change in the detail screen. Any
		// return reloads, whatever the result code.
		if (requestCode == 2) ds = KhachSanHelper.dsKhachSanYeuThich();
		else if (requestCode == 3) ds = KhachSanHelper.dsKhachSanDaDen();
		else return;
		LoadDuLieuListView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up closes this screen.
			super.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
