/*
 * Shows a list of NhaHang items picked by the integer extra "key" and opens the detail screen when
 * a row is tapped. Key 1 uses dsNhaHang, 2 uses dsNhaHangYeuThich, 3 uses dsNhaHangDaDen, and 4
 * uses the search result left in NhaHangHelper.dsNhaHangTimKiem. A tap stores the item through
 * NhaHangHelper.setNhaHang and starts TabHostActivity with key as the request code, so
 * onActivityResult can reload lists 2 and 3 on return. For keys 2 and 3, a menu action runs an
 * update over every item of that list after a confirmation dialog. The action bar title carries
 * the item count whenever the list is not empty.
 */
package com.jalsavia.nhahang;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.NhaHang;
import com.jalsavia.helper.NhaHangHelper;
import com.jalsavia.sotaydulich.R;
import com.jalsavia.sotaydulich.TabHostActivity;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class DanhSachNhaHangActivity extends Activity {
    /**
     * The ad object lives with this activity; onPause and onResume forward the lifecycle to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Backs the adapter, so the position in the click handler indexes the same item; each reload
     * replaces both the list and the adapter.
     */
    ArrayList<NhaHang> ds = new ArrayList<NhaHang>();
    NhaHangAdapter adapter = null;
    ListView lv = null;
    /**
     * Read once in onCreate and then reused to choose the subtitle, the menu and the request code
     * for the detail screen.
     */
    int key=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nh_danhsach);
        
        StartAppAd.showSlider(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        ds.clear();
        Bundle extras = getIntent().getExtras();
		// A missing "key" reads as 0, which matches no branch and leaves ds as the empty list
		// cleared above.
		key = extras.getInt("key");
		if(key==1)
		{
			ds=NhaHangHelper.dsNhaHang();
		}
		else if(key==2)
		{
			ds=NhaHangHelper.dsNhaHangYeuThich();
		}
		else if (key==3)
		{
			ds=NhaHangHelper.dsNhaHangDaDen();
		}
		else if(key==4)
		{
			// Key 4 reads the static field directly; TimKiemNhaHangActivity.NHTimKiem fills it
			// just before starting this screen.
			ds=NhaHangHelper.dsNhaHangTimKiem;
		}
		
		// LOAD LIST VIEW
        
		lv = (ListView) findViewById(R.id.nh_listview);
		adapter = new NhaHangAdapter(this, R.layout.item_nha_hang,ds);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
			{
				Intent i = new Intent(DanhSachNhaHangActivity.this,TabHostActivity.class);
				// arg2 is the row position, used as an index into ds.
				NhaHang temp = ds.get(arg2);
				NhaHangHelper.setNhaHang(temp);
				// Passing key as the request code is what lets onActivityResult tell which list to
				// re-read.
				startActivityForResult(i,key);
				
			}
		});
		
		ActionBar actionBar = getActionBar();
		String tieude= getString(R.string.title_activity_danh_sach_nha_hang);
		// With 5 items the title becomes the base title followed by " (5)"; an empty list shows
		// the bare title.
		if (ds.size() > 0) 
		{
			tieude += " (" + ds.size() + ")";
		}
		actionBar.setTitle(tieude);
		actionBar.setDisplayHomeAsUpEnabled(true);
		if(key==2)
		{
			actionBar.setSubtitle(getString(R.string.nh_yeuthich));
		}
		else if(key==3)
		{
			actionBar.setSubtitle(getString(R.string.nh_daden));
		}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Only lists 2 and 3 get the clear-all menu.
    	if(key==2||key==3)
    	{
    		getMenuInflater().inflate(R.menu.danh_sach_nha_hang, menu);
    	}
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) 
        {
            case R.id.menu_nh_xoatatca:
            {
            	// Checked again here, so the action does nothing for the other keys.
            	if(key==2||key==3)
            	{
            		// An empty list skips the dialog and shows the nh_thongbao toast instead.
            		if(ds.size()>0)
            		{
            			AlertDialog.Builder dialog=new AlertDialog.Builder(this);
            			dialog.setTitle(getString(R.string.dialog_tieude));
                        dialog.setMessage(getString(R.string.dialog_noidung));
 
                        // NUT YES
                        dialog.setPositiveButton(getString(R.string.dialog_co), new DialogInterface.OnClickListener() 
                        {         
                            @Override
                            public void onClick(DialogInterface dialog, int which) 
                            {
                            	if(key==2)
        						{
                            		// Fetches a fresh list from NhaHangHelper rather than using
                            		// ds, then calls capNhatYeuThich on each entry.
                            		ArrayList<NhaHang> list = NhaHangHelper.dsNhaHangYeuThich();
        							for(NhaHang s: list)
        							{
        								NhaHangHelper.capNhatYeuThich(s);
        							}
        						}
        						else if (key==3)
        						{
        							ArrayList<NhaHang> list = NhaHangHelper.dsNhaHangDaDen();
        							for(NhaHang s: list)
        							{
        								NhaHangHelper.capNhatDaDen(s);
        							}
        						}
        						// The screen is emptied directly instead of being reloaded, and ds
        						// is replaced so that it matches the empty adapter.
        						ds = new ArrayList<NhaHang>();
            					LoadDuLieuListView();
        						showToast(getString(R.string.xoathanhcong));         
                            }
                        });
                        
                        // NUT NO
                        dialog.setNegativeButton(getString(R.string.dialog_khong), new DialogInterface.OnClickListener() 
                        {
                             @Override
                             public void onClick(DialogInterface dialog, int which)
                             {
                            	 dialog.cancel();
                             }
                        });
                        
                        AlertDialog alert=dialog.create();
                        alert.show();
        				
            		}
            		else
            		{
            			showToast(getString(R.string.nh_thongbao));
            		}
            	}
                break;
            }
            case android.R.id.home:
            {
            	// The up arrow simply finishes this screen.
            	super.finish();
            	break;
            }
           
            default:
                // Any other menu item gets the default Activity handling.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    /**
     * Installs an adapter over a new empty list and resets the title with no count; ds is not
     * touched here, so callers reset it themselves.
     */
    public void LoadDuLieuListView()
	{
    	ArrayList<NhaHang> temp = new ArrayList<NhaHang>();
    	adapter = new NhaHangAdapter(this, R.layout.item_nha_hang,temp);
		lv.setAdapter(adapter);
		String tieude = getString(R.string.title_activity_danh_sach_nha_hang);
		getActionBar().setTitle(tieude);
	}
    public void showToast(String s)
    {
    	// DataHelper.showToast builds the toast, and show() is called on it here.
    	DataHelper.showToast(this,s).show();
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode equals the key passed in onItemClick. Lists 2 and 3 are re-read from
		// NhaHangHelper and their title count is recomputed, while keys 1 and 4 keep the list they
		// had; resultCode is not checked.
		if(requestCode==2)
		{
			ds = NhaHangHelper.dsNhaHangYeuThich();
			adapter = new NhaHangAdapter(this, R.layout.item_nha_hang,ds);
			lv.setAdapter(adapter);
			String tieude= getString(R.string.title_activity_danh_sach_nha_hang);
			if (ds.size() > 0) 
			{
				tieude += " (" + ds.size() + ")";
			}
			getActionBar().setTitle(tieude);
		}
		else if(requestCode==3)
		{
			ds = NhaHangHelper.dsNhaHangDaDen();
			adapter = new NhaHangAdapter(this, R.layout.item_nha_hang,ds);
			lv.setAdapter(adapter);
			String tieude= getString(R.string.title_activity_danh_sach_nha_hang);
			if (ds.size() > 0) 
			{
				tieude += " (" + ds.size() + ")";
			}
			getActionBar().setTitle(tieude);
		}
	}
    
    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
}
