/*
 * Drives the app through the Robolectric host to open the scanner, hand it decoded text as the
 * camera result, and check where the app goes next. A scene 0 code with a known qrcode opens the
 * student bind page. Other text opens a plain result page that shows the raw string. A scene 0
 * code with an unknown qrcode leaves the user on the bound students list with a toast. Each test
 * logs in first and then starts an activity through the shared host, whose activity stack the
 * assertions read.
 */
package com.daldalio.linkforparents.ui.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.bind.BoundStudentsActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A code scanned with zxing's scanner binds a student, or is shown as it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ScanTest {

    private final AppHost host = new AppHost();

    /** The scanner on top reads this text, as the camera would hand it back. */
    private void scan(String text) {
        // Fails fast if the permission prompt or a denial left another activity on top, so the
        // result is only delivered while the scanner is the top activity.
        assertEquals(CaptureActivity.class, host.top().getClass());
        host.finishWithResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text));
    }

    @Test
    public void aStudentCodeScannedFromMineBindsThatStudent() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("我的");
        host.tap("扫一扫");
        // The 确认 tap answers the app's own prompt; answerPermissions then replies to the system
        // camera request.
        host.tap("确认");
        host.answerPermissions(true);
        scan("{\"businessscene\":0,\"qrcode\":\"QR0003WXG\"}");

        assertEquals(ScanResultStudentBindActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("王小刚"));
        host.tap("确定绑定");
        // Binding without a chosen relationship is refused with a toast and the page stays open.
        // Choosing tv_father first lets the second attempt succeed and return to the main screen.
        assertEquals("请选择您与学员的关系", ShadowToast.getTextOfLatestToast());
        host.tap("#设置关系");
        host.tap("tv_father");
        host.tap("确定绑定");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, host.top().getClass());
        host.tap("已绑定学员");
        host.scrollTo("王小刚");
        assertNotNull(host.find("王小刚"));
    }

    @Test
    public void otherCodesAreShownAsTextUnknownStudentCodesAreRefused() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), BoundStudentsActivity.class));
        host.settle();
        host.tap("toolbar_iv_menu");
        host.tap("确认");
        // A refused camera permission never reaches the scanner: a toast shows and the list stays
        // on top.
        host.answerPermissions(false);
        assertEquals("无法打开相机，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(BoundStudentsActivity.class, host.top().getClass());

        host.tap("toolbar_iv_menu");
        host.tap("确认");
        host.answerPermissions(true);
        // Leaving the scanner with back gives no result, so nothing is bound or shown and the list
        // is on top again.
        host.back();
        assertEquals(BoundStudentsActivity.class, host.top().getClass());

        // Plain text, a scene other than 0, and a scene 0 code with no qrcode field all fall
        // through to ScanResultActivity, which shows the scanned string unchanged.
        for (String text : new String[]{"https://example.com/x", "{\"businessscene\":2,\"qrcode\":\"QR0003WXG\"}", "{\"businessscene\":0}"}) {
            host.tap("toolbar_iv_menu");
            scan(text);
            assertEquals(ScanResultActivity.class, host.top().getClass());
            assertTrue(host.describe().contains(text));
            host.back();
        }
        host.tap("toolbar_iv_menu");
        // This is a well-formed scene 0 code whose qrcode has no matching student. The app stays
        // on the list with a toast instead of opening the bind page.
        scan("{\"businessscene\":0,\"qrcode\":\"QR9999\"}");
        assertEquals("未找到该二维码对应的学员", ShadowToast.getTextOfLatestToast());
        assertEquals(BoundStudentsActivity.class, host.top().getClass());
    }
}
