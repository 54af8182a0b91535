/* Stand-in for the BRTC SDK (org.jaltavia.sdk.utils, not served by any registry): maps an engine
 * failure code (positive) to a BRTC error code (negative, as onError reports them); codes that are
 * already negative pass unchanged. */
package org.jaltavia.sdk.utils;

public class TransErrorCode {
    public static int TranErrorCodeFromFailedCode(int code) {
        return code > 0 ? -code : code;
    }
}
