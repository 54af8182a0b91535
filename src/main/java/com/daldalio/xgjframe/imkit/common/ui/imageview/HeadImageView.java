/*
 * Image view that shows round avatars for user addresses, IM accounts and groups. All three entry
 * points end in load. For an empty address, load drops any Glide request for the view and shows a
 * default drawable. Otherwise it loads the address with a circle crop, using the same default as
 * placeholder and error image. Groups use their own default drawable, and users use the head
 * default.
 */
package com.daldalio.xgjframe.imkit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.api.IMKit;

/**
 * 圆形头像：用户头像、IM帐号的头像、群头像
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按地址加载头像，地址为空时显示默认头像
     */
    public void loadAvatar(String url) {
        load(url, R.drawable.icon_head_default);
    }

    /**
     * 加载IM帐号的头像（云信用户资料中的头像），本地没有资料时先显示默认头像，资料取到后由用户资料观察者刷新
     */
    public void loadBuddyAvatar(String account) {
        // An empty account skips the provider. A missing local profile and a missing avatar both
        // end in the default head image.
        NimUserInfo userInfo = TextUtils.isEmpty(account) ? null : IMKit.getUserInfoProvider().getUserInfo(account);
        loadAvatar(userInfo != null ? userInfo.getAvatar() : null);
    }

    /**
     * 加载群头像，群为空或没有头像时显示默认群头像
     */
    public void loadTeamIconByTeam(Team team) {
        load(team != null ? team.getIcon() : null, R.drawable.imkit_icon_team_default);
    }

    private void load(String url, @DrawableRes int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            // Clearing first stops an earlier request for this view from finishing later and
            // replacing the default image.
            Glide.with(getContext()).clear(this);
            setImageResource(defaultResId);
            return;
        }
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(defaultResId)
                        .error(defaultResId))
                .into(this);
    }
}
