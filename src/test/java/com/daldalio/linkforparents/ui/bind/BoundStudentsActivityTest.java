/*
 * Works through the parent's bound-student list, reached from the Mine tab. The first test changes
 * a relation by the row button and by the long-press menu. It adds a student by school account
 * after one wrong password, then switches to a student who has no relation; the switch asks for a
 * relation first and then reopens the main screen. The second test unbinds students: the current
 * one is refused while others remain, and another is unbound after confirming. Unbinding the last
 * student sends the parent to login with the cached user cleared.
 */
package com.daldalio.linkforparents.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.login.LoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bound students are listed, given a relation, switched to, added and unbound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class BoundStudentsActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    /**
     * Reads the current user from the app repository, so the assertions see what the screens
     * saved.
     */
    private static User user() {
        return AppRepository.getInstance(RuntimeEnvironment.getApplication()).getUser();
    }

    @Test
    public void relationAddAndSwitch() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("我的");
        host.tap("已绑定学员");
        assertEquals(BoundStudentsActivity.class, host.top().getClass());

        // the first row is 李小明, the current student
        host.tap("修改关系");
        // tv_custom picks a custom relation, which opens the page where the relation is typed as
        // free text.
        host.tap("tv_custom");
        host.type("请输入称谓，如：姑姑", "大姨");
        host.tap("保存");
        assertNotNull(host.find("大姨"));
        // The current student's relation is written to the stored user as well as to the row.
        assertEquals("大姨", user().getAppellation());
        // the long-press menu
        host.longTap("李小红");
        // The long-press menu reaches the same relation dialog, and tv_father sets the relation
        // without any typing.
        host.tap("btn_update_appellation");
        host.tap("tv_father");
        assertNotNull(host.find("爸爸"));

        host.tap("添加学员");
        host.tap("改用学员账号添加");
        host.type("请输入学员账号", "wangxg2016");
        host.type("请输入密码", "Stu1234");
        host.tap("添加");
        // The first password is wrong, so the server's error comes back as this toast; the second
        // try returns to the list.
        assertEquals("学校账号或密码错误", ShadowToast.getTextOfLatestToast());
        host.type("请输入密码", "Stu12345");
        host.tap("添加");
        assertEquals(BoundStudentsActivity.class, host.top().getClass());
        // The new student has no relation yet, so the row shows 未设置, further down the list.
        host.scrollTo("未设置");
        assertNotNull(host.find("未设置"));

        // switching to 王小刚, who has no relation yet, asks for it first; the main screen opens anew for him
        host.tap("王小刚");
        // tv_sure confirms the switch; the relation dialog follows, and tv_grand_father both sets
        // the relation and finishes the switch.
        host.tap("tv_sure");
        host.tap("tv_grand_father");
        assertEquals(MainActivity.class, host.top().getClass());
        // The stored user now holds the switched-to student's person id and the relation just
        // chosen.
        assertEquals("3d2e1f0a9b8c4d7e6f5a4b3c2d1e0f03", user().getPersonId());
        assertEquals("爷爷", user().getAppellation());
        // Every dialog shown during the switch must be closed once the main screen is back.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theCurrentStudentGoesLastAndThenTheParentLogsInAgain() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), BoundStudentsActivity.class));
        host.settle();
        host.longTap("李小明");
        host.tap("btn_unbind");
        // The current student cannot be unbound while others are bound; the toast is the only
        // effect.
        assertEquals("不能解绑当前登录的学员", ShadowToast.getTextOfLatestToast());

        host.longTap("李小红");
        host.tap("btn_unbind");
        host.tap("tv_sure");
        assertNull(host.find("李小红"));
        assertNotNull(host.find("李小明"));

        // the last one: the server answers log_out
        host.tap("解绑");
        // With one student left, the row's own 解绑 button asks for confirmation and names the
        // student.
        assertTrue(host.describe().contains("确定解绑学员 李小明 吗？"));
        host.tap("tv_sure");
        assertEquals(LoginActivity.class, host.top().getClass());
        assertEquals("您已解绑所有学员，请重新登录", ShadowToast.getTextOfLatestToast());
        // The cached user under CACHE_KEY_USER is removed, so a later start finds no stored login.
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsObject("CACHE_KEY_USER"));
    }
}
