package com.daldalio.linkforparents.host;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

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
        // the movie header (version 0): times, timescale 1000, duration in ms, rate 1.0, volume 1.0,
        // the identity matrix and the next track id
        ByteBuffer mvhd = ByteBuffer.allocate(108);
        mvhd.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt((int) (System.currentTimeMillis() - startedAt)).putInt(0x00010000).putShort((short) 0x0100);
        mvhd.putInt(44, 0x00010000).putInt(60, 0x00010000).putInt(76, 0x40000000).putInt(104, 1);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0, 'M', '4', 'A', ' '});
            out.write(ByteBuffer.allocate(8).putInt(116).put("moov".getBytes()).array());
            out.write(mvhd.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
