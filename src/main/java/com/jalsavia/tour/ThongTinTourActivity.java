/*
 * Shows the full details of one Tour that arrives in the Intent extras under "key", filling six
 * text views and four images. It also runs StartApp ads: it shows a slider and loads an
 * automatic-mode ad in onCreate, then forwards onPause and onResume to the ad object. The image
 * set is chosen by whether the tour ID is odd or even. The home button on the action bar finishes
 * the activity.
 */
package com.jalsavia.tour;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavia.helper.Tour;
import com.jalsavia.sotaydulich.R;
import com.startapp.android.publish.StartAppAd;

public class ThongTinTourActivity extends Activity {
	/**
	 * The ad object is bound to this activity at construction, and onPause and onResume below pass
	 * their lifecycle calls to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tour_thongtin);
		StartAppAd.showSlider(this);
		startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
		
		TextView tvten = (TextView) findViewById(R.id.tour_ten);
		TextView tvhanhtrinh = (TextView) findViewById(R.id.tour_hanhtrinh);
		TextView tvtongquan = (TextView) findViewById(R.id.tour_tongquan);
		TextView tvnoidung = (TextView) findViewById(R.id.tour_noidung);
		TextView tvchiphi = (TextView) findViewById(R.id.tour_chiphi);
		TextView tvghichu = (TextView) findViewById(R.id.tour_ghichu);

		ImageView img1 = (ImageView) findViewById(R.id.tour_img1);
		ImageView img2 = (ImageView) findViewById(R.id.tour_img2);
		ImageView img3 = (ImageView) findViewById(R.id.tour_img3);
		ImageView img4 = (ImageView) findViewById(R.id.tour_img4);
		
		Intent i = getIntent();
		Bundle g = i.getExtras();
		
		// With no extras at all, the views keep whatever the layout defines and only the title is
		// set.
		if (g != null) {
			Tour temp = (Tour) g.getSerializable("key");
			tvten.setText(temp.getTen());
			tvhanhtrinh.setText(temp.getHanhTrinh());
			tvtongquan.setText(temp.getTongQuan());
			tvnoidung.setText(temp.getNoiDung());
			tvchiphi.setText(temp.getChiPhi());
			tvghichu.setText(temp.getGhiChu());
			
			// Any ID with a non-zero remainder counts as odd, negative IDs included. For example,
			// ID 7 gives 7 % 2 = 1 and picks tour2, 3, 5 and 6, while ID 4 gives 0 and picks
			// tour1, 4, 7 and 8.
			if (temp.getiD()%2 !=0  )
			{
				img1.setImageResource(R.drawable.tour2);
				img2.setImageResource(R.drawable.tour3);
				img3.setImageResource(R.drawable.tour5);
				img4.setImageResource(R.drawable.tour6);
			}
			else
			{
				img1.setImageResource(R.drawable.tour1);
				img2.setImageResource(R.drawable.tour4);
				img3.setImageResource(R.drawable.tour7);
				img4.setImageResource(R.drawable.tour8);
			}
		}
		
		 // ----------- --------- Config Action Bar
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.title_activity_thong_tin_tour);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case android.R.id.home:
			super.finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	
	/// for startapp 
	
		@Override
		public void onPause() {
		    super.onPause();
		    // The superclass call runs first, then the ad SDK is told the activity is pausing.
		    startAppAd.onPause();
		}	
		
		@Override
		protected void onResume() {
			super.onResume();
			// Lets the ad object resume after the activity itself has resumed.
			startAppAd.onResume();
		}
}
