package com.daldalio.linkforparents.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.agora.edu.classroom.BaseClassActivity;
import io.agora.edu.classroom.LargeClassActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** A linkforparents://live link opens OutsideLiveLoadActivity, which enters the room it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class OutsideLiveLoadTest {

    private final AppHost host = new AppHost();

    private static Intent link(String query) {
        // The query is appended as given, so percent-escapes and a literal '+' reach the activity
        // unchanged.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("linkforparents://live?" + query));
    }

    @Test
    public void aLinkEntersItsClassroom() {
        // There is no login here: the user id and name come from the link.
        Session.pastFirstRun();
        // Room and user names are percent-encoded and must arrive decoded, as the find and
        // getUserName checks show. The rtmToken holds a raw '+', a '/' and %3D.
        Activity loading = host.start(link("roomId=300001&roomName=%E7%BE%8E%E6%9C%AF%E8%AF%BE&userId=100202"
                + "&userName=%E6%9D%8E%E5%B0%8F%E7%BA%A2&channel=1&roomType=2&appId=a1b2c3d4e5f60718293a4b5c6d7e8f90&rtmToken=006ab+c/d%3D"));
        assertEquals(OutsideLiveLoadActivity.class, loading.getClass());
        host.settle();
        host.tap("确认");
        host.answerPermissions(true);

        // room type 2: the large classroom, for the link's user and room; the token keeps its '+'
        // (read from the query, not as a parameter, which would make it a space)
        BaseClassActivity classroom = (LargeClassActivity) host.top();
        assertNotNull(host.find("美术课"));
        assertEquals("李小红", classroom.getUserName());
        assertEquals("300001", classroom.getRoomId());
        // The extra is "Basic " followed by the Base64 of appId:rtmToken. Decoding it with NO_WRAP
        // shows the token with its '+' kept and %3D turned into '='.
        String authorization = classroom.getIntent().getStringExtra(BaseClassActivity.EXTRA_AUTHORIZATION);
        assertEquals("a1b2c3d4e5f60718293a4b5c6d7e8f90:006ab+c/d=",
                new String(Base64.decode(authorization.substring("Basic ".length()), Base64.NO_WRAP), StandardCharsets.UTF_8));
    }

    @Test
    public void aLinkToAClassOfTheLiveSdkLacksItsSign() {
        Session.pastFirstRun();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler lookup now returns clock, so delays in the activity pass
        // only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            // Channel 0 without a sign is refused with the same toast LiveRoomHelper gives for
            // incomplete data.
            Activity loading = host.start(link("roomId=300001&roomName=x&userId=100202&userName=y&channel=0"));
            host.settle();
            assertEquals("参数错误，无法进入直播间", ShadowToast.getTextOfLatestToast());
            // At 9 s the loading screen is still on top, which shows the close does not fire
            // early; one more second reaches the 10 s mark.
            clock.advanceTimeBy(9, TimeUnit.SECONDS);
            host.settle();
            assertEquals(OutsideLiveLoadActivity.class, host.top().getClass());
            // the loading screen closes itself after 10 s
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            host.settle();
            assertTrue(loading.isFinishing());
        } finally {
            // Resetting to null restores RxJava's default schedulers; otherwise the frozen clock
            // would stay in place for later tests in the same process.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
