/*
 * Binds each TeamParent row by creating a fresh TeamParentItemViewModel and giving it this
 * adapter, which carries the list-wide teacherLogin and studentName settings. Both are plain
 * fields set by whoever owns the adapter. Calling a setter after rows are bound does not rebind
 * those rows by itself.
 */
package com.daldalio.xgjframe.imkit.business.team.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;
import com.daldalio.xgjframe.databinding.ListItemTeamParentBinding;
import com.daldalio.xgjframe.imkit.business.team.entity.TeamParent;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamParentItemViewModel;

import java.util.List;

public class TeamParentAdapter extends BaseBindingAdapter<TeamParent, ListItemTeamParentBinding> {

    private boolean teacherLogin;

    private String studentName;

    public TeamParentAdapter(RecyclerView recyclerView, int layoutResId, List<TeamParent> data) {
        super(recyclerView, layoutResId, data);
    }

    public boolean isTeacherLogin() {
        return teacherLogin;
    }

    public void setTeacherLogin(boolean teacherLogin) {
        this.teacherLogin = teacherLogin;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemTeamParentBinding> holder, TeamParent teamParent, int position, boolean isScrolling) {
        ListItemTeamParentBinding binding = holder.getBinding();
        // A new item view model on every bind, so nothing from a recycled row's previous item
        // carries over.
        TeamParentItemViewModel itemViewModel = new TeamParentItemViewModel(mContext, this);
        itemViewModel.bindViewModelAndEntity(binding, teamParent, position);
        binding.setItemViewModel(itemViewModel);
        // Applies the bindings at once so the recycled view shows the new item before it is drawn.
        binding.executePendingBindings();
    }
}
