/* Stand-in for the data-binding mapper of the BaiJiaYun live UI library (com.baijiayun.live.ui, not served
 * by any registry; the app calls only its LiveSDKWithUI entry): none of its data-bound layouts is in this
 * build, so, like the adapters library's mapper it extends, it maps nothing and has no dependencies. */
package com.baijiayun.live.ui;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
