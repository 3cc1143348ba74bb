/*
 * Binds each NhaHang to a row of item_nha_hang, filling five text fields from its getters and an
 * image from a file on external storage. getView reuses recycled rows by caching their child views
 * in a ViewHolder stored as the row's tag, so findViewById runs only when a row is first inflated.
 */
package com.jalsavia.nhahang;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavia.helper.NhaHang;
import com.jalsavia.sotaydulich.R;

import java.io.File;
import java.util.ArrayList;

public class NhaHangAdapter extends ArrayAdapter<NhaHang> {

	/**
	 * Kept so getView can reach the layout inflater service.
	 */
	Activity context = null;
	ArrayList<NhaHang> myArray = null;

	public NhaHangAdapter(Activity context,int id,ArrayList<NhaHang> arr) 
	{
		// The list handed to super is the one getItem reads, so showing new data means building a
		// new adapter rather than reassigning a caller's list field.
		super(context, id, arr);
		this.context = context;

	}

	class ViewHolder 
	{
		TextView txtTen;
		TextView txtDiaChi;
		TextView txtGioiThieu;
		TextView txtGioMoCua;
		TextView txtThichHop;
		ImageView imgHinh;
		
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		// getItem reads from the list given to the constructor, in display order.
		NhaHang nh = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.item_nha_hang, null);
			holder = new ViewHolder();
			holder.txtTen = (TextView) convertView.findViewById(R.id.item_nh_ten);
			holder.txtDiaChi = (TextView) convertView.findViewById(R.id.item_nh_diachi);
			holder.txtGioiThieu = (TextView) convertView.findViewById(R.id.item_nh_gioithieu);
			holder.txtGioMoCua = (TextView) convertView.findViewById(R.id.item_nh_giomocua);
			holder.txtThichHop = (TextView) convertView.findViewById(R.id.item_nh_thichhop);
			holder.imgHinh = (ImageView) convertView.findViewById(R.id.item_nh_hinh);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtTen.setText(nh.getTen());
		holder.txtDiaChi.setText(nh.getDiaChi());
		holder.txtGioiThieu.setText(nh.getGioiThieu());
		holder.txtGioMoCua.setText(nh.getGioMoCua());
		holder.txtThichHop.setText(nh.getThichHop());
		// For getHinhAnh() returning "abc", the path is the external storage directory plus
		// /dalatimages/abc/1.jpg; only that first file of the folder is shown.
		String uri = Environment.getExternalStorageDirectory() + "/dalatimages/" + nh.getHinhAnh() + "/1.jpg";
		File image = new File(uri);
		// The image is set when the file exists on the device, and cleared otherwise so that a
		// recycled row drops the previous restaurant's picture.
		if(image.exists())
		{
			holder.imgHinh.setImageURI(Uri.parse(uri));
		}
		else holder.imgHinh.setImageDrawable(null);
		return convertView;
	}
}
