/*
 * Carries out the item_avatar binding with a four-bit dirty word: 0x1, 0x2 and 0x4 for title,
 * click and imageUrl, and 0x8 for a full rebind. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose mask matches. Image loading goes through Glide keyed on the avatar view, so a new URL or a
 * clear replaces that view's current request.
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

public class ItemAvatarBindingImpl extends ItemAvatarBinding {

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


  public ItemAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 3 views: index 0 is the root ConstraintLayout, 1 is the title TextView
    // and 2 is the avatar ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    this.avatar.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which fills all three views from their initial null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of every mask below (0x9, 0xa and 0xc), so the constructor's first pass sets
      // the title, listener and image together.
      mDirtyFlags = 0x8L;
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
    // Ids are compared in turn. An id matching none of the three returns false, and a value of the
    // wrong type fails its cast.
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.click == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.imageUrl == variableId) {
      setImageUrl((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Sets bit 0x1. For example, setTitle alone leaves 0x1, which matches only mask 0x9, so only
      // the title text is rewritten.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setImageUrl(@Nullable java.lang.String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.imageUrl);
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
      // Snapshot and reset happen under the lock the setters use, so a bit set mid-pass survives
      // into the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mTitle = this.mTitle;
    android.view.View.OnClickListener mClick = this.mClick;
    java.lang.String mImageUrl = this.mImageUrl;
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, mTitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The listener goes on the root view rather than on avatar, and passing null removes any
      // earlier listener.
      this.mboundView0.setOnClickListener(mClick);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Flags of 0x4 alone, as after setImageUrl, select only this branch.
      if (mImageUrl != null) {
        com.bumptech.glide.Glide.with(this.avatar).load(mImageUrl).into(this.avatar);
      } else {
        // Clearing the Glide request first stops a load still in flight from filling the view
        // after it was emptied.
        com.bumptech.glide.Glide.with(this.avatar).clear(this.avatar);
        this.avatar.setImageDrawable(null);
      }
    }

  }

  /**
   * Starts all-ones, but invalidateAll in the constructor overwrites it with 0x8 before any pass
   * runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): click
      flag 2 (0x4L): imageUrl
      flag 3 (0x8L): null
  flag mapping end*/
}
