/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the teacher's
 * roll call: the student has `time` seconds to answer through RollCall.call(). */
package com.baijiayun.livecore.listener;

public interface OnPhoneRollCallListener {

    void onRollCall(int time, RollCall rollCall);

    void onRollCallTimeOut();

    interface RollCall {
        void call();
    }
}
