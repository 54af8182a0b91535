/*
 * Opens the student home page from the 我的 tab, checks that it shows the current student, then
 * takes a photo through the Camera installed in the host. Native graphics mode lets the captured
 * image be encoded into a real JPEG file in the public pictures directory. The second test starts
 * the page directly, without passing through the main screen, and expects it to close with a
 * toast.
 */
package com.daldalio.linkforparents.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.Camera;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The current student's home page shows them and takes a photo with the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentHomePageActivityTest {

    private final Camera camera = new Camera();
    private final AppHost host = new AppHost().install(camera);

    @Test
    public void showsTheCurrentStudentAndTakesAPhoto() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("我的");
        host.tap("学员主页");
        assertEquals(StudentHomePageActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("李小明"));

        // The installed camera is aimed before the tap that takes the photo.
        camera.pointAt("李小明");
        host.tap("拍照");
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file means a single photo was written; the .jpg name and nonzero length show
        // it holds data, and the page stays open.
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().endsWith(".jpg") && photos[0].length() > 0);
        assertEquals(StudentHomePageActivity.class, host.top().getClass());
    }

    @Test
    public void withoutAStudentItCloses() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), StudentHomePageActivity.class));
        host.settle();
        assertEquals("未找到学员信息", ShadowToast.getTextOfLatestToast());
        // top may be null if the page was the only activity and closed; either way it must not be
        // the home page.
        assertNotEquals(StudentHomePageActivity.class, host.top() == null ? null : host.top().getClass());
    }
}
