/*
 * Provides one shared helper over a prepackaged SQLite file. createDb builds the instance once and
 * copies the asset into the app's data directory if no copy exists yet, and getDb hands back that
 * same instance afterwards. Each query method opens its own read-write connection with
 * openDatabase, runs one query whose table name may carry the nn suffix, maps every cursor row
 * into a new model object, and closes the connection before returning. Callers therefore hold no
 * open connection between calls, and an SQLException while opening or querying yields an empty
 * list instead of an exception.
 */
package com.jalsavia.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Directory prefix for the copied file, set in the constructor to /data/data/<package>/.
	 * DB_NAME is appended to it both when copying and when opening.
	 */
	String DB_PATH = null;
	private static String DB_NAME = "sotaydulich.sqlite";
	private SQLiteDatabase myDB;

	private final Context myContext;
	/**
	 * Single shared instance. It stays null until createDb or getDb(Context) runs, and only the
	 * Context from that first call is kept.
	 */
	static DatabaseHelper db = null;
	/**
	 * Builds the instance and copies the asset only while db is null, so repeated calls do
	 * nothing. The IOException catch here never sees copy failures, because copyDataBase turns
	 * them into an Error, which reaches the caller.
	 */
	public static void createDb(final Context context)
	{
		if (db == null)
		{
			db = new DatabaseHelper(context);
			try {
				db.copyDataBase();
			} catch (IOException e) {}
		}
	}
	/**
	 * Creates the shared helper on first use, then returns the same instance whatever Context
	 * later calls pass.
	 */
	public static DatabaseHelper getDb(final Context context)
	{
		if (db == null) createDb(context);
		return db;
	}
	/**
	 * Returns null if neither createDb nor getDb(Context) has run yet, so callers of this form
	 * depend on earlier initialization.
	 */
	public static DatabaseHelper getDb()
	{
		return db;
	}
		
	/**
	 * Version 1 is passed to SQLiteOpenHelper. Because onCreate and onUpgrade are empty, the
	 * schema and data come only from the copied asset.
	 */
	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		this.DB_PATH="/data/data/"+context.getPackageName()+"/";
	}

	// Copies the bundled database from assets on first run
	private void copyDataBase() throws IOException {
		// The file is looked for at DB_PATH + DB_NAME. If it already exists nothing is copied, so
		// a newer asset will not replace an existing copy.
		boolean dbExist = false;
		try
		{
			final String myPath = DB_PATH + DB_NAME;
			final File f = new File(myPath);
			dbExist = f.exists();
		}
		catch (final SQLiteException se) {}
		
		if (!dbExist)
		{
			this.getReadableDatabase();
			try {
				final InputStream myInput = myContext.getAssets().open(DB_NAME);
				final String outFileName = DB_PATH + DB_NAME;
				final OutputStream myOutput = new FileOutputStream(outFileName);
				final byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at the end of the stream, which ends the loop. Each pass writes
				// only the bytes actually read, so a 2500-byte asset is written as 1024, 1024 and
				// 452 bytes.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
				myOutput.close();
				myInput.close();
			}
			catch (final IOException e) { 
				// Wrapping the IOException in an Error means the IOException handler in createDb
				// does not catch it.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Opens a new read-write connection on every call and stores it in myDB, replacing the
	 * previous reference. Every query method calls this first and close afterwards.
	 */
	public void openDatabase() throws SQLException {
		final String myPath = DB_PATH + DB_NAME;
		myDB = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Closes the connection made by openDatabase as well as any the parent helper holds. myDB
	 * keeps its closed reference until the next openDatabase call.
	 */
	@Override
	public synchronized void close() {
		if (myDB != null)
			myDB.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns all rows of type code 'ks' in the language given by nn, sorted by the language
	 * table's Ten. On SQLException it returns an empty list.
	 */
	public ArrayList<KhachSan> khachSan_All(String nn) {
		try {
			openDatabase();
			// nn is concatenated into the table name, so nn equal to X joins DuLich with DuLich_X.
			// Only DuLich rows whose Loai points to a LoaiDuLich row with Loai 'ks' are kept, each
			// paired with the DuLich_X row of the same ID.
			final String sql = "SELECT dl.*,dlsub.* FROM DuLich dl, DuLich_"
					+ nn
					+ " dlsub, LoaiDuLich l WHERE dl.[Loai] = l.[ID] and dl.[ID] = dlsub.[ID] and l.[Loai]='ks' order by dlsub.Ten";

			final Cursor c = myDB.rawQuery(sql, null);

			ArrayList<KhachSan> ds = new ArrayList<KhachSan>();
			
			while (c.moveToNext()) {
				KhachSan temp = new KhachSan();
				// Both dl and dlsub supply an ID column, but the join forces them to be equal, so
				// whichever one getColumnIndex finds gives the same value.
				temp.iD = c.getInt(c.getColumnIndex("ID"));
				temp.loai = c.getInt(c.getColumnIndex("Loai"));
				temp.gia = c.getInt(c.getColumnIndex("Gia"));
				temp.dienThoai = c.getString(c.getColumnIndex("DienThoai"));
				temp.website = c.getString(c.getColumnIndex("Website"));
				temp.sao = c.getInt(c.getColumnIndex("Sao"));
				// Coordinates are stored as text and parsed here. A null or non-numeric value
				// throws, and the catch falls back to DataHelper.VD; DataHelper.KD is used the
				// same way for KinhDo.
				try {
					temp.viDo = Double.parseDouble(c.getString(c.getColumnIndex("ViDo")));
				} catch (Exception e) {
					temp.viDo = DataHelper.VD;
				}
				try {
					temp.kinhDo = Double.parseDouble(c.getString(c.getColumnIndex("KinhDo")));
				} catch (Exception e) {
					temp.kinhDo = DataHelper.KD;
				}
				temp.hinhAnh = c.getString(c.getColumnIndex("HinhAnh"));
				temp.ten = c.getString(c.getColumnIndex("Ten"));
				temp.diaChi = c.getString(c.getColumnIndex("DiaChi"));
				temp.gioiThieu = c.getString(c.getColumnIndex("GioiThieu"));
				temp.thongTin = c.getString(c.getColumnIndex("ThongTin"));
				temp.dichVu = c.getString(c.getColumnIndex("DichVu"));
				ds.add(temp);
			}
			
			c.close();
			this.close();
			return ds;
		} catch (SQLException sqle) {
			this.close();
			return new ArrayList<KhachSan>();
		}
	}
	
	/**
	 * Same join as khachSan_All but with type code 'nh'. It reads GioMoCua and ThichHop instead of
	 * Gia and Sao.
	 */
	public ArrayList<NhaHang> nhaHang_All(String nn) {
		try {
			openDatabase();
			final String sql = "SELECT dl.*,dlsub.* FROM DuLich dl, DuLich_"
					+ nn
					+ " dlsub, LoaiDuLich l WHERE dl.[Loai] = l.[ID] and dl.[ID] = dlsub.[ID] and l.[Loai]='nh' order by dlsub.Ten";

			final Cursor c = myDB.rawQuery(sql, null);

			ArrayList<NhaHang> ds = new ArrayList<NhaHang>();
			
			while (c.moveToNext()) {
				NhaHang temp = new NhaHang();
				temp.iD = c.getInt(c.getColumnIndex("ID"));
				temp.loai = c.getInt(c.getColumnIndex("Loai"));
				temp.dienThoai = c.getString(c.getColumnIndex("DienThoai"));
				temp.website = c.getString(c.getColumnIndex("Website"));
				try {
					temp.viDo = Double.parseDouble(c.getString(c.getColumnIndex("ViDo")));
				} catch (Exception e) {
					temp.viDo = DataHelper.VD;
				}
				try {
					temp.kinhDo = Double.parseDouble(c.getString(c.getColumnIndex("KinhDo")));
				} catch (Exception e) {
					temp.kinhDo = DataHelper.KD;
				}
				temp.hinhAnh = c.getString(c.getColumnIndex("HinhAnh"));
				temp.gioMoCua = c.getString(c.getColumnIndex("GioMoCua"));
				temp.ten = c.getString(c.getColumnIndex("Ten"));
				temp.diaChi = c.getString(c.getColumnIndex("DiaChi"));
				temp.gioiThieu = c.getString(c.getColumnIndex("GioiThieu"));
				temp.thongTin = c.getString(c.getColumnIndex("ThongTin"));
				temp.thichHop = c.getString(c.getColumnIndex("ThichHop"));
				ds.add(temp);
			}
			
			c.close();
			this.close();
			return ds;
		} catch (SQLException sqle) {
			this.close();
			return new ArrayList<NhaHang>();
		}
	}
	
	/**
	 * Same join with type code 'ddl'. The yeuThich and daDen flags of each row are left at 0 for
	 * DiemDuLichHelper to set.
	 */
	public ArrayList<DiemDuLich> diemDuLich_All(String nn) {
		try {
			openDatabase();
			final String sql = "SELECT dl.*,dlsub.* FROM DuLich dl, DuLich_"
					+ nn
					+ " dlsub, LoaiDuLich l WHERE dl.[Loai] = l.[ID] and dl.[ID] = dlsub.[ID] and l.[Loai]='ddl' order by dlsub.Ten";

			final Cursor c = myDB.rawQuery(sql, null);

			ArrayList<DiemDuLich> ds = new ArrayList<DiemDuLich>();
			
			while (c.moveToNext()) {
				DiemDuLich temp = new DiemDuLich();
				temp.iD = c.getInt(c.getColumnIndex("ID"));
				temp.loai = c.getInt(c.getColumnIndex("Loai"));
				temp.dienThoai = c.getString(c.getColumnIndex("DienThoai"));
				temp.website = c.getString(c.getColumnIndex("Website"));
				try {
					temp.viDo = Double.parseDouble(c.getString(c.getColumnIndex("ViDo")));
				} catch (Exception e) {
					temp.viDo = DataHelper.VD;
				}
				try {
					temp.kinhDo = Double.parseDouble(c.getString(c.getColumnIndex("KinhDo")));
				} catch (Exception e) {
					temp.kinhDo = DataHelper.KD;
				}
				temp.hinhAnh = c.getString(c.getColumnIndex("HinhAnh"));
				temp.gioMoCua = c.getString(c.getColumnIndex("GioMoCua"));
				temp.ten = c.getString(c.getColumnIndex("Ten"));
				temp.diaChi = c.getString(c.getColumnIndex("DiaChi"));
				temp.gioiThieu = c.getString(c.getColumnIndex("GioiThieu"));
				temp.thongTin = c.getString(c.getColumnIndex("ThongTin"));
				ds.add(temp);
			}
			
			c.close();
			this.close();
			return ds;
		} catch (SQLException sqle) {
			this.close();
			return new ArrayList<DiemDuLich>();
		}
	}
	
	public ArrayList<Tour> tour_All(String nn) {
		try {
			openDatabase();
			// Reads Tour_ plus the nn suffix with no ORDER BY, so rows come back in whatever order
			// SQLite returns them.
			final String sql = "SELECT * FROM Tour_"
					+ nn;

			final Cursor c = myDB.rawQuery(sql, null);

			ArrayList<Tour> ds = new ArrayList<Tour>();
			
			while (c.moveToNext()) {
				Tour temp = new Tour();
				temp.iD = c.getInt(c.getColumnIndex("ID"));
				temp.ten = c.getString(c.getColumnIndex("Ten"));
				temp.hanhTrinh = c.getString(c.getColumnIndex("HanhTrinh"));
				temp.thoiGian = c.getString(c.getColumnIndex("ThoiGian"));
				temp.tongQuan = c.getString(c.getColumnIndex("TongQuan"));
				temp.noiDung = c.getString(c.getColumnIndex("NoiDung"));
				temp.chiPhi = c.getString(c.getColumnIndex("ChiPhi"));
				temp.ghiChu = c.getString(c.getColumnIndex("GhiChu"));
				ds.add(temp);
			}
			
			c.close();
			this.close();
			return ds;
		} catch (SQLException sqle) {
			this.close();
			return new ArrayList<Tour>();
		}
	}
	
	/**
	 * Reads DichVu_ plus nn directly, with no join or type filter.
	 */
	public ArrayList<DichVu> dichVu_All(String nn) {
		try {
			openDatabase();
			final String sql = "SELECT * FROM DichVu_"
					+ nn;

			final Cursor c = myDB.rawQuery(sql, null);

			ArrayList<DichVu> ds = new ArrayList<DichVu>();
			
			while (c.moveToNext()) {
				DichVu temp = new DichVu();
				temp.iD = c.getInt(c.getColumnIndex("ID"));
				temp.loai = c.getInt(c.getColumnIndex("Loai"));
				temp.ten = c.getString(c.getColumnIndex("Ten"));
				temp.diaChi = c.getString(c.getColumnIndex("DiaChi"));
				temp.dienThoai = c.getString(c.getColumnIndex("DienThoai"));
				ds.add(temp);
			}
			
			c.close();
			this.close();
			return ds;
		} catch (SQLException sqle) {
			this.close();
			return new ArrayList<DichVu>();
		}
	}
	
	public ArrayList<ATM> aTM_All(String nn) {
		try {
			openDatabase();
			final String sql = "SELECT * FROM ATM_"
					+ nn;

			final Cursor c = myDB.rawQuery(sql, null);

			ArrayList<ATM> ds = new ArrayList<ATM>();
			
			while (c.moveToNext()) {
				ATM temp = new ATM();
				temp.iD = c.getInt(c.getColumnIndex("ID"));
				temp.nganHang = c.getInt(c.getColumnIndex("NganHang"));
				temp.diaDiem = c.getString(c.getColumnIndex("DiaDiem"));
				temp.hoatDong = c.getString(c.getColumnIndex("HoatDong"));
				ds.add(temp);
			}
			
			c.close();
			this.close();
			return ds;
		} catch (SQLException sqle) {
			this.close();
			return new ArrayList<ATM>();
		}
	}
	
	/**
	 * The only query here without a language suffix, so every nn reads the same NganHang table.
	 */
	public ArrayList<NganHang> nganHang_All() {
		try {
			openDatabase();
			final String sql = "SELECT * FROM NganHang";

			final Cursor c = myDB.rawQuery(sql, null);

			ArrayList<NganHang> ds = new ArrayList<NganHang>();
			
			while (c.moveToNext()) {
				NganHang temp = new NganHang();
				temp.iD = c.getInt(c.getColumnIndex("ID"));
				temp.ten = c.getString(c.getColumnIndex("Ten"));
				ds.add(temp);
			}
			
			c.close();
			this.close();
			return ds;
		} catch (SQLException sqle) {
			this.close();
			return new ArrayList<NganHang>();
		}
	}
}
