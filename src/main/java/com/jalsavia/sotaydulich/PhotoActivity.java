package com.jalsavia.sotaydulich;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalsavia.helper.DataHelper;

import java.io.File;
import java.util.Arrays;

/**
 * Second detail tab: a grid of the pictures in the selected item's folder on external storage. A
 * missing folder gives an empty grid. A tap opens the picture in ViewImageActivity.
 */
public class PhotoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		File folder = new File(Environment.getExternalStorageDirectory() + "/dalatimages/" + DataHelper.getDuLich().getHinhAnh());
		File[] files = folder.listFiles();
		if (files == null) files = new File[0];
		Arrays.sort(files);
		final String[] filepath = new String[files.length];
		for (int i = 0; i < files.length; i++)
			filepath[i] = files[i].getAbsolutePath();
		GridView grid = (GridView) findViewById(R.id.photo_grid);
		grid.setAdapter(new PhotoAdapter(this, filepath));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(PhotoActivity.this, ViewImageActivity.class);
				i.putExtra("position", position);
				i.putExtra("filepath", filepath);
				startActivity(i);
			}
		});
	}
}
