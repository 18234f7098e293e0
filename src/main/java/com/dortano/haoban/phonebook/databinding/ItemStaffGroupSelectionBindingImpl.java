/*
 * Fills the staff group selection item from its bound values. A full invalidation (bit 0x4) sets a
 * lower-level label built from two string resources. Setting the component sets bit 0x1, and the
 * next executeBindings then shows the component's display name in the first TextView.
 * executeBindings takes and clears the dirty bits under the object lock before reading the
 * component, so later setter calls wait for the next pass.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortano.haoban.base.entitiy.IDepartment;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemStaffGroupSelectionBindingImpl extends ItemStaffGroupSelectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the line view is located by view id, and it fills slot 3; the other views are found
    // through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public ItemStaffGroupSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the ConstraintLayout root, 1 is the display-name text, 2 is the lower-level
    // text and 3 is the line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemStaffGroupSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (TextView) bindings[2]
    );
    // Clears the binding tags on the bound views so that they no longer mark those views.
    this.lowerLevel.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The initial full invalidation ensures that the first executeBindings writes both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is part of both masks used in executeBindings (0x5 and 0x4), so it alone causes
        // both texts to be written.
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
    // Only two variable ids are accepted; any other id returns false.
    if (BR.component == variableId) {
      setComponent((IDepartment) variable);
    }
    else if (BR.hasOperatePermission == variableId) {
      setHasOperatePermission((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComponent(@Nullable IDepartment component) {
    this.mComponent = component;
    synchronized(this) {
      // Bit 0x1 matches the 0x5 mask only, so a new component rewrites the name text and leaves
      // the lower-level label alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.component);
    super.requestRebind();
  }
  public void setHasOperatePermission(@Nullable Boolean hasOperatePermission) {
    this.mHasOperatePermission = hasOperatePermission;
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
    String stringGetDisplayNameComponent = null;
    String lowerLevelAndroidStringFont_treeLowerLevelResourcesGetStringR_string_lower_level = null;
    IDepartment component = mComponent;

    // Example: with flags 0x1, 0x1 & 0x5 is 1, so the name is read, and 0x1 & 0x4 is 0, so the
    // label is not rebuilt.
    if ((dirtyFlags & 0x5L) != 0) {
      // read component.displayName
      if (component != null) {
        stringGetDisplayNameComponent = component.getDisplayName();
      }
    }
    // The label depends on no variable, so it is rebuilt only on a full invalidation; the two
    // strings are joined with no separator.
    if ((dirtyFlags & 0x4L) != 0) {
      // read lowerLevel.getResources().getString(R.string.font_tree)
      lowerLevelAndroidStringFont_treeLowerLevelResourcesGetStringR_string_lower_level = lowerLevel.getResources().getString(R.string.font_tree)
            + lowerLevel.getResources().getString(R.string.lower_level);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setText(this.lowerLevel, lowerLevelAndroidStringFont_treeLowerLevelResourcesGetStringR_string_lower_level);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The name view is written even when the text is null, which shows as empty text rather than
      // keeping the old name.
      TextViewBindingAdapter.setText(this.mboundView1, stringGetDisplayNameComponent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): component
      flag 2 (0x4L): null
  flag mapping end*/
}
