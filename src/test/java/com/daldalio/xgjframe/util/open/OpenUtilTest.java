/*
 * Drives WeChat authorization through OpenUtil.weixinAuth against an installed WeChat object, and
 * watches the default EventBus with a Listener. An agreeing answer must arrive as exactly one
 * EventMsg, with code 1 and the code WeChat issued as its data. WXEntryActivity must not stay on
 * top. After userAgrees(false), a second request adds no event, and the request's scope and
 * numeric state are checked.
 */
package com.daldalio.xgjframe.util.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.WeChat;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.util.open.weixin.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class OpenUtilTest {

    /** Listens to the app's EventBus as a login screen would. */
    public static class Listener {
        /**
         * Holds every EventMsg posted while registered, in arrival order; its size counts the
         * posts.
         */
        final List<EventMsg<?>> got = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMsg<?> msg) {
            got.add(msg);
        }
    }

    /** WeChat login; WeChat's answer reaches WXEntryActivity, which posts the code. A cancel posts nothing. */
    @Test
    public void weChatLoginAnswerReachesTheApp() {
        WeChat weChat = new WeChat();
        AppHost host = new AppHost().install(weChat);
        host.launch();
        host.tap("同意");
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);

        OpenUtil.weixinAuth(host.top());
        host.settle();
        assertNotNull(weChat.lastRequest());
        assertEquals("snsapi_userinfo", weChat.lastRequest().scope);
        assertEquals(1, listener.got.size());
        assertEquals(1, listener.got.get(0).getCode());
        assertEquals(weChat.lastCode(), listener.got.get(0).getData());
        // The screen that receives WeChat's answer must be gone once the answer has been handled.
        assertFalse(host.top() instanceof WXEntryActivity);

        weChat.userAgrees(false);
        OpenUtil.weixinAuth(host.top());
        host.settle();
        // Still one event: the cancelled answer posts nothing.
        assertEquals(1, listener.got.size());
        assertFalse(host.top() instanceof WXEntryActivity);
        // The default EventBus is shared, so unregistering keeps this listener from collecting
        // later posts.
        EventBus.getDefault().unregister(listener);
        assertTrue(weChat.lastRequest().state.matches("\\d+"));
    }
}
