/*
 * Pushes the pair into the two text views. setActiveStaff records the value and sets bit 0x1,
 * while invalidateAll sets bit 0x2, and both then ask for executeBindings to run. That method
 * takes and clears the dirty bits under the instance lock. If either bit was set, it writes second
 * as text into size and passes first through ClerkType.INSTANCE.getText for type. No observable
 * fields are registered, so only the setter and invalidateAll start an update.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;

import kotlin.Pair;

public class ItemActiveStaffTypeBindingImpl extends ItemActiveStaffTypeBinding {

  /**
   * Both tables are null because the layout has no included layouts and no views found only by id,
   * so every slot that mapBindings fills comes from the layout's tagged views.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public ItemActiveStaffTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root container, 1 the type view and 2 the size view, matching
    // the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemActiveStaffTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView) bindings[1]
        );
    // Clears each view's tag once it has been located. Then setRootTag registers this binding on
    // the root so bind can find it again later.
    this.container.setTag(null);
    this.size.setTag(null);
    this.type.setTag(null);
    setRootTag(root);
    // Forces a first full pass so the views are written even if setActiveStaff is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 makes every expression run on the next pass, whichever variable changed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit means executeBindings still has work. There are no child bindings to
        // check.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than BR.activeStaff, so a generic caller can tell the
    // variable is not part of this layout. A value of the wrong type fails the cast.
    boolean variableSet = true;
    if (BR.activeStaff == variableId) {
      setActiveStaff((kotlin.Pair<java.lang.Integer, java.lang.Integer>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActiveStaff(@Nullable Pair<Integer, Integer> ActiveStaff) {
    // Bit 0x1 is set only after the field is written, so the next executeBindings pass picks up
    // the new pair.
    this.mActiveStaff = ActiveStaff;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners, then schedules the view update, which runs later rather than
    // inside this call.
    notifyPropertyChanged(BR.activeStaff);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is no observable field to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the bits under the lock. A setter that runs during this pass sets fresh
    // bits and schedules another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer activeStaffValue_first = null;
    java.lang.String stringValueOfActiveStaffSecond = null;
    com.dortano.haoban.common.annotationEnum.ClerkType clerkTypeObjCommonAnnotationEnumClerkTypeINSTANCE = null;
    java.lang.String activeStaffValue_secondToString = null;
    java.lang.Integer activeStaffValue_firstJavaLangObjectNullableInt = null;
    kotlin.Pair<java.lang.Integer, java.lang.Integer> activeStaffValue = mActiveStaff;
    java.lang.Integer activeStaffValue_second = null;
    int activeStaffValue_firstJavaLangObjectNullableIntUnboxed = 0;

    // With a null pair, first unboxes to 0 through safeUnbox, so type shows the ClerkType text for
    // 0, and size shows the string "null". For Pair(1, 12), type gets
    // ClerkType.INSTANCE.getText(1) and size gets "12".
    if ((dirtyFlags & 0x3L) != 0) {
            // Only this read is guarded; every later step accepts null components.
            if (activeStaffValue != null) {
                // read activeStaff.first
                activeStaffValue_first = activeStaffValue.getFirst();
                // read activeStaff.second
                activeStaffValue_second = activeStaffValue.getSecond();
            }
                // read (activeStaff.second).toString()
                activeStaffValue_secondToString = ("" + (activeStaffValue_second));
                // read com.dortano.haoban.common.annotationEnum.ClerkType.INSTANCE
                clerkTypeObjCommonAnnotationEnumClerkTypeINSTANCE = com.dortano.haoban.common.annotationEnum.ClerkType.INSTANCE;
                // read (activeStaff.first)
                activeStaffValue_firstJavaLangObjectNullableInt = (activeStaffValue_first);
                // read safeUnbox(activeStaff.first)
                activeStaffValue_firstJavaLangObjectNullableIntUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(activeStaffValue_firstJavaLangObjectNullableInt);
                // read ClerkType.INSTANCE.getText(safeUnbox(activeStaff.first))
                stringValueOfActiveStaffSecond = clerkTypeObjCommonAnnotationEnumClerkTypeINSTANCE.getText(activeStaffValue_firstJavaLangObjectNullableIntUnboxed);
    }
    // Mask 0x3 matches either bit 0x1 (the pair changed) or bit 0x2 (full refresh), and both text
    // views are written together in this branch.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, activeStaffValue_secondToString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, stringValueOfActiveStaffSecond);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activeStaff
      flag 1 (0x2L): null
    flag mapping end*/
}
