package com.daldalio.xgjframe.imkit.api;

/**
 * IMKit 配置项
 */
public class IMKitOptions {

    /**
     * 是否处理对方发来的"正在输入"命令通知（单聊界面提示"对方正在输入..."）
     */
    public boolean typeCommandEnable = true;

    /**
     * 文本消息的最大长度
     */
    public int maxInputTextLength = 5000;

    /**
     * app的缓存目录（图片、音频、日志、临时文件），为空时用应用的外部缓存目录
     */
    public String appCacheDir;
}
