/*
 * Concrete binding for activity_browser. The constructor locates the three views and tags the
 * root, then invalidateAll marks everything dirty and requests a rebind. mDirtyFlags is read and
 * written only under synchronized(this), so hasPendingBindings and executeBindings see a
 * consistent value. executeBindings only clears the flags, and setXgjWebViewModel just stores the
 * model without setting a flag.
 */
package com.daldalio.xgjframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives the views located by id their slots in the bindings array; slot 0 is the tagged root
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 1);
    sViewsWithIds.put(R.id.web_view, 2);
  }

  public ActivityBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 3-slot array, one slot per view this binding references.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ProgressBar) bindings[1]
      , (android.widget.LinearLayout) bindings[0]
      , (com.tencent.smtt.sdk.WebView) bindings[2]
      );
    // Drops the binding tag that mapBindings read to locate the root layout.
    this.webLayout.setTag(null);
    // Stores this binding on the root so later bind calls on the same view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit used here; any non-zero value makes hasPendingBindings report true.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other BR id returns false, telling the caller the variable does not belong to this
    // layout.
    if (BR.xgjWebViewModel == variableId) {
      setXgjWebViewModel((com.daldalio.xgjframe.webkit.viewmodel.XgjWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setXgjWebViewModel(@Nullable com.daldalio.xgjframe.webkit.viewmodel.XgjWebViewModel XgjWebViewModel) {
    this.mXgjWebViewModel = XgjWebViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so a flag set during this pass is kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
