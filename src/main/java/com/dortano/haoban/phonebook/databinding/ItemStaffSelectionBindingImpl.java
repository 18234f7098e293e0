/*
 * Shows a staff member in a selection row by drawing an avatar from the staff image and title and
 * writing the title as the name. setStaff stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the object lock and, when
 * either bit is set, reads both properties and updates the two views together. The checkbox is
 * held but never written by this binding.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortano.haoban.base.entitiy.vo.StaffVO;
import com.dortano.haoban.common.databinding.HBAvatarAdapterKt;
import com.dortano.haoban.common.lang.Image;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemStaffSelectionBindingImpl extends ItemStaffSelectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the checkbox is located by view id, and it fills slot 3; the avatar and name come from
    // binding tags.
    sViewsWithIds.put(R.id.checkbox, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemStaffSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root, 1 is the avatar, 2 is the name and 3 is the checkbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemStaffSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
    );
    // Clears the binding tags on the views that receive values.
    this.avatar.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is a full invalidation; it falls inside the 0x3 mask, so the first pass writes
        // both views even with no staff set.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.staff == variableId) {
      setStaff((StaffVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStaff(@Nullable StaffVO staff) {
    this.mStaff = staff;
    synchronized(this) {
      // Bit 0x1 also falls inside 0x3, so setting the staff refreshes the avatar and the name.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.staff);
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
    StaffVO staff = mStaff;

    String staffName = null;
    Image staffImageUrl = null;

    // Both bits share one mask, so either a full invalidation or a new staff reads the title and
    // the image URL.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null staff, both values stay null and are still passed to the avatar loader and to
      // setText.
      if (staff != null) {
        // read staff.title
        staffName = staff.getTitle();
        // read staff.imageUrl
        staffImageUrl = staff.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The title is passed along with the image, so the avatar loader receives the name as well
      // as the image.
      HBAvatarAdapterKt.loadClerkImage(this.avatar, staffImageUrl, staffName);
      TextViewBindingAdapter.setText(this.name, staffName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): staff
      flag 1 (0x2L): null
  flag mapping end*/
}
