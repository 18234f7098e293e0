/*
 * Binds the multi-selection layout, with its included action bar, to a MultiSelectionViewModel.
 * The model's title LiveData is observed and copied into the bar. The bar's left button, the reset
 * view and the finish view are routed through one numbered click callback to hide, reset and ok. A
 * bit mask, guarded by the instance lock, records what changed: 0x1 and 0x2 come from observed
 * slots 0 and 1, 0x4 from setViewModel, and 0x8 from invalidateAll. executeBindings takes and
 * clears the mask, rebinds only the parts whose bits are set, and then runs the included bar's own
 * pending bindings.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class FragmentMultiSelectionBindingImpl extends FragmentMultiSelectionBinding implements com.dortano.haoban.function.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the AppBarLayout, 2 the included bar binding,
        // 3 the recycler, 4 the submit layout, and 5 and 6 the two themed text views. setIncludes
        // binds the actionbar_main layout found inside slot 1 into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main"},
            new int[] {2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.function.R.id.recycler_view, 3);
        sViewsWithIds.put(com.dortano.haoban.function.R.id.submit_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMultiSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMultiSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots. Slot 1 holds the title LiveData, and onFieldChange also handles
        // slot 0.
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Only views whose values or listeners are set in code get their layout tags cleared.
        this.resetView.setTag(null);
        this.finishView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the included bar, so a full refresh reaches it too.
                mDirtyFlags = 0x8L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts as pending here.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.MultiSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.MultiSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in the 0xe mask, so the title is read again from the new model.
            // Listeners are not reattached, because they read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bar the same owner, so its LiveData observers follow the same
        // lifecycle.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-value change (BR._all) marks a bit. Returning true makes the base
                // class schedule a rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.viewModel.MultiSelectionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> titleLive = null;
        java.lang.String title = null;
        // 0xe = 0x2|0x4|0x8. Example: the title LiveData emits a new value, case 1 sets 0x2, and
        // 0x2 & 0xe = 0x2, so the value is read and passed to the bar. A change to slot 0 alone
        // (0x1) skips this.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    titleLive = viewModel.getTitle();
                }
                // Registering in slot 1 on every pass moves the observer to the current model's
                // LiveData. A null titleLive drops the old one, so a replaced model stops
                // triggering rebinds.
                updateLiveDataRegistration(1, titleLive);
                if (titleLive != null) {
                    title = titleLive.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or no LiveData, title stays null and is passed to the bar as null.
            this.actionBar.setTitle(title);
        }
        // Listeners are attached only on a full refresh, since none of them depends on model
        // values.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionBar.setLeftClick(mCallback1);
            this.resetView.setOnClickListener(mCallback2);
            this.finishView.setOnClickListener(mCallback3);
        }
        // Runs the included bar's pending bindings in this pass, after setTitle has marked it
        // dirty.
        executeBindingsOn(actionBar);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dortano.haoban.function.mvvm.viewModel.MultiSelectionViewModel viewModel = mViewModel;
        // Clicks made while no model is set do nothing.
        if (viewModel == null) {
            return;
        }
        // Id 1 is the bar's left click, which hides. Id 2 is resetView, which resets. Id 3 is
        // finishView, which calls ok.
        switch(sourceId) {
            case 1: {
                viewModel.hide();
                break;
            }
            case 2: {
                viewModel.reset();
                break;
            }
            case 3: {
                viewModel.ok();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
