/*
 * Adapter for TeamStudent rows bound through ListItemTeamStudentBinding. The layout id and initial
 * data come from the constructor, and it carries a teacherLogin flag that callers set and read
 * through its accessors.
 */
package com.daldalio.xgjframe.imkit.business.team.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;
import com.daldalio.xgjframe.databinding.ListItemTeamStudentBinding;
import com.daldalio.xgjframe.imkit.business.team.entity.TeamStudent;

import java.util.List;

public class TeamStudentAdapter extends BaseBindingAdapter<TeamStudent, ListItemTeamStudentBinding> {

    /**
     * False until setTeacherLogin is called; changing it does not refresh rows that are already
     * bound.
     */
    private boolean teacherLogin;

    public TeamStudentAdapter(RecyclerView recyclerView, int layoutResId, List<TeamStudent> data) {
        super(recyclerView, layoutResId, data);
    }

    public boolean isTeacherLogin() {
        return teacherLogin;
    }

    public void setTeacherLogin(boolean teacherLogin) {
        this.teacherLogin = teacherLogin;
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemTeamStudentBinding> holder, TeamStudent item, int position, boolean isScrolling) {

    }
}
