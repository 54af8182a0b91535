/* Stand-in for the BaiJiaHuLian websocket client state (com.baijiahulian.common.networkv2_ws, not served by
 * any registry): the connection states of the blive room-server client. */
package com.baijiahulian.common.networkv2_ws.common;

public enum BJNetworkClientState {
    Offline,
    Connecting,
    Connected
}
