/*
 * Collects search criteria and opens DanhSachNhaHangActivity with a list key. NHTatCa, NHYeuThich
 * and NHDaDen open lists 1, 2 and 3 directly. NHTimKiem filters NhaHangHelper.dsNhaHang() into the
 * static NhaHangHelper.dsNhaHangTimKiem, then opens the list with key 4, which reads that field.
 * The search mode comes from three radio buttons kept mutually exclusive by hand: by name, by
 * address, or by the labels of three checkboxes matched against getThichHop(). Both the query and
 * each item's field pass through ConvertString.Convert_String before a substring test.
 */
package com.jalsavia.nhahang;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalsavia.helper.ConvertString;
import com.jalsavia.helper.NhaHang;
import com.jalsavia.helper.NhaHangHelper;
import com.jalsavia.sotaydulich.R;

import java.util.ArrayList;

public class TimKiemNhaHangActivity extends Activity {

	RadioButton rd1;
	RadioButton rd2;
	RadioButton rd3;
	TextView tvten;
	TextView tvdiachi;
	CheckBox cb1;
	CheckBox cb2;
	CheckBox cb3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nh_timkiem);
		
		rd1 = (RadioButton)findViewById(R.id.nh_rd_timkiem_ten);
		rd2 = (RadioButton)findViewById(R.id.nh_rd_timkiem_diachi);
		rd3 = (RadioButton)findViewById(R.id.nh_rd_timkiem_thichhop);
		tvten=(TextView)findViewById(R.id.nh_timkiem_ten);
		tvdiachi=(TextView)findViewById(R.id.nh_timkiem_diachi);
		cb1 = (CheckBox) findViewById(R.id.nh_cb_thichhop1);
		cb2 = (CheckBox) findViewById(R.id.nh_cb_thichhop2);
		cb3 = (CheckBox) findViewById(R.id.nh_cb_thichhop3);
		
		// SU LY SU KIEN
		// Su kien click chon title TIM KIEM
		rd1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each of the three handlers unchecks the other two, so a click leaves only the
				// clicked button checked.
				rd2.setChecked(false);
				rd3.setChecked(false);
				
			}
		});
		
		// Su kien click chon title DIA CHI
		rd2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rd1.setChecked(false);
				rd3.setChecked(false);
			}
		});
		
		// Su kien click chon title THICH HOP
		rd3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rd2.setChecked(false);
				rd1.setChecked(false);
				
			}
		});
		
		// Sets the title and enables the up arrow that onOptionsItemSelected handles.
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.title_activity_tim_kiem_nha_hang);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret = true;
        switch (item.getItemId()) 
        {
            case android.R.id.home:
            // The up arrow finishes this screen.
            super.finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
	
	// Su kien chon mo danh sach NHA HANG TAT CA
	public void NHTatCa(View v)
	{
		// Key 1 opens the full list; these handlers take a View so they can be bound from a layout
		// onClick attribute.
		Intent i = new Intent(this,DanhSachNhaHangActivity.class);
		i.putExtra("key", 1);
		startActivity(i);
	}
	
	// Su kien chon mo danh sach NHA HANG YEU THICH
	public void NHYeuThich(View v)
	{
		Intent i = new Intent(this,DanhSachNhaHangActivity.class);
		i.putExtra("key", 2);
		startActivity(i);
	}
	
	// Su kien chon mo danh sach NHA HANG DA DEN
	public void NHDaDen(View v)
	{
		Intent i = new Intent(this,DanhSachNhaHangActivity.class);
		i.putExtra("key", 3);
		startActivity(i);
	}
	
	// SU KIEN THUC HIEN TIM KIEM
	public void NHTimKiem(View v)
	{
		// Replaced rather than cleared on each search, so a list screen already holding the old
		// result keeps its own list object.
		NhaHangHelper.dsNhaHangTimKiem = new ArrayList<NhaHang>();
		ConvertString c = new ConvertString();
		// rd1 takes priority over rd2; if neither is checked, the checkbox mode runs even when rd3
		// is unchecked too.
		if(rd1.isChecked())
		{
			String ten = c.Convert_String(tvten.getText().toString());
			for(NhaHang nh : NhaHangHelper.dsNhaHang())
			{
				String ht = c.Convert_String(nh.getTen());
				// A substring test on the converted text; an empty query is contained in every
				// name, so every item matches.
				if(ht.contains(ten))
				{
					NhaHangHelper.dsNhaHangTimKiem.add(nh);
				}
			}
		}
		else if(rd2.isChecked())
		{
			String diachi = c.Convert_String(tvdiachi.getText().toString());
			for(NhaHang nh : NhaHangHelper.dsNhaHang())
			{
				String dc = c.Convert_String(nh.getDiaChi());
				if(dc.contains(diachi))
				{
					NhaHangHelper.dsNhaHangTimKiem.add(nh);
				}
			}
		}
		else
		{
			// An unchecked box leaves an empty string, which every value contains, so each checked
			// box adds one required label. With cb1 and cb3 checked, an item matches only if its
			// converted getThichHop() contains both converted labels; with none checked, every
			// item matches.
			String temp1 = "";
			String temp2 = "";
			String temp3 = "";
			if(cb1.isChecked())
			{
				 temp1 = c.Convert_String(cb1.getText().toString());
			}
			if(cb2.isChecked())
			{
				 temp2 = c.Convert_String(cb2.getText().toString());
			}
			if(cb3.isChecked())
			{
				 temp3 = c.Convert_String(cb3.getText().toString());
			}
			for(NhaHang nh : NhaHangHelper.dsNhaHang())
			{
				String temp = c.Convert_String(nh.getThichHop());
				if(temp.contains(temp1)&&temp.contains(temp2)&&temp.contains(temp3))
				{
					NhaHangHelper.dsNhaHangTimKiem.add(nh);
				}
			}
		}
		// Key 4 makes the list screen read dsNhaHangTimKiem, so this start must come after the
		// field is filled.
		Intent i = new Intent(this,DanhSachNhaHangActivity.class);
		i.putExtra("key", 4);
		startActivity(i);
		
	}
	/**
	 * Returns true when no item in ds has the given id and false at the first match; an empty list
	 * gives true.
	 */
	public Boolean KiemTraChuaTonTai(ArrayList<NhaHang> ds, int id)
    {
		for(NhaHang i : ds)
		{
			if(i.getiD()==id)
			{
				return false;
			}
		}
		return true;
    }

}
