/*
 * Checks shared screen behaviour through the net lesson detail: the toolbar title and the loading,
 * no-data and net-error views. These views are driven by posting events on the screen's view
 * model. The lesson passed in is the first live lesson fetched synchronously from the repository
 * for the logged-in parent's company and user, so the detail has real data to load. Each post is
 * followed by settle before the views are checked.
 */
package com.daldalio.linkforparents.ui.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.NetLesson;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * start-3: a screen built on XgjMvvmActivity (the net lesson detail) shows its toolbar and the
 * loading, no-data and net-error views as its view model asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ScreenTemplateTest {

    /**
     * Returns the visibility of the view with this id; findViewById gives null, and so a
     * NullPointerException here, if the screen has no such view.
     */
    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheToolbarAndTheViewsItsViewModelAsksFor() {
        Session.logIn("13800138001");
        AppRepository repo = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        User user = repo.getUser();
        Map<String, Object> mine = new HashMap<>();
        // The request sends the company and user ids in lower case.
        mine.put("company_id", user.getCompanyId().toLowerCase());
        mine.put("user_id", user.getBusinessUserId().toLowerCase());
        // blockingFirst waits for the first answer, so the lesson is ready before the screen
        // starts.
        NetLesson lesson = repo.getMyNetLessonList(Utils.createRequestBody(mine)).blockingFirst().getData().getLiveList().get(0);

        AppHost host = new AppHost();
        // EXTRA_KEY_NET_LESSON_EFFECTIVE set to true opens the detail for a lesson that is still
        // valid.
        host.start(new Intent(RuntimeEnvironment.getApplication(), NetLessonDetailActivity.class)
                .putExtra("EXTRA_KEY_NET_LESSON", lesson).putExtra("EXTRA_KEY_NET_LESSON_EFFECTIVE", true));
        Activity screen = host.settle();
        assertEquals(lesson.getCourseName(), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // the first load showed the loading view, which is gone once the detail is in
        assertNotNull(screen.findViewById(R.id.view_init_loading));
        assertEquals(View.GONE, shown(screen, R.id.view_init_loading));

        // ViewModelProviders.of on the activity returns the instance kept for that activity, so
        // the posts reach the screen's own view model.
        NetLessonDetailViewModel viewModel = ViewModelProviders.of((NetLessonDetailActivity) screen, AppViewModelFactory.getInstance())
                .get(NetLessonDetailViewModel.class);
        viewModel.postShowNoDataViewEvent(true);
        host.settle();
        assertEquals(View.VISIBLE, shown(screen, R.id.view_no_data));
        // No-data is hidden before net-error is shown, so a single settle applies both changes.
        viewModel.postShowNoDataViewEvent(false);
        viewModel.postShowNetWorkErrViewEvent(true);
        host.settle();
        assertEquals(View.GONE, shown(screen, R.id.view_no_data));
        assertEquals(View.VISIBLE, shown(screen, R.id.view_net_error));

        // tapping the net-error view loads again
        host.tap("view_net_error");
        // After the tap both the error view and the loading view end up hidden.
        assertEquals(View.GONE, shown(screen, R.id.view_net_error));
        assertEquals(View.GONE, shown(screen, R.id.view_init_loading));
    }
}
