/*
 * Keeps one static hotel list, loaded from the place database in the current language, and sets
 * each hotel's favourite and visited flags from the user database. The favourite and visited lists
 * are filtered from that cached list on each call. Each toggle flips a flag on the passed hotel,
 * copies it into the cached hotel with the same id and writes the change to the user database. All
 * state is static, so every screen shares one list and one selected hotel.
 */
package com.jalsavia.helper;

import java.util.ArrayList;

/**
 * Caches the hotel list and tracks the currently selected hotel, as DiemDuLichHelper does for
 * places.
 */
public class KhachSanHelper {

	/**
	 * Null until first use and never reloaded after, so reading another language needs this field
	 * set back to null.
	 */
	static ArrayList<KhachSan> list_ks = null;
	public static ArrayList<KhachSan> dsKhachSanTimKiem = new ArrayList<KhachSan>();

	public static ArrayList<KhachSan> dsKhachSan()
	{
		if (list_ks == null)
		{
			list_ks = DatabaseHelper.getDb().khachSan_All(DataHelper.getNN());
			for (KhachSan temp: list_ks)
			{
				// An id match sets the flag to 1; hotels not listed keep the value they already
				// had.
				for (int i: DatabaseUserHelper.getDb().yeuThich_All())
					if (temp.getiD() == i)
						temp.yeuThich = 1;
				for (int i: DatabaseUserHelper.getDb().daDen_All())
					if (temp.getiD() == i)
						temp.daDen = 1;
			}
		}
		return list_ks;
	}

	static KhachSan ks = null;
	public static KhachSan getKhachSan()
	{
		// Falls back to the first cached hotel; with an empty list get(0) throws
		// IndexOutOfBoundsException.
		if (ks == null) ks = dsKhachSan().get(0);
		return ks;
	}
	public static void setKhachSan(KhachSan temp)
	{
		ks = temp;
	}

	// Danh sach yeu thich
	public static ArrayList<KhachSan> dsKhachSanYeuThich()
	{
		ArrayList<KhachSan> ds = new ArrayList<KhachSan>();
		for (KhachSan temp: dsKhachSan())
			if (temp.getYeuThich() == 1)
				ds.add(temp);
		return ds;
	}

	// Danh sach da den
	public static ArrayList<KhachSan> dsKhachSanDaDen()
	{
		ArrayList<KhachSan> ds = new ArrayList<KhachSan>();
		for (KhachSan temp: dsKhachSan())
			if (temp.getDaDen() == 1)
				ds.add(temp);
		return ds;
	}

	// Cap nhat trang thai yeu thich
	public static Boolean capNhatYeuThich(KhachSan ks)
	{
		// 1 becomes 0, and any other value becomes 1, e.g. 0 to 1.
		ks.yeuThich = (ks.getYeuThich() == 1 ? 0 : 1);
		setKhachSan(ks);
		for (KhachSan temp: dsKhachSan())
		{
			// Matching is by id, so the passed object may be another instance than the cached one.
			// With no match, false comes back and the database is unchanged, though the passed
			// hotel is already flipped and selected.
			if (temp.iD == ks.iD)
			{
				temp.yeuThich = ks.yeuThich;
				if (ks.yeuThich == 0)
					DatabaseUserHelper.getDb().yeuThich_Xoa(ks.iD);
				else
					DatabaseUserHelper.getDb().yeuThich_Them(ks.iD);
				return true;
			}
		}
		return false;
	}

	// Cap nhat trang thai da den
	public static Boolean capNhatDaDen(KhachSan ks)
	{
		// Same toggle as the favourite flag, applied to the visited flag and its table.
		ks.daDen = (ks.getDaDen() == 1 ? 0 : 1);
		setKhachSan(ks);
		for (KhachSan temp: dsKhachSan())
		{
			if (temp.iD == ks.iD)
			{
				temp.daDen = ks.daDen;
				if (ks.daDen == 0)
					DatabaseUserHelper.getDb().daDen_Xoa(ks.iD);
				else
					DatabaseUserHelper.getDb().daDen_Them(ks.iD);
				return true;
			}
		}
		return false;
	}
}
