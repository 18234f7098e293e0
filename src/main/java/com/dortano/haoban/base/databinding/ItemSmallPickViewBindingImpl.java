/*
 * Drives the picker row's views from its six bindable values using a dirty-bit mask. Each setter
 * stores its value, ORs in its own bit, notifies observers and requests a rebind, while
 * invalidateAll sets bit 0x40. executeBindings later snapshots and clears the mask under the lock,
 * then updates only the views whose bit, or the full-rebind bit, is set. An inverse listener on
 * the content text view copies text edits back through setPick, which closes a two-way binding for
 * the pick value.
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

public class ItemSmallPickViewBindingImpl extends ItemSmallPickViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views are found by id alone: every referenced view carries a binding tag, so mapBindings
    // finds all five by tag.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Runs when content's text changes. It reads the current text as a string and stores it through
   * setPick, which marks bit 0x1 and schedules a rebind.
   */
  private androidx.databinding.InverseBindingListener contentTextListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of pick
      //         is pick = content text
      java.lang.String pickJavaLangStringTrimContentTextGetTextToString = null;
      // content text
      java.lang.String contentTextGetText = null;
      // content
      android.widget.TextView contentText = content;
      // content text
      contentTextGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentText);
      // current pick
      pickJavaLangStringTrimContentTextGetTextToString = com.dortano.haoban.base.databinding.ItemSmallPickViewBindingImpl.this.mPick;
      com.dortano.haoban.base.databinding.ItemSmallPickViewBindingImpl binding = com.dortano.haoban.base.databinding.ItemSmallPickViewBindingImpl.this;
      if (binding != null) {
        // write the content text back to pick
        binding.setPick(contentTextGetText);
      }
    }
  };
  /**
   * All bits are set, so hasPendingBindings is true until the first executeBindings clears the
   * mask.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSmallPickViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root layout, 1 the icon, 2 the title text, 3 content and 4 the arrow
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSmallPickViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    this.content.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pickView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 pick, 0x2 title, 0x4 click, 0x8 icon, 0x10 rootClick, 0x20 pickHint, and
        // 0x40 for everything.
        mDirtyFlags = 0x40L;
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
    // Returns false for ids this layout does not use, so callers can tell the variable was
    // ignored; a value of the wrong type throws ClassCastException.
    if (BR.pick == variableId) {
      setPick((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.click == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.icon == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.rootClick == variableId) {
      setRootClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.pickHint == variableId) {
      setPickHint((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPick(@Nullable String Pick) {
    this.mPick = Pick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pick);
    super.requestRebind();
  }
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }
  public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }
  public void setRootClick(@Nullable android.view.View.OnClickListener RootClick) {
    this.mRootClick = RootClick;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.rootClick);
    super.requestRebind();
  }
  public void setPickHint(@Nullable String PickHint) {
    this.mPickHint = PickHint;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.pickHint);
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
    java.lang.String pick = mPick;
    android.view.View.OnClickListener titleClick = mClick;
    java.lang.String title = mTitle;
    android.view.View.OnClickListener rootClick = mRootClick;
    android.graphics.drawable.Drawable icon = mIcon;
    // 0 equals View.VISIBLE, so the icon stays visible unless the null check below picks GONE.
    int iconVisibilityGone = 0;
    java.lang.String pickHint = mPickHint;
    boolean isIconNull = false;

    // Mask 0x48 is the icon bit or the full-rebind bit.
    if ((dirtyFlags & 0x48L) != 0) {
        // icon == null
        isIconNull = (icon) == (null);
        if((dirtyFlags & 0x48L) != 0) {
            if(isIconNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // icon == null ? View.GONE : View.VISIBLE
        if (isIconNull) {
            // Example: setIcon(null) sets bit 0x8, isIconNull is true and the icon view becomes
            // GONE; a non-null drawable leaves the value at 0, so the view is visible.
            iconVisibilityGone = View.GONE;
        }
    }
    if ((dirtyFlags & 0x41L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, pick);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        com.dortano.haoban.common.databinding.TextViewAdapterKt.setOnClickListener(this.content, titleClick);
    }
    // The text watcher and the arrow font depend on no variable, so they are applied only on a
    // full rebind, which the constructor triggers.
    if ((dirtyFlags & 0x40L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextListener);
        com.dortano.haoban.common.databinding.ImageViewAdapterKt.setFont(this.pickView, pickView.getResources().getString(R.string.font_arrow_right), getColorFromResource(pickView, R.color.c4_color));
    }
    if ((dirtyFlags & 0x48L) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
      // Visibility is set after the drawable, so an icon cleared to null is both emptied and
      // hidden.
      this.icon.setVisibility(iconVisibilityGone);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // Mask 0x60 is the pickHint bit or a full rebind; the hint shows only while content has no
        // text.
        this.content.setHint(pickHint);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // Replaces any earlier listener on the root; a null value removes it.
      this.rootLayout.setOnClickListener(rootClick);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
    }
  }
}
