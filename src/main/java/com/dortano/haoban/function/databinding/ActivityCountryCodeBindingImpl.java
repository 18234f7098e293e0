/*
 * Concrete data binding for the country-code screen. It maps the inflated view tree into fixed
 * slots and gives the shared action bar a fixed title and a back click, which it routes to the
 * view model. The constructor ends in invalidateAll, which marks only bit 0x4 dirty and asks for a
 * rebind. executeBindings then copies and clears mDirtyFlags under the lock, applies the
 * action-bar values when 0x4 is set, and runs the included action bar's own pending bindings.
 * setViewModel only stores the model and sets bit 0x2; the model is read again at click time.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class ActivityCountryCodeBindingImpl extends ActivityCountryCodeBinding implements com.dortano.haoban.function.generated.callback.OnClickListener.Listener {

    /**
     * Five binding slots; the actionbar_main include placed inside slot 1 (the AppBarLayout) has
     * its binding stored in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main"},
            new int[] {2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        // These views are found by id rather than by tag: the search bar goes to slot 3 and the
        // indexable list to slot 4, and both are handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.function.R.id.search_bar, 3);
        sViewsWithIds.put(com.dortano.haoban.function.R.id.indexAbleLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root once and fills a 5-element array using sIncludes and sViewsWithIds;
     * the private constructor then unpacks that array by index.
     */
    public ActivityCountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observable slot, id 0, whose whole-object changes
        // onFieldChange turns into bit 0x1.
        super(bindingComponent, root, 1
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
            , (me.yokeyword.indexablerv.IndexableLayout) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to locate these views are cleared, and setRootTag then
        // stores this binding on root so a later bind call on that view can find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 1);
        // Callback id 1 is the value _internalCallbackOnClick switches on; the first
        // executeBindings hands mCallback1 to the action bar, so it is created before
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 or 0x2, because 0x4 on its
                // own passes both checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its values are reapplied in the same pass.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any bit of this binding is set or the included action bar still
        // has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout, and a value of another type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the model changed; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) on slot 0 marks bit 0x1; a single-property
                // change returns false and schedules nothing.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset together under the lock, so bits that another thread
            // sets during this pass wait for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {

        }
        // Only invalidateAll sets 0x4, so the title lookup and the click listener run on the first
        // pass and after a full invalidation, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionBar.setLeftClick(mCallback1);
            this.actionBar.setTitle(getRoot().getResources().getString(com.dortano.haoban.function.R.string.function_country_code_title));
        }
        // Runs the included action bar's pending bindings now, so the values just set on it are
        // applied in this pass.
        executeBindingsOn(actionBar);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once into a local; when no model is set, the click is ignored.
        com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            // Source id 1 is the action bar's left click, wired in executeBindings.
            case 1: {
                viewModel.finish();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
