/*
 * Holds one service row: its id, a type number, name, address and phone, read through getters
 * only.
 */
package com.jalsavia.helper;

public class DichVu {
	int iD,loai;
	String ten,diaChi,dienThoai;
	public int getiD() {return iD;}
	public int getLoai() {return loai;}
	public String getTen() {return ten;}
	public String getDiaChi() {return diaChi;}
	public String getDienThoai() {return dienThoai;}
}
