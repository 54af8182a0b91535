/*
 * About screen bound to AboutViewModel through data binding; the overrides supply the layout,
 * binding variable and view model. initView titles the screen with the customized app name, and
 * initData makes the view model fill its bound fields.
 */
package com.daldalio.linkforparents.ui.about;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityAboutBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

/**
 * 关于我们Activity
 */
public class AboutActivity extends XgjMvvmActivity<ActivityAboutBinding, AboutViewModel> {
    @Override
    public AboutViewModel getViewModel() {
        return provideViewModel(AboutViewModel.class);
    }

    @Override
    public void initView() {
        // The title is the About prefix followed by the customized app name.
        setTitle("关于" + CustomizeManager.getCustomizeAppName());
    }

    @Override
    public void initData() {
        // Without this call the bound fields keep their initial empty values.
        mViewModel.init();
    }

    @Override
    public int getBindingVariable() {
        return BR.aboutViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
