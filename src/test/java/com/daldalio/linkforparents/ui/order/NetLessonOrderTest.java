package com.daldalio.linkforparents.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * courses-5: My orders from the Mine tab. The screen asks the server for the student's orders and
 * shows what its code shows: two rows of its own sample text (NetLessonOrderViewModel posts them
 * in place of the answer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NetLessonOrderTest {

    @Test
    public void showsTheOrderScreenAsItsCodeFillsIt() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        host.launch();
        host.tap("我的");
        host.tap("我的订单");
        Activity screen = host.top();
        assertTrue(screen instanceof NetLessonOrderActivity);
        assertEquals("我的订单", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertNotNull(host.find("新小学二年级语文作文写作谭"));
        assertNotNull(host.find("共1项  合计:  ¥9.90"));
    }
}
