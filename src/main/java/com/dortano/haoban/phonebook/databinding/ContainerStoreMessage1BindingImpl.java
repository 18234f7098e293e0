/*
 * Connects a StoreMessageViewModel to a list-item layout holding one included pick row, which
 * shows whether the store's interior images are uploaded. Setting the view model, or a change in
 * its storeMessage LiveData, raises a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, re-reads storeMessage, observes it again and pushes the
 * status text into the row. The row's title and click listener are set only on a full
 * invalidation, and a click comes back through _internalCallbackOnClick to the view model.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dortano.haoban.base.R;
import com.dortano.haoban.base.databinding.ItemSmallPickViewBinding;
import com.dortano.haoban.base.entitiy.ImageDetail;
import com.dortano.haoban.base.entitiy.StoreMessage;
import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.generated.callback.OnClickListener;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel;

import java.util.List;

public class ContainerStoreMessage1BindingImpl extends ContainerStoreMessage1Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Position 0, the root layout, includes item_small_pick_view into binding slot 1, which
        // the constructor reads back as mboundView0.
        sIncludes.setIncludes(0, new String[]{"item_small_pick_view"}, new int[]{1}, new int[]{R.layout.item_small_pick_view});
        sViewsWithIds = null;
    }

    // views
    @Nullable
    private final ItemSmallPickViewBinding mboundView0;
    @NonNull
    private final HBListItemLayout mboundView01;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback23;

    public ContainerStoreMessage1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContainerStoreMessage1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used for the storeMessage LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ItemSmallPickViewBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (HBListItemLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id created here, so every click on the row reaches the single
        // branch of _internalCallbackOnClick.
        this.mCallback23 = new OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x4 and schedules the first pass; since 0x4 is inside the 0x7
        // mask, that pass sets the title and listener and also computes the status text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 overwrites rather than adds to pending bits, which is enough because 0x4 alone
            // makes executeBindings redo every step.
            mDirtyFlags = 4;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((StoreMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoreMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 marks the view model as replaced; its storeMessage is looked up and observed
            // again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStoreMessage((MutableLiveData<StoreMessage>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStoreMessage(MutableLiveData<StoreMessage> ViewModelStoreMessage, int fieldId) {
        // Only a whole-value change sets 0x1 and returns true; other field ids return false and
        // request no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStoreMessageStoreImagesSizeInt0UploadedNotUploaded = null;
        boolean viewModelStoreMessageStoreImagesSizeInt0 = false;
        MutableLiveData<StoreMessage> viewModelStoreMessage = null;
        StoreMessageViewModel viewModel = mViewModel;
        StoreMessage viewModelStoreMessageGetValue = null;
        List<ImageDetail> viewModelStoreMessageStoreImages = null;

        // Each of 0x1 (value changed), 0x2 (view model replaced) and 0x4 (full refresh) can change
        // the status text, so any of them re-reads the chain.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.storeMessage
            viewModelStoreMessage = ((viewModel) != null) ? viewModel.getStoreMessage() : null;
            // Observes the current LiveData in slot 0 so later value changes return through
            // onFieldChange; with no view model, null is registered.
            updateLiveDataRegistration(0, viewModelStoreMessage);
            // read viewModel.storeMessage.getValue()
            viewModelStoreMessageGetValue = (viewModelStoreMessage != null) ? viewModelStoreMessage.getValue() : null;
            // read viewModel.storeMessage.getValue().storeImages
            if (viewModelStoreMessageGetValue != null) {
                viewModelStoreMessageStoreImages = viewModelStoreMessageGetValue.getStoreImages();
            }
            // read (viewModel.storeMessage.getValue().storeImages.size()) > (0)
            viewModelStoreMessageStoreImagesSizeInt0 = ((viewModelStoreMessageStoreImages != null) ? viewModelStoreMessageStoreImages.size() : 0) > 0;

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStoreMessageStoreImagesSizeInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // uploaded when at least one store image exists
            viewModelStoreMessageStoreImagesSizeInt0UploadedNotUploaded = ((viewModelStoreMessageStoreImagesSizeInt0) ? (getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.uploaded)) : (getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.not_uploaded)));
        }
        // The title and listener depend on no data, so they are set only on the full-refresh pass.
        if ((0x4L & dirtyFlags) != 0) {

            this.mboundView0.setTitle(
                    getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.interior_figure)
            );
            this.mboundView0.setClick(mCallback23);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setPick(viewModelStoreMessageStoreImagesSizeInt0UploadedNotUploaded);
        }
        // Runs the included row's pending bindings now, so it shows the values just set in this
        // same pass.
        executeBindingsOn(mboundView0);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        StoreMessageViewModel viewModel = mViewModel;


        // With no view model set the click is dropped; sourceId is not checked because only id 1
        // exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.storeIndoorPage();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
