/*
 * Concrete binding for the teacher list item: it maps the inflated views into an array, keeps the
 * root and the avatar, and tracks pending work in one dirty-flag word. invalidateAll sets bit 0x2
 * and requests a rebind, and onFieldChange sets bit 0x1 for local field 0. executeBindings takes
 * and clears that word without setting any view property. The view model passed to
 * setItemViewModel is only stored, with no flag change or rebind request.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.lesson.NetLessonTeacherInListItemViewModel;

public class ListItemNetLessonTeacherInListBindingImpl extends ListItemNetLessonTeacherInListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The avatar has an id but no binding expression, so mapBindings puts it in slot 1; slot 0 is
    // the root.
    sViewsWithIds.put(R.id.hiv_head, 1);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListItemNetLessonTeacherInListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view hierarchy into an array of 2 slots, root plus avatar, which the
    // private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemNetLessonTeacherInListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, matching id 0, the only id handled in onFieldChange.
    super(bindingComponent, root, 1
        , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout marker tag that mapBindings reads; setRootTag then stores this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues a first pass, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces everything, including the all-ones start value from
        // the field initializer and any 0x1 bit, with 0x2 alone.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from invalidateAll or a field change, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.itemViewModel is accepted; any other id returns false so callers can tell this
    // layout lacks that variable, and a value of the wrong type throws ClassCastException from the
    // cast.
    if (BR.itemViewModel == variableId) {
      setItemViewModel((NetLessonTeacherInListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(@Nullable NetLessonTeacherInListItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModel((NetLessonTeacherInListItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModel(NetLessonTeacherInListItemViewModel ItemViewModel, int fieldId) {
    // Only whole-object notifications (BR._all) mark the model dirty; property-specific ids return
    // false and trigger no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing under the same lock means a bit set by another thread lands either in
      // this pass or the next one, and is not lost in between.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
