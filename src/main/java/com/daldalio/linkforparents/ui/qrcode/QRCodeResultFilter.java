/*
 * Routes a scanned string by its content. It is parsed as QRCode JSON. Only a non-empty code with
 * scene QR_CODE_SCENE_BIND_STUDENT opens the student-binding screen with that code. Anything else
 * shows the raw text.
 */
package com.daldalio.linkforparents.ui.qrcode;

import android.app.Activity;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.daldalio.xgjframe.util.JsonParser;

public class QRCodeResultFilter {

	public static void filterResult(Activity context, String result) {
		// Null or empty results open nothing.
		if (!TextUtils.isEmpty(result)) {
			Logger.d(result);
			//根据json判断跳转页面
			QRCode qrCode = null;
			try {
				qrCode = JsonParser.fromJson(result, QRCode.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (qrCode != null && !TextUtils.isEmpty(qrCode.getCode())) {
				if (qrCode.getBusinessScene() != QRCode.QR_CODE_SCENE_BIND_STUDENT) {
					ScanResultActivity.start(context, result);
				} else {
					ScanResultStudentBindActivity.start(context, qrCode.getCode());
				}
			} else {
				ScanResultActivity.start(context, result);
			}
		}
	}
}
