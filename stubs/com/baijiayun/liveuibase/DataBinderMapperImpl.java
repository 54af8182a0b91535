/* Stand-in for the data-binding mapper of the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not
 * served by any registry): none of its data-bound layouts is in this build (RankingAdapter's
 * BjyBaseAnswerWindowRankingItemBinding is a view binding bound directly, not through a mapper), so it
 * maps nothing and has no dependencies, like the adapters library's mapper it extends. */
package com.baijiayun.liveuibase;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
