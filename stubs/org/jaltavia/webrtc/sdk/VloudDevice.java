/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): the
 * device description a client reports on join (model, OS, SDK version). */
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.os.Build;

public class VloudDevice {
    private final String packageName;
    private final String sdkVersion;

    public VloudDevice(Context context, String sdkVersion) {
        this.packageName = context.getPackageName();
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", app " + packageName
                + ", sdk " + sdkVersion;
    }
}
