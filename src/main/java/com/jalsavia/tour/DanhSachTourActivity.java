/*
 * Shows the tours that DatabaseHelper.getDb().tour_All returns for DataHelper.getNN() as a list,
 * and opens ThongTinTourActivity for the tapped entry. onCreate loads the list into ds once and
 * hands the same list to a TourAdapter, so list positions and ds indexes match. A tap serializes
 * the chosen Tour into the Intent extras under "key", which the detail screen reads back. The
 * action bar title shows the tour count, and its home button closes this screen.
 */
package com.jalsavia.tour;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.DatabaseHelper;
import com.jalsavia.helper.Tour;
import com.jalsavia.sotaydulich.R;

import java.util.ArrayList;

public class DanhSachTourActivity extends Activity {

	ArrayList<Tour> ds = new ArrayList<Tour>();
	TourAdapter adapter = null;
	ListView lv = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tour_danhsach);

		
		ds = DatabaseHelper.getDb().tour_All(DataHelper.getNN());
		
		lv = (ListView) findViewById(R.id.nh_listview);
		adapter = new TourAdapter(DanhSachTourActivity.this,
				R.layout.item_tour, ds);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent i = new Intent(DanhSachTourActivity.this,
								ThongTinTourActivity.class);
						// Indexing ds directly works because the adapter was built on this same
						// list.
						Tour temp = ds.get(position);

						Bundle g = new Bundle();
						// The key must stay "key", because ThongTinTourActivity reads the Tour
						// back with getSerializable("key").
						g.putSerializable("key", temp);
						i.putExtras(g);

						startActivity(i);
					}
				});

		
		 // ----------- --------- Config Action Bar
		ActionBar actionBar = getActionBar();
		String tieude = getString(R.string.title_activity_danh_sach_tour);
		
		// The count is appended only when the list is non-empty: with 3 tours the title becomes
		// "<title> (3)", and with none it stays the bare title.
		if (ds.size() > 0)
		{
			tieude += " (" + ds.size() + ")";
		}
		
		actionBar.setTitle(tieude);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Finishing the activity returns the user to the screen that started it.
			super.finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
