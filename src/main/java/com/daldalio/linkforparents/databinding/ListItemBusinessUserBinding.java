/*
 * Declares the binding type for a business-user list row: it keeps final references to the row's
 * eight views and the current BusinessUserItemViewModel, leaves storing the view model to a
 * subclass, and gives static inflate and bind factories that tie instances to
 * R.layout.list_item_business_user through DataBindingUtil.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.BusinessUserItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

/**
 * Binding for the XML layout
 * res/layout/list_item_business_user.xml.
 */
public abstract class ListItemBusinessUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cbCheck;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final HeadImageView hivHead;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llAppellation;
    @NonNull
    public final TextView tvAppellation;
    @NonNull
    public final TextView tvAppellationLabel;
    @NonNull
    public final TextView tvName;
    /**
     * Holds the view model last given to setBusinessUserItemViewModel; it is null until one is set
     * and is returned as-is by the getter.
     */
    @Bindable
    protected BusinessUserItemViewModel mBusinessUserItemViewModel;

    /**
     * The subclass locates each view first and passes them in; _localFieldCount tells the base how
     * many observed objects the subclass can register.
     */
    protected ListItemBusinessUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView cbCheck, ConstraintLayout container, HeadImageView hivHead, ImageView ivArrow,
        LinearLayout llAppellation, TextView tvAppellation, TextView tvAppellationLabel, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.container = container;
        this.hivHead = hivHead;
        this.ivArrow = ivArrow;
        this.llAppellation = llAppellation;
        this.tvAppellation = tvAppellation;
        this.tvAppellationLabel = tvAppellationLabel;
        this.tvName = tvName;
    }

    public abstract void setBusinessUserItemViewModel(@Nullable BusinessUserItemViewModel businessUserItemViewModel);

    @Nullable
    public BusinessUserItemViewModel getBusinessUserItemViewModel() {
        return mBusinessUserItemViewModel;
    }

    @NonNull
    public static ListItemBusinessUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBusinessUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (ListItemBusinessUserBinding) DataBindingUtil.<ListItemBusinessUserBinding>inflate(inflater, R.layout.list_item_business_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemBusinessUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBusinessUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the root view gets no layout parameters
        // from a parent until one adds it.
        return (ListItemBusinessUserBinding) DataBindingUtil.<ListItemBusinessUserBinding>inflate(inflater, R.layout.list_item_business_user, null, false, bindingComponent);
    }
    public static ListItemBusinessUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemBusinessUserBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from list_item_business_user instead of inflating a new
        // one.
        return (ListItemBusinessUserBinding)bind(bindingComponent, view, R.layout.list_item_business_user);
    }
}
