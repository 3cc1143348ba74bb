/*
 * Shows the details of the hotel returned by KhachSanHelper.getKhachSan(): text fields, star
 * rating, price, a photo from external storage, two toggle buttons and a dial button. The
 * favourite and visited buttons call helper update methods and then read the flag back from the
 * same KhachSan object to set their labels. As a result, each label follows the object's state
 * rather than counting clicks. A StartApp ad object is created together with the activity, and
 * onPause and onResume forward to it.
 */
package com.jalsavia.khachsan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.KhachSan;
import com.jalsavia.helper.KhachSanHelper;
import com.jalsavia.sotaydulich.R;
import com.startapp.android.publish.StartAppAd;

import java.io.File;

public class ThongTinKhachSanActivity extends Activity {

    /**
     * Built in the field initializer so that loadAd in onCreate and the pause and resume
     * forwarding all use this one instance.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataHelper.LoadGiaoDien(this);
        setContentView(R.layout.activity_ks_thongtin);
        StartAppAd.showSlider(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);

        KhachSan ks = KhachSanHelper.getKhachSan();

        TextView tvten = (TextView)findViewById(R.id.ks_ten);
        tvten.setText(ks.getTen());

        final Button btnthich = (Button) findViewById(R.id.ks_btn_thich);
        // Nếu mà yêu thích là true
        if(ks.getYeuThich()==1){
            btnthich.setText(R.string.bothich);
        }
        // Nếu mà yêu thích là False
        else
        {
            btnthich.setText(R.string.thich);
        }

        // Đăng ký sự kiện onclick cho button "Yêu thích"
        btnthich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is refreshed from ks only when capNhatYeuThich returns true. On false
                // the button keeps its current text.
                if(KhachSanHelper.capNhatYeuThich(ks))
                {
                    if(ks.getYeuThich()==1){
                        btnthich.setText(R.string.bothich);
                    }
                    // Nếu mà yêu thích là False
                    else
                    {
                        btnthich.setText(R.string.thich);
                    }
                }
            }
        });


        final Button btndaden = (Button) findViewById(R.id.ks_btn_daden);


        // Nếu mà đã đến là true
        if(ks.getDaDen()==1){
            btndaden.setText(R.string.bodaden);
        }
        // Nếu mà đã đến là False
        else
        {
            btndaden.setText(R.string.daden);
        }

        // Đăng ký sự kiện onclick cho button "Đã đến"
        btndaden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as the favourite button, but using capNhatDaDen and getDaDen.
                if(KhachSanHelper.capNhatDaDen(ks))
                {
                    if(ks.getDaDen()==1){
                        btndaden.setText(R.string.bodaden);
                    }
                    // Nếu mà đã đến là False
                    else
                    {
                        btndaden.setText(R.string.daden);
                    }
                }

            }
        });


        RatingBar rtsao = (RatingBar)findViewById(R.id.item_ks_sao);
        rtsao.setRating(ks.getSao());

        TextView tvdienthoai = (TextView)findViewById(R.id.ks_dienthoai);
        tvdienthoai.setText(ks.getDienThoai());

        TextView tvgia = (TextView)findViewById(R.id.ks_gia);
        // Only "vi" prints the stored price as it is, in VNĐ. Every other language shows the price
        // divided by DataHelper.USD with a USD label.
        if(DataHelper.getNN().equals("vi")){
            tvgia.setText(ks.getGia()+" VNĐ/Đêm");
        }
        else
        {
            tvgia.setText(ks.getGia()/ DataHelper.USD+" USD/Night");
        }


        TextView tvwebsite = (TextView)findViewById(R.id.ks_website);
        tvwebsite.setText(ks.getWebsite());

        TextView tvdiachi = (TextView)findViewById(R.id.ks_diachi);
        tvdiachi.setText(ks.getDiaChi());

        TextView tvgioithieu = (TextView)findViewById(R.id.ks_gioithieu);
        tvgioithieu.setText(ks.getGioiThieu());

        TextView tvthongtin = (TextView)findViewById(R.id.ks_thongtin);
        tvthongtin.setText(ks.getThongTin());

        TextView tvdichvu = (TextView)findViewById(R.id.ks_dichvu);
        tvdichvu.setText(ks.getDichVu());

        ImageView img = (ImageView)findViewById(R.id.ks_hinh);
        // The photo path is <external storage>/dalatimages/<getHinhAnh()>/1.jpg. When that file is
        // absent, the ImageView keeps whatever the layout gave it.
        String uri= Environment.getExternalStorageDirectory()+"/dalatimages/"+ks.getHinhAnh()+"/1.jpg";
        File image=new File(uri);
        if(image.exists())
        {
            img.setImageURI(Uri.parse(uri));
        }

        ImageButton btnDienThoai=(ImageButton)findViewById(R.id.ks_btn_DienThoai);
        btnDienThoai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown here is swallowed, for example when no app handles the dial
                // intent, so the tap then does nothing.
                try{
                    String sdt = ks.getDienThoai();
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed and the user still presses call.
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sdt));
                    startActivity(i);
                }
                catch (Exception e)
                {

                }
            }
        });
    }


    @Override
    public void onPause(){
        super.onPause();
        // Forwarded so the ad object follows the activity's pause and resume.
        startAppAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
}
