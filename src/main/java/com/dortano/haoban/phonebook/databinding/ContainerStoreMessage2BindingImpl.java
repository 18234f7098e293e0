/*
 * Binds a StoreMessageViewModel to a list-item layout holding four included rows: text rows for
 * brand name and store code, and two clickable pick rows for store name and store area. Setting
 * the view model, or a storeMessage LiveData change, raises a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits, observes storeMessage again, reads four string fields
 * and pushes them into the rows. Titles and click listeners are assigned only on a full
 * invalidation, and clicks come back through _internalCallbackOnClick, which picks the view model
 * action by source id.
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
import com.dortano.haoban.base.databinding.ItemSmallTextViewBinding;
import com.dortano.haoban.base.entitiy.StoreMessage;
import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.generated.callback.OnClickListener;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel;

public class ContainerStoreMessage2BindingImpl extends ContainerStoreMessage2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root at position 0 includes four rows that fill binding slots 1 to 4 in order (text,
        // pick, pick, text); the constructor reads them back in that same order.
        sIncludes.setIncludes(0, new String[]{"item_small_text_view", "item_small_pick_view", "item_small_pick_view", "item_small_text_view"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.item_small_text_view, R.layout.item_small_pick_view, R.layout.item_small_pick_view, R.layout.item_small_text_view});
        sViewsWithIds = null;
    }

    // views
    @Nullable
    private final ItemSmallTextViewBinding mboundView0;
    @NonNull
    private final HBListItemLayout mboundView01;
    @Nullable
    private final ItemSmallPickViewBinding mboundView02;
    @Nullable
    private final ItemSmallPickViewBinding mboundView03;
    @Nullable
    private final ItemSmallTextViewBinding mboundView04;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;

    public ContainerStoreMessage2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout and 1 to 4 are the included rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContainerStoreMessage2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ItemSmallTextViewBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (HBListItemLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ItemSmallPickViewBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ItemSmallPickViewBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (ItemSmallTextViewBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        setRootTag(root);
        // The source ids decide the action: id 2 (mCallback7) triggers storeArea and id 1
        // (mCallback6) triggers storeName, matching the rows each is attached to in
        // executeBindings.
        this.mCallback7 = new OnClickListener(this, 2);
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone drives every step of executeBindings, so it replaces any other pending
            // bits.
            mDirtyFlags = 4;
        }
        // Each row is invalidated too, so all four redraw on the next pass.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four rows keeps this binding pending even when its own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other returns false.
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
            // 0x2 records a new view model; its storeMessage is looked up and observed again on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All four rows get the same owner so their LiveData observation follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-value change sets 0x1 and asks for a rebind; other field ids are ignored.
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
            // Flags are taken and cleared under the lock, so changes made during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStoreMessageStoreName = null;
        java.lang.String viewModelStoreMessageStoreAreaDesc = null;
        java.lang.String viewModelStoreMessageBrandName = null;
        java.lang.String viewModelStoreMessageStoreCode = null;
        StoreMessageViewModel viewModel = mViewModel;
        MutableLiveData<StoreMessage> viewModelStoreMessage = null;
        StoreMessage viewModelStoreMessageGetValue = null;

        // Bits 0x1, 0x2 and 0x4 can each change the four strings, so any of them re-reads
        // storeMessage.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.storeMessage
            viewModelStoreMessage = ((viewModel) != null) ? viewModel.getStoreMessage() : null;
            // Slot 0 now observes the current LiveData, and its value changes come back through
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelStoreMessage);
            // read viewModel.storeMessage.getValue()
            viewModelStoreMessageGetValue = (viewModelStoreMessage != null) ? viewModelStoreMessage.getValue() : null;
            // If the LiveData holds null, all four strings stay null and the rows receive null
            // text and picks.
            if (viewModelStoreMessageGetValue != null) {
                // read viewModel.storeMessage.storeName
                viewModelStoreMessageStoreName = viewModelStoreMessageGetValue.getStoreName();
                // read viewModel.storeMessage.storeAreaDesc
                viewModelStoreMessageStoreAreaDesc = viewModelStoreMessageGetValue.getStoreAreaDesc();
                // read viewModel.storeMessage.BrandName
                viewModelStoreMessageBrandName = viewModelStoreMessageGetValue.getBrandName();
                // read viewModel.storeMessage.StoreCode
                viewModelStoreMessageStoreCode = viewModelStoreMessageGetValue.getStoreCode();
            }
        }
        // Titles and listeners depend on no data, so they are set only on a full refresh, such as
        // the first pass after construction.
        if ((0x4L & dirtyFlags) != 0) {

            this.mboundView0.setTitle(
                    getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.brand_name)
            );
            this.mboundView02.setTitle(
                    getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.store_name)
            );
            this.mboundView02.setRootClick(mCallback6);
            this.mboundView03.setTitle(
                    getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.store_area)
            );
            this.mboundView03.setRootClick(mCallback7);
            this.mboundView04.setTitle(
                    getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.store_code)
            );
        }
        // Brand name and store code reach the text rows through setText, and store name and area
        // reach the pick rows through setPick.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setText(viewModelStoreMessageBrandName);
            this.mboundView02.setPick(viewModelStoreMessageStoreName);
            this.mboundView03.setPick(viewModelStoreMessageStoreAreaDesc);
            this.mboundView04.setText(viewModelStoreMessageStoreCode);
        }
        // Each row applies what was just set to it during this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2:
            {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StoreMessageViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model set does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.storeArea();
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StoreMessageViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.storeName();
                }
                break;
            }
            // No listener is created with id 0, so this case never acts.
            case 0: {
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
