/*
 * Binds each Tour to a list row that shows its name and itinerary. Rows always come from
 * item_tour, whatever layout id the constructor receives. Each row's two TextViews are cached in a
 * ViewHolder stored as the view tag, so scrolling reuses rows without looking them up again.
 */
package com.jalsavia.tour;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalsavia.helper.KhachSan;
import com.jalsavia.helper.Tour;
import com.jalsavia.sotaydulich.R;

import java.util.ArrayList;

public class TourAdapter extends ArrayAdapter<Tour> {
	Activity context = null;
	ArrayList<KhachSan> myArray = null;

	public TourAdapter(Activity context, int textViewResourceId,
			ArrayList<Tour> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Tour t = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = convertView;
		ViewHolder holder;

		// A new row is inflated only when the list offers no recycled view, so each view lookup
		// runs once per row.
		if (row == null) {
			row = mInflater.inflate(R.layout.item_tour, null);
			holder = new ViewHolder();

			holder.txtTen = (TextView) row.findViewById(R.id.item_tour_ten);
			holder.txtHanhTrinh = (TextView) row.findViewById(R.id.item_tour_hanhtrinh);
			row.setTag(holder);
		} else {
			// A recycled row was created by this method, so its tag is always a ViewHolder.
			holder = (ViewHolder) row.getTag();
		}
		
		holder.txtTen.setText(t.getTen());
		holder.txtHanhTrinh.setText(t.getHanhTrinh());
		
		return row;
	}

	static class ViewHolder {
		TextView txtTen;
		TextView txtHanhTrinh;
	}
}
