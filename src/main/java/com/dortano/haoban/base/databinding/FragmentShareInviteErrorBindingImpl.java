/*
 * Connects the close button of the error screen to the current ShareInviteViewModel. The
 * constructor builds one click forwarder with source id 1, and a full refresh attaches it to the
 * button. Each tap reaches _internalCallbackOnClick, which calls finish on the view model held at
 * that moment. Bit 0x1 records setViewModel calls and bit 0x2 a full refresh, and only the full
 * refresh touches the button.
 */
package com.dortano.haoban.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.BR;
import com.dortano.haoban.base.R;

public class FragmentShareInviteErrorBindingImpl extends FragmentShareInviteErrorBinding implements com.dortano.haoban.base.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;


  public FragmentShareInviteErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views: the LinearLayout root at index 0 and close at index 1, both located by binding
    // tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentShareInviteErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.close.setTag(null);
    // Source id 1 here must match the case in _internalCallbackOnClick, or taps on close fall
    // through the switch and do nothing.
    mCallback1 = new com.dortano.haoban.base.generated.callback.OnClickListener(this, 1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.dortano.haoban.base.biz.vm.ShareInviteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dortano.haoban.base.biz.vm.ShareInviteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dortano.haoban.base.biz.vm.ShareInviteViewModel mViewModel = this.mViewModel;
    // Runs only when the full-refresh bit is set. After the constructor's invalidateAll the word
    // is 0x2, so close gets its forwarder. A later setViewModel sets 0x1 and skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      this.close.setOnClickListener(mCallback1);
    }

  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    com.dortano.haoban.base.biz.vm.ShareInviteViewModel viewModel = mViewModel;
    // A tap before setViewModel, or after the view model is set back to null, is ignored rather
    // than failing.
    if (viewModel == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        viewModel.finish();
        break;
      }
    }
  }
}
