/*
 * Binds the phone-book fragment layout. The constructor has mapBindings fill a nine-slot array
 * from the root view, casts each slot into the base class fields, and attaches the four included
 * layout bindings as children. State lives in mDirtyFlags, a bit set guarded by synchronizing on
 * this. Setters and child-change callbacks OR bits into it, and requestRebind schedules a pass in
 * which executeBindings takes and clears the bits, then runs each child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the same four children,
 * always in the order bigTitle, phoneBook, phoneBookEmpty, searchBar.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class FragmentPhoneBookBindingImpl extends FragmentPhoneBookBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: slot 0 is the root LinearLayout, slots 1, 4, 5 and 6 hold the
        // included bindings, and slots 2, 3, 7 and 8 hold the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Includes found under the view in slot 0 go to the slot at the same position in the index
        // array. For example, the widget_search_view include lands in slot 6, which the
        // constructor casts to WidgetSearchViewBinding.
        sIncludes.setIncludes(0,
            new String[] {"actionbar_big_text", "container_phone_book", "container_phone_book_empty", "widget_search_view"},
            new int[] {1, 4, 5, 6},
            new int[] {R.layout.actionbar_big_text, R.layout.container_phone_book, R.layout.container_phone_book_empty, R.layout.widget_search_view});
        // Maps view ids to array slots; each slot number here must agree with the index the
        // private constructor casts, or that cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelSearch, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.searchPanel, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPhoneBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once, guided by both static tables, and the
        // resulting array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local field ids, one per included binding, matching cases 0 to 3
        // in onFieldChange. The cast arguments must stay in the order of the base constructor's
        // parameters.
        super(bindingComponent, root, 4
            , (com.dortano.haoban.base.databinding.ActionbarBigTextBinding) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (ContainerPhoneBookBinding) bindings[4]
            , (ContainerPhoneBookEmptyBinding) bindings[5]
            , (com.dortano.haoban.base.databinding.WidgetSearchViewBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag now that mapBindings has used it.
        this.mboundView0.setTag(null);
        // Registers each included binding as a child of this one, so a rebind that the child
        // requests goes through this binding.
        setContainedBinding(this.bigTitle);
        setContainedBinding(this.phoneBook);
        setContainedBinding(this.phoneBookEmpty);
        setContainedBinding(this.searchBar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, the whole-layout bit. Assigning rather than ORing replaces the
                // all-ones value the field starts with.
                mDirtyFlags = 0x20L;
        }
        // Children keep their own flags, so each must be invalidated separately.
        bigTitle.invalidateAll();
        phoneBook.invalidateAll();
        phoneBookEmpty.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the read of this binding's own bits. The children are asked
            // afterwards, and the first one with work makes the method return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bigTitle.hasPendingBindings()) {
            return true;
        }
        if (phoneBook.hasPendingBindings()) {
            return true;
        }
        if (phoneBookEmpty.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognized; any other id returns false. A value that is
        // not a PhoneBookViewModel fails the cast with ClassCastException, while null passes the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.PhoneBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.PhoneBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 marks the view model. For example, right after invalidateAll the flags go from
            // 0x20 to 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to every included binding so none is left with a different one.
        super.setLifecycleOwner(lifecycleOwner);
        bigTitle.setLifecycleOwner(lifecycleOwner);
        phoneBook.setLifecycleOwner(lifecycleOwner);
        phoneBookEmpty.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 stand for the included bindings in the order bigTitle, phoneBook,
        // phoneBookEmpty, searchBar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBigTitle((com.dortano.haoban.base.databinding.ActionbarBigTextBinding) object, fieldId);
            case 1 :
                return onChangePhoneBook((ContainerPhoneBookBinding) object, fieldId);
            case 2 :
                return onChangePhoneBookEmpty((ContainerPhoneBookEmptyBinding) object, fieldId);
            case 3 :
                return onChangeSearchBar((com.dortano.haoban.base.databinding.WidgetSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBigTitle(com.dortano.haoban.base.databinding.ActionbarBigTextBinding BigTitle, int fieldId) {
        // Only a BR._all change sets bit 0 and reports true; a change to a single field of the
        // child returns false. The three handlers below follow the same rule for bits 1, 2 and 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneBook(ContainerPhoneBookBinding PhoneBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneBookEmpty(ContainerPhoneBookEmptyBinding PhoneBookEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(com.dortano.haoban.base.databinding.WidgetSearchViewBinding SearchBar, int fieldId) {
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
        // The bits are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.viewModel.PhoneBookViewModel viewModel = mViewModel;
        // Each child then runs its own pending bindings as part of this pass.
        executeBindingsOn(bigTitle);
        executeBindingsOn(phoneBook);
        executeBindingsOn(phoneBookEmpty);
        executeBindingsOn(searchBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): bigTitle
        flag 1 (0x2L): phoneBook
        flag 2 (0x4L): phoneBookEmpty
        flag 3 (0x8L): searchBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
