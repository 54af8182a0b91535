package com.daldalio.linkforparents.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * courses-4: the class playbacks of the last seven days, then of a chosen range in pages of 20
 * (pushing up at the end loads the next page until a short page ends the list); each row opens
 * its playback page full screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CoursePlaybackTest {

    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void listsThePlaybacksInPagesAndOpensOne() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), CoursePlaybackActivity.class));
        host.settle();
        String today = new SimpleDateFormat("yyyy.M.d", Locale.CHINA).format(new Date());
        String weekAgo = new SimpleDateFormat("yyyy.M.d", Locale.CHINA).format(new Date(System.currentTimeMillis() - 6L * 24 * 3600 * 1000));
        assertTrue(host.describe().contains("  " + weekAgo + "\n  至\n  " + today + "\n"));

        // the online class of 26 weeks: from the earliest day the picker allows
        host.tap(weekAgo);
        ((DatePickerDialog) host.dialog()).updateDate(2020, 1, 1);
        host.tap("确定");
        assertTrue(host.describe().contains("2020.2.1"));
        assertEquals(20, rows(screen));
        SmartRefreshLayout refresh = (SmartRefreshLayout) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getParent();
        // pushing up at the end of the list loads the next page
        assertTrue(refresh.autoLoadMore());
        host.settle();
        int all = rows(screen);
        assertTrue(String.valueOf(all), all > 20 && all < 40);
        assertFalse("a short page ends the list", refresh.autoLoadMore());

        host.tap("观看回放");
        Activity page = host.top();
        assertTrue(page instanceof XgjWebActivity);
        assertTrue(page.getIntent().getBooleanExtra(XgjWebActivity.H5_LANDSCAPE_FULL_SCREEN, false));
        assertTrue(host.loadPage().contains("数学思维在线班 数学思维"));
    }
}
