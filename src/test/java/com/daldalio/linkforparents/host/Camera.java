package com.daldalio.linkforparents.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The device's camera app: it handles MediaStore.ACTION_IMAGE_CAPTURE and, as a camera does with
 * EXTRA_OUTPUT, writes the JPEG it takes to the given Uri and returns RESULT_OK without data. The
 * picture shows whoever stands in front of it ({@link #pointAt}); the same person gives the same
 * picture, another person a different one.
 */
public class Camera implements AppHost.OutsideApp {

    private String subject = "";

    public Camera() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.camera2";
        info.activityInfo.name = "com.android.camera.CaptureActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), info);
    }

    /** The person the next pictures show. */
    public Camera pointAt(String subject) {
        this.subject = subject;
        return this;
    }

    @Override
    public boolean handles(Intent intent) {
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
    }

    @Override
    public Instrumentation.ActivityResult answer(Intent intent) {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A picture of one colour per person (drawing needs native graphics, which the host lacks on Java 17)
        int hash = subject.hashCode();
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(hash & 0xff, (hash >> 8) & 0xff, (hash >> 16) & 0xff));
        try {
            OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output);
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            try {
                out.close();
            } catch (RuntimeException e) {
                // Robolectric cannot release the file descriptor on Java 17 without
                // --add-opens java.base/java.io; the picture is already written (unbuffered).
            }
        } catch (IOException e) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
        }
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, null);
    }
}
