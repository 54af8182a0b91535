/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a queue that
 * drops its oldest elements beyond a size limit. */
package com.baijiayun.livecore.utils;

import java.util.LinkedList;

public class LimitedQueue<E> extends LinkedList<E> {

    private final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        while (size() > limit) {
            super.remove();
        }
        return true;
    }
}
