/*
 * Builds a three-tab detail screen whose first tab and action bar title depend on the kind code
 * read from DataHelper, followed by photo and map tabs. The code "ks" opens
 * ThongTinKhachSanActivity, "nh" opens ThongTinNhaHangActivity, and any other code opens
 * ThongTinDiemDuLichActivity, each titled with the current item's name from its helper.
 */
package com.jalsavia.sotaydulich;

import android.app.ActionBar;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TabHost;

import com.jalsavia.diemdulich.ThongTinDiemDuLichActivity;
import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.DiemDuLichHelper;
import com.jalsavia.helper.KhachSanHelper;
import com.jalsavia.helper.NhaHangHelper;
import com.jalsavia.khachsan.ThongTinKhachSanActivity;
import com.jalsavia.nhahang.ThongTinNhaHangActivity;

public class TabHostActivity extends TabActivity {
	TabHost tabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabhost);
		
		tabHost = this.getTabHost();
		// Loai must not be null, since equals is called on it in each branch test below.
		String Loai = DataHelper.getLoai();
		TabHost.TabSpec tabSpec;
		Intent i;
		ActionBar actionBar = getActionBar();
		// Default title, replaced in every branch below by the current item's name or by a
		// fallback string.
		actionBar.setTitle(R.string.title_activity_khach_san_tab);
		actionBar.setDisplayHomeAsUpEnabled(true);
		if(Loai.equals("ks")){ 
			// TabHost Khách Sạn
			i = new Intent(this, ThongTinKhachSanActivity.class);			
			tabSpec = tabHost.newTabSpec("First").setIndicator(getText(R.string.title_activity_detail_khach_san)).setContent(i);
			tabHost.addTab(tabSpec);
			// Any exception from the helper or from getTen switches the title to the generic hotel
			// string instead of ending onCreate.
			try{
				actionBar.setTitle(KhachSanHelper.getKhachSan().getTen());
			}catch(Exception ex){
				actionBar.setTitle(R.string.khachsan);
			}
		}
		else if(Loai.equals("nh")){ 
			// TabHost Nhà hàng
			i = new Intent(this, ThongTinNhaHangActivity.class);			
			tabSpec = tabHost.newTabSpec("First").setIndicator(getText(R.string.title_activity_detail_nha_hang)).setContent(i);
			tabHost.addTab(tabSpec);
			try{
				actionBar.setTitle(NhaHangHelper.getNhaHang().getTen());
			}catch(Exception ex){
				actionBar.setTitle(R.string.nhahang);
			}
		}
		else{// TabHost Điểm Du Lịch
			 i = new Intent(this, ThongTinDiemDuLichActivity.class);			
			tabSpec = tabHost.newTabSpec("First").setIndicator(getText(R.string.title_activity_thong_tin_diem_du_lich)).setContent(i);
			tabHost.addTab(tabSpec);
			try{
				actionBar.setTitle(DiemDuLichHelper.getDiemDuLich().getTen());
			}catch(Exception ex){
				actionBar.setTitle(R.string.diemdulich);
			}
		}
		
		// TabHost Photo
		i = new Intent().setClass(this, PhotoActivity.class);
		// The photo and map tabs are added for every kind after the kind-specific tab, so they
		// always sit second and third.
		tabSpec = tabHost.newTabSpec("Second").setIndicator(getText(R.string.hinhanh)).setContent(i);
		tabHost.addTab(tabSpec);
	    
	    // TabHost Map
	    i = new Intent().setClass(this, MapActivity.class);
		tabSpec = tabHost.newTabSpec("Third").setIndicator(getText(R.string.bando)).setContent(i);
		tabHost.addTab(tabSpec);
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	    	case android.R.id.home:
	            // app icon in action bar clicked; goto parent activity.
	            this.finish();
	            // Home closes this activity rather than starting a parent, returning to whatever
	            // screen lies beneath it.
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
}
