/* Stand-in for the BRTC SDK (org.jaltavia.sdk.utils, not served by any registry): conversions
 * between engine values and BRTC values (log levels, user/page info, network quality). */
package org.jaltavia.sdk.utils;

import android.util.Log;

import com.baijiayun.Logging;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.bean.UserDetailInfo;

public class LogConverter {

    /** 该级别下是否输出此条原生日志 */
    public static boolean compareLogLevel(BRTCDef.BRTCLogLevel level, Logging.Severity severity) {
        if (level == BRTCDef.BRTCLogLevel.BRTCLogLevelNone || severity == Logging.Severity.LS_NONE) return false;
        return severity.ordinal() >= toSeverity(level).ordinal();
    }

    private static Logging.Severity toSeverity(BRTCDef.BRTCLogLevel level) {
        switch (level) {
            case BRTCLogLevelInfo:
                return Logging.Severity.LS_INFO;
            case BRTCLogLevelWarn:
                return Logging.Severity.LS_WARNING;
            case BRTCLogLevelError:
                return Logging.Severity.LS_ERROR;
            default:
                return Logging.Severity.LS_VERBOSE;
        }
    }

    /** 0..5 依次为 Verbose..None，越界取最近的一端 */
    public static BRTCDef.BRTCLogLevel convertIntToBRTCLogLevel(int level) {
        BRTCDef.BRTCLogLevel[] levels = BRTCDef.BRTCLogLevel.values();
        return levels[Math.max(0, Math.min(levels.length - 1, level))];
    }

    /** 对应 android.util.Log 的级别 */
    public static int convertToLogUtilLogLevel(BRTCDef.BRTCLogLevel level) {
        switch (level) {
            case BRTCLogLevelVerbose:
                return Log.VERBOSE;
            case BRTCLogLevelDebug:
                return Log.DEBUG;
            case BRTCLogLevelInfo:
                return Log.INFO;
            case BRTCLogLevelWarn:
                return Log.WARN;
            case BRTCLogLevelError:
                return Log.ERROR;
            default:
                return Log.ASSERT + 1;
        }
    }

    /** 设备状态 0..5 转为网络质量 0(未知)..6(断开)，越界为未知 */
    public static int convertToBRTCNetworkQuality(int deviceState) {
        return deviceState >= 0 && deviceState <= 5 ? deviceState + 1 : 0;
    }

    public static BRTCDef.BRTCPageUpdateInfo convertToBRTCPageUpdateInfo(UserDetailInfo[] infos, int userNum) {
        BRTCDef.BRTCPageUpdateInfo page = new BRTCDef.BRTCPageUpdateInfo();
        for (UserDetailInfo info : infos) if (info.userId != null) page.userIds.add(info.userId);
        page.userCount = userNum;
        return page;
    }

    /** 用户的流信息；streamId 为空时取其第一路流 */
    public static BRTCStream convertToBRTCStream(UserDetailInfo info, String streamId) {
        String id = streamId != null ? streamId : (info.streamIds != null && info.streamIds.length > 0 ? info.streamIds[0] : null);
        BRTCStream stream = new BRTCStream(info.userId, id, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.getValue());
        stream.hasAudio = id != null && !id.contains("screen");
        stream.hasVideo = id != null;
        return stream;
    }
}
