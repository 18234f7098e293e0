/*
 * Holds an icon drawable, a title string and a text string for a row whose root is a
 * ConstraintLayout, and pushes them into the row's views. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock and writes only the views whose bit, or the invalidate-all bit, is set. The icon view is
 * hidden whenever the icon is null.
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

public class ItemTextViewBindingImpl extends ItemTextViewBinding {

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
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


  public ItemTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 4-slot array: the root at 0 and the three bound views at 1 to 3, found
    // by their layout tags because both tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags have done their job of locating the views and are cleared once the views are held
    // in fields.
    this.mboundView0.setTag(null);
    this.icon.setTag(null);
    this.pickView.setTag(null);
    this.textView.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the bits, but 0x8 is part of every mask in executeBindings (0x9,
      // 0xa, 0xc), so all three views are still written.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero only after a setter or invalidateAll; with no observable fields there is nothing
      // else to check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type for a known id throws
    // ClassCastException.
    if (BR.icon == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.text == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
    // The value is stored before the bit is set, so the next executeBindings reads it. Example:
    // setIcon(d) then setTitle(t) before a frame leaves 0x3, so the 0x9 and 0xa branches run and
    // 0xc is skipped.
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.icon);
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
  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step; a setter called during the writes below sets its
      // bit again and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable mIcon = this.mIcon;
    java.lang.String mTitle = this.mTitle;
    java.lang.String mText = this.mText;
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, mIcon);
      // GONE rather than INVISIBLE, so a row without an icon gives up the icon's space.
      this.icon.setVisibility(mIcon == null ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, mTitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickView, mText);
    }

  }

  /**
   * All bits set until the constructor's invalidateAll narrows them to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): icon
      flag 1 (0x2L): title
      flag 2 (0x4L): text
      flag 3 (0x8L): null
  flag mapping end*/
}
