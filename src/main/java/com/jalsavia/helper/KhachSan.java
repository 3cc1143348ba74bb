package com.jalsavia.helper;

/**
 * One hotel: a tourist place with a price per night in VND, a star rating and its services. The
 * flags come from KhachSanHelper, as for DiemDuLich.
 */
public class KhachSan extends DiemDuLich {
	int gia;
	int sao;
	String dichVu;

	public int getGia() {
		return gia;
	}
	public int getSao() {
		return sao;
	}
	public String getDichVu() {
		return dichVu;
	}
}
