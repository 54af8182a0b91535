/* Stand-in for BaiJiaYun's repackaged Glide (com.baijiayun.glide, not served by any registry): the animation
 * a resource is shown with (none in this build: targets receive null). */
package com.baijiayun.glide.request.transition;

public interface Transition<R> {
}
