/*
 * Covers the screen where a logged-in parent picks which bound student to enter as. In the first
 * test a parent skips the offered binding and adds a student by school account. Choosing that
 * student first asks for the missing relation, and saving a custom one lands on the main screen
 * with the stored user set to that student and relation. The second test shows that a choice is
 * confirmed by a dialog. The first back only warns, while the second logs out and clears the
 * cached user.
 */
package com.daldalio.linkforparents.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

/** The parent chooses the student to enter as (a missing relation first), then the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ChooseBindActivityTest {

    private final AppHost host = new AppHost();

    @Test
    public void aStudentWithoutRelationGetsOneThenTheParentEntersAsThem() {
        // 王小刚's father skips binding his son and adds 李小明 by school account, who has no relation to him
        Session.logIn("13800138002");
        host.launch();
        // This parent has a student bindable by phone, so the launch stops at the bind screen,
        // which the test then skips.
        assertEquals(StudentBindActivity.class, host.top().getClass());
        host.tap("跳过");
        assertTrue(host.describe().contains("请添加学员"));
        host.tap("添加学员");
        host.tap("改用学员账号添加");
        host.type("请输入学员账号", "lixm2015");
        host.type("请输入密码", "Stu12345");
        host.tap("添加");
        // Adding a student from here returns to the choose screen, not to the main one.
        assertEquals(ChooseBindActivity.class, host.top().getClass());

        host.tap("李小明");
        // The added student has no relation to this parent, so tapping the student asks for a
        // relation first.
        assertTrue(host.describe().contains("请选择您与学员的关系"));
        host.tap("tv_custom");
        host.type("请输入称谓，如：姑姑", "舅舅");
        host.tap("保存");

        assertEquals(MainActivity.class, host.top().getClass());
        User user = AppRepository.getInstance(RuntimeEnvironment.getApplication()).getUser();
        assertEquals("3d2e1f0a9b8c4d7e6f5a4b3c2d1e0f01", user.getPersonId());
        assertEquals("舅舅", user.getAppellation());
    }

    @Test
    public void severalStudentsAskFirstAndBackTwiceLogsOut() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), ChooseBindActivity.class));
        host.settle();
        host.tap("李小红");
        assertTrue(host.describe().contains("确定以李小红进入师生信吗？"));
        // Cancelling the confirmation leaves the choice open on the same screen.
        host.tap("取消");
        assertEquals(ChooseBindActivity.class, host.top().getClass());

        host.back();
        assertEquals("需要选择您要登入的学员，再次返回将退出当前登录", ShadowToast.getTextOfLatestToast());
        assertEquals(ChooseBindActivity.class, host.top().getClass());
        // The second back in a row logs out: the login screen opens and the cached user is gone.
        host.back();
        assertEquals(LoginActivity.class, host.top().getClass());
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsObject("CACHE_KEY_USER"));
    }
}
