/*
 * Shows an author screen that plays a sequential animation on its main layout once when created.
 * The up button and a layout-bound button both close it.
 */
package com.jalsavia.sotaydulich;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class TacGiaActivity extends Activity implements Animation.AnimationListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tac_gia);
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.title_activity_tac_gia);
		actionBar.setDisplayHomeAsUpEnabled(true);
		LinearLayout ln =(LinearLayout) findViewById(R.id.linearlayout_tacgia);
		
		// The cast needs R.anim.sequential to have a set as its root; any other root makes
		// loadAnimation return a different type and onCreate fails with ClassCastException.
		AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.sequential);
		ln.startAnimation(anim);
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	    	case android.R.id.home:
	            // app icon in action bar clicked; goto parent activity.
	            this.finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
	}
	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
	
	/**
	 * Takes a View so a layout can bind it as a click handler, and closes the screen just as the
	 * up button does.
	 */
	public void btnQuayLai(View v){
		this.finish();
	}
}
