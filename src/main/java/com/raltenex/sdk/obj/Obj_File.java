/*
 * Holds one file's details for the app's lists: its type, server id, local path, name, size, add
 * time and network address, plus upload and selection flags and two bitmaps kept in memory. Three
 * of the fields carry FQJsonField annotations that each list two names.
 */
package com.raltenex.sdk.obj;

import android.graphics.Bitmap;

import com.raltenex.sdk.json.FQJsonField;

/**
 * 文件信息(图片、视频、录音、附件)
 */
public class Obj_File {
	private int file_type;// 0图片 1视频 2音频
	@FQJsonField(variableNames = {"fileid", "id"})
	private String fileid;
	private String file_path;// 本地路径
	@FQJsonField(variableNames = {"filename", "name"})
	private String filename;
	private long fileSize;
	private long addtime;
	@FQJsonField(variableNames = {"file_net", "url"})
	private String file_net;// 网络地址
	/**
	 * false until setIsload is called.
	 */
	private boolean isload;// 是否已上传
	/**
	 * false until setIssel is called.
	 */
	private boolean issel;// 是否选中
	private Bitmap picthum;// 缩略图
	private Bitmap picbit;

	public void setFile_type(int file_type) {
		this.file_type = file_type;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getFile_path() {
		return file_path;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public String getFile_net() {
		return file_net;
	}

	public void setFile_net(String file_net) {
		this.file_net = file_net;
	}

	public boolean isIsload() {
		return isload;
	}

	public void setIsload(boolean isload) {
		this.isload = isload;
	}

	public boolean isIssel() {
		return issel;
	}

	public void setIssel(boolean issel) {
		this.issel = issel;
	}

	public Bitmap getPicthum() {
		return picthum;
	}

	public void setPicthum(Bitmap picthum) {
		this.picthum = picthum;
	}

	public Bitmap getPicbit() {
		return picbit;
	}

	public void setPicbit(Bitmap picbit) {
		this.picbit = picbit;
	}
}
