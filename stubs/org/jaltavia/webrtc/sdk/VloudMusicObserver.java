/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): progress
 * of a background music track played into the room. */
package org.jaltavia.webrtc.sdk;

public interface VloudMusicObserver {
    void onStart(int id, int errCode);

    void onComplete(int id, int errCode);
}
