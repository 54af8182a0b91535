/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): an error with the
 * SDK's negative code and a message; getNewError(code) gives the message the SDK keeps for that code. */
package com.baijiayun.blive.context;

public class BLiveError {

    private final int code;
    private final String message;

    public BLiveError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static BLiveError getNewError(int code) {
        return new BLiveError(code, messageOf(code));
    }

    public static BLiveError getNewError(int code, String message) {
        return new BLiveError(code, message);
    }

    /** 请求异常统一为 -2，消息取异常信息 */
    public static BLiveError getNewError(Throwable throwable) {
        return new BLiveError(-2, throwable.getMessage());
    }

    private static String messageOf(int code) {
        switch (code) {
            case -1: return "网络连接失败";
            case -5: return "房间服务配置错误";
            case -6: return "房间服务地址为空";
            case -7: return "roomserver登录失败";
            case -11: return "rs服务已断开，请确认网络连接，并尝试重连";
            case -15: return "获取房间token失败";
            case -48: return "房间服务地址无法连接";
            case -69: return "音视频服务出错";
            case -70: return "已离开音视频房间";
            case -71: return "合流地址出错";
            default: return "未知错误";
        }
    }

    @Override
    public String toString() {
        return "BLiveError{" + code + ", " + message + "}";
    }
}
