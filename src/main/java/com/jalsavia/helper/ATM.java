package com.jalsavia.helper;

/**
 * Fields are package-private with getters only, so they are filled from within com.jalsavia.helper.
 */
public class ATM {
	int iD,nganHang;
	String diaDiem,hoatDong;
	public int getiD() {return iD;}	
	public int getnganHang() {return nganHang;}
	public String getdiaDiem() {return diaDiem;}
	public String gethoatDong() {return hoatDong;}
}
