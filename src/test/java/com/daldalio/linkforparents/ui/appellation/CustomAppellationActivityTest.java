/*
 * Opens the custom relation page with a student id and an existing relation, and checks that the
 * old relation is shown. It then saves twice. A blank entry is refused with a toast, and the page
 * stays on top. A padded entry finishes the page with RESULT_OK and returns the same id with the
 * text trimmed of its spaces.
 */
package com.daldalio.linkforparents.ui.appellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The custom relation page: the old relation is offered, an empty one is refused, the trimmed text goes back with the id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CustomAppellationActivityTest {

    @Test
    public void savesTheTrimmedRelationWithTheIdItWasOpenedFor() {
        // No parent is logged in here, so the page works only from the two extras it is opened
        // with.
        Session.pastFirstRun();
        AppHost host = new AppHost();
        Activity page = host.start(new Intent(RuntimeEnvironment.getApplication(), CustomAppellationActivity.class)
                .putExtra("EXTRA_BUSINESS_ID", "p1").putExtra("EXTRA_APPELLATION", "妈妈"));
        assertTrue(host.describe().contains("妈妈"));

        // Two spaces trim to an empty relation, so this save must be refused.
        host.type("请输入称谓，如：姑姑", "  ");
        host.tap("保存");
        assertEquals("请输入称谓", ShadowToast.getTextOfLatestToast());
        assertEquals(page, host.top());

        // " 小姨 " trims to "小姨", which is what the result intent must carry.
        host.type("请输入称谓，如：姑姑", " 小姨 ");
        host.tap("保存");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("p1", shadowOf(page).getResultIntent().getStringExtra("EXTRA_BUSINESS_ID"));
        assertEquals("小姨", shadowOf(page).getResultIntent().getStringExtra("EXTRA_APPELLATION"));
    }
}
