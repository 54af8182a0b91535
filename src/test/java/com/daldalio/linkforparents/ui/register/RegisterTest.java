/*
 * Reaches registration from the password login with an account that the login sends on to
 * RegisterActivity, verifies the SMS code, and checks where the automatic login routes next. The
 * host holds back the main, choose-bind and student-bind activities, so a test can read the intent
 * that would have started them instead of running them. The User cached under CACHE_KEY_USER shows
 * what the login stored. registerFromPasswordLogin must run first in each test: it leaves the
 * register page with a code already sent to the phone.
 */
package com.daldalio.linkforparents.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.bind.ChooseBindActivity;
import com.daldalio.linkforparents.ui.bind.StudentBindActivity;
import com.daldalio.linkforparents.ui.login.AccountLoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Register with the SMS code, then the automatic login and the routing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class RegisterTest {

    private final AppHost host = new AppHost().holdBack(MainActivity.class, ChooseBindActivity.class, StudentBindActivity.class);

    private void registerFromPasswordLogin(String account, String password) {
        Session.pastFirstRun();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity.class));
        host.type("请输入手机号/用户名", account);
        host.type("请输入密码", password);
        host.tap("登录");
        // Logging in with this account does not sign in; it lands on registration, and the
        // password typed here is checked again later in the first test.
        assertEquals(RegisterActivity.class, host.top().getClass());
        host.type("请输入手机号", "13900139000");
        host.tap("获取验证码");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    private User user() {
        // Reads back the user object the app cached, cast from ACache's serialized value.
        return (User) ACache.get(RuntimeEnvironment.getApplication()).getAsObject("CACHE_KEY_USER");
    }

    @Test
    public void registersLogsInAndOffersTheStudentsOfThePhone() {
        registerFromPasswordLogin("13900139000", "Abc12345");
        // A wrong code keeps the register page and shows the error toast before the real code is
        // tried.
        host.type("请输入验证码", "000000");
        host.tap("下一步");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class, host.top().getClass());

        // lastSmsCode reads the code the test server sent to this phone, so the second attempt is
        // valid.
        host.type("请输入验证码", HostApp.startServer().lastSmsCode("13900139000"));
        host.tap("下一步");
        @SuppressWarnings("unchecked")
        List<BusinessUser> students = (List<BusinessUser>) host.heldBack(StudentBindActivity.class)
                .getSerializableExtra("EXTRA_KEY_BUSINESS_USERS");
        // The phone is linked to two students, which are handed to the bind page as a serializable
        // list under EXTRA_KEY_BUSINESS_USERS.
        assertEquals(2, students.size());
        assertEquals("13900139000", user().getPhone());

        // the password given at the password login was registered with the account
        host.start(new Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity.class));
        host.type("请输入密码", "Abc12345");
        host.tap("登录");
        assertNotNull(host.heldBack(StudentBindActivity.class));
        // The flag records that this login came through the account-and-password page.
        assertTrue(ACache.get(RuntimeEnvironment.getApplication()).getAsBoolean("CACHE_KEY_ACCOUNT_LOGIN"));
    }

    @Test
    public void aSchoolAccountBecomesAProfileOfTheNewParent() {
        // Here a school account name is used instead of a phone. After registration the user has a
        // bind list, so routing goes to the choose-bind page instead of the student list.
        registerFromPasswordLogin("zhaoxy2016", "Stu12345");
        host.type("请输入验证码", HostApp.startServer().lastSmsCode("13900139000"));
        host.tap("下一步");
        assertNotNull(host.heldBack(ChooseBindActivity.class));
        assertTrue(user().isHasBindList());
    }
}
