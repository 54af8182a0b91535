/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): where a player
 * window sits in the room (broadcast so every client shows it at the same place). */
package com.baijiayun.livecore.models;

public class LPPlayerViewUpdateModel {

    public static class PlayerPosition {
        public String id;
        public String mediaId;
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
