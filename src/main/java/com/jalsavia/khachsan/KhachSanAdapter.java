/*
 * Fills each hotel row with its name, address and a star rating, recycling row views and keeping
 * their child views in a holder tag so lookups happen only on inflation.
 */
package com.jalsavia.khachsan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalsavia.helper.KhachSan;
import com.jalsavia.sotaydulich.R;

import java.util.ArrayList;

/**
 * Row adapter for hotel lists: name, address and stars.
 */
public class KhachSanAdapter extends ArrayAdapter<KhachSan> {
	/**
	 * Needed for getLayoutInflater in getView.
	 */
	Activity context = null;

	public KhachSanAdapter(Activity context, int id, ArrayList<KhachSan> arr) {
		super(context, id, arr);
		this.context = context;
	}

	static class ViewHolder {
		TextView txtTen;
		TextView txtDiaChi;
		RatingBar rtSao;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KhachSan ks = getItem(position);
		ViewHolder holder;
		// Only this branch creates rows, so every recycled row has a ViewHolder tag.
		if (convertView == null) {
			// Inflates item_khach_san regardless of the id passed in.
			convertView = context.getLayoutInflater().inflate(R.layout.item_khach_san, null);
			holder = new ViewHolder();
			holder.txtTen = (TextView) convertView.findViewById(R.id.item_ks_ten);
			holder.txtDiaChi = (TextView) convertView.findViewById(R.id.item_ks_diachi);
			holder.rtSao = (RatingBar) convertView.findViewById(R.id.item_ks_sao);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtTen.setText(ks.getTen());
		holder.txtDiaChi.setText(ks.getDiaChi());
		// The integer star count becomes the float rating, e.g. 3 fills three stars.
		holder.rtSao.setRating(ks.getSao());
		return convertView;
	}
}
