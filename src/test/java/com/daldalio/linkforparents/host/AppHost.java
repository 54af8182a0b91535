package com.daldalio.linkforparents.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The device side of a run under Robolectric: starts the activities the app asks for as Android
 * would, lets the main looper and the app's background work run until the screen settles, and
 * taps, types and reads what a user sees.
 */
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result: the activity that asked and the intent it asked with. */
    private final Map<Activity, ResultTo> resultTo = new HashMap<>();

    private static final class ResultTo {
        final Activity caller;
        final Intent request;

        ResultTo(Activity caller, Intent request) {
            this.caller = caller;
            this.request = request;
        }
    }
    private final Set<String> heldBack = new HashSet<>();
    private final List<Intent> heldIntents = new ArrayList<>();
    private int toastsSeen;

    /**
     * Activities of these classes are not started when the app asks for them (a screen a run
     * does not go into); their intents are kept, see {@link #heldBack(Class)}.
     */
    @SafeVarargs
    public final AppHost holdBack(Class<? extends Activity>... classes) {
        for (Class<? extends Activity> c : classes) {
            heldBack.add(c.getName());
        }
        return this;
    }

    /** The last intent the app started for a held-back activity class, or null. */
    public Intent heldBack(Class<? extends Activity> cls) {
        for (int i = heldIntents.size() - 1; i >= 0; i--) {
            if (heldIntents.get(i).getComponent().getClassName().equals(cls.getName())) {
                return heldIntents.get(i);
            }
        }
        return null;
    }

    /** Starts the launcher activity named by the manifest's MAIN/LAUNCHER entry. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ComponentName launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.getComponentName();
        start(new Intent(main).setComponent(launcher));
        return settle();
    }

    /** Starts an activity for an intent, as Android would for startActivity. */
    public Activity start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity;
        if (name == null) {
            name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    c.get().finish();
                }
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> existing = stack.get(i);
                    if (existing.get().getClass() == cls && !existing.get().isFinishing()) {
                        for (int j = stack.size() - 1; j > i; j--) {
                            stack.get(j).get().finish();
                        }
                        // As Android does, a standard activity without FLAG_ACTIVITY_SINGLE_TOP is
                        // finished as well and started anew; otherwise it gets the intent.
                        if (app.getPackageManager().resolveActivity(intent, 0).activityInfo.launchMode == ActivityInfo.LAUNCH_MULTIPLE
                                && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
                            existing.get().finish();
                            pruneFinished();
                            break;
                        }
                        pruneFinished();
                        resume(existing, intent);
                        return existing.get();
                    }
                }
            }
            pauseTop();
            foreground(true);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void pauseTop() {
        Activity top = top();
        if (top != null && !top.isFinishing() && top != stopped) {
            stackOf(top).pause();
        }
    }

    /** The activity the user left the app from (see {@link #leave()}), stopped until it shows again. */
    private Activity stopped;

    /** Resumes an activity (restarted first if the user had left the app from it), giving it a new intent if not null. */
    private void resume(ActivityController<? extends Activity> c, Intent newIntent) {
        foreground(true);
        if (c.get() == stopped) {
            stopped = null;
            c.restart();
        }
        if (newIntent != null) {
            c.newIntent(newIntent);
        }
        c.resume();
    }

    private ActivityController<? extends Activity> stackOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    private void pruneFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                // As Android does, a finished activity started for a result hands its result
                // (RESULT_CANCELED unless it set one) to the activity that asked for it.
                ResultTo to = resultTo.remove(c.get());
                if (to != null && !to.caller.isFinishing()) {
                    shadowOf(to.caller).receiveResult(to.request, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                (c.get() == stopped ? c : c.pause().stop()).destroy();
            }
        }
    }

    /** The activity the user sees. */
    public Activity top() {
        ActivityController<? extends Activity> top = topController();
        return top == null ? null : top.get();
    }

    private ActivityController<? extends Activity> topController() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    /** The phone turns: the top activity saves its state and a new instance is made from it. */
    public Activity recreate() {
        topController().recreate();
        return settle();
    }

    /**
     * Runs the main looper and waits for the app's background work (network, timers) until no
     * activity is started or finished for a while, following every startActivity.
     */
    public Activity settle() {
        Application app = RuntimeEnvironment.getApplication();
        int quiet = 0;
        for (int round = 0; round < 600 && quiet < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawFrame();
            Intent next = nextStarted();
            Activity before = top();
            if (next != null) {
                ShadowActivity.IntentForResult forResult = forResultOf(next);
                if (next.getComponent() != null && heldBack.contains(next.getComponent().getClassName())) {
                    heldIntents.add(next);
                } else if (toOutsideApp(next, before)) {
                    // an app outside this one took it
                } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    // the system's permission prompt, answered by answerPermissions
                } else if (next.getComponent() != null || next.getAction() != null) {
                    try {
                        Activity started = start(next);
                        if (forResult != null && forResult.requestCode >= 0 && before != null && started != before) {
                            resultTo.put(started, new ResultTo(before, next));
                        }
                    } catch (RuntimeException e) {
                        System.out.println("[host] not started: " + next);
                        e.printStackTrace(System.out);
                    }
                }
                quiet = 0;
                continue;
            }
            pruneFinished();
            Activity now = top();
            if (now != before) {
                if (now != null) {
                    resume(stackOf(now), null);
                }
                quiet = 0;
            } else {
                quiet++;
            }
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return top();
    }

    private Bitmap frame;

    /**
     * As the display does, the screen is drawn when something on it changed; what moves on only
     * while drawn (a pager's smooth scroll to the tab tapped) goes on as the frames pass.
     */
    private void drawFrame() {
        Activity top = top();
        View root = top == null ? null : top.getWindow().getDecorView();
        if (root == null || !root.isDirty() || root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    /** An app outside this one that the device has (camera, WeChat): it takes the intents it handles. */
    public interface OutsideApp {
        boolean handles(Intent intent);

        /** Does what the app does with the intent; returns the result for startActivityForResult, or null. */
        Instrumentation.ActivityResult answer(Intent intent);
    }

    private final List<OutsideApp> outsideApps = new ArrayList<>();

    /** Puts an outside app on the device: the intents it handles go to it, not to this app's activities. */
    public AppHost install(OutsideApp app) {
        outsideApps.add(app);
        return this;
    }

    private boolean toOutsideApp(Intent intent, Activity caller) {
        for (OutsideApp app : outsideApps) {
            if (app.handles(intent)) {
                Instrumentation.ActivityResult result = app.answer(intent);
                if (result != null && caller != null) {
                    shadowOf(caller).receiveResult(intent, result.getResultCode(), result.getResultData());
                }
                return true;
            }
        }
        return false;
    }

    /** Started intents not handled yet, oldest first, and their records with the request code. */
    private final java.util.ArrayDeque<Intent> pendingStarts = new java.util.ArrayDeque<>();
    private final List<ShadowActivity.IntentForResult> startedForResult = new ArrayList<>();

    /**
     * The oldest intent the app started and the host has not handled yet: as Android does, several
     * started in one go (e.g. two restarts) are handled in the order they were started, while
     * Robolectric hands out the newest first.
     */
    private Intent nextStarted() {
        List<Intent> newer = new ArrayList<>();
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            newer.add(0, i);
        }
        pendingStarts.addAll(newer);
        for (ShadowActivity.IntentForResult r = nextForResult(); r != null; r = nextForResult()) {
            startedForResult.add(r);
        }
        return pendingStarts.poll();
    }

    /** The record of this started intent, with its request code (-1: no result asked), or null. */
    private ShadowActivity.IntentForResult forResultOf(Intent intent) {
        for (int i = 0; i < startedForResult.size(); i++) {
            if (startedForResult.get(i).intent == intent) {
                return startedForResult.remove(i);
            }
        }
        return null;
    }

    /** The instrumentation's record of the next started activity, with its request code (-1: no result asked). */
    private static ShadowActivity.IntentForResult nextForResult() {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        return ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult");
    }

    /**
     * The top activity returns a result and finishes, as a screen of the device does when the user
     * is done with it (e.g. the camera's code scanner handing back what it read).
     */
    public Activity finishWithResult(int resultCode, Intent data) {
        Activity top = top();
        top.setResult(resultCode, data);
        top.finish();
        return settle();
    }

    /** Answers the system's prompt for the permissions the top activity asked for last, as the user would. */
    public Activity answerPermissions(boolean allow) {
        Activity top = top();
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("no permission asked for\n" + describe());
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // the prompt's answer comes back as Android returns it, which also ends the activity's pending request
        Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(top).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        return settle();
    }

    /** The dialog on top of the screen, if one shows. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View screenRoot() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity top = top();
        return top == null ? null : top.getWindow().getDecorView();
    }

    /** Finds a shown view by id name ("tv_sure"), by its text, or an input field by its hint. */
    public View find(String what) {
        View root = screenRoot();
        if (root == null) {
            return null;
        }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id != 0) {
            View v = findId(root, id);
            if (v != null) {
                return v;
            }
        }
        return findText(root, what);
    }

    /**
     * Scrolls the screen, as a user would, until the view with this text lies on it (e.g. a list
     * row below the bottom edge, which a list makes only when it scrolls near).
     */
    public Activity scrollTo(String text) {
        for (int step = 0; step < 100; step++) {
            View v = findOffScreen(screenRoot(), text);
            if (v != null) {
                v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                return settle();
            }
            View list = scrollable(screenRoot());
            if (list == null) {
                break;
            }
            list.scrollBy(0, Math.max(list.getHeight() / 2, 1));
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new IllegalStateException("nothing to scroll to: " + text + "\n" + describe());
    }

    /** The first shown view that can still scroll down. */
    private static View scrollable(View v) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v.canScrollVertically(1)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = scrollable(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findOffScreen(View v, String text) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findOffScreen(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view is seen when it is shown and some of it lies on the screen (not on a pager's other page). */
    private static boolean seen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static View findId(View v, int id) {
        if (!seen(v)) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findId(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes the first pager on the screen to its next page. */
    public Activity swipe() {
        androidx.viewpager.widget.ViewPager pager = findPager(screenRoot());
        if (pager == null) {
            throw new IllegalStateException("nothing to swipe\n" + describe());
        }
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        return settle();
    }

    private static androidx.viewpager.widget.ViewPager findPager(View v) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            return (androidx.viewpager.widget.ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = findPager(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (!seen(v)) {
            return null;
        }
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof EditText && ((EditText) v).getHint() != null && text.contentEquals(((EditText) v).getHint())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view the user sees; the tap reaches the nearest clickable view (or the list the row is in). */
    public Activity tap(String what) {
        View v = find(what);
        if (v == null) {
            throw new IllegalStateException("nothing to tap: " + what + "\n" + describe());
        }
        return tap(v, what);
    }

    /**
     * Taps the view (id name or shown text) in the same row as the view showing {@code anchor}: the
     * one in the nearest group around the anchor that holds one (e.g. the button of one list row
     * among rows alike), scrolled onto the screen first as a user would.
     */
    public Activity tapNear(String anchor, String what) {
        View a = find(anchor);
        if (a == null) {
            throw new IllegalStateException("nothing shows: " + anchor + "\n" + describe());
        }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (View group = a; group.getParent() instanceof View; ) {
            group = (View) group.getParent();
            View v = id != 0 ? group.findViewById(id) : null;
            if (v == null || !v.isShown()) {
                v = findOffScreen(group, what);
            }
            if (v != null) {
                v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                return tap(v, what);
            }
        }
        throw new IllegalStateException("nothing to tap near " + anchor + ": " + what + "\n" + describe());
    }

    private Activity tap(View v, String what) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                // a row of a list (e.g. a dialog's menu items): the list takes the tap as an item click
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                if (!list.isEnabled() || list.getAdapter() instanceof android.widget.ListAdapter
                        && !((android.widget.ListAdapter) list.getAdapter()).isEnabled(position)) {
                    return disabled(what);
                }
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle();
            }
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            return disabled(what);
        }
        v.performClick();
        return settle();
    }

    /** As on a phone, a disabled view takes the user's tap without doing anything: the host says so. */
    private Activity disabled(String what) {
        System.out.println("[host] disabled, nothing done: " + what);
        return settle();
    }

    /** Long-presses a view the user sees; the press reaches the nearest long-clickable view. */
    public Activity longTap(String what) {
        View v = find(what);
        if (v == null) {
            throw new IllegalStateException("nothing to long-press: " + what + "\n" + describe());
        }
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            return disabled(what);
        }
        v.performLongClick();
        return settle();
    }

    /** Types text into an input field (it replaces what was there; the cursor ends after it). */
    public Activity type(String what, String text) {
        View v = find(what);
        if (!(v instanceof EditText)) {
            throw new IllegalStateException("no input field: " + what + "\n" + describe());
        }
        ((EditText) v).setText(text);
        // as after typing, the cursor stands at the end of the text
        ((EditText) v).setSelection(((EditText) v).length());
        return settle();
    }

    /** The user leaves the app (home key): the activity on top is paused and stopped. */
    public void leave() {
        stopped = top();
        if (stopped != null) {
            stackOf(stopped).pause().stop();
        }
        foreground(false);
    }

    /** The user comes back to the app: the activity on top restarts and resumes (unless something brought the app back already). */
    public Activity comeBack() {
        if (top() == stopped) {
            resume(stackOf(stopped), null);
        }
        return settle();
    }

    /** What ActivityManager reports of the app's process: in the foreground, or cached in the background. */
    private static void foreground(boolean yes) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName();
        info.importance = yes ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(info));
    }

    /**
     * Another app starts this intent (a link opened, something shared): Android starts the
     * activity of this app whose intent filter in the manifest takes it.
     */
    public Activity fromOutside(Intent intent) {
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            System.out.println("[host] no activity of the app takes: " + intent);
            return top();
        }
        start(intent);
        return settle();
    }

    /** The status-bar notification showing this title or text is tapped: it is sent (and cleared if auto-cancel), as the status bar does. */
    public Activity tapNotification(String text) {
        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        for (android.service.notification.StatusBarNotification shown : nm.getActiveNotifications()) {
            android.app.Notification n = shown.getNotification();
            if (text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                    || text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
                    nm.cancel(shown.getTag(), shown.getId());
                }
                try {
                    if (n.contentIntent != null) {
                        n.contentIntent.send();
                    }
                } catch (android.app.PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                return settle();
            }
        }
        throw new IllegalStateException("no notification shows: " + text + "\n" + describe());
    }

    /**
     * The page in the top activity's web view calls a method of the JavaScript bridge it has
     * under this name, as its script would (on the WebView's bridge thread), with the JSON as its
     * argument (none if null).
     */
    public Activity callJs(String bridge, String method, String json) {
        android.webkit.WebView web = top() == null ? null : findWebView(top().getWindow().getDecorView());
        Object target = web == null ? null : shadowOf(web).getJavascriptInterface(bridge);
        if (target == null) {
            throw new IllegalStateException("no JavaScript bridge " + bridge + "\n" + describe());
        }
        Object[] args = json == null ? new Object[0] : new Object[]{json};
        for (java.lang.reflect.Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                // the WebView reaches the bridge's methods whatever the class's access, as here
                m.setAccessible(true);
                Thread call = new Thread(() -> {
                    try {
                        m.invoke(target, args);
                    } catch (ReflectiveOperationException e) {
                        System.out.println("[host] " + bridge + "." + method + " failed:");
                        e.printStackTrace(System.out);
                    }
                }, "JavaBridge");
                call.start();
                try {
                    call.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return settle();
            }
        }
        throw new IllegalStateException("no @JavascriptInterface " + bridge + "." + method + " taking " + args.length + " argument(s)");
    }

    /**
     * The web view on the screen loads the page it was last given, as a browser engine would
     * (under Robolectric a WebView fetches nothing): the page is fetched over HTTP and the
     * screen's WebViewClient and WebChromeClient get onPageStarted, the progress, the page's
     * &lt;title&gt; and onPageFinished. Returns the page's HTML; JavaScript in it does not run.
     */
    public String loadPage() {
        android.webkit.WebView web = findWebView(screenRoot());
        if (web == null) {
            throw new IllegalStateException("no web page\n" + describe());
        }
        org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        String html;
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            try (java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                html = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("page not loaded: " + url, e);
        }
        java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>", java.util.regex.Pattern.DOTALL).matcher(html);
        if (shadow.getWebViewClient() != null) {
            shadow.getWebViewClient().onPageStarted(web, url, null);
        }
        if (shadow.getWebChromeClient() != null) {
            shadow.getWebChromeClient().onProgressChanged(web, 100);
            if (title.find()) {
                shadow.getWebChromeClient().onReceivedTitle(web, android.text.Html.fromHtml(title.group(1)).toString());
            }
        }
        if (shadow.getWebViewClient() != null) {
            shadow.getWebViewClient().onPageFinished(web, url);
        }
        settle();
        return html;
    }

    /** The web view in the part of the screen the user sees (not one on a pager's other page). */
    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup && seen(v)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The back key. */
    public Activity back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        return settle();
    }

    /** The top activity, the dialog over it, every text shown and a toast shown since the last call. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("activity: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (top != null) {
            texts(top.getWindow().getDecorView(), out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (!seen(v)) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                out.append("  ").append(t.toString().replace('\n', ' ')).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append("  [").append(hint).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen (and a dialog over it) into a PNG. */
    public void screenshot(File file) throws Exception {
        Activity top = top();
        if (top == null) {
            return;
        }
        View root = top.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x88, 0, 0, 0);
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
