/*
 * Item view model for one cell in a horizontal avatar strip. A null entity marks the trailing
 * "more" cell: the avatar is hidden and the icon is shown. Any other entity shows its avatar
 * instead. Each branch sets both visibilities, so a cell never keeps the other branch's state from
 * an earlier bind.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.databinding.ListItemTeamStudentHorizontalBinding;
import com.daldalio.xgjframe.imkit.business.team.entity.TeamStudent;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 横向头像列表中的一格：有成员时显示头像；成员为null的格子是末尾的“更多”图标
 */
public class TeamStudentHorizontalItemViewModel extends BaseItemViewModel<RecyclerView.Adapter<?>, ListItemTeamStudentHorizontalBinding, TeamStudent> {

    public ObservableInt avatarVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt iconVisible = new ObservableInt(View.GONE);

    public TeamStudentHorizontalItemViewModel(@NonNull Context context, RecyclerView.Adapter<?> adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemTeamStudentHorizontalBinding binding, TeamStudent entity, int position) {
        if (entity == null) {
            avatarVisible.set(View.GONE);
            iconVisible.set(View.VISIBLE);
        } else {
            avatarVisible.set(View.VISIBLE);
            iconVisible.set(View.GONE);
            binding.hivHead.loadAvatar(entity.getAvatar());
        }
        // Sets this view model on the binding and runs pending bindings right away, so the
        // visibility changes take effect during this bind instead of on a later frame.
        binding.setItemViewModel(this);
        binding.executePendingBindings();
    }
}
