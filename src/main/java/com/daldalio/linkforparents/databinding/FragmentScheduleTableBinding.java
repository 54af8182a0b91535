/*
 * Abstract binding for the fragment_schedule_table layout that exposes seven views as final
 * fields, plus a bindable ScheduleTableViewModel slot. The views are a calendar layout and
 * calendar view, a StickHeaderLinearLayout, the llEmpty LinearLayout, the list, its refresh layout
 * and a bottom LoadingInitView. Inflate overloads load R.layout.fragment_schedule_table through
 * DataBindingUtil and cast to this type. Bind overloads wrap an already inflated view, and
 * overloads without a component use DataBindingUtil's default one.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.studies.ScheduleTableViewModel;
import com.daldalio.xgjframe.view.LoadingInitView;
import com.daldalio.xgjframe.view.calendar.StickHeaderLinearLayout;

public abstract class FragmentScheduleTableBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final StickHeaderLinearLayout linearLayout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingInitView viewBottomLoading;

  /**
   * Written by the subclass's setScheduleTableViewModel. It stays null until then and is returned
   * as is by the getter.
   */
  @Bindable
  protected ScheduleTableViewModel mScheduleTableViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register. The seven view
   * references are fixed for the binding's lifetime.
   */
  protected FragmentScheduleTableBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
      StickHeaderLinearLayout linearLayout, LinearLayout llEmpty, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, LoadingInitView viewBottomLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.linearLayout = linearLayout;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewBottomLoading = viewBottomLoading;
  }

  public abstract void setScheduleTableViewModel(@Nullable ScheduleTableViewModel scheduleTableViewModel);

  @Nullable
  public ScheduleTableViewModel getScheduleTableViewModel() {
    return mScheduleTableViewModel;
  }

  @NonNull
  public static FragmentScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the layout id maps to this binding type. root and attachToRoot follow
    // LayoutInflater rules.
    return (FragmentScheduleTableBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_table, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root returns detached and its XML layout_
    // attributes are dropped.
    return (FragmentScheduleTableBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_table, null, false, component);
  }

  public static FragmentScheduleTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScheduleTableBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from fragment_schedule_table, using the given component or,
    // from the overload above, the default one.
    return (FragmentScheduleTableBinding)bind(component, view, R.layout.fragment_schedule_table);
  }
}
