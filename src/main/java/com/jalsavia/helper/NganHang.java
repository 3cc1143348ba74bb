/*
 * Holds an integer id and a name behind two getters; only same-package code can set them directly.
 */
package com.jalsavia.helper;

public class NganHang {
	int iD;
	String ten;
	public int getiD() {return iD;}
	public String getTen() {return ten;}
}
