/*
 * Shows one list of tourist places in a ListView, taking the list from DiemDuLichHelper in
 * onCreate according to the integer extra. A tap stores the tapped place as the helper's current
 * one and then opens TabHostActivity. The list, the view and the key are fields because the click
 * listener and onActivityResult use them after onCreate returns. LoadDuLieuListView is the one
 * place that binds ds to the view and sets the title, so both creation and a returned result go
 * through it.
 */
package com.jalsavia.diemdulich;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsavia.helper.DiemDuLich;
import com.jalsavia.helper.DiemDuLichHelper;
import com.jalsavia.sotaydulich.R;
import com.jalsavia.sotaydulich.TabHostActivity;

import java.util.ArrayList;

/**
 * Lists places chosen by the "key" extra: 1 all, 2 favourites, 3 visited, 4 the last search result.
 * The key is also the request code for the detail screen, so lists 2 and 3 reload on return.
 */
public class DanhSachDiemDuLichActivity extends Activity {
	/**
	 * Starts empty, so a key outside 1 to 4 shows an empty list whose title has no count.
	 */
	ArrayList<DiemDuLich> ds = new ArrayList<DiemDuLich>();
	ListView lv = null;
	int key = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ddl_danhsach);
		// The intent must carry extras; getInt gives 0 when "key" is absent, which leaves the
		// empty list.
		key = getIntent().getExtras().getInt("key");
		// Keys 2 and 3 build new filtered lists, while key 4 uses the helper's public search field
		// itself rather than a copy.
		if (key == 1) ds = DiemDuLichHelper.dsDiemDuLich();
		else if (key == 2) ds = DiemDuLichHelper.dsDiemDuLichYeuThich();
		else if (key == 3) ds = DiemDuLichHelper.dsDiemDuLichDaDen();
		else if (key == 4) ds = DiemDuLichHelper.dsDiemDuLichTimKiem;

		lv = (ListView) findViewById(R.id.ddl_listview);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The intent below carries no data, so the detail tabs can learn the choice only
				// from the helper, and it must be set before they start.
				DiemDuLichHelper.setDiemDuLich(ds.get(position));
				startActivityForResult(new Intent(DanhSachDiemDuLichActivity.this, TabHostActivity.class), key);
			}
		});
		LoadDuLieuListView();

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Only the favourites and visited lists get a subtitle; lists 1 and 4 keep the bare title.
		if (key == 2) actionBar.setSubtitle(R.string.ddl_yeuthich);
		else if (key == 3) actionBar.setSubtitle(R.string.ddl_daden);
	}

	/**
	 * Shows ds, with its count in the title when it is non-empty.
	 */
	void LoadDuLieuListView() {
		lv.setAdapter(new DiemDuLichAdapter(this, R.layout.item_diem_du_lich, ds));
		String tieude = getString(R.string.title_activity_danh_sach_diem_du_lich);
		// Example: three places give the title followed by " (3)"; an empty list shows the title
		// alone.
		if (ds.size() > 0) tieude += " (" + ds.size() + ")";
		getActionBar().setTitle(tieude);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only lists 2 and 3 are rebuilt, since the detail screen can toggle those flags. The
		// result code is ignored, so even a plain back press reloads, and unmarking the only item
		// leaves an empty list.
		if (requestCode == 2) ds = DiemDuLichHelper.dsDiemDuLichYeuThich();
		else if (requestCode == 3) ds = DiemDuLichHelper.dsDiemDuLichDaDen();
		else return;
		LoadDuLieuListView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up from the action bar closes this list and returns to whichever screen started it.
			super.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
