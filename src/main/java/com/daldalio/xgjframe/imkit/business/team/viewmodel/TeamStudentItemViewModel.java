/*
 * Binds one student row of the class group list. It fills the observable fields from a
 * TeamStudent, loads the avatar, and builds a nested list of that student's parents inside the
 * row. The arrow shows only when the student has at least one parent. A row click opens or closes
 * the parent list only while the arrow is visible. Each bind sets the parent list back to closed,
 * so a row always starts collapsed.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.databinding.ListItemTeamStudentBinding;
import com.daldalio.xgjframe.imkit.business.team.adapter.TeamParentAdapter;
import com.daldalio.xgjframe.imkit.business.team.adapter.TeamStudentAdapter;
import com.daldalio.xgjframe.imkit.business.team.entity.TeamStudent;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 班级群的一名学员：头像、名字、未绑定标记；有家长时显示箭头，点击展开/收起家长列表
 */
public class TeamStudentItemViewModel extends BaseItemViewModel<TeamStudentAdapter, ListItemTeamStudentBinding, TeamStudent> {

    public ObservableField<String> nameText = new ObservableField<>("");
    /**
     * Shows the unbound marker when entity.isBind() is false. The layout reads these four fields
     * through setItemViewModel.
     */
    public ObservableInt unbindVisible = new ObservableInt(View.GONE);
    public ObservableInt arrowVisible = new ObservableInt(View.GONE);
    public ObservableInt parentsVisible = new ObservableInt(View.GONE);

    public TeamStudentItemViewModel(@NonNull Context context, TeamStudentAdapter adapter) {
        super(context, adapter);
    }

    /**
     * Rows without parents keep arrowVisible at GONE, so their clicks do nothing. For the others,
     * parentsVisible flips between VISIBLE and GONE.
     */
    public BindingCommand onItemClickCommand = new BindingCommand(() -> {
        if (arrowVisible.get() == View.VISIBLE) {
            parentsVisible.set(parentsVisible.get() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    });

    @Override
    public void bindViewModelAndEntity(ListItemTeamStudentBinding binding, TeamStudent entity, int position) {
        nameText.set(entity.getName());
        unbindVisible.set(entity.isBind() ? View.GONE : View.VISIBLE);
        // A null parent list and an empty one both count as no parents.
        boolean hasParents = entity.getParents() != null && !entity.getParents().isEmpty();
        arrowVisible.set(hasParents ? View.VISIBLE : View.GONE);
        parentsVisible.set(View.GONE);
        binding.hivHead.loadAvatar(entity.getAvatar());

        // Each bind creates a new TeamParentAdapter. It carries this student's name and the outer
        // adapter's teacher-login flag. entity.getParents() is passed even when it is null.
        TeamParentAdapter parentAdapter = new TeamParentAdapter(binding.recyclerView, R.layout.list_item_team_parent, entity.getParents());
        parentAdapter.setStudentName(entity.getName());
        parentAdapter.setTeacherLogin(getAdapter().isTeacherLogin());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(parentAdapter);
        // This runs after all fields are filled. executePendingBindings then applies them at once
        // instead of on the next frame.
        binding.setItemViewModel(this);
        binding.executePendingBindings();
    }
}
