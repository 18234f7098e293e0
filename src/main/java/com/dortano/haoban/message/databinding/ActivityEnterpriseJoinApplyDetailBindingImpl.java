/*
 * Concrete binding for the enterprise join apply detail layout: it maps twelve view slots from the
 * inflated tree, including one action bar and three item layouts, then writes fixed string
 * resources into them. A single mDirtyFlags bitmask records pending work: bit 0x20 means a full
 * rebind, and bits 0x1, 0x2, 0x4 and 0x8 record changes reported by the four included bindings.
 * Every method that reads or writes the mask does so while synchronized on this, and
 * executeBindings clears it while holding the lock before it does any work. Invalidation,
 * lifecycle owner, pending-binding checks and execution are all passed on to the included
 * bindings.
 */
package com.dortano.haoban.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.message.BR;

public class ActivityEnterpriseJoinApplyDetailBindingImpl extends ActivityEnterpriseJoinApplyDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Twelve slots: 0 container, 1 content, 2 and 3 the unnamed text views, 4 to 7 the included
    // bindings, and 8 to 11 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Slot 0, the container, includes actionbar_main, whose binding goes in slot 4.
    sIncludes.setIncludes(0, 
            new String[] {"actionbar_main"},
            new int[] {4},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
    // Slot 1, the content layout, includes the item layout three times, and those bindings go in
    // slots 5, 6 and 7.
    sIncludes.setIncludes(1, 
            new String[] {"item_enterprise_join_apply_detail", "item_enterprise_join_apply_detail", "item_enterprise_join_apply_detail"},
            new int[] {5, 6, 7},
            new int[] {com.dortano.haoban.message.R.layout.item_enterprise_join_apply_detail, com.dortano.haoban.message.R.layout.item_enterprise_join_apply_detail,
                com.dortano.haoban.message.R.layout.item_enterprise_join_apply_detail});
    // Maps the view ids that are not included layouts to their slot numbers, so that mapBindings
    // can place each view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dortano.haoban.message.R.id.card_view, 8);
    sViewsWithIds.put(com.dortano.haoban.message.R.id.name, 9);
    sViewsWithIds.put(com.dortano.haoban.message.R.id.avatar, 10);
    sViewsWithIds.put(com.dortano.haoban.message.R.id.agree, 11);
  }
  // views
  @NonNull
  private final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView mboundView2;
  @NonNull
  private final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView mboundView3;

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityEnterpriseJoinApplyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills an array of 12 objects, using the include and id
    // tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityEnterpriseJoinApplyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from the parameter order. For example, applyJoin takes slot 6,
    // applyReason slot 7 and applyTime slot 5.
    super(bindingComponent, root, 4
        , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[4]
        , (com.dortano.haoban.common.widget.HBMainButton) bindings[11]
        , (com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding) bindings[6]
        , (com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding) bindings[7]
        , (com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding) bindings[5]
        , (com.dortano.haoban.common.widget.HBAvatarView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[9]
        );
    // Clears the tags that the binding layout used to locate these views.
    this.container.setTag(null);
    this.content.setTag(null);
    this.mboundView2 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Tags the root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings fills in all the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x20 as the only bit, which replaces any pending child-change bits instead of
        // adding to them.
        mDirtyFlags = 0x20L;
    }
    // Each included binding is invalidated too, so it also rebinds on the next pass.
    actionBar.invalidateAll();
    applyTime.invalidateAll();
    applyJoin.invalidateAll();
    applyReason.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked under the lock first; then any included binding with pending work
        // also counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    if (applyTime.hasPendingBindings()) {
        return true;
    }
    if (applyJoin.hasPendingBindings()) {
        return true;
    }
    if (applyReason.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
    // does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.dortano.haoban.message.mvvm.viewmodel.EnterpriseJoinApplyDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dortano.haoban.message.mvvm.viewmodel.EnterpriseJoinApplyDetailViewModel ViewModel) {
    // Stores the reference only; no binding expression in executeBindings reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Each included binding gets the same owner so that its observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    actionBar.setLifecycleOwner(lifecycleOwner);
    applyTime.setLifecycleOwner(lifecycleOwner);
    applyJoin.setLifecycleOwner(lifecycleOwner);
    applyReason.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 stand for applyReason, actionBar, applyTime and applyJoin; any other
    // id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeApplyReason((com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding) object, fieldId);
      case 1 :
        return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
      case 2 :
        return onChangeApplyTime((com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding) object, fieldId);
      case 3 :
        return onChangeApplyJoin((com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeApplyReason(com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding ApplyReason, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit; a change to a single property of the
    // child is not recorded here.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeApplyTime(com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding ApplyTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeApplyJoin(com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBinding ApplyJoin, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying the mask and resetting it inside the lock means any change reported during the
      // rebind sets bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation rewrites the text. If only child bits are set, for example 0x4
    // after applyTime reports a change, this block is skipped and only the children run.
    if ((dirtyFlags & 0x20L) != 0) {
        this.actionBar.setTitle(getRoot().getResources().getString(com.dortano.haoban.message.R.string.detail));
        this.applyJoin.setTitle(getRoot().getResources().getString(com.dortano.haoban.message.R.string.apply_time));
        this.applyJoin.setContent(getRoot().getResources().getString(com.dortano.haoban.message.R.string.apply_time));
        this.applyReason.setTitle(getRoot().getResources().getString(com.dortano.haoban.message.R.string.apply_time));
        this.applyReason.setContent(getRoot().getResources().getString(com.dortano.haoban.message.R.string.apply_time));
        this.applyTime.setContent(getRoot().getResources().getString(com.dortano.haoban.message.R.string.apply_time));
        this.applyTime.setTitle(getRoot().getResources().getString(com.dortano.haoban.message.R.string.apply_time));
        // Each of the two text views shows two string resources joined end to end, with nothing
        // between them.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(com.dortano.haoban.message.R.string.font_shielding) + this.mboundView2.getResources().getString(com.dortano.haoban.message.R.string.shielding));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(com.dortano.haoban.message.R.string.font_shielding) + this.mboundView3.getResources().getString(com.dortano.haoban.message.R.string.shielding));
    }
    // Runs each included binding's own pending bindings, whichever bits were set above.
    executeBindingsOn(actionBar);
    executeBindingsOn(applyTime);
    executeBindingsOn(applyJoin);
    executeBindingsOn(applyReason);
  }
}
