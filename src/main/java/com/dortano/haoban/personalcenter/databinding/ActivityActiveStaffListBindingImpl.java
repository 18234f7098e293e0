/*
 * Binds the active-staff list layout to an ActiveStaffListViewModel. It shows three LiveData
 * values (people count text, criteria row visibility and criteria text) and routes ten click
 * sources back to view-model methods. Views are located once through mapBindings into a 14-slot
 * array. The filter drop-down is kept as a nested binding whose invalidation, pending state,
 * lifecycle owner and execution follow this one. Changes arrive as bits in mDirtyFlags, set by
 * setViewModel, onFieldChange or invalidateAll, and executeBindings consumes them on the next
 * rebind pass.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Staff list screen: filter bar, people count, criteria chip, the list and the filter drop-down. Clicks go to the view model.
 */
public class ActivityActiveStaffListBindingImpl extends ActivityActiveStaffListBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots cover every bound or id-bearing view; the drop-down layout is included
        // under slot 0 and lands in slot 10 as its own binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"item_filtrate_detail"},
            new int[] {10},
            new int[] {R.layout.item_filtrate_detail});
        // Views with an id but no expression: content goes to slot 11 and dropdown_title to slot
        // 12, both reached only through the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.dropdown_title, 12);
    }
    /**
     * Slots 6, 9 and 13 have no id, so they are held here: 6 shows the criteria text, 9 fires
     * search and 13 fires finish.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView mboundView13;
    /**
     * Each listener carries its source number, 1 to 10, and reports it back to
     * _internalCallbackOnClick with that number.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityActiveStaffListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 14-slot array that the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityActiveStaffListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three LiveData registrations
        // in executeBindings.
        super(bindingComponent, root, 3
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[3]
            , (com.dortano.haoban.personalcenter.databinding.ItemFiltrateDetailBinding) bindings[10]
            , (android.view.View) bindings[8]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[4]
            );
        // The tags that marked views for mapBindings are cleared once each view is held in a
        // field.
        this.container.setTag(null);
        this.dateFilter.setTag(null);
        this.departmentFilter.setTag(null);
        this.filtrate.setTag(null);
        this.peopleCount.setTag(null);
        this.criteriaLayout.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.close.setTag(null);
        this.mask.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView13 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Registers the drop-down as a contained binding so its rebind requests are tied to this
        // binding.
        setContainedBinding(this.filtrateDropDown);
        setRootTag(root);
        mCallback1 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 10);
        // Marks everything dirty so the first pass binds all views and listeners even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the low 32 bits, which covers the four bits used here: three LiveData
                // fields and the view model.
                mDirtyFlags = 0xffffffffL;
        }
        // The drop-down is invalidated too, so a full refresh also reaches its views.
        filtrateDropDown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the drop-down still counts as pending here.
        if (filtrateDropDown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the drop-down's LiveData observers follow the same lifecycle
        // as this screen's.
        filtrateDropDown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel belongs to this layout; any other id returns false so the caller knows
        // the variable was not taken. An object of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the same view model again, or null, still marks bit 3 and requests a rebind.
     */
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) marks the view model; bits 0 to 2 belong to the LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are count, criteriaVisible and criteria, in the order
        // executeBindings registers them. Each sets its own bit (0x1, 0x2, 0x4) and returns true
        // to ask for a rebind. A change under any other field id is ignored.
        switch (localFieldId) {
            case 0 :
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
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCount = viewModel != null ? viewModel.getCount() : null;
        // Registering again on every pass moves the observer when the view model changes; a null
        // view model passes null and drops the old observer.
        updateLiveDataRegistration(0, viewModelCount);
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelCriteriaVisible = viewModel != null ? viewModel.getCriteriaVisible() : null;
        updateLiveDataRegistration(1, viewModelCriteriaVisible);
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelCriteria = viewModel != null ? viewModel.getCriteria() : null;
        updateLiveDataRegistration(2, viewModelCriteria);
        // Any set bit rebinds all values and listeners together: a criteria change (0x4) also
        // rewrites the count text and the row visibility.
        if (dirtyFlags != 0) {
            java.lang.String count = viewModelCount != null ? viewModelCount.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleCount, count);
            java.lang.Integer criteriaVisible = viewModelCriteriaVisible != null ? viewModelCriteriaVisible.getValue() : null;
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the criteria row
            // shows until criteriaVisible holds a value.
            this.criteriaLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(criteriaVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCriteria != null ? viewModelCriteria.getValue() : null);
            this.dateFilter.setOnClickListener(mCallback1);
            this.departmentFilter.setOnClickListener(mCallback2);
            this.filtrate.setOnClickListener(mCallback3);
            this.close.setOnClickListener(mCallback4);
            this.mask.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback10);
            // Sources 7 to 9 go to the drop-down's finish, cancel and general click handlers;
            // source 10 belongs to mboundView13.
            this.filtrateDropDown.setFinishClick(mCallback7);
            this.filtrateDropDown.setCancelClick(mCallback8);
            this.filtrateDropDown.setClick(mCallback9);
        }
        // Runs the drop-down's own pending bindings after this one's, whether or not any bit was
        // set here.
        executeBindingsOn(filtrateDropDown);
    }

    /**
     * mViewModel is read at click time, so a click before setViewModel, or after it is set to
     * null, does nothing. An unknown sourceId falls through with no effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.filterDate();
            }
            return;
        }
        if (sourceId == 2) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.departmentFilter();
            }
            return;
        }
        if (sourceId == 3) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.filtrate();
            }
            return;
        }
        if (sourceId == 4) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.deleteCriteria();
            }
            return;
        }
        if (sourceId == 5) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.hideFiltrate();
            }
            return;
        }
        if (sourceId == 6) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.search();
            }
            return;
        }
        if (sourceId == 7) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.finishClick();
            }
            return;
        }
        // The drop-down's cancel handler, source 8, calls reset on the view model.
        if (sourceId == 8) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.reset();
            }
            return;
        }
        // Source 9 is the drop-down's general click handler, which calls avoidDismiss.
        if (sourceId == 9) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.avoidDismiss();
            }
            return;
        }
        // Source 10 comes from mboundView13, the only listener wired outside the filter bar and
        // drop-down, and calls finish.
        if (sourceId == 10) {
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.finish();
            }
            return;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
