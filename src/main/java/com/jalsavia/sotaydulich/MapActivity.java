package com.jalsavia.sotaydulich;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.DiemDuLich;

/**
 * Third detail tab: the selected item on a map, one marker with its name and the camera on it.
 * KinhDo holds the 11.9 figure and ViDo the 108.4 one, so they go in that order.
 */
public class MapActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		DiemDuLich dl = DataHelper.getDuLich();
		LatLng vitri = new LatLng(dl.getKinhDo(), dl.getViDo());
		GoogleMap map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		map.addMarker(new MarkerOptions().position(vitri).title(dl.getTen()));
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(vitri, 15));
	}
}
