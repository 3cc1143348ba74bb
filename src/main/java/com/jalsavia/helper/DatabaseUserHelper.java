/*
 * Keeps user state in a second prepackaged SQLite file, which is copied from assets and shared
 * through a static instance the same way as DatabaseHelper. Its methods add, remove and list
 * integer IDs in the YeuThich and DaDen tables and store a single text value in NgonNgu. Each
 * method opens a fresh connection, does its work, closes the connection, and reports failure as
 * false, an empty list or an empty string instead of throwing SQLException.
 */
package com.jalsavia.helper;

import android.content.ContentValues;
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

public class DatabaseUserHelper extends SQLiteOpenHelper {

	String DB_PATH = null;
	private static String DB_NAME = "dulieunguoidung.sqlite";
	private SQLiteDatabase myDB;

	private final Context myContext;
	/**
	 * Shared instance created by createDb. getDb() returns null until that has happened.
	 */
	static DatabaseUserHelper db = null;
	public static void createDb(final Context context)
	{
		if (db == null)
		{
			db = new DatabaseUserHelper(context);
			try {
				db.copyDataBase();
			} catch (IOException e) {}
		}
	}
	public static DatabaseUserHelper getDb(final Context context)
	{
		if (db == null) createDb(context);
		return db;
	}
	public static DatabaseUserHelper getDb()
	{
		return db;
	}
	
	public DatabaseUserHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		this.DB_PATH="/data/data/"+context.getPackageName()+"/";
	}

	// Copies the bundled database from assets on first run
	private void copyDataBase() throws IOException {
		boolean dbExist = false;
		try
		{
			final String myPath = DB_PATH + DB_NAME;
			final File f = new File(myPath);
			dbExist = f.exists();
		}
		catch (final SQLiteException se) {}
		
		// An existing file is never overwritten, so rows the app has written into it survive later
		// launches.
		if (!dbExist)
		{
			this.getReadableDatabase();
			try {
				final InputStream myInput = myContext.getAssets().open(DB_NAME);
				final String outFileName = DB_PATH + DB_NAME;
				final OutputStream myOutput = new FileOutputStream(outFileName);
				final byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
				myOutput.close();
				myInput.close();
			}
			catch (final IOException e) { 
				throw new Error("Error copying database");
			}
		}
	}

	public void openDatabase() throws SQLException {
		final String myPath = DB_PATH + DB_NAME;
		myDB = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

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
	 * insert returns the new row id, or -1 when the insert fails, and -1 maps to false.
	 */
	public Boolean yeuThich_Them(int id)
	{
		try {
			openDatabase();
			ContentValues v = new ContentValues();
			v.put("ID", id);
			int result = (int) myDB.insert("YeuThich", null, v);			
			this.close();
			return result == -1 ? false : true;
		} catch (SQLException e) {
			this.close();
			return false;
		}
	}
	
	/**
	 * Deletes every YeuThich row with this ID and returns true only if at least one was removed.
	 * Removing an ID that is not stored returns false.
	 */
	public Boolean yeuThich_Xoa(int id)
	{
		try {
			openDatabase();
			String ma = id + "";
			int result = myDB.delete("YeuThich", "ID=?",
					new String[] { ma });
			this.close();
			return result == 0 ? false : true;
		} catch (SQLException e) {
			this.close();
			return false;
		}
	}
	
	/**
	 * Takes column 0 of each row as the ID. On an empty table, moveToFirst leaves the cursor after
	 * the last row, so the loop does not run and an empty list is returned.
	 */
	public ArrayList<Integer> yeuThich_All()
	{
		try {
			openDatabase();
			ArrayList<Integer> list = new ArrayList<Integer>();
			Cursor c = myDB.query("YeuThich", null, null, null, null, null, null);
			c.moveToFirst();
			while (!c.isAfterLast()) {
				list.add(c.getInt(0));
				c.moveToNext();
			}
			c.close();
			this.close();
			return list;
		} catch (SQLException e) {
			this.close();
			return new ArrayList<Integer>();
		}
	}
	
	/**
	 * Same as yeuThich_Them, but on the DaDen table.
	 */
	public Boolean daDen_Them(int id)
	{
		try {
			openDatabase();
			ContentValues v = new ContentValues();
			v.put("ID", id);
			int result = (int) myDB.insert("DaDen", null, v);			
			this.close();
			return result == -1 ? false : true;
		} catch (SQLException e) {
			this.close();
			return false;
		}
	}
	
	public Boolean daDen_Xoa(int id)
	{
		try {
			openDatabase();
			String ma = id + "";
			int result = myDB.delete("DaDen", "ID=?",
					new String[] { ma });
			this.close();
			return result == 0 ? false : true;
		} catch (SQLException e) {
			this.close();
			return false;
		}
	}
	
	public ArrayList<Integer> daDen_All()
	{
		try {
			openDatabase();
			ArrayList<Integer> list = new ArrayList<Integer>();
			Cursor c = myDB.query("DaDen", null, null, null, null, null, null);
			c.moveToFirst();
			while (!c.isAfterLast()) {
				list.add(c.getInt(0));
				c.moveToNext();
			}
			c.close();
			this.close();
			return list;
		} catch (SQLException e) {
			this.close();
			return new ArrayList<Integer>();
		}
	}
	
	/**
	 * Concatenates column 0 of every row. Since NgonNgu_Set leaves at most one row, this is
	 * normally that single value, and an empty table gives an empty string.
	 */
	public String NgonNgu_Get()
	{
		try {
			openDatabase();
			Cursor c = myDB.query("NgonNgu", null, null, null, null, null, null);
			c.moveToFirst();
			String s = "";
			while (!c.isAfterLast()) {
				s += c.getString(0);
				c.moveToNext();
			}
			c.close();
			this.close();
			return s;
		} catch (SQLException e) {
			this.close();
			return "";
		}
	}
	
	public Boolean NgonNgu_Set(String nn)
	{
		try {
			openDatabase();
			ContentValues values = new ContentValues();
			values.put("ID", nn);
			// All existing rows are deleted before the insert, so at most one value remains. The
			// two steps are not in a transaction, so a failed insert leaves the table empty and
			// NgonNgu_Get then returns an empty string.
			myDB.delete("NgonNgu", null, null);
			int result = (int) myDB.insert("NgonNgu", null, values);
			this.close();
			return result == -1 ? false : true;
		} catch (SQLException e){
			this.close();
			return false;
		}
	}
}
