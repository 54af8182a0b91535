/*
 * Confirmation dialog for a share: it shows the target's name and avatar, takes an optional note,
 * and reports send or cancel to OnShareDialogListener. Both callbacks receive the session it was
 * constructed for.
 */
package com.daldalio.linkforparents.ui.share;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.daldalio.linkforparents.R;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;
import com.daldalio.xgjframe.imkit.common.util.sys.ScreenUtil;

import java.util.Objects;

/**
 * 分享消息自定义弹窗
 */
public class ShareReceiveAlertDialog extends AlertDialog{

    /**
     * Fixed at construction and passed back unchanged in onShareSend.
     */
    private String sessionId;
    private SessionTypeEnum sessionType;
    private OnShareDialogListener onShareDialogListener;

    public void setOnShareDialogListener(OnShareDialogListener onShareDialogListener) {
        this.onShareDialogListener = onShareDialogListener;
    }

    public ShareReceiveAlertDialog(Context context, String sessionId, SessionTypeEnum type) {
        super(context, R.style.DialogDefaultStyle);
        this.sessionId = sessionId;
        this.sessionType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_receive);

        LinearLayout dialogContainer = (LinearLayout) findViewById(R.id.dialog_container);
        ViewGroup.LayoutParams layoutParams = dialogContainer.getLayoutParams();
        // Overrides the layout's width with ScreenUtil's dialog width before the dialog is shown.
        layoutParams.width = ScreenUtil.getDialogWidth();
        dialogContainer.setLayoutParams(layoutParams);

        // AlertDialog can keep its window from taking input-method focus; clearing the flag lets
        // the soft keyboard appear for the note field. requireNonNull throws if the dialog has no
        // window.
        Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView nameView = findViewById(R.id.tv_name);
        HeadImageView headIcon = findViewById(R.id.hiv_head);

        nameView.setText(UserInfoHelper.getUserTitleName(sessionId, sessionType));
        // Only P2P and Team sessions get an avatar; any other session type shows the name alone.
        if (sessionType == SessionTypeEnum.P2P) {
            headIcon.loadBuddyAvatar(sessionId);
        } else if (sessionType == SessionTypeEnum.Team) {
            headIcon.loadTeamIconByTeam(IMKit.getTeamProvider().getTeamById(sessionId));
        }
        EditText contentText = findViewById(R.id.et_content);
        // The filter caps the typed note at the IM kit's maxInputTextLength characters.
        contentText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(IMKit.getOptions().maxInputTextLength) {
                }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShareDialogListener != null){
                    // The note is trimmed, so whitespace-only input reaches the activity as empty
                    // and sends no text message.
                    onShareDialogListener.onShareSend(contentText.getText().toString().trim(), sessionId, sessionType);
                    // Both buttons dismiss only when a listener is set; without one, taps do
                    // nothing.
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShareDialogListener != null){
                    onShareDialogListener.onShareCancel();
                    dismiss();
                }
            }
        });
    }

    public interface OnShareDialogListener {
        void onShareSend(String content, String sessionId, SessionTypeEnum type);
        void onShareCancel();
    }

}
