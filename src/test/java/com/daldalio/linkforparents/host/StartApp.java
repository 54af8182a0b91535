package com.daldalio.linkforparents.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.daldalio.xgjframe.network.ServerHost;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The README's start command (not a test; surefire runs it only when named with -Dtest=StartApp).
 * Starts the app as Android would, with the server stand-in, keeps the app's data between runs in
 * target/app-data, follows the app's routing until the screen settles, then does what
 * -Dlfp.do lists (steps split by ';': "tap:<id or text>", "type:<id>=<text>" where <text> "sms:<phone>" is the last SMS code sent to that phone and "captcha:<phone>" the text of its captcha image, "swipe", "scroll:<text>" (scroll until it is on the screen), "back", "page" (the web view on top loads its page),
 * "longtap:<id or text>", "tapnear:<text>=<id or text>" (tap the view in the row showing <text>), "allow"/"deny" (the system's permission prompt), "scan:<text>" (the camera scanner on top reads it),
 * "camera:<who>" (the phone's camera app, which takes the pictures a photo picker asks for, is pointed at someone),
 * "im:<from>><to>=<text>" (an IM account such as lfp_teacher_zhang sends a text to an account or to "team:<id>"),
 * "link:<uri>" (another app opens the link), "share:<mime>=<text or files>" (another app shares a text, or files of this
 * computer split by ',', one by SEND, several by SEND_MULTIPLE), "js:<bridge>.<method>(<json>)" (the page on top calls its bridge; "$ID" in
 * the JSON is the last "ID" the app handed a page),
 * "leave"/"comeback" (the home key, the return to the app) and "notification:<text>" (the notification showing it is tapped)), printing
 * the screen and the JavaScript the app ran in its pages after each step and saving target/screenshots/NN.png.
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
        // the phone's camera app, which the app's photo pickers open ("camera:<who>" points it at someone),
        // its calendar and WeChat
        Camera camera = new Camera();
        CalendarProvider.install();
        AppHost host = new AppHost().install(camera).install(new WeChat());
        // the phone's video decoder (Robolectric has none): a video the network or the phone holds
        // plays for the length its MP4 header gives
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String at = ReflectionHelpers.getField(source, "dataSource");
            try {
                int ms = mp4Millis(at.startsWith("http") ? ServerFiles.get(ServerHost.resolve(at))
                        : new File(at).isFile() ? Files.readAllBytes(new File(at).toPath()) : null);
                return ms < 0 ? null : new ShadowMediaPlayer.MediaInfo(ms, 0);
            } catch (java.io.IOException e) {
                return null;
            }
        });
        System.out.println("[start] server stand-in: " + System.getProperty("lfp.server"));
        try {
            host.launch();
            show(host, 0, "start");
            steps(host, camera);
        } finally {
            // kept as a device keeps it, also when a step could not be done
            ((HostApp) RuntimeEnvironment.getApplication()).saveData();
        }
    }

    /** The last "ID" the app handed a page: "$ID" in a js: step's JSON. */
    private static String lastId = "";

    private static void steps(AppHost host, Camera camera) throws Exception {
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
                // "sms:<phone>" is the code the phone received, read from the server stand-in's SMS log;
                // "captcha:<phone>" the text on the captcha image shown for that phone.
                host.type(kv[0], kv[1].startsWith("sms:") ? HostApp.server.lastSmsCode(kv[1].substring(4))
                        : kv[1].startsWith("captcha:") ? HostApp.server.captchaText(kv[1].substring(8)) : kv[1]);
            } else if (step.equals("swipe")) {
                host.swipe();
            } else if (step.startsWith("scroll:")) {
                host.scrollTo(step.substring(7));
            } else if (step.equals("back")) {
                host.back();
            } else if (step.equals("page")) {
                // the web view on top loads its page as a browser engine would; its text is printed
                System.out.println("[start] page: " + android.text.Html.fromHtml(host.loadPage()).toString().replaceAll("\\s+", " ").trim());
            } else if (step.startsWith("tapnear:")) {
                String[] kv = step.substring(8).split("=", 2);
                host.tapNear(kv[0], kv[1]);
            } else if (step.startsWith("longtap:")) {
                host.longTap(step.substring(8));
            } else if (step.equals("allow") || step.equals("deny")) {
                // the system's permission prompt
                host.answerPermissions(step.equals("allow"));
            } else if (step.startsWith("camera:")) {
                camera.pointAt(step.substring(7));
            } else if (step.startsWith("scan:")) {
                // the camera's code scanner (zxing's CaptureActivity) reads this text
                host.finishWithResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                        .putExtra(Intents.Scan.RESULT, step.substring(5)).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
            } else if (step.startsWith("im:")) {
                // another IM account (a teacher) sends a text through the server stand-in's IM side:
                // "im:<from>><to>=<text>", <to> an account or "team:<team id>"
                String[] kv = step.substring(3).split("=", 2);
                String[] fromTo = kv[0].split(">", 2);
                boolean team = fromTo[1].startsWith("team:");
                HostApp.server.imSendText(fromTo[0], team ? fromTo[1].substring(5) : fromTo[1], team ? 1 : 0, kv[1]);
                host.settle();
            } else if (step.startsWith("link:")) {
                host.fromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))).addCategory(Intent.CATEGORY_BROWSABLE));
            } else if (step.startsWith("share:")) {
                host.fromOutside(share(step.substring(6)));
            } else if (step.startsWith("js:")) {
                Matcher call = Pattern.compile("([^.]+)\\.(\\w+)\\((.*)\\)", Pattern.DOTALL).matcher(step.substring(3));
                if (!call.matches()) {
                    throw new IllegalArgumentException("not <bridge>.<method>(<json>): " + step);
                }
                host.callJs(call.group(1), call.group(2), call.group(3).isEmpty() ? null : call.group(3).replace("$ID", lastId));
            } else if (step.equals("leave")) {
                host.leave();
            } else if (step.equals("comeback")) {
                host.comeBack();
            } else if (step.startsWith("notification:")) {
                host.tapNotification(step.substring(13));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            show(host, n++, step);
        }
    }

    /**
     * What another app shares: "<mime>=<text>" for a text type, else "<mime>=<file>[,<file>…]", files of
     * this computer that the other app has on the phone's shared storage (Pictures/), as a file uri.
     */
    private static Intent share(String what) throws Exception {
        String[] kv = what.split("=", 2);
        if (kv[0].startsWith("text/")) {
            return new Intent(Intent.ACTION_SEND).setType(kv[0]).putExtra(Intent.EXTRA_TEXT, kv[1]);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String name : kv[1].split(",")) {
            File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + new File(name.trim()).getName());
            file.getParentFile().mkdirs();
            Files.copy(new File(name.trim()).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            uris.add(Uri.fromFile(file));
        }
        return uris.size() == 1 ? new Intent(Intent.ACTION_SEND).setType(kv[0]).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).setType(kv[0]).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    }

    /** The length an MP4's movie header (mvhd) gives, in ms; -1 when there is none. */
    private static int mp4Millis(byte[] b) {
        for (int i = 0; b != null && i + 32 <= b.length; i++) {
            if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                ByteBuffer header = ByteBuffer.wrap(b, i + 4, b.length - i - 4);
                boolean v1 = header.get() == 1;
                header.position(header.position() + 3 + (v1 ? 16 : 8));
                long scale = header.getInt() & 0xffffffffL;
                long duration = v1 ? header.getLong() : header.getInt() & 0xffffffffL;
                return scale == 0 ? -1 : (int) (duration * 1000 / scale);
            }
        }
        return -1;
    }

    private static void show(AppHost host, int n, String step) throws Exception {
        File png = new File(String.format("target/screenshots/%02d.png", n));
        host.screenshot(png);
        System.out.println("[start] after " + step + " (" + png + "):\n" + host.describe());
        // what the app answered the page since the last step
        for (String script : PageScripts.take()) {
            System.out.println("[page] " + script);
            Matcher id = Pattern.compile("\"ID\":\"([^\"]+)\"").matcher(script);
            while (id.find()) {
                lastId = id.group(1);
            }
        }
    }
}
