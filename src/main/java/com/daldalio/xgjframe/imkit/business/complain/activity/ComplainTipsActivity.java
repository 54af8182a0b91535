/*
 * Static page that shows the complaint rules; all content comes from its layout, and it only sets
 * its title.
 */
package com.daldalio.xgjframe.imkit.business.complain.activity;

import android.content.Context;
import android.content.Intent;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.base.BaseActivity;

/**
 * 投诉须知：展示投诉规则的说明页
 */
public class ComplainTipsActivity extends BaseActivity {

    /**
     * Starts without any extras, so any Context may launch it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ComplainTipsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_tips;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.complain_tips));
    }

    @Override
    public void initData() {

    }
}
