/*
 * Concrete binding for the store-brand layout. The included action bar is mapped as a child
 * binding and observed as local field 0. A click listener with source id 1 forwards left-button
 * clicks to the view model's finish. Bit 0x4 drives one-time setup of the action bar's left click
 * handler and its right-hand save label. Every pass also runs the child's pending bindings, so the
 * two bindings stay in step.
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
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreBrandViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentSharedStoreBrandBindingImpl extends FragmentSharedStoreBrandBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four views are mapped. The layout at index 1 includes actionbar_main, whose binding is
    // stored at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"actionbar_main"},
        new int[] {2},
        new int[] {R.layout.actionbar_main});
    sViewsWithIds = new SparseIntArray();
    // The scroll view has no binding expression, so it is located by its id and placed at index 3.
    sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.scrollView, 3);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final AppBarLayout mboundView1;
  /**
   * Created in the constructor with source id 1, so each click reaches _internalCallbackOnClick on
   * this binding.
   */
  @Nullable
  private final View.OnClickListener mCallback68;

  public FragmentSharedStoreBrandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSharedStoreBrandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 local field: the included action bar, which onFieldChange handles as field 0.
    super(bindingComponent, root, 1
        , (ActionbarMainBinding) bindings[2]
        , (NestedScrollView) bindings[3]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The listener is built before invalidateAll, so the first executeBindings has it ready to
    // install on the action bar.
    mCallback68 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is outside the two bits in the flag mapping at the end of the class; it is the
        // one-time setup bit that executeBindings checks.
        mDirtyFlags = 0x4L;
    }
    // Also invalidates the child, so the included action bar rebinds completely along with this
    // binding.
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
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are 0.
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SharedStoreBrandViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks bit 0x2 and asks for a rebind. Because executeBindings tests only 0x4, that pass skips
   * the action bar setters and simply runs the child's bindings. The new view model takes effect
   * at the next click, when the callback reads mViewModel.
   */
  public void setViewModel(@Nullable SharedStoreBrandViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner down so the included binding observes the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    this.actionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the action bar; any other id is ignored and reported as no change.
        return onChangeActionBar((ActionbarMainBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionBar(ActionbarMainBinding ActionBar, int fieldId) {
    switch (fieldId) {
      // A change to all of the child's properties sets bit 0x1, and returning true tells the
      // caller that a rebind is needed.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so bits set during this pass are kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SharedStoreBrandViewModel viewModel = mViewModel;
    // Runs after invalidateAll, including the constructor's first call: the left button gets the
    // shared click listener and the right label gets the save text from this module's resources.
    if ((dirtyFlags & 0x4L) != 0) {
        this.actionBar.setLeftClick(mCallback68);
        this.actionBar.setRight(this.getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.save));
    }
    // Runs on every pass, whatever the flags, so the action bar applies whatever it has pending
    // right after this binding does.
    executeBindingsOn(actionBar);
  }
  /**
   * The only listener created uses source id 1, so sourceId is not checked here.
   */
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    SharedStoreBrandViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model assigned, a click does nothing instead of failing.
    if (viewModelJavaLangObjectNull) {


        viewModel.finish();
    }
  }
  /**
   * Starts as all ones until the constructor's invalidateAll replaces the value with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actionBar
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
