/* Stand-in for the BaiJiaYun WebRTC fork (com.baijiayun, not served by any registry): receiver of
 * native log messages (installed with VloudClient.setLoggable). */
package com.baijiayun;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
