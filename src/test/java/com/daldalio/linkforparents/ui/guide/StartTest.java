/*
 * Checks the app's start path from the splash. A first start shows the agreement dialog, and
 * accepting sets up IMKit, stores the agreement flag and enables the default launcher alias. The
 * guide then leads to phone-code login, and a later start goes there directly. Declining closes
 * the app without storing agreement. The last test logs in three stored parents in turn and holds
 * back the target screens. Each held-back intent shows where the splash routes that parent: the
 * main screen, the bind screen with the one bindable student, or the choose screen.
 */
package com.daldalio.linkforparents.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.bind.ChooseBindActivity;
import com.daldalio.linkforparents.ui.bind.StudentBindActivity;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The agreement, the app's set-up, the first-run guide and the routing of the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class StartTest {

    @Test
    public void firstStartAgreementThenGuideThenLoginSecondStartWithoutThem() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        host.launch();
        // On a first start the splash shows the agreement dialog and stays on top until the dialog
        // is answered.
        assertTrue(host.describe(), host.describe().contains("用户协议与隐私政策"));
        assertEquals(SplashActivity.class, host.top().getClass());

        host.tap("同意");
        // LFPApp.init(false) ran: IMKit is set up for this app and has finished, so the splash routed on.
        assertSame(app, IMKit.getContext());
        assertTrue(IMKit.isInitComplete());
        // Agreement is stored under CACHE_KEY_AGREEMENT, which is why the second launch below
        // skips the dialog.
        assertTrue(ACache.get(app).getAsBoolean("CACHE_KEY_AGREEMENT"));
        assertEquals(GuideActivity.class, host.top().getClass());
        // the launcher icon of the default customization
        PackageManager pm = app.getPackageManager();
        // Of the two launcher aliases, the default one is enabled and the other is disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, app.getPackageName() + ".DefaultAlias")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, app.getPackageName() + ".DaZhiAlias")));

        host.swipe();
        host.tap("imageView");
        assertEquals(PhoneCodeLoginActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("获取验证码"));

        // A second launch in the same test shows no dialog and no guide and goes straight to the
        // login screen.
        host.launch();
        assertNull(host.dialog());
        assertEquals(PhoneCodeLoginActivity.class, host.top().getClass());
    }

    @Test
    public void declineFinishesTheApp() {
        AppHost host = new AppHost();
        host.launch();
        host.tap("不同意");
        // Once the splash finishes no activity is left on top, and the agreement flag stays false.
        assertNull(host.top());
        assertFalse(ACache.get(RuntimeEnvironment.getApplication()).getAsBoolean("CACHE_KEY_AGREEMENT"));
    }

    @Test
    public void routesAStoredParentByTheirBindings() {
        // Held-back screens are not started and their intents are read instead, so each launch
        // stops at the routing decision.
        AppHost host = new AppHost().holdBack(MainActivity.class, ChooseBindActivity.class, StudentBindActivity.class);

        // a current student: the user detail is refreshed, then the main screen
        Session.logIn("13800138001");
        host.launch();
        assertNotNull(host.heldBack(MainActivity.class));

        // no student, one bindable by the parent's phone: the bind screen with that student
        Session.logIn("13800138002");
        host.launch();
        // The splash hands the bindable students over as a serialized list extra.
        Intent bind = host.heldBack(StudentBindActivity.class);
        @SuppressWarnings("unchecked")
        List<BusinessUser> users = (List<BusinessUser>) bind.getSerializableExtra("EXTRA_KEY_BUSINESS_USERS");
        assertEquals(1, users.size());
        assertEquals("3d2e1f0a9b8c4d7e6f5a4b3c2d1e0f03", users.get(0).getPersonId());
        // This flag marks the bind as coming from the parent's own phone number.
        assertTrue(bind.getBooleanExtra("EXTRA_KEY_ADD_BIND_FROM_DEFAULT_PHONE", false));

        // nothing bound, nothing bindable: choose (and add) a student
        Session.logIn("13800138003");
        host.launch();
        assertNotNull(host.heldBack(ChooseBindActivity.class));
        // The splash is gone and the held-back choose screen never opened, so nothing is on top.
        assertNull(host.top());
    }
}
