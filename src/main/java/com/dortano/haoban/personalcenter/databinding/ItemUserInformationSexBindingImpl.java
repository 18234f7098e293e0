/*
 * Keeps the sex selector row in step with two variables, a title string and a boxed sex code, and
 * pushes the user's choice back into the sex variable through an inverse listener. The setters set
 * bit 0x1 (sex) or 0x2 (title) in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits and updates only the views whose masks match. Bit 0x4 marks the first full pass,
 * which also wires the selector's listener and its two size dimensions.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortano.haoban.common.widget.SexSelector;
import com.dortano.haoban.common.widget.SexSelectorKt;
import com.dortano.haoban.common.widget.easyTheme.PickView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

public class ItemUserInformationSexBindingImpl extends ItemUserInformationSexBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Puts the arrow_right view into slot 3 of the bindings array, where the constructor reads it
    // as the PickView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arrow_right, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout boundLayout;
  // listeners
  private InverseBindingListener sexChangedListener = new InverseBindingListener() {
    // Runs through the listener installed by SexSelectorKt.setListeners. The int it reads is boxed
    // into setSex, which sets bit 0x1, so the next pass pushes the same value back into the
    // selector.
    @Override
    public void onChange() {
      // Write the selected sex back into mSex
      int newValue = SexSelectorKt.sexChanged(sexSelector);
      java.lang.Integer mSexGet = mSex;
      ItemUserInformationSexBindingImpl impl = ItemUserInformationSexBindingImpl.this;
      if (impl != null) {
        impl.setSex(newValue);
      }
    }
  };
  // State field.
  private long mDirtyFlags = -1L;

  public ItemUserInformationSexBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemUserInformationSexBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 3 holds the arrow, slot 2 the selector and slot 1 the title text. The order must match
    // the superclass constructor's parameters.
    super(bindingComponent, root, 0
            , (PickView) bindings[3]
            , (SexSelector) bindings[2]
            , (HBT6TextView) bindings[1]
    );
    this.boundLayout = (ConstraintLayout) bindings[0];
    this.boundLayout.setTag(null);
    this.sexSelector.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 alone overlaps the masks 0x5, 0x4 and 0x6, so the first pass writes every view.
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
    if (BR.sex == variableId) {
      setSex((java.lang.Integer) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSex(@Nullable java.lang.Integer Sex) {
    this.mSex = Sex;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.sex);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer mSex = this.mSex;
    java.lang.String mTitle = this.mTitle;
    int androidxBindingUtilSafeUnboxMSex = 0;

    // safeUnbox turns a null sex into 0, so setSex(null) shows code 0 in the selector. For
    // example, setSex(2) gives flags 0x1, which runs only the selector update, not the title.
    if ((dirtyFlags & 0x5L) != 0) {

      // read ViewDataBinding.safeUnbox(mSex)
      androidxBindingUtilSafeUnboxMSex = ViewDataBinding.safeUnbox(mSex);
    }

    if ((dirtyFlags & 0x5L) != 0) {
      SexSelectorKt.setSex(this.sexSelector, androidxBindingUtilSafeUnboxMSex);
    }
    // The listener and the widths are set only on the first pass. The widths come from the size_23
    // and size_50 dimensions, which getDimension returns in pixels.
    if ((dirtyFlags & 0x4L) != 0) {
      SexSelectorKt.setListeners(this.sexSelector, this.sexChangedListener);
      SexSelectorKt.setWidth(this.sexSelector, this.sexSelector.getResources().getDimension(R.dimen.size_23), this.sexSelector.getResources().getDimension(R.dimen.size_50));
    }
    // Mask 0x6 means title (0x2) or the first pass (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.textView, mTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): sex
      flag 1 (0x2L): title
      flag 2 (0x4L): null
  flag mapping end*/
}
