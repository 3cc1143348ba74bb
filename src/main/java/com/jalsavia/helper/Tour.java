package com.jalsavia.helper;

import java.io.Serializable;

/**
 * One tour. Serializable so the list screen can hand it to the detail screen in the intent.
 */
public class Tour implements Serializable {
	int iD;
	String ten;
	String hanhTrinh;
	String thoiGian;
	String tongQuan;
	String noiDung;
	String chiPhi;
	String ghiChu;

	public int getiD() {
		return iD;
	}
	public String getTen() {
		return ten;
	}
	public String getHanhTrinh() {
		return hanhTrinh;
	}
	public String getTongQuan() {
		return tongQuan;
	}
	public String getNoiDung() {
		return noiDung;
	}
	public String getChiPhi() {
		return chiPhi;
	}
	public String getGhiChu() {
		return ghiChu;
	}
}
