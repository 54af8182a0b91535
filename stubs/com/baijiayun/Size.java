/* Stand-in for the BaiJiaYun WebRTC fork (com.baijiayun, not served by any registry): a width x
 * height pair (capture sizes). */
package com.baijiayun;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
