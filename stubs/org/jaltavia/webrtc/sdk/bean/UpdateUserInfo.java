/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk.bean, not served by any registry): the
 * changed attributes of a room member (custom info). */
package org.jaltavia.webrtc.sdk.bean;

public class UpdateUserInfo {
    public String customInfo;
}
