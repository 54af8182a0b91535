/*
 * Abstract binding for the activity_choose_bind layout that holds the top LinearLayout, the
 * RecyclerView and the ChooseBindViewModel variable. The inflate factories pass the layout id to
 * DataBindingUtil.inflate, and the bind factories pass it to the inherited bind, casting the
 * result. Overloads without a component use the default component. The subclass stores the model
 * and schedules the rebind.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.ChooseBindViewModel;

/**
 * Base type for the choose-student screen: the top banner, the student list and the add button.
 */
public abstract class ActivityChooseBindBinding extends ViewDataBinding {
  /**
   * Looked up by its view id; the subclass binds no value to it.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass setter together with its dirty bit; a direct write would not trigger a
   * rebind.
   */
  @Bindable
  protected ChooseBindViewModel mChooseBindViewModel;

  /**
   * _localFieldCount is 6 from the choose-student implementation, one slot per observed field.
   */
  protected ActivityChooseBindBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.recyclerView = recyclerView;
  }

  /**
   * Null is accepted; the next pass then binds null texts, visibility 0 and no click command.
   */
  public abstract void setChooseBindViewModel(@Nullable ChooseBindViewModel chooseBindViewModel);

  @Nullable
  public ChooseBindViewModel getChooseBindViewModel() {
    return mChooseBindViewModel;
  }

  @NonNull
  public static ActivityChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityChooseBindBinding) DataBindingUtil.inflate(inflater, R.layout.activity_choose_bind,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the caller must place the returned root in a view tree.
    return (ActivityChooseBindBinding) DataBindingUtil.inflate(inflater, R.layout.activity_choose_bind, null, false, component);
  }

  public static ActivityChooseBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseBindBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_choose_bind layout.
    return (ActivityChooseBindBinding)bind(component, view, R.layout.activity_choose_bind);
  }
}
