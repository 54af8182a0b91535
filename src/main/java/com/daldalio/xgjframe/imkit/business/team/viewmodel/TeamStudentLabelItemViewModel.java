/*
 * Binds a section label row in the student list. The entity is the label string itself, copied
 * into text and pushed to the layout at once. Any RecyclerView.Adapter can host it, because the
 * row reads nothing from its adapter.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.databinding.ListItemTeamStudentLabelBinding;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 学员列表中的分组标签（如首字母）
 */
public class TeamStudentLabelItemViewModel extends BaseItemViewModel<RecyclerView.Adapter<?>, ListItemTeamStudentLabelBinding, String> {

    public ObservableField<String> text = new ObservableField<>("");

    public TeamStudentLabelItemViewModel(@NonNull Context context, RecyclerView.Adapter<?> adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemTeamStudentLabelBinding binding, String entity, int position) {
        text.set(entity);
        binding.setItemViewModel(this);
        binding.executePendingBindings();
    }
}
