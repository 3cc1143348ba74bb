/*
 * Keeps one static restaurant list, loaded in the current language with favourite and visited
 * flags marked from the user database ids. The two filtered lists are rebuilt from that cache on
 * each call. The toggles flip the flag on the passed restaurant, mirror it onto the cached entry
 * with the same id, and add or remove that id in the user database. The list and the current
 * restaurant are static, shared by every screen.
 */
package com.jalsavia.helper;

import java.util.ArrayList;

/**
 * Caches the restaurant list and tracks the currently selected restaurant, as DiemDuLichHelper does for
 * places.
 */
public class NhaHangHelper {

	/**
	 * Loaded once while null; later calls return the same list, even after a language change.
	 */
	static ArrayList<NhaHang> list_nh = null;
	public static ArrayList<NhaHang> dsNhaHangTimKiem = new ArrayList<NhaHang>();

	public static ArrayList<NhaHang> dsNhaHang()
	{
		if (list_nh == null)
		{
			list_nh = DatabaseHelper.getDb().nhaHang_All(DataHelper.getNN());
			for (NhaHang temp: list_nh)
			{
				// Each restaurant whose id appears in the favourites ids gets yeuThich 1, and the
				// visited ids set daDen the same way.
				for (int i: DatabaseUserHelper.getDb().yeuThich_All())
					if (temp.getiD() == i)
						temp.yeuThich = 1;
				for (int i: DatabaseUserHelper.getDb().daDen_All())
					if (temp.getiD() == i)
						temp.daDen = 1;
			}
		}
		return list_nh;
	}

	static NhaHang nh = null;
	public static NhaHang getNhaHang()
	{
		// With no selection yet, the first restaurant is used; an empty list makes get(0) throw.
		if (nh == null) nh = dsNhaHang().get(0);
		return nh;
	}
	public static void setNhaHang(NhaHang temp)
	{
		nh = temp;
	}

	// Danh sach yeu thich
	public static ArrayList<NhaHang> dsNhaHangYeuThich()
	{
		ArrayList<NhaHang> ds = new ArrayList<NhaHang>();
		for (NhaHang temp: dsNhaHang())
			if (temp.getYeuThich() == 1)
				ds.add(temp);
		return ds;
	}

	// Danh sach da den
	public static ArrayList<NhaHang> dsNhaHangDaDen()
	{
		ArrayList<NhaHang> ds = new ArrayList<NhaHang>();
		for (NhaHang temp: dsNhaHang())
			if (temp.getDaDen() == 1)
				ds.add(temp);
		return ds;
	}

	// Cap nhat trang thai yeu thich
	public static Boolean capNhatYeuThich(NhaHang nh)
	{
		// Toggle: 1 gives 0, anything else gives 1.
		nh.yeuThich = (nh.getYeuThich() == 1 ? 0 : 1);
		setNhaHang(nh);
		for (NhaHang temp: dsNhaHang())
		{
			// The id decides the match, not object identity. When no cached entry has the id, the
			// result is false and no database write happens.
			if (temp.iD == nh.iD)
			{
				temp.yeuThich = nh.yeuThich;
				if (nh.yeuThich == 0)
					DatabaseUserHelper.getDb().yeuThich_Xoa(nh.iD);
				else
					DatabaseUserHelper.getDb().yeuThich_Them(nh.iD);
				return true;
			}
		}
		return false;
	}

	// Cap nhat trang thai da den
	public static Boolean capNhatDaDen(NhaHang nh)
	{
		// Mirrors capNhatYeuThich for the visited flag.
		nh.daDen = (nh.getDaDen() == 1 ? 0 : 1);
		setNhaHang(nh);
		for (NhaHang temp: dsNhaHang())
		{
			if (temp.iD == nh.iD)
			{
				temp.daDen = nh.daDen;
				if (nh.daDen == 0)
					DatabaseUserHelper.getDb().daDen_Xoa(nh.iD);
				else
					DatabaseUserHelper.getDb().daDen_Them(nh.iD);
				return true;
			}
		}
		return false;
	}
}
