/*
 * Binds the radio store fragment layout: a root CoordinatorLayout holding an AppBarLayout with an
 * included action bar, plus a NestedScrollView. Views are located once in the constructor through
 * mapBindings. After that, mDirtyFlags records what must be re-applied: invalidateAll,
 * setViewModel and changes to the included action bar each set a bit, and executeBindings reads
 * and clears the bits under the same lock. On a full invalidation the action bar gets a left-click
 * listener and a right label from the save string. A left click reaches the view model's finish
 * through _internalCallbackOnClick.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.common.R;
import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.generated.callback.OnClickListener;
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioStoreViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentRadioStoreBindingImpl extends FragmentRadioStoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks an action bar change, bit 2 a new view model and bit 4 a full invalidation; the
     * constructor replaces the initial -1 with 4 by calling invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final AppBarLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    static {
        // Four slots: 0 is the root, 1 the app bar, 2 the included action bar and 3 the scroll
        // view. The include is declared inside the view at slot 1, and its binding is stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"actionbar_main"}, new int[]{2}, new int[]{R.layout.actionbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.scrollView, 3);
    }

    public FragmentRadioStoreBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRadioStoreBindingImpl(DataBindingComponent component, View view, Object[] object) {
        // One local field is observed, the included action bar as field 0, which is the case
        // onFieldChange handles.
        super(component, view, 1, (ActionbarMainBinding) object[2], (NestedScrollView) object[3]);
        this.mboundView0 = (CoordinatorLayout) object[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (AppBarLayout) object[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(view);
        // Callback id 1 is the only one created, so _internalCallbackOnClick can ignore its
        // sourceId.
        this.mCallback39 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included binding is invalidated as well, so it is re-applied together with this one.
        this.actionBar.invalidateAll();
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included action bar counts as pending here too, even when this
        // binding's own flags are zero.
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((RadioStoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RadioStoreViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeActionBar((ActionbarMainBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActionBar(ActionbarMainBinding actionBar, int fieldId) {
        // Only a whole-object change of the action bar marks bit 1; any other field id is reported
        // as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RadioStoreViewModel viewModel = this.mViewModel;
        // Only bit 4 triggers this block, so a new view model alone (bit 2) changes nothing here;
        // the listener and label are applied once per full invalidation.
        if ((dirtyFlags & 4L) != 0) {
            this.actionBar.setLeftClick(this.mCallback39);
            this.actionBar.setRight(this.getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.save));
        }
        // Runs the included binding's own pending updates in the same pass, so the listener and
        // label set above take effect now.
        executeBindingsOn(this.actionBar);
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelNotNull0 = false;
        RadioStoreViewModel viewModel = this.mViewModel;
        viewModelNotNull0 = viewModel != null ? true : viewModelNotNull0;
        if (viewModelNotNull0) {
            viewModel.finish();
        }
    }
}
