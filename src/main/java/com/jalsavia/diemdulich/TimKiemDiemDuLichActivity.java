/*
 * Search screen for places: the user types a name or an address, picks which with two radio
 * buttons, and the matches are stored in the static DiemDuLichHelper.dsDiemDuLichTimKiem. Each
 * action opens DanhSachDiemDuLichActivity with an int extra "key": 1 to 3 come from the other
 * handlers, and 4 follows a search. For key 4 the result list is shared through the static field,
 * so it has to be filled before the activity is started.
 */
package com.jalsavia.diemdulich;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalsavia.helper.ConvertString;
import com.jalsavia.helper.DiemDuLich;
import com.jalsavia.helper.DiemDuLichHelper;
import com.jalsavia.sotaydulich.R;

import java.util.ArrayList;

public class TimKiemDiemDuLichActivity extends Activity {
	TextView tvten,tvdiachi;
	RadioButton rd1,rd2;
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ddl_timkiem); 
		tvten = (TextView) findViewById(R.id.ddl_timkiem_ten);
		tvdiachi = (TextView) findViewById(R.id.ddl_timkiem_diachi);
		rd1 = (RadioButton) findViewById(R.id.ddl_rd_timkiem_ten);
		rd2 = (RadioButton) findViewById(R.id.ddl_rd_timkiem_diachi);
		// Each radio button unchecks the other on click, so at most one stays checked; both may
		// still be unchecked.
		rd1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	rd2.setChecked(false);
            }
        });
		rd2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	rd1.setChecked(false);
            }
        });
		
		//ActionBar
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.title_activity_tim_kiem_diem_du_lich);
		// The up arrow arrives as android.R.id.home, handled in onOptionsItemSelected.
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
 	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
	        case android.R.id.home:
	            // Finishing returns to whichever screen opened this one, not to a fixed parent.
	            super.finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
        }
    }
	/**
	 * Public with a View parameter, the signature the android:onClick layout attribute needs; keys
	 * 1, 2 and 3 separate DDLTatCa, DDLYeuThich and DDLDaDen for the list screen.
	 */
	public void DDLTatCa(View v){
        Intent i = new Intent(this, DanhSachDiemDuLichActivity.class);
        i.putExtra("key", 1);
        startActivity(i);
    }
	public void DDLYeuThich(View v){
        Intent i = new Intent(this, DanhSachDiemDuLichActivity.class);
        i.putExtra("key", 2);
        startActivity(i);
    }
	public void DDLDaDen(View v){
        Intent i = new Intent(this, DanhSachDiemDuLichActivity.class);
        i.putExtra("key", 3);
        startActivity(i);
    }
	public void DDLTimKiem(View v){
        // A fresh list each search, so earlier results are dropped.
        DiemDuLichHelper.dsDiemDuLichTimKiem=new ArrayList<DiemDuLich>();
        ConvertString c = new ConvertString();
        // Searches by address only when rd2 is checked; in every other case, including neither
        // checked, it searches by name.
        if(rd2.isChecked()){
			// Query and field are both normalised, so "Da-Lat" becomes "da lat" and matches an
			// address containing "Đà Lạt"; an empty query matches every place, since any string
			// contains "".
			String diachi=c.Convert_String(tvdiachi.getText().toString());
			for(DiemDuLich ddl:DiemDuLichHelper.dsDiemDuLich())
				if(c.Convert_String(ddl.getDiaChi()).contains(diachi))
					DiemDuLichHelper.dsDiemDuLichTimKiem.add(ddl);
		}else{
			String ten=c.Convert_String(tvten.getText().toString());
			for(DiemDuLich ddl:DiemDuLichHelper.dsDiemDuLich())
				if(c.Convert_String(ddl.getTen()).contains(ten))
					DiemDuLichHelper.dsDiemDuLichTimKiem.add(ddl);
		}
		// Started only after the list is complete, since the list screen takes its results from
		// the static field.
		Intent i = new Intent(this, DanhSachDiemDuLichActivity.class);
        i.putExtra("key", 4);
        startActivity(i);
    }
}
