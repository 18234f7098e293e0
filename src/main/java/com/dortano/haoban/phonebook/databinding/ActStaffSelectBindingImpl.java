/*
 * Binds the staff-selection screen to a StaffSelectionViewModel. The settings LiveData drives the
 * toolbar title and the bottom bar's visibility. The confirm button gets its label from the
 * selected-id count and the max-select limit, its validation state from formValidation, and its
 * click goes to selectionEvent. setViewModel and the LiveData observers (through onFieldChange)
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose inputs are dirty. The included search bar is
 * invalidated, given the lifecycle owner and executed in the same pass.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.BR;

public class ActStaffSelectBindingImpl extends ActStaffSelectBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    /**
     * The include table is sized for six bound slots; slot 0, the root container, hosts the
     * widget_search_view layout, whose binding is placed at index 4 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"widget_search_view"},
            new int[] {4},
            new int[] {com.dortano.haoban.base.R.layout.widget_search_view});
        // frame_layout is located by id rather than by binding tag and lands at index 5; no
        // expression in executeBindings touches it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.Button confirmButton;
    /**
     * The only click listener in this binding, built with source id 1; it forwards confirm-button
     * clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActStaffSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a six-slot array of views and
        // included bindings, and the private constructor reads fixed indices out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActStaffSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, ids 0 to 3 in onFieldChange:
        // formValidation, settings, selectedIds and the included search bar.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dortano.haoban.base.databinding.WidgetSearchViewBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The tags served only to locate these views during mapBindings; they are cleared once the
        // references are held.
        this.bottom.setTag(null);
        this.container.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        this.confirmButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Starts with every expression dirty, so the first pass attaches the click listener and
        // reads all view model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which is tied to no variable. Only this bit makes
                // executeBindings attach the click listener, and the 0x31, 0x36 and 0x32 masks all
                // contain it, so a full invalidate also re-reads every value. Plain assignment is
                // enough because this bit alone covers all of them.
                mDirtyFlags = 0x20L;
        }
        // The search bar binding keeps its own dirty bits, so it has to be invalidated separately.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit set or the included search bar reports
        // its own pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false to tell the caller
        // the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 is in both the 0x31 and 0x36 masks, so a new view model makes the next pass
            // fetch and re-register all three LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // setter calls in a row end up in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The search bar needs the same owner before its own LiveData can be observed.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the slots passed to updateLiveDataRegistration in executeBindings, and id
        // 3 is the search bar. An unknown id returns false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormValidation((androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 1 :
                return onChangeViewModelSettings((androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedIds((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeSearchBar((com.dortano.haoban.base.databinding.WidgetSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData update is reported, sets
        // the bit; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 appears only in mask 0x31, so a new validation result reruns just the
                    // validation adapter on the confirm button.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettings(androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings> ViewModelSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 is in both 0x36 and 0x32, so a settings change recomputes the title,
                    // the bottom visibility, the max-select count and the button text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIds(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> ViewModelSelectedIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 2 is only in 0x36: a selection change rebuilds the button text but
                    // leaves the toolbar and bottom bar alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(com.dortano.haoban.base.databinding.WidgetSearchViewBinding SearchBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Returning true lets the base class schedule a rebind; the search bar's own
                    // views are refreshed by executeBindingsOn at the end of every pass.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSettingsGetTitle = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> viewModelSelectedIds = null;
        int viewModelSelectedIdsValueSize = 0;
        java.util.ArrayList<java.lang.String> viewModelSelectedIdsValue = null;
        int viewModelSettingsGetMode = 0;
        int viewModelSettingsGetModeViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        java.lang.String viewModelSelectedIdsValueSizeConfirmCom = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings> viewModelSettings = null;
        int viewModelSettingsMaxSelect = 0;
        boolean viewModelSettingsGetModeViewGONE = false;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationValue = null;
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewModel runs meanwhile.
        com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel viewModel = mViewModel;
        com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings viewModelSettingsValue = null;

        // 0x31 combines formValidation (0x1), viewModel (0x10) and full invalidate (0x20).
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.formValidation
                    viewModelFormValidation = viewModel.getFormValidation();
                }
                // Re-registering slot 0 moves the observer onto the current LiveData, or drops it
                // when there is no view model; later updates come back through onFieldChange with
                // id 0.
                updateLiveDataRegistration(0, viewModelFormValidation);


                if (viewModelFormValidation != null) {
                    // read viewModel.formValidation.getValue()
                    viewModelFormValidationValue = viewModelFormValidation.getValue();
                }
        }
        // 0x36 combines settings, selectedIds, viewModel and full invalidate. Settings and
        // selectedIds are read together because the button text needs both.
        if ((dirtyFlags & 0x36L) != 0) {



                if (viewModel != null) {
                    // read viewModel.settings
                    viewModelSettings = viewModel.getSettings();
                    // read viewModel.selectedIds
                    viewModelSelectedIds = viewModel.getSelectedIds();
                }
                updateLiveDataRegistration(1, viewModelSettings);
                updateLiveDataRegistration(2, viewModelSelectedIds);


                if (viewModelSettings != null) {
                    // read viewModel.settings.getValue()
                    viewModelSettingsValue = viewModelSettings.getValue();
                }
                if (viewModelSelectedIds != null) {
                    // read viewModel.selectedIds.getValue()
                    viewModelSelectedIdsValue = viewModelSelectedIds.getValue();
                }


                // 0x32 narrows this to settings, viewModel or full invalidate, so a change to
                // selectedIds alone skips the title and the visibility.
                if ((dirtyFlags & 0x32L) != 0) {

                        // With null settings the mode stays 0 and the title stays null, so the
                        // bottom bar is hidden and the toolbar title is cleared.
                        if (viewModelSettingsValue != null) {
                            // read viewModel.settings.getValue().getMode()
                            viewModelSettingsGetMode = viewModelSettingsValue.getMode();
                            // read viewModel.settings.getValue().getTitle()
                            viewModelSettingsGetTitle = viewModelSettingsValue.getTitle();
                        }


                        // read viewModel.settings.getValue().getMode() == 0
                        viewModelSettingsGetModeViewGONE = viewModelSettingsGetMode == 0;
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelSettingsGetModeViewGONE) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.settings.getValue().getMode() == 0 ? View.GONE : View.VISIBLE
                        viewModelSettingsGetModeViewGONEViewVISIBLE = (viewModelSettingsGetModeViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }


                // read viewModel.settings.getValue().getMaxSelect()
                viewModelSettingsMaxSelect = (viewModelSettingsValue != null) ? (viewModelSettingsValue.getMaxSelect()) : (0);


                    // read viewModel.selectedIds.getValue().size()
                    viewModelSelectedIdsValueSize = (viewModelSelectedIdsValue != null) ? (viewModelSelectedIdsValue.size()) : (0);


                // read (viewModel.selectedIds.getValue().size()) + ("/")
                viewModelSelectedIdsValueSizeConfirmCom = (viewModelSelectedIdsValueSize) + ("/");


                // read ((viewModel.selectedIds.getValue().size()) + ("/")) + (viewModel.settings.getValue().getMaxSelect())
                viewModelSelectedIdsValueSizeConfirmCom = (viewModelSelectedIdsValueSizeConfirmCom) + (viewModelSettingsMaxSelect);


                // read ("确定(") + (the count text above)
                viewModelSelectedIdsValueSizeConfirmCom = ("确定(") + (viewModelSelectedIdsValueSizeConfirmCom);


                // read (the text above) + (")")
                viewModelSelectedIdsValueSizeConfirmCom = (viewModelSelectedIdsValueSizeConfirmCom) + (")");
        }
            if ((dirtyFlags & 0x32L) != 0) {

                // Mode 0 maps to View.GONE and any other mode to View.VISIBLE.
                this.bottom.setVisibility(viewModelSettingsGetModeViewGONEViewVISIBLE);
                this.toolbar.setTitle(viewModelSettingsGetTitle);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                // The adapter receives null when there is no view model, no LiveData or no value
                // yet.
                com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(confirmButton, viewModelFormValidationValue);
            }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full invalidate, since the same instance is used
            // for the whole life of the binding.
            this.confirmButton.setOnClickListener(mCallback1);
        }
            if ((dirtyFlags & 0x36L) != 0) {

                // Example: 3 selected ids and a maxSelect of 10 give the fixed prefix followed by
                // "3/10)". Without a view model both numbers default to 0, which gives "0/0)".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelSelectedIdsValueSizeConfirmCom);
            }
        // Runs the search bar's pending bindings within this pass, so both layouts update
        // together.
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks that arrive before a view model is set are dropped. sourceId is not checked
        // because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectionEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formValidation
        flag 1 (0x2L): viewModel.settings
        flag 2 (0x4L): viewModel.selectedIds
        flag 3 (0x8L): searchBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.settings.getValue().getMode() == 0 ? View.GONE : View.VISIBLE (false)
        flag 7 (0x80L): viewModel.settings.getValue().getMode() == 0 ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
