/*
 * Binds the single-choice layout to a SingleChoiceViewModel. The model's title LiveData is watched
 * in observable slot 0 and written into titleView. Clicks on the root frame and on the cancel
 * button both go through one numbered callback to hide. Dirty bits, guarded by the instance lock:
 * 0x1 means the title LiveData changed, 0x2 that the model was set, and 0x4 a full refresh.
 * executeBindings takes and clears them in one step.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class FragmentSingleChoiceBindingImpl extends FragmentSingleChoiceBinding implements com.dortano.haoban.function.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler needs an id entry, in slot 2. Slots 0 (root frame), 1 (title) and 3
        // (cancel) are found through their layout tags.
        sViewsWithIds.put(com.dortano.haoban.function.R.id.recycler_view, 2);
    }
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, which the private constructor unpacks in the order the base constructor
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags on the views that receive values or listeners in code. setRootTag
        // then stores this binding on the root.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.cancelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it, because a full refresh covers every other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setViewModel, invalidateAll or title change until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A whole-value change of the title LiveData sets 0x1. Returning true makes the
                // base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> titleLive = null;
        java.lang.String title = null;
        // 0x7 covers all three bits, so any change re-reads the title. Example: setViewModel sets
        // 0x2, and 0x2 & 0x7 != 0, so getTitle() is called, registered in slot 0 and its value
        // shown.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    titleLive = viewModel.getTitle();
                }
                // Re-registering moves the observer to the current model's LiveData. A null
                // titleLive drops the old observer.
                updateLiveDataRegistration(0, titleLive);
                if (titleLive != null) {
                    title = titleLive.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or LiveData leaves title null, which is passed to the title view as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Listeners are attached only on a full refresh, since they read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.cancelView.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Both ids call hide, so a click on the frame and a click on cancel close the view the
        // same way.
        switch(sourceId) {
            case 1: {
                viewModel.hide();
                break;
            }
            case 2: {
                viewModel.hide();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
