/*
 * An abstract data-binding base for the face collection layout: it holds four views and the bound
 * FaceCollectionViewModel, and a subclass supplies setFaceCollectionViewModel. Each inflate and
 * bind overload delegates to DataBindingUtil with R.layout.activity_face_collection and casts the
 * result to this type; the overloads without a component use DataBindingUtil's default component.
 */
package com.daldalio.xgjframe.databinding;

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

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView;
import com.daldalio.xgjframe.ui.face.FaceCollectionViewModel;

public abstract class ActivityFaceCollectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final RoundImageView rivCapture;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  /**
   * Written by the subclass's setter and returned by getFaceCollectionViewModel; null until a
   * model is set.
   */
  @Bindable
  protected FaceCollectionViewModel mFaceCollectionViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed through so
   * the base can size its observer slots.
   */
  protected ActivityFaceCollectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLook, RoundImageView rivCapture, View vLineLeft, View vLineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLook = llLook;
    this.rivCapture = rivCapture;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  public abstract void setFaceCollectionViewModel(@Nullable FaceCollectionViewModel faceCollectionViewModel);

  @Nullable
  public FaceCollectionViewModel getFaceCollectionViewModel() {
    return mFaceCollectionViewModel;
  }

  @NonNull
  public static ActivityFaceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class that matches this layout id.
    return (ActivityFaceCollectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_face_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated with no parent and is not attached; the caller adds the root view
    // itself.
    return (ActivityFaceCollectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_face_collection, null, false, component);
  }

  public static ActivityFaceCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaceCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout and does not inflate a new one.
    return (ActivityFaceCollectionBinding)bind(component, view, R.layout.activity_face_collection);
  }
}
