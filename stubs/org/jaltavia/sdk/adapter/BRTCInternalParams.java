/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter, not served by any registry): the params the
 * adapter works with: the public room params plus the engine settings (role, room type, loss and
 * retry tuning, proxies) and the context the engine is created with. BRTC.enterRoom fills one from
 * BRTCParams (userSig becomes token). */
package org.jaltavia.sdk.adapter;

import android.content.Context;

import org.jaltavia.sdk.BRTCDef;

public class BRTCInternalParams extends BRTCDef.BRTCParams {

    public enum BRTCRoomType {
        NORMAL, BIG
    }

    public Context context;
    public String token;
    public BRTCDef.BRTCRoleType role = BRTCDef.BRTCRoleType.BRTCRoleAnchor;
    public BRTCRoomType roomType = BRTCRoomType.NORMAL;
    /** 静默进房：不通知房间内其他人 */
    public boolean silecne;
    public String extraParams;
    public String services;
    public int videoLoss;
    public int audioLoss;
    public int downVideoLoss;
    public int downAudioLoss;
    public int videoFrameRate = 15;
    public int videoInterval;
    public int audioInterval;
    public int retryInterval = 2000;
    public int retryTimes = 3;
    public long timestampDiff;
    public boolean isSpeedConnect;
    public boolean enableLogReport;
    public int audioRedundancy;

    public BRTCInternalParams() {
    }

    public BRTCInternalParams(BRTCDef.BRTCParams params) {
        super(params.appId, params.roomId, params.userId, params.userSig);
        this.token = params.userSig;
    }
}
