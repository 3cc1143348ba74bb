/*
 * Shows the details of the place currently held by DiemDuLichHelper.getDiemDuLich(), with its
 * picture read from external storage, two toggle buttons for the favourite and visited flags, and
 * a dial button for its phone number. The same DiemDuLich object is captured by every click
 * listener, so a flag change made through the helper is read back from it to relabel the button.
 * The StartApp ad is loaded on create, and the activity's pause and resume are passed on to it.
 */
package com.jalsavia.diemdulich;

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
import com.jalsavia.helper.DiemDuLich;
import com.jalsavia.helper.DiemDuLichHelper;
import com.jalsavia.sotaydulich.R;
import com.startapp.android.publish.StartAppAd;

import java.io.File;

public class ThongTinDiemDuLichActivity extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the stored language to the resources first, so the layout inflated next resolves
		// its strings in that locale.
		DataHelper.LoadGiaoDien(this);
		setContentView(R.layout.activity_ddl_thongtin); 
		StartAppAd.showSlider(this); 
		startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);  
		// Declared final so the anonymous listeners below can use it.
		final DiemDuLich ddl = DiemDuLichHelper.getDiemDuLich();
		TextView tvten = (TextView)findViewById(R.id.ddl_ten);
		tvten.setText(ddl.getTen());
		TextView tvdiachi = (TextView)findViewById(R.id.ddl_diachi);
		tvdiachi.setText(ddl.getDiaChi());
		TextView tvdienthoai = (TextView)findViewById(R.id.ddl_dienthoai);
		tvdienthoai.setText(ddl.getDienThoai());
		TextView tvwebsite = (TextView)findViewById(R.id.ddl_website);
		tvwebsite.setText(ddl.getWebsite());
		TextView tvgiomochua = (TextView)findViewById(R.id.ddl_giomocua);
		tvgiomochua.setText(ddl.getGioMoCua());
		TextView tvgioithieu = (TextView)findViewById(R.id.ddl_gioithieu);
		tvgioithieu.setText(ddl.getGioiThieu());
		TextView tvthongtin = (TextView)findViewById(R.id.ddl_thongtin);
		tvthongtin.setText(ddl.getThongTin());
		
		ImageView img = (ImageView)findViewById(R.id.ddl_hinh);		
		// Builds the path from the place's image folder name, e.g. a value "abc" gives <external
		// storage>/dalatimages/abc/1.jpg, so only the first picture of the folder is shown.
		String uri= Environment.getExternalStorageDirectory() + "/dalatimages/" + ddl.getHinhAnh() + "/1.jpg";		
		File image= new File(uri);
		// When the file is absent the ImageView keeps whatever the layout gives it.
		if(image.exists())
			img.setImageURI(Uri.parse(uri));
		
		final Button btnthich = (Button) findViewById(R.id.ddl_btn_thich);
        // A flag of 1 shows the "bothich" label and any other value shows "thich"; the same rule
        // runs again after each click.
        if(ddl.getYeuThich()==1)btnthich.setText(R.string.bothich);
        else btnthich.setText(R.string.thich);
		btnthich.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View arg0) {
		    	  // The label is relabelled only when the update returns true, and it is read from
		    	  // ddl, so it changes only if the helper also changed ddl's flag.
		    	  if(DiemDuLichHelper.capNhatYeuThich(ddl))
		    	  {
		    		  if(ddl.getYeuThich()==1)btnthich.setText(R.string.bothich);
		    		  else btnthich.setText(R.string.thich);
		    	  }
		      }
		});
		
		final Button btndaden = (Button) findViewById(R.id.ddl_btn_daden);
        // Same 1-or-other labelling as the favourite button, here for the visited flag.
        if(ddl.getDaDen()==1)btndaden.setText(R.string.bodaden);
        else btndaden.setText(R.string.daden);
		btndaden.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View arg0) {
		    	  if(DiemDuLichHelper.capNhatDaDen(ddl))
		    	  {
		    		  if(ddl.getDaDen()==1)btndaden.setText(R.string.bodaden);
		    		  else btndaden.setText(R.string.daden);
		    	  }
		      }
		});	
		
		ImageButton btnDienThoai = (ImageButton) findViewById(R.id.ddl_btn_DienThoai);
		btnDienThoai.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View arg0) {
	        	try{          	
	        		String sdt = ddl.getDienThoai();
	        		// ACTION_DIAL opens the dialer with the number filled in and places no call;
	        		// any failure, such as no app handling the intent, is swallowed and the click
	        		// does nothing.
	        		Intent i = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + sdt));startActivity(i);
	        	}catch(Exception e){}
	        }
		});
	}
	@Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle so the ad object can pause along with the screen.
        startAppAd.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
}
