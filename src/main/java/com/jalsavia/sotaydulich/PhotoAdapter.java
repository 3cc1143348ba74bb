/*
 * Supplies a list or grid view with one image per file path, building an ImageView for each
 * position and filling it only when that path names an existing file.
 */
package com.jalsavia.sotaydulich;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;

public class PhotoAdapter extends BaseAdapter {
	private Context mContext;
	private String[] filepath;	
	public PhotoAdapter(Context c, String[] fpath) {
	    mContext = c;
	    filepath = fpath;	
	}
	public int getCount() {
	    return filepath.length;
	}
	/**
	 * Returns the position itself, not the path at that position.
	 */
	public Object getItem(int position) {
	    return position;
	}
	public long getItemId(int position) {
	    return 0;
	}
	private static LayoutInflater inflater = null;
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		
		String uri = filepath[position];
		File f = new File(uri);
		// A missing file leaves the view blank and without the 200 by 200 layout size.
		if(f.exists()){
			imageView.setImageURI(Uri.parse(uri));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
		}
		return imageView;
	    }    
	  }
