/*
 * Binds a search screen's views to a SearchViewModel. The query field works both ways, the delete
 * and back views get click commands, and three observable ints set the visibility of ivDelete,
 * layoutNoResult and recyclerView. Setters and observer callbacks only OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the model fields they call for, refreshes the observer registrations and writes to
 * the views. Text typed into editSearch flows back through editSearchTextAttrChanged into
 * queryText, and the model's afterTextChanged is reached through one reused AfterTextChangedImpl.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * No included layouts, so mapBindings has nothing to bind through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id rather than by tag; each entry names
        // the slot mapBindings fills: base_toolbar goes to 6, layout_search to 7 and v_line to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 6);
        sViewsWithIds.put(R.id.layout_search, 7);
        sViewsWithIds.put(R.id.v_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once, on the first rebind that has a non-null view model, then reused so later
     * rebinds only swap the model it forwards to.
     */
    private AfterTextChangedImpl afterTextChangedListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener editSearchTextAttrChanged = new InverseBindingListener() {
        // Handed to setTextWatcher as the text-changed callback, so each edit in editSearch is
        // copied into searchViewModel.queryText. That set fires the queryText observer, which
        // marks bit 0x2 and rebinds. TextViewBindingAdapter.setText then leaves the view alone
        // because the text already matches, which ends the round trip.
        @Override
        public void onChange() {
            // Inverse of searchViewModel.queryText.get()
            //         is searchViewModel.queryText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // searchViewModel != null
            boolean searchViewModelJavaLangObjectNull = false;
            // searchViewModel.queryText != null
            boolean searchViewModelQueryTextJavaLangObjectNull = false;
            // searchViewModel.queryText
            androidx.databinding.ObservableField<java.lang.String> searchViewModelQueryText = null;
            // searchViewModel
            com.daldalio.linkforparents.ui.search.SearchViewModel searchViewModel = mSearchViewModel;



            // When either the view model or its queryText is null, the typed text is dropped and
            // the model is not touched.
            searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
            if (searchViewModelJavaLangObjectNull) {




                searchViewModelQueryText = searchViewModel.queryText;

                searchViewModelQueryTextJavaLangObjectNull = (searchViewModelQueryText) != (null);
                if (searchViewModelQueryTextJavaLangObjectNull) {
                    searchViewModelQueryText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Nine slots: 0 to 5 hold the root and the views found by binding tags, and 6 to 8 hold the
     * id-mapped views above.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding watches (local ids 0 to 3 in
        // onFieldChange). The casts follow the parent constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Only the tag-found views have their tag cleared; slots 6 to 8 are left as they are.
        this.editSearch.setTag(null);
        this.ivDelete.setTag(null);
        this.layoutNoResult.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags holds its all-ones start value. invalidateAll replaces it
        // with 0x20 and schedules the first full bind, so the views are filled even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x20 alone is enough, because every mask tested
                // in executeBindings includes it, so all five view-update blocks run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed; no
            // included bindings are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the searchViewModel variable id is handled; any other id returns false and the
        // value is ignored. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.searchViewModel == variableId) {
            setSearchViewModel((com.daldalio.linkforparents.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.daldalio.linkforparents.ui.search.SearchViewModel SearchViewModel) {
        // Null is accepted. The next rebind then passes null text, null commands and a null
        // after-text listener, unregisters the observed fields and sets all three visibilities to
        // 0, which is View.VISIBLE.
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // Bit 0x10 means the model object itself changed; every mask in executeBindings
            // includes it, so every field and command is read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0
        // emptyVisibility, 1 queryText, 2 deleteVisibility, 3 listVisibility. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSearchViewModelQueryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchViewModelDeleteVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeSearchViewModelListVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModelEmptyVisibility(androidx.databinding.ObservableInt SearchViewModelEmptyVisibility, int fieldId) {
        // ObservableInt and ObservableField notify with BR._all when their value is set, so only
        // that id marks bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x32 mask, which re-reads queryText and resets the edit text.
     */
    private boolean onChangeSearchViewModelQueryText(androidx.databinding.ObservableField<java.lang.String> SearchViewModelQueryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x34 mask, which updates ivDelete's visibility.
     */
    private boolean onChangeSearchViewModelDeleteVisibility(androidx.databinding.ObservableInt SearchViewModelDeleteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x38 mask, which updates recyclerView's visibility.
     */
    private boolean onChangeSearchViewModelListVisibility(androidx.databinding.ObservableInt SearchViewModelListVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock the setters use means a change arriving
        // during this pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // searchViewModel.emptyVisibility
        androidx.databinding.ObservableInt searchViewModelEmptyVisibility = null;
        // searchViewModel.queryText
        androidx.databinding.ObservableField<java.lang.String> searchViewModelQueryText = null;
        // Stays 0 when the model or field is null, so setVisibility receives 0 in that case.
        int androidxDatabindingViewDataBindingSafeUnboxSearchViewModelEmptyVisibilityGet = 0;
        // searchViewModel
        com.daldalio.linkforparents.ui.search.SearchViewModel searchViewModel = mSearchViewModel;
        // searchViewModel.onCancelClick
        com.daldalio.xgjframe.binding.command.BindingCommand searchViewModelOnCancelClick = null;
        java.lang.String searchViewModelQueryTextGet = null;
        // searchViewModel.deleteVisibility
        androidx.databinding.ObservableInt searchViewModelDeleteVisibility = null;
        // searchViewModel.listVisibility
        androidx.databinding.ObservableInt searchViewModelListVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxSearchViewModelDeleteVisibilityGet = 0;
        // searchViewModel.onBackClick
        com.daldalio.xgjframe.binding.command.BindingCommand searchViewModelOnBackClick = null;
        int androidxDatabindingViewDataBindingSafeUnboxSearchViewModelListVisibilityGet = 0;
        com.daldalio.linkforparents.databinding.ActivitySearchBindingImpl.AfterTextChangedImpl searchViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // Bits: 0x1 emptyVisibility, 0x2 queryText, 0x4 deleteVisibility, 0x8 listVisibility, 0x10
        // model replaced, 0x20 invalidateAll; 0x3f covers all six. Each mask joins one field bit
        // with 0x30. Example: setting listVisibility gives dirtyFlags 0x8, so only the 0x38 read
        // and the recyclerView update run.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.emptyVisibility
                        searchViewModelEmptyVisibility = searchViewModel.emptyVisibility;
                    }
                    // Called even with null, so a field from a previous model stops being
                    // observed; the new field, if any, is observed under local id 0.
                    updateRegistration(0, searchViewModelEmptyVisibility);


                    if (searchViewModelEmptyVisibility != null) {
                        // read searchViewModel.emptyVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxSearchViewModelEmptyVisibilityGet = searchViewModelEmptyVisibility.get();
                    }
            }
            // The commands and the text listener depend only on the model object, so they are
            // re-read only when it is replaced or on a full invalidate.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.onCancelClick
                        searchViewModelOnCancelClick = searchViewModel.onCancelClick;
                    }
                    if (searchViewModel != null) {
                        // read searchViewModel.onBackClick
                        searchViewModelOnBackClick = searchViewModel.onBackClick;
                    }

                    if (searchViewModel != null) {
                        if (afterTextChangedListener == null) {
                            afterTextChangedListener = new AfterTextChangedImpl();
                        }
                        // setValue returns null for a null model, but this branch already checks
                        // for that, so here it always yields the reused listener.
                        searchViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = afterTextChangedListener.setValue(searchViewModel);
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.queryText
                        searchViewModelQueryText = searchViewModel.queryText;
                    }
                    // Registered under id 1, matching case 1 in onFieldChange.
                    updateRegistration(1, searchViewModelQueryText);


                    if (searchViewModelQueryText != null) {
                        // read searchViewModel.queryText.get()
                        searchViewModelQueryTextGet = searchViewModelQueryText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.deleteVisibility
                        searchViewModelDeleteVisibility = searchViewModel.deleteVisibility;
                    }
                    updateRegistration(2, searchViewModelDeleteVisibility);


                    if (searchViewModelDeleteVisibility != null) {
                        // read searchViewModel.deleteVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxSearchViewModelDeleteVisibilityGet = searchViewModelDeleteVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.listVisibility
                        searchViewModelListVisibility = searchViewModel.listVisibility;
                    }
                    updateRegistration(3, searchViewModelListVisibility);


                    if (searchViewModelListVisibility != null) {
                        // read searchViewModel.listVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxSearchViewModelListVisibilityGet = searchViewModelListVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Skipped when only other bits changed, so the edit text is not rewritten on unrelated
            // updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, searchViewModelQueryTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The before-change and on-change callbacks are null. afterTextChanged goes to the
            // model, and editSearchTextAttrChanged writes the text back into queryText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, searchViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, editSearchTextAttrChanged);
            // Both commands go to ViewAdapter.onClickCommand with a third argument of false; they
            // are null when the model is null.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDelete, searchViewModelOnCancelClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.toolbarBack, searchViewModelOnBackClick, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The ints are used directly as View visibility constants; no mapping is done here.
            this.ivDelete.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchViewModelDeleteVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.layoutNoResult.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchViewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.recyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchViewModelListVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The model the callback forwards to; replaced on each rebind that sees a new model.
         */
        private com.daldalio.linkforparents.ui.search.SearchViewModel value;
        /**
         * Returns null when given null, so setTextWatcher receives no after-text listener rather
         * than one holding a null model.
         */
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.search.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // value is non-null whenever this listener is installed, because setValue returns
            // null, not this, for a null model.
            this.value.afterTextChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
