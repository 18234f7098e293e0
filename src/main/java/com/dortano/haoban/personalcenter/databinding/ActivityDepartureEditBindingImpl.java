/*
 * Binds the departure-edit screen's views to a DepartureEditViewModel. It reads the view model's
 * result map (held in LiveData) and its reason, and writes them into the head image, the name,
 * phone and role text views and two included item layouts. Changes are tracked as bits in
 * mDirtyFlags: 0x1 when the observed result LiveData changes, 0x2 when a new view model is set,
 * and 0x4 on full invalidation. executeBindings copies and clears the mask under a lock, then
 * updates only the views whose bits are set. Click callbacks with ids 1 and 2 route the date item
 * and the button to chooseDate and ensure. The included bindings share this binding's
 * invalidation, lifecycle owner and execution pass.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.BR;

public class ActivityDepartureEditBindingImpl extends ActivityDepartureEditBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots: slots 0 to 6 are views in this layout, and slots 7 and 8
        // receive the two layouts included inside the view at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_text_view", "item_pick_view"},
            new int[] {7, 8},
            new int[] {com.dortano.haoban.base.R.layout.item_text_view,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // No views are looked up separately by id, because every view this class uses comes from
        // the binding slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView1;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemTextViewBinding mboundView11;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView12;

    public ActivityDepartureEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the nine-slot array that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDepartureEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the result LiveData, which
        // is registered as id 0 in executeBindings and handled in onFieldChange. Slots 6 and 2 to
        // 5 become the button, the image and the three text views.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dortano.haoban.base.databinding.ItemTextViewBinding) bindings[7];
        // Registers the included binding as a child of this one, so the two are linked for
        // rebinding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.role.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        // This id 2 callback goes to the button, and the id 1 callback created above goes to the
        // date item; both dispatch through _internalCallbackOnClick.
        mCallback31 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4, so the first executeBindings also writes the listeners, the decoration and
        // the fixed titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x4 is enough, because the 0x7 and 0x6 checks in executeBindings
                // both include it and so recompute everything.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if this mask is nonzero or if either included binding
            // still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.DepartureEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.DepartureEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is assigned before the bit is set, so the rebind that follows reads
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included bindings can observe LiveData with the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the result LiveData registered by updateLiveDataRegistration(0, ...); any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResult((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResult(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.String>> ViewModelResult, int fieldId) {
        // Only a BR._all notification marks bit 0x1; other field ids return false and trigger no
        // rebind.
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
        // The mask is copied and reset together, so a change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReason = null;
        java.lang.String viewModelResultPositionName = null;
        java.lang.String viewModelResultHeadPic = null;
        java.lang.String viewModelResultHistoryDate = null;
        androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.String>> viewModelResult = null;
        java.lang.String viewModelResultPhoneNumber = null;
        java.util.Map<java.lang.String, java.lang.String> viewModelResultValue = null;
        java.lang.String viewModelResultName = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.DepartureEditViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the map. For example, posting a new result sets only 0x1,
        // so dirty & 0x7 is nonzero and the text views refresh, while dirty & 0x6 is zero and the
        // reason block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.result
                    viewModelResult = viewModel.getResult();
                }
                // Re-registers the observer on whatever LiveData the current view model returns,
                // which moves it to a new model's LiveData.
                updateLiveDataRegistration(0, viewModelResult);


                if (viewModelResult != null) {
                    // read viewModel.result.getValue()
                    viewModelResultValue = viewModelResult.getValue();
                }


                // A null view model, LiveData or map leaves all five strings null, and those nulls
                // are still written to the views below.
                if (viewModelResultValue != null) {
                    viewModelResultPositionName = viewModelResultValue.get("positionName");
                    viewModelResultHeadPic = viewModelResultValue.get("headPic");
                    viewModelResultHistoryDate = viewModelResultValue.get("historyDate");
                    viewModelResultPhoneNumber = viewModelResultValue.get("phoneNumber");
                    viewModelResultName = viewModelResultValue.get("name");
                }
            // The reason is a plain getter rather than LiveData, so it is re-read only when a new
            // view model is set (0x2) or on full invalidation (0x4).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reason
                        viewModelReason = viewModel.getReason();
                    }
            }
        }
        // These listeners, the decoration and the titles do not depend on the view model, so they
        // are set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback31);
            com.dortano.haoban.common.databinding.HBListItemLayoutAdapterKt.setItemDecoration(this.mboundView1, true);
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.member_change_reason));
                this.mboundView12.setClick(mCallback30);
            this.mboundView12.setTitle(getRoot().getResources().getString(R.string.member_change_date));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image adapter receives both the picture value and the name from the map.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setClerkImageUrl(this.imageView, viewModelResultHeadPic, viewModelResultName);
                this.mboundView12.setPick(viewModelResultHistoryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelResultName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelResultPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.role, viewModelResultPositionName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView11.setText(viewModelReason);
        }
        // The included bindings run after their titles, texts and pick value are set, so those
        // values apply in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // Callback Impls
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is mCallback30, attached to the date item through setClick.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.DepartureEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.chooseDate();
                }
                break;
            }
            // Id 2 is mCallback31, attached to the button.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.DepartureEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.ensure();
                }
                break;
            }
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
}
