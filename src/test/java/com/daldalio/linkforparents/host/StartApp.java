package com.daldalio.linkforparents.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (not a test; surefire runs it only when named with -Dtest=StartApp).
 * Starts the app as Android would, with the server stand-in, keeps the app's data between runs in
 * target/app-data, follows the app's routing until the screen settles, then does what
 * -Dlfp.do lists (steps split by ';': "tap:<id or text>", "type:<id>=<text>" where <text> "sms:<phone>" is the last SMS code sent to that phone, "swipe", "back"), printing
 * the screen after each step and saving target/screenshots/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.KeepingApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static class KeepingApp extends HostApp {
        @Override
        public void onCreate() {
            keepData = true;
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        System.out.println("[start] server stand-in: " + System.getProperty("lfp.server"));
        host.launch();
        show(host, 0, "start");
        String steps = System.getProperty("lfp.do", "");
        int n = 1;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("tap:")) {
                host.tap(step.substring(4));
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                // "sms:<phone>" is the code the phone received, read from the server stand-in's SMS log.
                host.type(kv[0], kv[1].startsWith("sms:") ? HostApp.server.lastSmsCode(kv[1].substring(4)) : kv[1]);
            } else if (step.equals("swipe")) {
                host.swipe();
            } else if (step.equals("back")) {
                host.back();
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            show(host, n++, step);
        }
        ((HostApp) RuntimeEnvironment.getApplication()).saveData();
    }

    private static void show(AppHost host, int n, String step) throws Exception {
        File png = new File(String.format("target/screenshots/%02d.png", n));
        host.screenshot(png);
        Activity top = host.top();
        System.out.println("[start] after " + step + " (" + png + "):\n" + host.describe());
    }
}
