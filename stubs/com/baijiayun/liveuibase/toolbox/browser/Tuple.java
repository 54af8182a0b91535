/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): the
 * four values BrowserWindow (first commit) reports when its window moves or is scaled:
 * ("move"|"scale", window id, x|width, y|height). */
package com.baijiayun.liveuibase.toolbox.browser;

public class Tuple<A, B, C, D> {

    public final A first;
    public final B second;
    public final C third;
    public final D fourth;

    public Tuple(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
