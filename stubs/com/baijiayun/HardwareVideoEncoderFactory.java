/* Stand-in for the BaiJiaYun WebRTC fork (com.baijiayun, not served by any registry): the device
 * models (MANUFACTURER+MODEL) on which H264 hardware encoding is not used. */
package com.baijiayun;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HardwareVideoEncoderFactory {
    public static final List<String> H264_HW_EXCEPTION_MODELS = new CopyOnWriteArrayList<>();
}
