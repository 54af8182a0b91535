/*
 * Shows the profile of the other side of a one-to-one chat and links to the complaint screen.
 * start passes the account as an intent extra; initView reads it and binds the views, initData
 * renders the profile and subscribes to user-info changes, and onDestroy unsubscribes the same
 * observer. showUserInfo needs the views from initView, so that order must hold.
 */
package com.daldalio.xgjframe.imkit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.user.UserInfoObserver;
import com.daldalio.xgjframe.imkit.business.complain.activity.ComplainActivity;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

import java.util.List;

/**
 * 单聊对方的资料：头像、名字、机构与职务；可投诉该用户
 */
public class P2PInfoActivity extends BaseActivity {

    private static final String EXTRA_KEY_ACCOUNT = "EXTRA_KEY_ACCOUNT";

    private String account;

    private HeadImageView headImage;
    private TextView nameText;
    private TextView extText;

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, P2PInfoActivity.class);
        intent.putExtra(EXTRA_KEY_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_p2p_info;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.imkit_p2p_info));
        account = getIntent().getStringExtra(EXTRA_KEY_ACCOUNT);
        headImage = findViewById(R.id.hiv_head);
        nameText = findViewById(R.id.tv_p2p_info_name);
        extText = findViewById(R.id.tv_p2p_info_ext);
        findViewById(R.id.tv_p2p_info_complain).setOnClickListener(v -> {
            Intent intent = new Intent(P2PInfoActivity.this, ComplainActivity.class);
            // The complaint screen gets the account as session id and the P2P type as its numeric
            // value, not the enum.
            intent.putExtra("EXTRA_KEY_COMPLAIN_SESSION_ID", account);
            intent.putExtra("EXTRA_KEY_COMPLAIN_SESSION_TYPE", SessionTypeEnum.P2P.getValue());
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        showUserInfo();
        // Registered after the first render; the observer is a final field so the same instance
        // can be removed in onDestroy.
        IMKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    @Override
    protected void onDestroy() {
        // false unregisters that same observer, ending updates for this closing screen.
        IMKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        super.onDestroy();
    }

    private void showUserInfo() {
        headImage.loadBuddyAvatar(account);
        nameText.setText(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        // Missing or unparseable extension data gives "", which hides the line below.
        String ext = ExtInfoHelper.getColoredExtUserInfo(UserInfoHelper.getUserExtension(account));
        extText.setText(ext);
        extText.setVisibility(TextUtils.isEmpty(ext) ? View.GONE : View.VISIBLE);
    }

    private final UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // Other users' changes are ignored; a change to this account redraws avatar, name and
            // extra line.
            if (accounts.contains(account)) {
                showUserInfo();
            }
        }
    };
}
