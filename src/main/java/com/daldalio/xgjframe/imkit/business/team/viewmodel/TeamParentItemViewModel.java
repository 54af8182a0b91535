/*
 * Item view model for one parent row under a student, bound through BaseItemViewModel.
 * bindViewModelAndEntity saves the parent's account, builds the label and shows the arrow based on
 * the adapter's teacher-login flag. The click command uses the saved account and checks the
 * adapter's flag again at the moment of the tap. Both the label and the click depend on adapter
 * state.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.databinding.ListItemTeamParentBinding;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.team.adapter.TeamParentAdapter;
import com.daldalio.xgjframe.imkit.business.team.entity.TeamParent;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 学员的一位家长：名字显示为“学员名+称谓”（如“小明爸爸”），老师登录时可点击与家长单聊
 */
public class TeamParentItemViewModel extends BaseItemViewModel<TeamParentAdapter, ListItemTeamParentBinding, TeamParent> {

    public ObservableField<String> nameText = new ObservableField<>("");
    public ObservableInt arrowVisible = new ObservableInt(View.GONE);

    /**
     * Saved at bind time so a tap opens a chat with the parent this row currently shows.
     */
    private String accountId;

    public TeamParentItemViewModel(@NonNull Context context, TeamParentAdapter adapter) {
        super(context, adapter);
    }

    public BindingCommand onItemClickCommand = new BindingCommand(() -> {
        // 只有老师可以与家长单聊
        if (getAdapter().isTeacherLogin() && !TextUtils.isEmpty(accountId)) {
            // Also needs a non-empty account, so a parent without account_id does nothing when
            // tapped.
            IMKit.startP2PSession(context, accountId);
        }
    });

    @Override
    public void bindViewModelAndEntity(ListItemTeamParentBinding binding, TeamParent entity, int position) {
        accountId = entity.getAccountId();
        String studentName = getAdapter().getStudentName();
        // Student "小明" with appellation "爸爸" shows "小明爸爸". If either one is empty, the parent's
        // own name is shown.
        if (!TextUtils.isEmpty(studentName) && !TextUtils.isEmpty(entity.getAppellation())) {
            nameText.set(studentName + entity.getAppellation());
        } else {
            nameText.set(entity.getName());
        }
        // Same condition as the click, so the arrow appears only on rows that can open a chat.
        arrowVisible.set(getAdapter().isTeacherLogin() ? View.VISIBLE : View.GONE);
        // The avatar is loaded straight from the parent's avatar string.
        binding.hivHead.loadAvatar(entity.getAvatar());
    }
}
