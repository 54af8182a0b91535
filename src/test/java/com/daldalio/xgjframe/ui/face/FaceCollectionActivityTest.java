package com.daldalio.xgjframe.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.Camera;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.bind.BoundStudentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// A phone-sized screen: the face collection screen is about 580dp high and does not scroll.
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h760dp")
public class FaceCollectionActivityTest {

    private final Camera camera = new Camera();
    private final AppHost host = new AppHost().install(camera);

    /** The parent of 13800138001 on the bound-students screen (the app started and its options loaded). */
    private void boundStudents() {
        host.launch();
        host.tap("同意");
        Session.logIn("13800138001");
        BoundStudentsActivity.start(host.top());
        host.settle();
    }

    /** Long press on a student, "人脸采集" in the menu, then a photo of who the camera points at. */
    private void collect(String student, String photoOf, boolean firstTime) {
        host.longTap(student);
        host.tap("人脸采集(beta版)");
        assertTrue(host.describe(), host.top() instanceof FaceCollectionActivity);
        camera.pointAt(photoOf);
        host.tap("拍照采集");
        if (firstTime) {
            host.tap("确认");
            host.answerPermissions(true);
        }
    }

    /** From the bound students (menu label from config/app_switch's FaceSwitch), a face is collected. */
    @Test
    public void collectsAFaceFromBoundStudents() {
        boundStudents();
        assertNull(host.find("人脸已采集"));
        collect("李小明", "李小明", true);

        assertEquals("人脸采集成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof BoundStudentsActivity);
        assertNotNull(host.describe(), host.find("人脸已采集"));
    }

    /** A face collected for another student asks whether they are twins; confirming collects it; it can be deleted. */
    @Test
    public void twinsAndDeletion() {
        boundStudents();
        collect("李小明", "李小明", true);
        collect("李小红", "李小明", false);
        assertTrue(host.describe(), host.describe().contains("该照片与已采集的其他学生相似，是否为双胞胎？"));
        host.tap("确定");
        assertEquals("人脸采集成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof BoundStudentsActivity);

        host.longTap("李小红");
        host.tap("重新采集(beta版)");
        host.tap("删除人脸");
        host.tap("确定");
        assertEquals("人脸已删除", ShadowToast.getTextOfLatestToast());
        host.back();
        assertTrue(host.top() instanceof BoundStudentsActivity);
        assertTrue(host.describe(), host.describe().contains("人脸未采集"));
    }
}
