/*
 * Opens My orders from the Mine tab after a launch with a logged-in session and checks the list.
 * The checks cover the title, the adapter holding three orders, one course name, its total and
 * teacher line, a cancelled status, and the absence of the other student's course.
 */
package com.daldalio.linkforparents.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
 * courses-5: My orders from the Mine tab show the current student's orders as the server stand-in
 * holds them (李小明's three), and not the other student's (李小红's 钢琴乐理入门).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NetLessonOrderTest {

    @Test
    public void showsTheCurrentStudentsOrders() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        // launch starts the app from its entry point rather than from a chosen activity.
        host.launch();
        host.tap("我的");
        host.tap("我的订单");
        Activity screen = host.top();
        assertTrue(screen instanceof NetLessonOrderActivity);
        assertEquals("我的订单", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // The count comes from the adapter, so it includes orders that are not laid out on screen.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertNotNull(host.find("小学奥数精讲（直播）"));
        assertNotNull(host.find("共1项  合计:  ¥399.00"));
        assertNotNull(host.find("陈老师 (授课老师)   张老师 (班主任)"));
        assertNotNull(host.find("已取消"));
        // find returns null when no view shows that text.
        assertNull(host.find("钢琴乐理入门"));
    }
}
