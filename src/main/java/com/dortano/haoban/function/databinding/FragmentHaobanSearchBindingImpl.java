/*
 * Keeps the search screen's panel visibility and click handlers in step with a SearchViewModel.
 * Changes arrive from three sources: the viewModel setter, the observed keyword LiveData and the
 * nested search bar binding. Each one sets a bit in mDirtyFlags. executeBindings later takes a
 * snapshot of those bits and updates only the views they cover. The keyword decides which of two
 * panels is shown, and three clickable text views forward taps through numbered callbacks to
 * _internalCallbackOnClick, which calls whatever view model is current.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class FragmentHaobanSearchBindingImpl extends FragmentHaobanSearchBinding implements com.dortano.haoban.function.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots cover every view the layout tags, with the root at slot 0. The search panel
        // at slot 1 contains the include, and the include's binding is placed in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"widget_search_view"},
            new int[] {9},
            new int[] {com.dortano.haoban.base.R.layout.widget_search_view});
        // These views have ids but no expressions. They are found by id and stored after the
        // tagged views, in slots 10 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.function.R.id.cancel_search, 10);
        sViewsWithIds.put(com.dortano.haoban.function.R.id.recent, 11);
        sViewsWithIds.put(com.dortano.haoban.function.R.id.recent_search, 12);
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView mboundView3;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView4;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView mboundView6;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentHaobanSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 13-slot array, which the private
        // constructor then hands out to fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHaobanSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. Slot 0 is viewModel.keyword and slot 1 is the
        // search bar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.dortano.haoban.base.databinding.WidgetSearchViewBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags the layout put on each view, now that every view is held in a
        // field.
        this.container.setTag(null);
        this.mboundView3 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recentPanel.setTag(null);
        this.searchPanel.setTag(null);
        this.searchShared.setTag(null);
        this.searchStaff.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 2);
        // Each listener carries its source id back to _internalCallbackOnClick: id 1 for
        // mboundView3, id 2 for mboundView6 and id 3 for mboundView8, as attached in
        // executeBindings.
        mCallback8 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first pass sets the listeners, item decorations and panel
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a keyword change, 0x2 for a search bar change, 0x4 for a
                // new view model and 0x8 for a full rebind. This assignment replaces the field's
                // starting value of -1 rather than adding to it. Because 0x8 also falls inside the
                // 0xd mask, a full pass rereads the keyword too.
                mDirtyFlags = 0x8L;
        }
        // The search bar's bindings are tracked separately, so it has to be invalidated as well.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work remains here; otherwise the nested search bar is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false so the
        // caller can tell nothing was applied. A value under this id that is not a SearchViewModel
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd mask, so the next pass rereads keyword from the new model and
            // moves the LiveData observation to it.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's viewModel property react, then requests a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The search bar needs the same owner, or LiveData in its own expressions would not be
        // observed.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the keyword LiveData registered in executeBindings. A true return
                // tells the framework to schedule a rebind.
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSearchBar((com.dortano.haoban.base.databinding.WidgetSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only BR._all counts as a change here; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(com.dortano.haoban.base.databinding.WidgetSearchViewBinding SearchBar, int fieldId) {
        // 0x2 is in neither mask of executeBindings. It only makes this binding report pending
        // work and rebind, and executeBindingsOn then refreshes the search bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.viewModel.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelKeywordGetValue = null;
        boolean viewModelKeywordGetValueIsEmpty = false;
        int recentPanelVFVISIBLEVISIBLE = 0;
        int searchPanelVISIBLEVFGONE = 0;

        // 0xd combines the keyword (0x1), view model (0x4) and full rebind (0x8) bits. A search
        // bar change alone (0x2) skips this block and leaves the panels as they are.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.keyword
                viewModelKeyword = viewModel.getKeyword();
            }
            // Observes the current keyword LiveData in slot 0 in place of the previous one. When
            // there is no view model, null is passed.
            updateLiveDataRegistration(0, viewModelKeyword);


            if (viewModelKeyword != null) {
                // read viewModel.keyword.getValue()
                viewModelKeywordGetValue = viewModelKeyword.getValue();
            }


            // read TextUtils.isEmpty(viewModel.keyword.getValue())
            viewModelKeywordGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelKeywordGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelKeywordGetValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read TextUtils.isEmpty(viewModel.keyword.getValue()) ? View.GONE : View.VISIBLE
            searchPanelVISIBLEVFGONE = ((viewModelKeywordGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(viewModel.keyword.getValue()) ? View.VISIBLE : View.GONE
            recentPanelVFVISIBLEVISIBLE = ((viewModelKeywordGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs only on a full rebind. The listeners and item decorations do not depend on the view
        // model, so they are set once rather than on every keyword change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback10);
            com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.searchShared, true);
            com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.searchStaff, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // An empty or null keyword, including the case with no view model, hides the results
            // scroll view and shows the recent panel. A keyword such as "ab" does the reverse, so
            // exactly one of the two is visible.
            this.mboundView4.setVisibility(searchPanelVISIBLEVFGONE);
            this.recentPanel.setVisibility(recentPanelVFVISIBLEVISIBLE);
        }
        // Runs the search bar's pending bindings after this binding's own updates.
        executeBindingsOn(searchBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dortano.haoban.function.mvvm.viewModel.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so a model swapped in after binding is the one called.
        // When it is null, a tap does nothing.
        switch(sourceId) {
            // Id 2 comes from mboundView6.
            case 2: {
                // viewModel
                com.dortano.haoban.function.mvvm.viewModel.SearchViewModel viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {



                    viewModel_1.staffSearchDetail();
                }
                break;
            }
            // Id 1 comes from mboundView3 and goes to deleteAll.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.deleteAll();
                }
                break;
            }
            // Id 3 comes from mboundView8.
            case 3: {
                // viewModel
                com.dortano.haoban.function.mvvm.viewModel.SearchViewModel viewModel_2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {



                    viewModel_2.sharedSearchDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
