/*
 * Drives binding students by a guardian's phone and SMS code, with each code read back from the
 * test server that sent it. One test takes a new parent through the agreement, the guide and
 * phone-code login to the choose screen. It then tries a phone without students, a wrong code and
 * a right one, binds one of the students found and enters the app as that student. The other test
 * starts from the Mine tab, where finding uses FindStudentActivity. There the bind returns to the
 * main screen, with the new student in the bound list.
 */
package com.daldalio.linkforparents.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.LfpServer;

/** Students are found by a guardian's phone and SMS code (or a school account) and bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class FindStudentTabActivityTest {

    private final AppHost host = new AppHost();
    /**
     * The server is kept so the tests can read the last SMS code it sent to each phone.
     */
    private final LfpServer server = HostApp.startServer();

    /**
     * Sends a code to the phone, types the code the server recorded for it and submits; the caller
     * checks which screen ends up on top.
     */
    private void findByPhone(String phone) {
        host.type("请输入手机号", phone);
        host.tap("发送验证码");
        host.type("请输入验证码", server.lastSmsCode(phone));
        host.tap("添加");
    }

    @Test
    public void aNewParentFindsBindsChoosesAndEntersMain() {
        host.launch();
        host.tap("同意");
        // Swiping the guide and tapping its image moves on to the phone-code login.
        host.swipe();
        host.tap("imageView");
        host.type("请输入手机号", "13800138003");
        host.tap("获取验证码");
        // split_edit is the login screen's code input; filling it logs in with no further tap.
        host.type("split_edit", server.lastSmsCode("13800138003"));
        // nothing is bound or bindable for 13800138003
        assertEquals(ChooseBindActivity.class, host.top().getClass());
        host.tap("添加学员");
        assertEquals(FindStudentTabActivity.class, host.top().getClass());

        findByPhone("13800138003");
        assertEquals("该手机号下没有可绑定的学员", ShadowToast.getTextOfLatestToast());
        // Going back and tapping again opens a fresh find screen for the next phone.
        host.back();
        host.tap("添加学员");
        host.type("请输入手机号", "13900139000");
        host.tap("发送验证码");
        // 000000 is typed as a code the server did not send, so it is refused.
        host.type("请输入验证码", "000000");
        host.tap("添加");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        host.type("请输入验证码", server.lastSmsCode("13900139000"));
        host.tap("添加");
        assertEquals(StudentBindActivity.class, host.top().getClass());
        // This phone has more than one student, and only the one tapped is bound.
        assertTrue(host.describe().contains("陈乐乐"));
        host.tap("赵小雨");
        host.tap("确定绑定");

        assertEquals(ChooseBindActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("赵小雨"));
        // The other student found by the phone was not bound, so it is not offered here.
        assertFalse(host.describe().contains("陈乐乐"));
        host.tap("赵小雨");
        assertEquals(MainActivity.class, host.top().getClass());
        // blockingFirst waits for the repository's bound students, and the first entry must be the
        // student just bound.
        assertEquals("赵小雨", AppRepository.getInstance(RuntimeEnvironment.getApplication()).getBoundStudents()
                .blockingFirst().getData().get(0).getBusinessName());
    }

    /** Mine's "添加学员" opens FindStudentActivity: a phone without students only tells so; the bind goes back to Mine. */
    @Test
    public void findStudentFromMine() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("我的");
        host.tap("添加学员");
        assertEquals(FindStudentActivity.class, host.top().getClass());

        findByPhone("13800138003");
        assertEquals("该手机号下没有可绑定的学员", ShadowToast.getTextOfLatestToast());
        // From Mine, the find screen stays open after the toast.
        assertEquals(FindStudentActivity.class, host.top().getClass());
        host.back();
        host.tap("添加学员");
        findByPhone("13900139000");
        host.tap("陈乐乐");
        host.tap("确定绑定");

        assertEquals(MainActivity.class, host.top().getClass());
        host.tap("已绑定学员");
        host.scrollTo("陈乐乐");
        assertNotNull(host.find("陈乐乐"));
    }
}
