/*
 * Starts the embedded zxing scanner from an Activity or a support Fragment and reads its result
 * back. Both entry points go through scan, which limits the scanner to QR codes. The caller's
 * onActivityResult must pass its three arguments to getActivityResult.
 */
package com.daldalio.xgjframe.qrcode;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * 二维码扫描：通过zxing-android-embedded的扫描页面扫描，
 * 结果以请求码IntentIntegrator.REQUEST_CODE（49374）回到onActivityResult，再用getActivityResult取出内容
 */
public class QRCodeHelper {

    /**
     * 打开扫描页面，结果回到activity的onActivityResult
     */
    public static void startActivity(Activity activity) {
        scan(new IntentIntegrator(activity));
    }

    /**
     * 打开扫描页面，结果回到fragment的onActivityResult
     */
    public static void startActivity(Fragment fragment) {
        scan(IntentIntegrator.forSupportFragment(fragment));
    }

    private static void scan(IntentIntegrator integrator) {
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).initiateScan();
    }

    /**
     * 取出扫描结果
     *
     * @return 二维码内容；不是扫描结果或用户取消时为null
     */
    public static String getActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results come back as null here.
        return result == null ? null : result.getContents();
    }
}
