/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): one
 * background music track to play: id, file path, loop count, whether it is published. */
package org.jaltavia.webrtc.sdk;

public class VloudMusicParam {
    public int id;
    public String path;
    public int loopCount;
    public boolean publish;
}
