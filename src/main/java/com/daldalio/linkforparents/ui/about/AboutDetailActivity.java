/*
 * About-detail screen that shows a text fetched by AboutDetailViewModel, titled with the
 * customized app name.
 */
package com.daldalio.linkforparents.ui.about;

import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityAboutDetailBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

/**
 * 关于我们 Detail Activity
 */
public class AboutDetailActivity extends XgjMvvmActivity<ActivityAboutDetailBinding, AboutDetailViewModel> {
    @Override
    public AboutDetailViewModel getViewModel() {
        // The view model is built through AppViewModelFactory because its constructor also takes
        // an AppRepository.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(AboutDetailViewModel.class);
    }

    @Override
    public void initView() {
        setTitle("关于" + CustomizeManager.getCustomizeAppName());
    }

    @Override
    public void initData() {
        // Starts the request whose result fills detailInfo, which the layout shows.
        mViewModel.getData();
    }

    @Override
    public int getBindingVariable() {
        return BR.aboutDetailViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_detail;
    }
}
