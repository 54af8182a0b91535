/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): the beauty
 * filter of local camera video (VloudClient.getVloudBeautyManager). No filter setting is called in
 * this app, and no camera pipeline is rebuilt, so it holds nothing. */
package org.jaltavia.webrtc.sdk;

public class VloudBeautyManager {
}
