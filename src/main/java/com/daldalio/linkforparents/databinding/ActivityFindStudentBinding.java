/*
 * Declares typed handles for the views of the activity_find_student layout that code or
 * expressions reach, plus the FindStudentViewModel they display. The static inflate overloads
 * build the view tree from that layout, and bind wraps a tree that already exists; each returns
 * the concrete subclass cast to this type. The subclass stores the model and schedules the work
 * that copies its values into these views.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.FindStudentViewModel;

public abstract class ActivityFindStudentBinding extends ViewDataBinding {

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final ImageView ivDeleteCode;

    @NonNull
    public final ImageView ivDeletePhone;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final View vLinePhone;

    @NonNull
    public final View vLineVerifyCode;

    @Bindable
    protected FindStudentViewModel mFindStudentViewModel;

    /**
     * Receives views the subclass has already resolved from the layout. localFieldCount is the
     * number of observable slots the subclass registers listeners in.
     */
    protected ActivityFindStudentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        EditText etPhone, EditText etVerifyCode, ImageView ivDeleteCode, ImageView ivDeletePhone, TextView tvGetCode,
        TextView tvLabel, View vLinePhone, View vLineVerifyCode) {
        super(bindingComponent, root, localFieldCount);
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.ivDeleteCode = ivDeleteCode;
        this.ivDeletePhone = ivDeletePhone;
        this.tvGetCode = tvGetCode;
        this.tvLabel = tvLabel;
        this.vLinePhone = vLinePhone;
        this.vLineVerifyCode = vLineVerifyCode;
    }

    /**
     * Left to the subclass, which stores the model and requests a rebind. A null model is
     * accepted, and the bound text, enabled and visibility values then fall back to their
     * defaults.
     */
    public abstract void setFindStudentViewModel(@Nullable FindStudentViewModel findStudentViewModel);

    @Nullable
    public FindStudentViewModel getFindStudentViewModel() {
        return mFindStudentViewModel;
    }

    @NonNull
    public static ActivityFindStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_find_student through DataBindingUtil and casts the binding built for that
     * layout; the three-argument overload passes the default component.
     */
    @NonNull
    public static ActivityFindStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFindStudentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_find_student, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFindStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the root comes back detached and the caller
     * must add it to a hierarchy.
     */
    @NonNull
    public static ActivityFindStudentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFindStudentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_find_student, null, false, bindingComponent);
    }

    public static ActivityFindStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_find_student; the cast holds only when the view
     * really came from that layout.
     */
    public static ActivityFindStudentBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFindStudentBinding)bind(bindingComponent, view, R.layout.activity_find_student);
    }
}
