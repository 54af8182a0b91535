/*
 * Declares the views and view-model slot of a course list row and the static entry points for
 * creating its binding. The constructor stores the row's views as public final fields that callers
 * read directly. The inflate methods create the row from R.layout.list_item_course, and the bind
 * methods attach to an already inflated row. Both go through DataBindingUtil, which returns the
 * concrete subclass that implements setItemViewModel.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.course.CourseItemViewModel;

public abstract class ListItemCourseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCampus;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivTeacher;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final TextView tvCampus;

    @NonNull
    public final TextView tvChapterName;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvCourseStatus;

    @NonNull
    public final TextView tvCourseTag;

    @NonNull
    public final TextView tvCourseTime;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTeacher;

    @NonNull
    public final View vCourseStatus;

    @Bindable
    protected CourseItemViewModel mItemViewModel;

    /**
     * _localFieldCount sizes the base class's observer slots. The views arrive already mapped and
     * cast by the subclass from the layout's view array.
     */
    protected ListItemCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCampus, ImageView ivLocation, ImageView ivTeacher, LinearLayout llStatus,
        TextView tvCampus, TextView tvChapterName, TextView tvCourseName, TextView tvCourseStatus,
        TextView tvCourseTag, TextView tvCourseTime, TextView tvLocation, TextView tvTeacher,
        View vCourseStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCampus = ivCampus;
        this.ivLocation = ivLocation;
        this.ivTeacher = ivTeacher;
        this.llStatus = llStatus;
        this.tvCampus = tvCampus;
        this.tvChapterName = tvChapterName;
        this.tvCourseName = tvCourseName;
        this.tvCourseStatus = tvCourseStatus;
        this.tvCourseTag = tvCourseTag;
        this.tvCourseTime = tvCourseTime;
        this.tvLocation = tvLocation;
        this.tvTeacher = tvTeacher;
        this.vCourseStatus = vCourseStatus;
    }

    /**
     * Implementations register the model for change callbacks, store it in mItemViewModel and
     * request a rebind.
     */
    public abstract void setItemViewModel(@Nullable CourseItemViewModel itemViewModel);

    @Nullable
    public CourseItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ListItemCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any component-supplied binding adapters
        // come from that global setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // root supplies layout params. With attachToRoot true, the inflated row is also added to
        // root.
        return DataBindingUtil.<ListItemCourseBinding>inflate(inflater, R.layout.list_item_course, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflated with no parent and not attached, so the caller must add the row's root view
        // somewhere itself.
        return DataBindingUtil.<ListItemCourseBinding>inflate(inflater, R.layout.list_item_course, null, false, component);
    }

    public static ListItemCourseBinding bind(@NonNull View view) {
        // Same as the two-argument bind with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemCourseBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // view must be the root of a list_item_course layout for the cast to this type to succeed.
        return (ListItemCourseBinding)bind(component, view, R.layout.list_item_course);
    }
}
