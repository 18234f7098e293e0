/*
 * Concrete binding that fills nine ActionView rows of the store-message layout from the view
 * model's storeMessage LiveData and forwards six of those rows' clicks to view-model methods. A
 * 64-bit dirty mask records what changed: the LiveData observer, setViewModel and invalidateAll
 * each set a bit and request a rebind. executeBindings later reads and clears the mask under a
 * lock, reads the current StoreMessage, and pushes each text into its row. Click listeners are
 * bound only on a full invalidate, because each listener looks up mViewModel at click time.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ActivityStoreMessageBindingImpl extends ActivityStoreMessageBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container has an id but no binding expression, so it is mapped into slot 10, after
        // the root in slot 0 and the nine tagged views in slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 10);
    }
    /**
     * Root view from slot 0; the nine ActionView fields below come from slots 1 to 9 in the same
     * order.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView1;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView2;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView3;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView4;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView5;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView6;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView7;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView8;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills an 11-slot array by tag and id, which the
     * private constructor then unpacks.
     */
    public ActivityStoreMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStoreMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, id 0, which holds the storeMessage
        // LiveData; bindings[10] is the container passed up to the base class.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag served only to place the view at its index during mapBindings, so it is cleared
        // once the view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dortano.haoban.common.widget.ActionView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dortano.haoban.common.widget.ActionView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dortano.haoban.common.widget.ActionView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dortano.haoban.common.widget.ActionView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dortano.haoban.common.widget.ActionView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dortano.haoban.common.widget.ActionView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dortano.haoban.common.widget.ActionView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dortano.haoban.common.widget.ActionView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.dortano.haoban.common.widget.ActionView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view as owned by this binding so that later lookups of the binding from
        // the root find this instance.
        setRootTag(root);
        // listeners
        mCallback77 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 5);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 goes to
        // mboundView1 and storeIndoorPage, 2 to mboundView3 and storeName, 3 to mboundView4 and
        // storeArea, 4 to mboundView6 and storePhoneNumber, 5 to mboundView7 and
        // storeBusinessTime, and 6 to mboundView8 and storeAddress.
        mCallback78 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 6);
        mCallback74 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass attaches the listeners and
        // fills every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 means the storeMessage LiveData changed, 0x2 means a new view
                // model was set, and 0x4 forces everything. Assigning 0x4 instead of ORing is
                // enough because every check in executeBindings matches either 0x4 or the mask
                // 0x7, which includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a change that has not yet been bound counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and the value is
        // ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass triggered below reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's viewModel property are told first, then a rebind is
        // scheduled, which runs executeBindings with bit 0x2 set.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the storeMessage LiveData registered in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStoreMessage((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StoreMessage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStoreMessage(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StoreMessage> ViewModelStoreMessage, int fieldId) {
        // A LiveData change arrives as BR._all and marks bit 0x1; any other field id returns false
        // and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock that the setters use means a change arriving
        // mid-pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStoreMessageStoreImagesUploadedText = null;
        int viewModelStoreMessageStoreImagesSize = 0;
        java.lang.String viewModelStoreMessageStoreAreaDesc = null;
        boolean viewModelStoreMessageStoreImageAuditNotNull = false;
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel viewModel = mViewModel;
        java.lang.String viewModelStoreMessageStoreCode = null;
        boolean viewModelStoreMessageStorePhoneAuditNotNull = false;
        boolean viewModelStoreMessageStoreOpenTimeAuditNotNull = false;
        java.lang.String viewModelStoreMessageGroupChainName = null;
        java.lang.String viewModelStoreMessageStoreName = null;
        java.lang.String viewModelStoreMessageBrandName = null;
        boolean viewModelStoreMessageStoreNameAuditNotNull = false;
        com.dortano.haoban.base.entitiy.StoreAudit viewModelStoreMessageStoreOpenTimeAudit = null;
        com.dortano.haoban.base.entitiy.StoreAudit viewModelStoreMessageStorePhoneAudit = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StoreMessage> viewModelStoreMessage = null;
        boolean viewModelStoreMessageStoreImagesSizeInt0 = false;
        com.dortano.haoban.base.entitiy.StoreMessage viewModelStoreMessageValue = null;
        com.dortano.haoban.base.entitiy.StoreAudit viewModelStoreMessageStoreAreaAudit = null;
        java.lang.String viewModelStoreMessagePhoneNumber = null;
        java.lang.String viewModelStoreMessageOpenTimeRang = null;
        com.dortano.haoban.base.entitiy.StoreAudit viewModelStoreMessageStoreNameAudit = null;
        com.dortano.haoban.base.entitiy.StoreAudit viewModelStoreMessageStoreAddressAudit = null;
        com.dortano.haoban.base.entitiy.StoreAudit viewModelStoreMessageStoreImageAudit = null;
        java.lang.String viewModelStoreMessagePostAddress = null;
        boolean viewModelStoreMessageStoreAreaAuditNotNull = false;
        boolean viewModelStoreMessageStoreAddressAuditNotNull = false;
        java.util.List<com.dortano.haoban.base.entitiy.ImageDetail> viewModelStoreMessageStoreImages = null;

        // 0x7 covers a LiveData change, a new view model and a full invalidate, and any of them
        // makes every row's data be reread.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model the LiveData stays null, so the registration below drops any
                // earlier observer and all rows get empty values.
                if (viewModel != null) {
                    // read viewModel.storeMessage
                    viewModelStoreMessage = viewModel.getStoreMessage();
                }
            // Observes this LiveData in slot 0 and replaces whatever was observed there before;
            // after the view model is swapped, only the new model's storeMessage can trigger
            // onChangeViewModelStoreMessage.
            updateLiveDataRegistration(0, viewModelStoreMessage);


                    // read viewModel.storeMessage.getValue()
                    viewModelStoreMessageValue = (viewModelStoreMessage != null) ? viewModelStoreMessage.getValue() : null;

                // When the LiveData holds no StoreMessage, every string stays null, every audit
                // flag stays false and the image count stays 0, so row 1 shows the not-uploaded
                // text.
                if (viewModelStoreMessageValue != null) {
                    // read viewModel.storeMessage.value.storeName
                    viewModelStoreMessageStoreName = viewModelStoreMessageValue.getStoreName();
                    // read viewModel.storeMessage.value.brandName
                    viewModelStoreMessageBrandName = viewModelStoreMessageValue.getBrandName();
                    // read viewModel.storeMessage.value.storeCode
                    viewModelStoreMessageStoreCode = viewModelStoreMessageValue.getStoreCode();
                    // read viewModel.storeMessage.value.postAddress
                    viewModelStoreMessagePostAddress = viewModelStoreMessageValue.getPostAddress();
                    // read viewModel.storeMessage.value.storeOpenTimeAudit
                    viewModelStoreMessageStoreOpenTimeAudit = viewModelStoreMessageValue.storeOpenTimeAudit();
                    // read viewModel.storeMessage.value.storeAddressAudit
                    viewModelStoreMessageStoreAddressAudit = viewModelStoreMessageValue.storeAddressAudit();
                    // read viewModel.storeMessage.value.openTimeRang
                    viewModelStoreMessageOpenTimeRang = viewModelStoreMessageValue.getOpenTimeRang();
                    // read viewModel.storeMessage.value.storeAreaDesc
                    viewModelStoreMessageStoreAreaDesc = viewModelStoreMessageValue.getStoreAreaDesc();
                    // read viewModel.storeMessage.value.storeAreaAudit
                    viewModelStoreMessageStoreAreaAudit = viewModelStoreMessageValue.storeAreaAudit();
                    // read viewModel.storeMessage.value.storePhoneAudit
                    viewModelStoreMessageStorePhoneAudit = viewModelStoreMessageValue.storePhoneAudit();
                    // read viewModel.storeMessage.value.storeNameAudit
                    viewModelStoreMessageStoreNameAudit = viewModelStoreMessageValue.storeNameAudit();
                    // read viewModel.storeMessage.value.phoneNumber
                    viewModelStoreMessagePhoneNumber = viewModelStoreMessageValue.getPhoneNumber();
                    // read viewModel.storeMessage.value.groupChainName
                    viewModelStoreMessageGroupChainName = viewModelStoreMessageValue.getGroupChainName();
                    // read viewModel.storeMessage.value.storeImages
                    viewModelStoreMessageStoreImages = viewModelStoreMessageValue.getStoreImages();
                    // read viewModel.storeMessage.value.storeImageAudit
                    viewModelStoreMessageStoreImageAudit = viewModelStoreMessageValue.storeImageAudit();
                }


                        // read viewModel.storeMessage.value.storeOpenTimeAudit != null
                        viewModelStoreMessageStoreOpenTimeAuditNotNull = (viewModelStoreMessageStoreOpenTimeAudit) != (null);
                        // read viewModel.storeMessage.value.storeAddressAudit != null
                        viewModelStoreMessageStoreAddressAuditNotNull = (viewModelStoreMessageStoreAddressAudit) != (null);
                        // read viewModel.storeMessage.value.storeAreaAudit != null
                        viewModelStoreMessageStoreAreaAuditNotNull = (viewModelStoreMessageStoreAreaAudit) != (null);
                        // read viewModel.storeMessage.value.storePhoneAudit != null
                        viewModelStoreMessageStorePhoneAuditNotNull = (viewModelStoreMessageStorePhoneAudit) != (null);
                        // read viewModel.storeMessage.value.storeNameAudit != null
                        viewModelStoreMessageStoreNameAuditNotNull = (viewModelStoreMessageStoreNameAudit) != (null);
                        // read viewModel.storeMessage.value.storeImageAudit != null
                        viewModelStoreMessageStoreImageAuditNotNull = (viewModelStoreMessageStoreImageAudit) != (null);
                        // read viewModel.storeMessage.value.storeImages.size()
                        viewModelStoreMessageStoreImagesSize = (viewModelStoreMessageStoreImages != null) ? viewModelStoreMessageStoreImages.size() : 0;
                        // read viewModel.storeMessage.value.storeImages.size() > 0
                        viewModelStoreMessageStoreImagesSizeInt0 = viewModelStoreMessageStoreImagesSize > 0;
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelStoreMessageStoreImagesSizeInt0) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                // read viewModel.storeMessage.value.storeImages.size() > 0 ? @string/uploaded : @string/not_uploaded
                viewModelStoreMessageStoreImagesUploadedText = ((viewModelStoreMessageStoreImagesSizeInt0) ? (mboundView1.getResources().getString(R.string.uploaded)) : (mboundView1.getResources().getString(R.string.not_uploaded)));
        }

        // Listeners are attached only on a full invalidate (bit 0x4). A new view model needs no
        // reattachment because each listener reads mViewModel when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback73);
            this.mboundView3.setOnClickListener(mCallback74);
            this.mboundView4.setOnClickListener(mCallback75);
            this.mboundView6.setOnClickListener(mCallback76);
            this.mboundView7.setOnClickListener(mCallback77);
            this.mboundView8.setOnClickListener(mCallback78);
        }
        // Rows 1, 3, 4, 6, 7 and 8 take a text plus whether the matching audit object is non-null,
        // through the activity's adapter. Rows 2, 5 and 9 take only a text, through the common
        // ActionView adapter, and have no click listener.
        if ((dirtyFlags & 0x7L) != 0) {

            // The row-1 text is resolved from mboundView1's resources: a StoreMessage with 3 store
            // images gives size 3 > 0 and the uploaded string, while a null or empty list gives
            // size 0 and the not-uploaded string.
            com.dortano.haoban.phonebook.mvvm.view.activity.StoreMessageActivityKt.setNavigationText(this.mboundView1, viewModelStoreMessageStoreImagesUploadedText, viewModelStoreMessageStoreImageAuditNotNull);
            com.dortano.haoban.common.databinding.ActionViewAdapterKt.setNavigationText(this.mboundView2, viewModelStoreMessageBrandName);
            com.dortano.haoban.phonebook.mvvm.view.activity.StoreMessageActivityKt.setNavigationText(this.mboundView3, viewModelStoreMessageStoreName, viewModelStoreMessageStoreNameAuditNotNull);
            com.dortano.haoban.phonebook.mvvm.view.activity.StoreMessageActivityKt.setNavigationText(this.mboundView4, viewModelStoreMessageStoreAreaDesc, viewModelStoreMessageStoreAreaAuditNotNull);
            com.dortano.haoban.common.databinding.ActionViewAdapterKt.setNavigationText(this.mboundView5, viewModelStoreMessageStoreCode);
            com.dortano.haoban.phonebook.mvvm.view.activity.StoreMessageActivityKt.setNavigationText(this.mboundView6, viewModelStoreMessagePhoneNumber, viewModelStoreMessageStorePhoneAuditNotNull);
            com.dortano.haoban.phonebook.mvvm.view.activity.StoreMessageActivityKt.setNavigationText(this.mboundView7, viewModelStoreMessageOpenTimeRang, viewModelStoreMessageStoreOpenTimeAuditNotNull);
            com.dortano.haoban.phonebook.mvvm.view.activity.StoreMessageActivityKt.setNavigationText(this.mboundView8, viewModelStoreMessagePostAddress, viewModelStoreMessageStoreAddressAuditNotNull);
            com.dortano.haoban.common.databinding.ActionViewAdapterKt.setNavigationText(this.mboundView9, viewModelStoreMessageGroupChainName);
        }
    }
    /**
     * Runs on a click with the listener's source id. mViewModel is read once into a local so that
     * a concurrent setViewModel(null) cannot land between the null check and the call. Clicks made
     * while no view model is set do nothing, as do ids outside 1 to 6.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.storeBusinessTime();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.storeAddress();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.storeName();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.storePhoneNumber();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.storeArea();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.storeIndoorPage();
                }
                break;
            }
        }
    }
}
