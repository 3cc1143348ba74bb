/*
 * Plain data holder for one row returned by DatabaseHelper.diemDuLich_All. Its package-private
 * fields are written directly by that method and by DiemDuLichHelper, and read elsewhere through
 * the getters.
 */
package com.jalsavia.helper;

public class DiemDuLich {
	int iD;
	int loai;
	String dienThoai;
	String website;
	/**
	 * yeuThich and daDen are 0 or 1 flags. They start at 0 and are set by DiemDuLichHelper from
	 * the user database.
	 */
	int yeuThich;
	int daDen;
	double kinhDo;
	double viDo;
	String hinhAnh;
	String gioMoCua;
	String ten;
	String diaChi;
	String gioiThieu;
	String thongTin;
	
	public int getiD() {
		return iD;
	}
	public int getLoai() {
		return loai;
	}
	public String getDienThoai() {
		return dienThoai;
	}
	public String getWebsite() {
		return website;
	}
	public int getYeuThich() {
		return yeuThich;
	}
	public int getDaDen() {
		return daDen;
	}
	public double getKinhDo() {
		return kinhDo;
	}
	public double getViDo() {
		return viDo;
	}
	public String getHinhAnh() {
		return hinhAnh;
	}
	public String getGioMoCua() {
		return gioMoCua;
	}
	public String getTen() {
		return ten;
	}
	public String getDiaChi() {
		return diaChi;
	}
	public String getGioiThieu() {
		return gioiThieu;
	}
	public String getThongTin() {
		return thongTin;
	}
}
