/* Stand-in for the BRTC SDK (org.jaltavia.sdk.model.input, not served by any registry): audio
 * encoder and processing settings (codec, bitrate in kbps, AEC/NS/AGC switches). */
package org.jaltavia.sdk.model.input;

public class BRTCSendAudioConfig {

    public enum AudioCodec {
        OPUS
    }

    public AudioCodec codec = AudioCodec.OPUS;
    public int bitrate = 32;
    public boolean enableAec = true;
    public boolean enableNs = true;
    public boolean enableAgc = true;
    public boolean enableHighpassFilter = true;
    public boolean enableDaAec = true;
    public boolean enableAec3 = true;
    public boolean enableAEC3ExternalDelayEstimator = true;
    public boolean enableAecDumpFile;
    public boolean enableAgc2;
    public int valueAgc2GainDb;

    @Override
    public String toString() {
        return "BRTCSendAudioConfig{codec=" + codec + ", bitrate=" + bitrate + ", aec=" + enableAec + ", ns=" + enableNs
                + ", agc=" + enableAgc + ", highpass=" + enableHighpassFilter + ", daaec=" + enableDaAec + ", aec3="
                + enableAec3 + ", aec3ExtDelay=" + enableAEC3ExternalDelayEstimator + ", aecDump=" + enableAecDumpFile
                + ", agc2=" + enableAgc2 + "/" + valueAgc2GainDb + "dB}";
    }
}
