/*
 * Shows the details of the NhaHang held by NhaHangHelper.getNhaHang, which DanhSachNhaHangActivity
 * sets just before leaving its list. The text fields and the image are filled once in onCreate.
 * Two toggle buttons call NhaHangHelper.capNhatYeuThich and capNhatDaDen on that same object and
 * then relabel themselves from its flags. An image button opens the phone dialer with the item's
 * number.
 */
package com.jalsavia.nhahang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.NhaHang;
import com.jalsavia.helper.NhaHangHelper;
import com.jalsavia.sotaydulich.R;
import com.startapp.android.publish.StartAppAd;

import java.io.File;

public class ThongTinNhaHangActivity extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataHelper.LoadGiaoDien(this);
		setContentView(R.layout.activity_nh_thongtin);
		
		StartAppAd.showSlider(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);

		// Declared final so the click listeners below can use it; they re-read its flags after
		// each update call, so their labels follow this shared object.
		final NhaHang nh = NhaHangHelper.getNhaHang();
		TextView tvten = (TextView) findViewById(R.id.nh_ten);
		tvten.setText(nh.getTen());
		
		TextView tvdienthoai = (TextView) findViewById(R.id.nh_dienthoai);
		tvdienthoai.setText(nh.getDienThoai());

		TextView tvwebsite = (TextView) findViewById(R.id.nh_website);
		tvwebsite.setText(nh.getWebsite());

		TextView tvdiachi = (TextView) findViewById(R.id.nh_diachi);
		tvdiachi.setText(nh.getDiaChi());

		TextView tvgioithieu = (TextView) findViewById(R.id.nh_gioithieu);
		tvgioithieu.setText(nh.getGioiThieu());

		TextView tvthongtin = (TextView) findViewById(R.id.nh_thongtin);
		tvthongtin.setText(nh.getThongTin());

		TextView tvthichhop = (TextView) findViewById(R.id.nh_thichhop);
		tvthichhop.setText(nh.getThichHop());
		TextView tvgiomocua = (TextView) findViewById(R.id.nh_giomocua);
		tvgiomocua.setText(nh.getGioMoCua());

		ImageView img = (ImageView) findViewById(R.id.nh_hinh);
	    final String uri = Environment.getExternalStorageDirectory() + "/dalatimages/" + nh.getHinhAnh() + "/1.jpg";
		File image = new File(uri);
		// When the file is absent, the ImageView keeps whatever the layout gives it.
		if (image.exists()) 
		{
			img.setImageURI(Uri.parse(uri));
		}

		final Button btnthich = (Button) findViewById(R.id.nh_btn_thich);
		// Only the value 1 selects the bothich label; any other value selects thich.
		if (nh.getYeuThich() == 1) 
		{
			btnthich.setText(R.string.bothich);
		}
		else
		{
			btnthich.setText(R.string.thich);
		}
		btnthich.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The label is refreshed only when the update call returns true; on false it keeps
				// its old text.
				if (NhaHangHelper.capNhatYeuThich(nh)) 
				{
					if (nh.getYeuThich() == 1) 
					{
						btnthich.setText(R.string.bothich);
					}
					else 
					{
						btnthich.setText(R.string.thich);
					}
				}

			}
		});

		final Button btndaden = (Button) findViewById(R.id.nh_btn_daden);
		// Same rule as the first button: only 1 selects bodaden.
		if (nh.getDaDen() == 1) 
		{
			btndaden.setText(R.string.bodaden);

		} 
		else 
		{
			btndaden.setText(R.string.daden);
		}
		btndaden.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same pattern as the button above, applied to the DaDen flag.
				if (NhaHangHelper.capNhatDaDen(nh))
				{
					if (nh.getDaDen() == 1) 
					{
						btndaden.setText(R.string.bodaden);

					} 
					else 
					{
						btndaden.setText(R.string.daden);
					}
				}
			}
		});

		// GOI DIEN THOAI;
		ImageButton btnDienThoai = (ImageButton) findViewById(R.id.nh_btn_DienThoai);
		btnDienThoai.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				// Any exception from starting the dialer, such as no app handling the intent, is
				// caught and dropped, so the tap has no effect.
				try
				{
					String sdt=nh.getDienThoai();
					// ACTION_DIAL opens the dialer with the number filled in and needs no call
					// permission; the user still places the call.
					Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sdt));
					startActivity(i);
				}
				catch(Exception ex)
				{
				}
			}
		});
		
		// KET THUC
	}
	  
	  @Override
	  public void onPause() {
	        super.onPause();
	        // Forwards the pause to the ad object, as DanhSachNhaHangActivity does.
	        startAppAd.onPause();
	   }
	   @Override
	   protected void onResume() {
	       super.onResume();
	       startAppAd.onResume(); 
	   }

}
