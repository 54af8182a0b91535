/* Stand-in for the data-binding mapper of the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not
 * served by any registry): none of its data-bound layouts is in this build (RankingAdapter's
 * BjyBaseAnswerWindowRankingItemBinding is a view binding bound directly, not through a mapper), so it
 * maps nothing and has no dependencies. */
package com.baijiayun.liveuibase;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
