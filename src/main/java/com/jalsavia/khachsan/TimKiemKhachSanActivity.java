/*
 * Lets the user pick one search criterion: name, price range, star rating with a comparator, or
 * address. The matching hotels from KhachSanHelper.dsKhachSan() go into the shared
 * KhachSanHelper.dsKhachSanTimKiem list, and then DanhSachKhachSanActivity opens with key 4. Three
 * other click handlers open the same list activity with keys 1, 2 and 3 and do no filtering. The
 * four radio buttons are kept mutually exclusive by their own click listeners. KSTimKiem reads
 * them in order, so the first checked one decides the search.
 */
package com.jalsavia.khachsan;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalsavia.helper.ConvertString;
import com.jalsavia.helper.DataHelper;
import com.jalsavia.helper.KhachSan;
import com.jalsavia.helper.KhachSanHelper;
import com.jalsavia.sotaydulich.R;

import java.util.ArrayList;

public class TimKiemKhachSanActivity extends Activity {

    /**
     * These views are looked up once in onCreate and read later by KSTimKiem, so that handler
     * relies on onCreate having run.
     */
    Spinner spSao, spSaoSS;
    TextView tvgia1, tvgia2, tvten, tvdiachi;
    RadioButton rd1, rd2, rd3, rd4;
    // Tạo dữ liệu cho spinnner
    Integer[] arr = { 1, 2, 3, 4, 5 };
    /**
     * KSTimKiem compares the chosen item literally against "=" and "<" and treats anything else as
     * ">". Editing these strings therefore changes how the star search behaves.
     */
    String[] ss = { "=", "<", ">" };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks_timkiem);

        // Trỏ vung spinner Sao
        spSao = (Spinner)findViewById(R.id.spSao);
        spSaoSS = (Spinner)findViewById(R.id.ks_timkiem_spSaoSS);

        tvgia1 = (TextView)findViewById(R.id.tv_ks_timkiem_gia1);
        tvgia2 = (TextView)findViewById(R.id.tv_ks_timkiem_gia2);
        tvgia1.setHint(R.string.ks_donvitimkiem);
        tvgia2.setHint(R.string.ks_donvitimkiem);

        rd1 = (RadioButton)findViewById(R.id.ks_rd_timkiem_ten);
        rd2 = (RadioButton)findViewById(R.id.ks_rd_timkiem_gia);
        rd3 = (RadioButton)findViewById(R.id.ks_rd_timkiem_sao);
        rd4 = (RadioButton)findViewById(R.id.ks_rd_timkiem_diachi);

        tvten = (TextView)findViewById(R.id.ks_timkiem_ten);
        tvdiachi = (TextView)findViewById(R.id.ks_timkiem_diachi);

        // Each radio listener unchecks the other three, so at most one criterion stays checked. If
        // none is checked, KSTimKiem falls through to the address search.
        rd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd2.setChecked(false);
                rd3.setChecked(false);
                rd4.setChecked(false);
            }
        });

        rd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd1.setChecked(false);
                rd3.setChecked(false);
                rd4.setChecked(false);
            }
        });

        rd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd2.setChecked(false);
                rd1.setChecked(false);
                rd4.setChecked(false);
            }
        });

        rd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd1.setChecked(false);
                rd2.setChecked(false);
                rd3.setChecked(false);
            }
        });

        // simple_spinner_item draws the closed spinner, and simple_list_item_single_choice draws
        // the drop-down rows with a check mark.
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(
                this,
                android.R.layout.simple_spinner_item, arr);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        // gán dữ liệu cho spinner
        spSao.setAdapter(adapter);

        ArrayAdapter<String> adapter_ss = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item, ss);
        adapter_ss.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSaoSS.setAdapter(adapter_ss);

        // Action bar
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(R.string.title_activity_tim_kiem_khach_san);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean kq = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow just finishes this screen, returning to whatever is below it on the
                // back stack.
                super.finish();
                kq = true;
                break;
            default:
                kq = super.onOptionsItemSelected(item);
        }

        return kq;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The (View) parameter matches the android:onClick handler signature. This method, KSYeuThich
     * and KSDaDen differ only in the "key" extra they pass.
     */
    public void KSTatCa(View v) {
        Intent i = new Intent(this,DanhSachKhachSanActivity.class);
        //truyen key vao intent
        i.putExtra("key",1);
        startActivity(i);
    }

    public void KSYeuThich(View v) {
        Intent i = new Intent(this,DanhSachKhachSanActivity.class);
        //truyen key vao intent
        i.putExtra("key",2);
        startActivity(i);
    }

    public void KSDaDen(View v) {
        Intent i = new Intent(this,DanhSachKhachSanActivity.class);
        //truyen key vao intent
        i.putExtra("key",3);
        startActivity(i);
    }

    public void KSTimKiem(View v) {
        // A fresh list is made on each call, so results from an earlier search never carry over.
        // The field is static and reached through KhachSanHelper by other classes.
        KhachSanHelper.dsKhachSanTimKiem = new ArrayList<KhachSan>();
        ConvertString c = new ConvertString();

        if (rd1.isChecked())
        {
            // Có nghĩa đang tìm theo tên
            String ten = c.Convert_String(tvten.getText().toString());
            for (KhachSan ks : KhachSanHelper.dsKhachSan())
            {
                if (c.Convert_String(ks.getTen()).contains(ten))
                {
                    KhachSanHelper.dsKhachSanTimKiem.add(ks);
                }
            }
        }
        else if(rd2.isChecked())
        {
            // These defaults are kept when a box is empty or does not hold a whole number, which
            // leaves that bound open.
            int gia1 = 0;
            int gia2 = 99999999;
            try
            {
                gia1 = Integer.parseInt(tvgia1.getText().toString());
            } catch (Exception ex) {}

            try
            {
                gia2 = Integer.parseInt(tvgia2.getText().toString());
            } catch (Exception ex) {}

            // Typed amounts are scaled to the stored unit: multiplied by DataHelper.USD in "en"
            // and by 1000 in "vi". For example, 500 and 1500 typed in Vietnamese search from
            // 500000 to 1500000. Any other language leaves the numbers unscaled.
            if(DataHelper.getNN().equals("en")){
                gia1 *= DataHelper.USD;
                gia2 *= DataHelper.USD;
            }
            else if(DataHelper.getNN().equals("vi"))
            {
                gia1 = gia1 * 1000;
                gia2= gia2*1000;
            }
            // An inverted range shows a toast and leaves the result list empty, but the list
            // screen below is still opened.
            if (gia1 > gia2)
            {
                String s = getString(R.string.ks_gia_thongbao);
                DataHelper.showToast(this,s).show();
            }
            else
            {
                for (KhachSan ks : KhachSanHelper.dsKhachSan())
                {
                    // Both bounds are inclusive, so a hotel priced exactly gia1 or gia2 is
                    // included.
                    if (gia1 <= ks.getGia() && ks.getGia() <= gia2)
                    {
                        KhachSanHelper.dsKhachSanTimKiem.add(ks);
                    }
                }
            }

        }
        else if (rd3.isChecked())
        {
            // đang tìm theo sao
            int sao = Integer.parseInt(spSao.getSelectedItem().toString());
            // For example, with 3 selected and "<", only 1- and 2-star hotels are added. With "=",
            // only 3-star hotels are added. The last branch handles ">".
            if (spSaoSS.getSelectedItem()
                    .toString()
                    .equals("="))
            {
                for (KhachSan ks : KhachSanHelper.dsKhachSan())
                {
                    if (ks.getSao() == sao)
                    {
                        KhachSanHelper.dsKhachSanTimKiem.add(ks);
                    }

                }
            }
            else if (spSaoSS.getSelectedItem()
                    .toString()
                    .equals("<"))
            {
                for (KhachSan ks : KhachSanHelper.dsKhachSan())
                {
                    if (ks.getSao() < sao)
                    {
                        KhachSanHelper.dsKhachSanTimKiem.add(ks);
                    }

                }
            }
            else
            {
                for (KhachSan ks : KhachSanHelper.dsKhachSan())
                {
                    if (ks.getSao() > sao)
                    {
                        KhachSanHelper.dsKhachSanTimKiem.add(ks);
                    }

                }
            }
        }
        else
        {
            // Đang tìm theo Địa Chỉ
            String diachi = c.Convert_String(tvdiachi.getText().toString());
            // This branch is also reached when no radio button is checked. Matching mirrors the
            // name search but uses getDiaChi.
            for (KhachSan ks : KhachSanHelper.dsKhachSan())
            {
                if (c.Convert_String(ks.getDiaChi()).contains(diachi))
                {
                    KhachSanHelper.dsKhachSanTimKiem.add(ks);
                }
            }
        }

        // Key 4 is sent only after dsKhachSanTimKiem has been rebuilt above, whatever the
        // criterion or outcome.
        Intent i = new Intent(this,DanhSachKhachSanActivity.class);
        //truyen key vao intent
        i.putExtra("key",4);
        startActivity(i);
    }
}
