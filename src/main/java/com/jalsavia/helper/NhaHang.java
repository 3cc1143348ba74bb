package com.jalsavia.helper;

/**
 * One restaurant: a tourist place with the "suitable for" text that the search check boxes match.
 */
public class NhaHang extends DiemDuLich {
	String thichHop;

	public String getThichHop() {
		return thichHop;
	}
}
