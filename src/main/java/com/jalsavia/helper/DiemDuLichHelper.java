/*
 * Caches the DiemDuLich rows in static state and keeps their yeuThich and daDen flags in step with
 * the user database. The first dsDiemDuLich call loads rows through DatabaseHelper in the language
 * from DataHelper.getNN and marks them from DatabaseUserHelper, so both helpers must already exist
 * through createDb or getDb(Context). Later reads filter the cached list. The toggle methods
 * update the object passed in, the cached copy with the same ID, and the stored ID list together.
 */
package com.jalsavia.helper;

import java.util.ArrayList;

public class DiemDuLichHelper {

	/**
	 * Nothing in this class sets this back to null, so after the first load the same list is
	 * returned even if the language changes later.
	 */
	static ArrayList<DiemDuLich> list_ddl = null;
	public static ArrayList<DiemDuLich> dsDiemDuLichTimKiem = new ArrayList<DiemDuLich>();
	
	public static ArrayList<DiemDuLich> dsDiemDuLich()
	{
		if (list_ddl == null)
		{
			list_ddl = DatabaseHelper.getDb().diemDuLich_All(DataHelper.getNN());
			for (DiemDuLich temp: list_ddl)
			{
				// The ID lists are read again from the user database for each place, and any
				// matching ID sets the flag to 1.
				for (int i: DatabaseUserHelper.getDb().yeuThich_All())
					if (temp.getiD() == i)
						temp.yeuThich = 1;
				for (int i: DatabaseUserHelper.getDb().daDen_All())
					if (temp.getiD() == i)
						temp.daDen = 1;			
			}	
		}
		return list_ddl;
	}

	static DiemDuLich ddl = null;
	public static DiemDuLich getDiemDuLich()
	{
		// Falls back to the first cached place. With an empty list, get(0) throws
		// IndexOutOfBoundsException.
		if (ddl == null) ddl = dsDiemDuLich().get(0);
		return ddl;
	}
	public static void setDiemDuLich(DiemDuLich temp)
	{
		ddl = temp;
	}
	
	// Danh sach yeu thich
	public static ArrayList<DiemDuLich> dsDiemDuLichYeuThich()
	{
		ArrayList<DiemDuLich> dsDiemDuLichYeuThich = new ArrayList<DiemDuLich>();
		for (DiemDuLich temp: dsDiemDuLich())
		{
			if (temp.getYeuThich() == 1)
				dsDiemDuLichYeuThich.add(temp);
		}
		return dsDiemDuLichYeuThich;
	}
	
	// Danh sach da den
	public static ArrayList<DiemDuLich> dsDiemDuLichDaDen()
	{
		ArrayList<DiemDuLich> dsDiemDuLichDaDen = new ArrayList<DiemDuLich>();
		for (DiemDuLich temp: dsDiemDuLich())
		{
			if (temp.getDaDen() == 1)
				dsDiemDuLichDaDen.add(temp);
		}
		return dsDiemDuLichDaDen;
	}	
	
	// Cap nhat trang thai yeu thich
	public static Boolean capNhatYeuThich(DiemDuLich ddl)
	{
		// Flips 1 to 0 and any other value to 1. For example, 1 becomes 0, and the ID is then
		// deleted from YeuThich.
		ddl.yeuThich = (ddl.getYeuThich() == 1 ? 0 : 1);
		setDiemDuLich(ddl);
		for (int i = 0; i < dsDiemDuLich().size(); i++)
		{
			if (dsDiemDuLich().get(i).iD == ddl.iD)
			{
				dsDiemDuLich().get(i).yeuThich = ddl.yeuThich;
				if (ddl.yeuThich == 0) 
					DatabaseUserHelper.getDb().yeuThich_Xoa(ddl.iD);
				else 
					DatabaseUserHelper.getDb().yeuThich_Them(ddl.iD);
				// Returns true once the cached match is updated, whatever the database call
				// reported. If no cached place has this ID, nothing is written and false is
				// returned, though the passed object keeps its flipped flag.
				return true;
			}
		}
		return false;
	}
	
	// Cap nhat trang thai da den
	public static Boolean capNhatDaDen(DiemDuLich ddl)
	{
		// Same toggle as capNhatYeuThich, applied to daDen and the DaDen table.
		ddl.daDen = (ddl.getDaDen() == 1 ? 0 : 1);
		setDiemDuLich(ddl);
		for (int i = 0; i < dsDiemDuLich().size(); i++)
		{
			if (dsDiemDuLich().get(i).iD == ddl.iD)
			{
				dsDiemDuLich().get(i).daDen = ddl.daDen;
				if (ddl.daDen == 0) 
					DatabaseUserHelper.getDb().daDen_Xoa(ddl.iD);
				else 
					DatabaseUserHelper.getDb().daDen_Them(ddl.iD);
				return true;
			}
		}
		return false;
	}	
}
