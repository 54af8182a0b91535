/*
 * Gson-mapped content of a scanned QR code: JSON field businessscene maps to the scene number and
 * qrcode to the code; scene 0 means student binding.
 */
package com.daldalio.linkforparents.ui.qrcode;

import com.google.gson.annotations.SerializedName;

public class QRCode {
	public static final int QR_CODE_SCENE_BIND_STUDENT = 0;
	@SerializedName("businessscene")
	private int businessScene;
	@SerializedName("qrcode")
	private String code;

	public int getBusinessScene() {
		return businessScene;
	}

	public void setBusinessScene(int businessScene) {
		this.businessScene = businessScene;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
