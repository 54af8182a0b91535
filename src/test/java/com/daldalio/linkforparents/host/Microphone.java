package com.daldalio.linkforparents.host;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import server.Mp4;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The phone's microphone: Robolectric's MediaRecorder writes nothing, while a phone's leaves the
 * recording in the output file. When a started recorder that was asked for MPEG-4 stops, its file
 * holds a silent MPEG-4 audio file (ftyp M4A and a movie header giving the recorded length).
 * Registered in robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {

    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        boolean recording = getState() == STATE_RECORDING;
        super.stop();
        if (!recording || getOutputPath() == null || getOutputFormat() != MediaRecorder.OutputFormat.MPEG_4) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(Mp4.silentAudio((int) (System.currentTimeMillis() - startedAt)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
