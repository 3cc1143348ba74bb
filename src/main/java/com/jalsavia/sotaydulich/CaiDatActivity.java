package com.jalsavia.sotaydulich;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsavia.helper.DataHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Settings screen: switches the stored language between "vi" and "en", downloads a replacement
 * database, and opens the TacGia screen.
 */
public class CaiDatActivity extends Activity{
	public static final int progress_bar_type = 0;  
	private static String file_url = "https://downloads.example/SoTayDuLich/sotaydulich_ver2.sqlite";
	private static String app_url = "https://downloads.example/SoTayDuLichAPK/SoTayDuLich%20-%201012.apk";
	Button btnShowProgress;  
	private ProgressDialog pDialog; 
	RadioButton rdTV,rdTA;
	/**
	 * Written by the download task in doInBackground and read in onPostExecute. It becomes true
	 * once any chunk is written and false if an exception is thrown or the finished file can't
	 * replace the live one.
	 */
	boolean result = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caidat);		
		rdTV = (RadioButton)findViewById(R.id.rdTiengViet);
		rdTA = (RadioButton)findViewById(R.id.rdTiengAnh);
		this.LoadRadioButton();
		// Each radio handler checks its own button and clears the other, so exactly one stays
		// checked.
		rdTV.setOnClickListener(new View.OnClickListener(){			
			public void onClick(View arg0) {
				rdTV.setChecked(true);
				rdTA.setChecked(false);
			}
		});
		rdTA.setOnClickListener(new View.OnClickListener(){			
			public void onClick(View arg0) {
				rdTV.setChecked(false);
				rdTA.setChecked(true);
			}
		});
		btnShowProgress = (Button) findViewById(R.id.btnCapNhatCSDL);  		 
		btnShowProgress.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {  
				// check xem co ket noi mang 
				if(DataHelper.checkInternetConnection(getBaseContext()) == true){
					// The download runs on a background thread; file_url arrives there as
					// f_url[0].
					new DownloadFileFromURL().execute(file_url);     
				} 
				else{
					String mess;
					if(DataHelper.getNN().equals("vi")) mess = "Kiểm tra lại kết nối mạng";
					else mess = "Please check internet";
					showToast(mess);
				}
			}  
		});
		
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.action_settings);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	    	case android.R.id.home:
	            // app icon in action bar clicked; goto parent activity.
	            this.finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	/**
	 * Shows the stored language. "vi" checks the Vietnamese button; any other value checks the
	 * English one.
	 */
	public void LoadRadioButton(){
		if(DataHelper.getNN().equals("vi")){
			rdTV.setChecked(true);
			rdTA.setChecked(false);
		}
		else{
			rdTV.setChecked(false);
			rdTA.setChecked(true);
		}
	}
	/**
	 * Stores only "vi" or "en". The UI reload and the MainActivity restart are inside the try, so
	 * any exception there shows the fail toast instead.
	 */
	public void btnDongY(View v){
		if(rdTV.isChecked()==true) DataHelper.setNN("vi");
		else DataHelper.setNN("en");
		try{
			if(DataHelper.getNN().equals("vi"))
				DataHelper.showToast(this, "Thành Công").show();
			else
				DataHelper.showToast(this, "Successful").show();	        		
			DataHelper.LoadGiaoDien(this);
			if(DataHelper.getNN().equals("vi")){
			}else{
			}
			// refresh new GUI
			Intent refresh = new Intent(this, MainActivity.class);
			// With CLEAR_TOP, if MainActivity is already running in this task, the activities
			// above it are closed, so it shows in the new language.
			refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(refresh);
		}catch(Exception ex){
			if(DataHelper.getNN().equals("vi"))
				DataHelper.showToast(this, "Thất Bại").show();
			else DataHelper.showToast(this, "Fail").show();
		}			
	}
	/**
	 * Cancel throws away the unsaved choice by reloading the buttons from the stored language.
	 */
	public void btnHuy(View v){
		LoadRadioButton();
	}
	public void btnTacGia(View v){
		Intent i = new Intent(this, TacGiaActivity.class);
		startActivity(i);	
	}
	/**
     * Showing Dialog 
     * */  
    @Override  
    protected Dialog onCreateDialog(int id) {  
        switch (id) {  
        case progress_bar_type:   
        try{
        	pDialog = new ProgressDialog(this);  
            if(DataHelper.getNN().equals("vi"))
            	pDialog.setMessage("Đang cập nhật...");
            else
        	pDialog.setMessage("Updating. Please wait...");  
            pDialog.setMax(100);  
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);  
            pDialog.setCancelable(true);  
            pDialog.show();  
            return pDialog;  
        } catch (Exception ex) {}
        default:
            return null;  
        }  
    }  
	 /**
     * Hiển thị popup nhỏ trên màn hình
     * */
	void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
	
	
	/**
	 * Background Async Task to download file  
	 * */  
	class DownloadFileFromURL extends AsyncTask<String, String, String> {  
	    /** 
	     * Before starting background thread 
	     * Show Progress Bar Dialog 
	     * */  
	    @Override  
	    protected void onPreExecute() {  
	        super.onPreExecute();  
	        showDialog(progress_bar_type);  
	    }  	    
	    /** 
	     * Downloading file in background thread 
	     * */  
	    @Override  
	    protected String doInBackground(String... f_url) {  
	        int count;  
	        InputStream input = null;
	        OutputStream output = null;
	        try {  
	            URL url = new URL(f_url[0]);  
	            URLConnection conection = url.openConnection();  
	            conection.connect(); 	            
	            // Used as the divisor for the percentage. For 512000 of 1024000 bytes,
	            // 512000*100/1024000 gives 50. It is -1 when the server sends no length.
	            int lenghtOfFile = conection.getContentLength();  
	            input = new BufferedInputStream(url.openStream(), 8192);  
	            // ghi du lieu: into a copy beside the live file, which it replaces once whole
				String strPath = "/data/data/"+getPackageName()+"/sotaydulich.sqlite";   
				File tmp = new File(strPath + ".tmp");
	            output = new FileOutputStream(tmp);   	            
	            byte data[] = new byte[1024];  
	            long total = 0;  
	            while ((count = input.read(data)) != -1) { 
	            	 total += count;  
	                // publishing the progress....  
	                if (lenghtOfFile > 0) publishProgress(""+(int)((total*100)/lenghtOfFile));   
	                output.write(data, 0, count);  
                 result = true;
	            }  
	            // flushing output  
	            output.flush();  
	            
	            // closing streams  
	            output.close();  
	            input.close(); 	
	            if (total > 0) result = tmp.renameTo(new File(strPath));
	            // The reload runs only after both streams are closed and the finished file has
	            // replaced the live one, so the helper reads it.
	            DataHelper.reLoadData();
	        } catch (Exception e) {  
	            Log.e("Error: ", "" + e.getMessage());
	            result = false;
	            try { if (output != null) output.close(); if (input != null) input.close(); } catch (Exception ex) {}
	        } 
	        return null;  
	    }  
	    
	    /** 
	     * Updating progress bar 
	     * */    
	    @Override  
	    protected void onProgressUpdate(String... progress) {    
	        // Runs on the UI thread with the percentage string published in doInBackground.
	        pDialog.setProgress(Integer.parseInt(progress[0]));  
	    }  
	    /** 
	     * After completing background task 
	     * **/  
	    @Override  
	    protected void onPostExecute(String file_url) {
	    try{
            // The message depends on both the language and result. Any exception here is
            // swallowed, so no toast is shown.
            dismissDialog(progress_bar_type);
            TextView tv = (TextView) findViewById(R.id.tvThongBao);
            String mess;
            if(DataHelper.getNN().equals("vi"))
            	if(result) mess="Cập nhật thành công"; else mess="Cập nhật thất bại";
            else
            	if(result) mess="Update successful"; else mess="Update fail";
            showToast(mess);
        } catch (Exception ex) {} 
	    }	    
	} 	
}
