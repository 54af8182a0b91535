/*
 * Declares the binding type for the activity_bind_student layout: it exposes the layout's
 * RecyclerView and a bindable StudentBindViewModel, with static inflate and bind factories that
 * hand creation to DataBindingUtil. The setter is abstract, so storing the view model and
 * scheduling a rebind fall to a concrete subclass.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.StudentBindViewModel;

public abstract class ActivityBindStudentBinding extends ViewDataBinding {
    /**
     * Null until setStudentBindViewModel is called; the getter returns it as stored.
     */
    @Bindable
    protected StudentBindViewModel mStudentBindViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected ActivityBindStudentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public StudentBindViewModel getStudentBindViewModel() {
        return mStudentBindViewModel;
    }

    public abstract void setStudentBindViewModel(@Nullable StudentBindViewModel studentBindViewModel);


    @NonNull
    public static ActivityBindStudentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindStudentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated layout is added to root, which may be null.
        return DataBindingUtil.<ActivityBindStudentBinding>inflate(inflater, R.layout.activity_bind_student,
            root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindStudentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached; the caller adds the root view itself.
        return DataBindingUtil.<ActivityBindStudentBinding>inflate(inflater, R.layout.activity_bind_student,
            null, false, component);
    }

    public static ActivityBindStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindStudentBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        // Binds an already inflated view; the cast assumes the view came from
        // activity_bind_student.
        return (ActivityBindStudentBinding)bind(component, view, R.layout.activity_bind_student);
    }

}
