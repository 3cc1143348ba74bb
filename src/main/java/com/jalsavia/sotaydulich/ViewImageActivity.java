/*
 * Shows one image at full size, taken from the "filepath" array at the "position" index carried by
 * the starting intent.
 */
package com.jalsavia.sotaydulich;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import java.io.File;

public class ViewImageActivity extends Activity{
	ImageView imageview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xemhinh);
		
		Intent i = getIntent();
		// With no extras at all getExtras returns null and this throws; an absent position key
		// reads as 0.
		int position = i.getExtras().getInt("position"); 
		String[] filepath = i.getStringArrayExtra("filepath");
		imageview = (ImageView) findViewById(R.id.full_image_view);
		// position must fall within the array, or an ArrayIndexOutOfBoundsException ends onCreate.
		String uri = filepath[position];
		File f = new File(uri);
		// A missing file leaves the image view showing whatever the layout defines.
		if(f.exists()){
			imageview.setImageURI(Uri.parse(uri));			
		}
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.title_activity_view_image);
		actionBar.setDisplayHomeAsUpEnabled(true);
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
}
