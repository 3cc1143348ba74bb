package com.jalsavia.sotaydulich;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalsavia.diemdulich.TimKiemDiemDuLichActivity;
import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.DatabaseHelper;
import com.jalsavia.helper.DatabaseUserHelper;
import com.jalsavia.khachsan.TimKiemKhachSanActivity;
import com.jalsavia.nhahang.TimKiemNhaHangActivity;
import com.jalsavia.tour.DanhSachTourActivity;
import com.jalsavia.utils.StartAppUtil;

/**
 * Home screen. It copies both databases on first run, loads the stored language and applies it
 * before the layout is drawn, then offers one button per section.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DatabaseHelper.createDb(this);
		DatabaseUserHelper.createDb(this);
		DataHelper.nn = DatabaseUserHelper.getDb().NgonNgu_Get();
		DataHelper.LoadGiaoDien(this);
		StartAppUtil.Init(this, true);
		setContentView(R.layout.activity_main);
		getActionBar().setTitle(R.string.app_name);
	}
	// The three place sections set the group that TabHostActivity reads for its first tab.
	public void btnKhachSan(View v){
		DataHelper.setLoai("ks");
		startActivity(new Intent(this, TimKiemKhachSanActivity.class));
	}
	public void btnNhaHang(View v){
		DataHelper.setLoai("nh");
		startActivity(new Intent(this, TimKiemNhaHangActivity.class));
	}
	public void btnDiemDuLich(View v){
		DataHelper.setLoai("ddl");
		startActivity(new Intent(this, TimKiemDiemDuLichActivity.class));
	}
	public void btnTour(View v){
		startActivity(new Intent(this, DanhSachTourActivity.class));
	}
	public void btnCaiDat(View v){
		startActivity(new Intent(this, CaiDatActivity.class));
	}
}
