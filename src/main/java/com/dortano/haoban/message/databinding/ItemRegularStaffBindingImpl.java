/*
 * Implements the regular staff item binding: it maps the layout's views into slots, tracks changes
 * in a dirty-flag word and, on rebind, writes the staff member's name, position and a formatted
 * relative time into three text views. setRegularStaff and invalidateAll set flags and request a
 * rebind. executeBindings reads and clears the flags under the lock, then recomputes all three
 * texts when either low bit is set. The time text view has no public field and is held privately
 * as mboundView3; the avatar is located but no value is written to it.
 */
package com.dortano.haoban.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView;
import com.dortano.haoban.message.BR;
import com.dortano.haoban.message.R;

public class ItemRegularStaffBindingImpl extends ItemRegularStaffBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The avatar has no binding expression, so it is found by its id and placed in slot 4.
    sViewsWithIds.put(R.id.avatar, 4);
  }
  // views
  @NonNull
  private final HBT1TextView mboundView3;

  public ItemRegularStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots: 0 is the root container, 1 the name, 2 the position, 3 the
    // time text and 4 the avatar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemRegularStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dortano.haoban.common.widget.HBAvatarView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to locate each view.
    this.container.setTag(null);
    this.mboundView3 = (HBT1TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.name.setTag(null);
    this.position.setTag(null);
    // Links the root view to this binding so the library can find the binding from the view later.
    setRootTag(root);
    // Schedules a first full pass, so the views reflect a null staff member until one is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-rebind bit 0x2. Any pending 0x1 is dropped, which is harmless because
        // 0x2 alone recomputes every text.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a change that executeBindings has not applied yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the regularStaff id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.regularStaff == variableId) {
      setRegularStaff((com.dortano.haoban.message.mvvm.view.adapter.RegularStaffAdapter.IRegularStaff) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRegularStaff(@Nullable com.dortano.haoban.message.mvvm.view.adapter.RegularStaffAdapter.IRegularStaff RegularStaff) {
    this.mRegularStaff = RegularStaff;
    synchronized(this) {
      // ORing 0x1 keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.regularStaff);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever needs a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a set made during this pass raises a bit again and
    // is applied by a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String regularStaffName = null;
    long regularStaffPositiveTime = 0;
    java.lang.String regularStaffPosition = null;
    java.lang.String regularStaffPositiveTimeStringJavaLangObject = null;
    java.lang.CharSequence regularStaffPositiveTimeRelativeSpan = null;
    com.dortano.haoban.message.mvvm.view.adapter.RegularStaffAdapter.IRegularStaff regularStaff = mRegularStaff;

    // Mask 0x3 covers a new staff member (0x1) and a full invalidate (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null staff member the name and position stay null and the time stays 0, but the
        // time text is still built from that 0.
        if (regularStaff != null) {
          // read regularStaff.name
          regularStaffName = regularStaff.getName();
          // read regularStaff.positiveTime
          regularStaffPositiveTime = regularStaff.getPositiveTime();
          // read regularStaff.position
          regularStaffPosition = regularStaff.getPosition();
        }

        // read android.text.format.DateUtils.getRelativeTimeSpanString(regularStaff.positiveTime)
        regularStaffPositiveTimeRelativeSpan = android.text.format.DateUtils.getRelativeTimeSpanString(regularStaffPositiveTime);
        // read java.lang.String.format(@string/positive_time, relative time span)
        regularStaffPositiveTimeStringJavaLangObject = java.lang.String.format(mboundView3.getResources().getString(R.string.positive_time), regularStaffPositiveTimeRelativeSpan);
    }
    // Views are only written after the values above were computed for this pass.
    if ((dirtyFlags & 0x3L) != 0) {

      // The text is String.format of the positive_time resource with the relative span as its
      // argument. getRelativeTimeSpanString measures against the current time when the pass runs,
      // so the text stays fixed until the next rebind.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, regularStaffPositiveTimeStringJavaLangObject);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, regularStaffName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, regularStaffPosition);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): regularStaff
      flag 1 (0x2L): null
    flag mapping end*/
}
