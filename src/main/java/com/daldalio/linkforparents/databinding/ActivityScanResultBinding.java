/*
 * Declares the binding for the scan-result screen. It holds no view fields, only the bound
 * ScanResultViewModel. Static factories inflate or bind the activity_scan_result layout through
 * DataBindingUtil, and a subclass supplies the setter that stores the model.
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

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.qrcode.ScanResultViewModel;

public abstract class ActivityScanResultBinding extends ViewDataBinding {
  /**
   * Filled by the subclass setter and returned as-is by getScanResultViewModel. It is null until a
   * model is set.
   */
  @Bindable
  protected ScanResultViewModel mScanResultViewModel;

  /**
   * Keeps no views as fields. The local field count sizes the observable slots that the subclass
   * registers.
   */
  protected ActivityScanResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setScanResultViewModel(@Nullable ScanResultViewModel scanResultViewModel);

  @Nullable
  public ScanResultViewModel getScanResultViewModel() {
    return mScanResultViewModel;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityScanResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates the view with no parent and without attaching it, so the caller must place getRoot()
    // in a hierarchy.
    return (ActivityScanResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan_result, null, false, component);
  }

  public static ActivityScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_scan_result. The cast expects DataBindingUtil to
   * return this type for that layout id.
   */
  public static ActivityScanResultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityScanResultBinding)bind(component, view, R.layout.activity_scan_result);
  }
}
