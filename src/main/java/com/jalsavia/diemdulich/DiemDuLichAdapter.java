/*
 * Turns each DiemDuLich into a row of three text fields, reusing recycled row views and caching
 * their text views in a holder stored as the view's tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.jalsavia.diemdulich;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalsavia.helper.DiemDuLich;
import com.jalsavia.sotaydulich.R;

import java.util.ArrayList;

/**
 * Row adapter for place lists: name, address and opening hours.
 */
public class DiemDuLichAdapter extends ArrayAdapter<DiemDuLich> {
	/**
	 * Kept for its layout inflater, which is why the constructor takes an Activity.
	 */
	Activity context = null;

	public DiemDuLichAdapter(Activity context, int id, ArrayList<DiemDuLich> arr) {
		super(context, id, arr);
		this.context = context;
	}

	static class ViewHolder {
		TextView txtTen;
		TextView txtDiaChi;
		TextView txtGioMoCua;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiemDuLich ddl = getItem(position);
		ViewHolder holder;
		// A recycled row always carries a ViewHolder tag, because only this branch creates rows.
		if (convertView == null) {
			// Always inflates item_diem_du_lich, whatever id the constructor received.
			convertView = context.getLayoutInflater().inflate(R.layout.item_diem_du_lich, null);
			holder = new ViewHolder();
			holder.txtTen = (TextView) convertView.findViewById(R.id.item_ddl_ten);
			holder.txtDiaChi = (TextView) convertView.findViewById(R.id.item_ddl_diachi);
			holder.txtGioMoCua = (TextView) convertView.findViewById(R.id.item_ddl_giomocua);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtTen.setText(ddl.getTen());
		holder.txtDiaChi.setText(ddl.getDiaChi());
		holder.txtGioMoCua.setText(ddl.getGioMoCua());
		return convertView;
	}
}
