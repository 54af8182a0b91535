/* Stand-in for the BRTC SDK (org.jaltavia.sdk.model.input, not served by any registry): video
 * encoder settings: resolution, bitrate (kbps), frame rate, codec and orientation mode. */
package org.jaltavia.sdk.model.input;

public class BRTCSendVideoConfig {

    public enum VideoCodec {
        H264, VP8
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15(15), FRAME_RATE_FPS_24(24), FRAME_RATE_FPS_30(30);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum OrientationMode {
        ADAPTIVE, FIXED_LANDSCAPE, FIXED_PORTRAIT
    }

    public static class Resolution {
        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public Resolution resolution = new Resolution(640, 360);
    public int bitrate = 400;
    public int frameRate = FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    public VideoCodec codec = VideoCodec.H264;
    public OrientationMode orientationMode = OrientationMode.ADAPTIVE;

    public boolean configEquals(BRTCSendVideoConfig other) {
        return other != null && resolution.width == other.resolution.width && resolution.height == other.resolution.height
                && bitrate == other.bitrate && frameRate == other.frameRate && codec == other.codec
                && orientationMode == other.orientationMode;
    }

    @Override
    public String toString() {
        return "BRTCSendVideoConfig{" + resolution.width + "x" + resolution.height + ", bitrate=" + bitrate + ", fps="
                + frameRate + ", codec=" + codec + ", orientation=" + orientationMode + "}";
    }
}
