/*
 * Hosts the contact list fragment with a back button and passes on whether the list is being used
 * to pick a share or forward target. initView reads that flag from the intent before adding the
 * fragment, so the fragment's arguments carry it. While the activity is alive it listens on the
 * EventBus and closes when an event with code 5 arrives, which the fragment posts once a contact
 * has been picked in share mode.
 */
package com.daldalio.linkforparents.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daldalio.linkforparents.R;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.eventbus.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListActivity extends BaseActivity {

    /**
     * The flag travels under the same key the activity reads back in parseIntent and then passes
     * on to the fragment.
     */
    public static void start(Context context, boolean fromShareOrForward) {
        Intent intent = new Intent(context, ContactListActivity.class);
        intent.putExtra("EXTRA_KEY_SHARE_OR_FORWARD", fromShareOrForward);
        context.startActivity(intent);
    }

    private boolean fromShareOrForward = false; //是否来自分享/转发，选择联系人

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initView() {
        parseIntent();
        addFragment();
    }

    private void parseIntent() {
        fromShareOrForward = getIntent().getBooleanExtra("EXTRA_KEY_SHARE_OR_FORWARD", false);
    }

    private void addFragment() {
        Bundle bundle = new Bundle();
        // Hosted here, the fragment shows a back icon and uses the smaller toolbar title size.
        bundle.putBoolean("EXTRA_KEY_CONTACT_FRAGMENT_WITH_BACK", true);
        bundle.putBoolean("EXTRA_KEY_SHARE_OR_FORWARD", fromShareOrForward);
        ContactListFragment contactListFragment = new ContactListFragment();
        contactListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, contactListFragment).commit();
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResult(EventMsg event) {
        switch (event.getCode()) {
            case 5: //已选择分享的联系人
                finish();
                break;
        }
    }
}
