/*
 * Pairs a file path with nid, which stays "avatar" unless setNid replaces it.
 */
package com.rd.cfx.module.account.model;

public class ToImage {
	String nid = "avatar";
	String filePathName;
	public String getNid() {
		return nid;
	}
	public void setNid(String nid) {
		this.nid = nid;
	}
	public String getFilePathName() {
		return filePathName;
	}
	public void setFilePathName(String filePathName) {
		this.filePathName = filePathName;
	}
}
