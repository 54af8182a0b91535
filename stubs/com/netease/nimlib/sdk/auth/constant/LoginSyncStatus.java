/* Stand-in for the NetEase NIM SDK (not served by any registry): phases of the data sync after a log-in. */
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus {
    BEGIN_SYNC,
    SYNC_COMPLETED
}
