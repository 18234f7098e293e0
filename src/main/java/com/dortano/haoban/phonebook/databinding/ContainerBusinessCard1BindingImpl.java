/*
 * Maps five views of the business card layout and copies one StaffRecord into them. setStaff
 * stores the record, sets dirty flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2.
 * executeBindings takes and clears the flags under the lock; when either flag is set, it reads
 * role, clerk name, head picture and position name from the record and writes them to the views. A
 * null role makes the level label INVISIBLE rather than GONE, so the layout keeps its space. A
 * null record leaves every value null.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dortano.haoban.phonebook.BR;

public class ContainerBusinessCard1BindingImpl extends ContainerBusinessCard1Binding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ContainerBusinessCard1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the root RelativeLayout, 1 avatar, 2 name, 3 officeLevel, 4 level; the private
    // constructor relies on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContainerBusinessCard1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.avatar.setTag(null);
    this.level.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.officeLevel.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass fills the views even before setStaff is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops any pending staff flag, but the 0x3 mask in executeBindings also covers
        // 0x2, so every view is still rewritten.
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
    // Only the staff id is handled; other ids return false without touching the record.
    if (BR.staff == variableId) {
      setStaff((com.dortano.haoban.base.entitiy.StaffRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStaff(@Nullable com.dortano.haoban.base.entitiy.StaffRecord Staff) {
    this.mStaff = Staff;
    synchronized(this) {
      // Flag 0x1 must be set before requestRebind, or executeBindings would find no dirty bit and
      // skip the views.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered for the staff property on this binding.
    notifyPropertyChanged(BR.staff);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags under the lock means a setStaff racing with this pass
        // triggers a fresh pass rather than being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses one record even if setStaff runs meanwhile.
    com.dortano.haoban.base.entitiy.StaffRecord staff = mStaff;
    java.lang.String role = null;
    com.dortano.haoban.common.lang.Image headPic = null;
    java.lang.String clerkName = null;
    java.lang.String positionName = null;
    int roleVisibility = 0;
    boolean hasRole = false;

    // 0x3 combines the staff flag and the full-rebind flag; for example, after setStaff alone the
    // flags are 0x1, and 0x1 & 0x3 is nonzero, so the views update.
    if ((dirtyFlags & 0x3L) != 0) {



                if (staff != null) {
                    role = staff.getRole();
                    clerkName = staff.getClerkName();
                    headPic = staff.getHeadPic();
                    positionName = staff.getPositionName();
                }


                // Only null hides the label; an empty role string still counts as a role and stays
                // VISIBLE.
                hasRole = (role) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasRole) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the role label is hidden but keeps its space when there is no role
                roleVisibility = ((hasRole) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The avatar goes through a helper that takes both the picture and the clerk name; both
        // are null when the record is null.
        com.dortano.haoban.common.databinding.ImageViewAdapterKt.setClerkImage(this.avatar, headPic, clerkName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.level, role);
        this.level.setVisibility(roleVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, clerkName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeLevel, positionName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): staff
      flag 1 (0x2L): full rebind requested by invalidateAll
      flag 2 (0x4L): staff.role == null
      flag 3 (0x8L): staff.role != null
  */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
