/*
 * Binds the staff-selection screen, whose root layout includes three sub-layouts: a big-title
 * action bar, a phone-book container and an empty-state container. Changes are tracked as bits in
 * mDirtyFlags: bits 0x1, 0x2 and 0x4 mark include changes, 0x8 marks a new view model, and 0x10
 * asks for a full refresh. executeBindings consumes those bits and then runs each include's own
 * pending bindings. The title texts and the click listener are applied only on a full refresh. A
 * tap on the action bar's right item reaches the view model through _internalCallbackOnClick.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;

public class ActivityArchitectureStaffSelectionBindingImpl extends ActivityArchitectureStaffSelectionBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots, with the three layouts included under the root in slot 0 landing in
        // slots 1, 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_big_text", "container_phone_book", "container_phone_book_empty"},
            new int[] {1, 2, 3},
            new int[] {com.dortano.haoban.base.R.layout.actionbar_big_text,
                com.dortano.haoban.phonebook.R.layout.container_phone_book,
                com.dortano.haoban.phonebook.R.layout.container_phone_book_empty});
        // There are no views that have an id but no binding expression, so no id-to-slot table is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityArchitectureStaffSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-element array, with the root at index
        // 0 and the include bindings at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityArchitectureStaffSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, one per include; onFieldChange receives
        // them as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.dortano.haoban.base.databinding.ActionbarBigTextBinding) bindings[1]
            , (com.dortano.haoban.phonebook.databinding.ContainerPhoneBookBinding) bindings[2]
            , (com.dortano.haoban.phonebook.databinding.ContainerPhoneBookEmptyBinding) bindings[3]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings pass fills in the title and
        // the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone already makes
                // executeBindings apply everything this class binds.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so its whole content is rebound along with the parent.
        bigTitle.invalidateAll();
        phoneBook.invalidateAll();
        phoneBookEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit set or any of the three includes
        // still has work.
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureStaffSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureStaffSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 triggers a rebind but no expression here reads it; the view model is only
            // read from mViewModel when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bigTitle.setLifecycleOwner(lifecycleOwner);
        phoneBook.setLifecycleOwner(lifecycleOwner);
        phoneBookEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed-field change to its handler; an unknown localFieldId reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneBook((com.dortano.haoban.phonebook.databinding.ContainerPhoneBookBinding) object, fieldId);
            case 1 :
                return onChangeBigTitle((com.dortano.haoban.base.databinding.ActionbarBigTextBinding) object, fieldId);
            case 2 :
                return onChangePhoneBookEmpty((com.dortano.haoban.phonebook.databinding.ContainerPhoneBookEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneBook(com.dortano.haoban.phonebook.databinding.ContainerPhoneBookBinding PhoneBook, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; a single property change
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBigTitle(com.dortano.haoban.base.databinding.ActionbarBigTextBinding BigTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneBookEmpty(com.dortano.haoban.phonebook.databinding.ContainerPhoneBookEmptyBinding PhoneBookEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means any change made while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureStaffSelectionViewModel viewModel = mViewModel;
        // The title, the right-hand text and the click listener are static, so they are pushed
        // only on a full refresh and not on view-model or include changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bigTitle.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.phone_book));
            this.bigTitle.setRight(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.font_add));
            this.bigTitle.setOnClick(mCallback1);
        }
        // The includes run their own pending bindings after the parent has set their variables.
        executeBindingsOn(bigTitle);
        executeBindingsOn(phoneBook);
        executeBindingsOn(phoneBookEmpty);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureStaffSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With only one callback the sourceId is not checked; a tap that happens while no view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.fontClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
