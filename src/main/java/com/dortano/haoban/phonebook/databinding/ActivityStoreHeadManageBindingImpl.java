/*
 * Binds the store head management screen to a StoreManagerViewModel. The toolbar title follows the
 * name inside the model's crumb LiveData, a text view shows a greeting built from the staff name,
 * and four action views pass their clicks to the model. Changes are recorded as bits in
 * mDirtyFlags under the object's lock: 0x1 when the crumb emits, 0x2 for a new model and 0x4 for
 * full invalidation. requestRebind later runs executeBindings, which takes and clears the bits and
 * updates only the views those bits cover. Clicks go through four callback listeners into
 * _internalCallbackOnClick, which reads the current model at click time.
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

public class ActivityStoreHeadManageBindingImpl extends ActivityStoreHeadManageBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The greet and container views have ids but no binding expressions, so they are found by
        // id at indexes 7 and 8 of the binding array, after the seven tagged views at 0 to 6.
        sViewsWithIds.put(R.id.greet, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView3;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView4;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView5;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView6;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers

    public ActivityStoreHeadManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a nine-slot array, one slot for each view the
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStoreHeadManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings uses for the
        // crumb LiveData.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the lookup marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dortano.haoban.common.widget.ActionView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dortano.haoban.common.widget.ActionView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dortano.haoban.common.widget.ActionView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dortano.haoban.common.widget.ActionView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty and schedules the first bind, so the views are filled even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 on its own falls inside both the 0x7 and 0x6
                // masks and matches the listener mask, so the next pass redoes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.StoreManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new model is not compared with the current one. Setting the same instance, or null,
     * still sets 0x2, notifies observers of the viewModel property and schedules a rebind.
     */
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StoreManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCrumb((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCrumb(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> ViewModelCrumb, int fieldId) {
        // Only a whole-value notice (BR._all), which is how LiveData emissions arrive, marks the
        // crumb dirty. Other field ids return false and cause no rebind.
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
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreManagerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> viewModelCrumb = null;
        com.dortano.haoban.base.entitiy.BreadCrumb viewModelCrumbGetValue = null;
        java.lang.String viewModelCrumbGetValueName = null;
        com.dortano.haoban.base.entitiy.HBStaff viewModelStaff = null;
        java.lang.String viewModelStaffStaffName = null;
        java.lang.String viewRootResourcesGetString = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The greeting depends on the model but not on the crumb, so a crumb emission
                // alone skips this block: 0x1 & 0x6 is 0.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.staff
                            viewModelStaff = viewModel.getStaff();
                        }
                        if (viewModelStaff != null) {
                            // read viewModel.staff.staffName
                            viewModelStaffStaffName = viewModelStaff.getStaffName();
                        }
                        // read @string/user_head_greeting
                        viewRootResourcesGetString = mboundView2.getResources().getString(R.string.user_head_greeting, viewModelStaffStaffName);
                }
                if (viewModel != null) {
                    // read viewModel.crumb
                    viewModelCrumb = viewModel.getCrumb();
                }
                // Slot 0 is registered again on every pass, so the binding follows the current
                // model's crumb. When the model or its crumb is null, the old observation is
                // dropped.
                updateLiveDataRegistration(0, viewModelCrumb);

                if (viewModelCrumb != null) {
                    // read viewModel.crumb.getValue()
                    viewModelCrumbGetValue = viewModelCrumb.getValue();
                }
                if (viewModelCrumbGetValue != null) {
                    // read viewModel.crumb.getValue().name
                    viewModelCrumbGetValueName = viewModelCrumbGetValue.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any dirty bit, so a null model, crumb or crumb value sets the title to
            // null. Example: a crumb emission gives dirtyFlags 0x1; 0x1 & 0x7 is non-zero, so the
            // title is refreshed while the greeting and listeners are left alone.
            this.mboundView1.setTitle(viewModelCrumbGetValueName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewRootResourcesGetString);
        }
        // The listeners read the model only at click time, so they are attached on full
        // invalidation (0x4) only, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreManagerViewModel viewModel = mViewModel;
        // Clicks that arrive before a model is set, or after it is cleared, are dropped.
        if (viewModel == null) return;
        // Each source id matches a callback number: mboundView3 calls storeMessage, mboundView4
        // storeManage, mboundView5 staffActivation and mboundView6 helpManual. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                viewModel.storeMessage();
                break;
            }
            case 2: {
                viewModel.storeManage();
                break;
            }
            case 3: {
                viewModel.staffActivation();
                break;
            }
            case 4: {
                viewModel.helpManual();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): viewModel.crumb
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
