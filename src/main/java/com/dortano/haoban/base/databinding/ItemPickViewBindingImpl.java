/*
 * Concrete binding for item_pick_view. The setters for pick, title, click, icon, rootClick and
 * pickHint each store their value, OR their own bit into mDirtyFlags under this object's lock,
 * notify callbacks and request a rebind. executeBindings takes and clears the bits and updates
 * only the views tied to them, or all of them when the full-bind bit 0x80 is set. Text in content
 * flows back through an inverse listener into setPick, whose equality guard ends the loop. The
 * icon value sets both the icon's drawable and its visibility.
 */
package com.dortano.haoban.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortano.haoban.base.BR;
import com.dortano.haoban.base.R;
import com.dortano.haoban.common.databinding.ImageViewAdapterKt;
import com.dortano.haoban.common.databinding.TextViewAdapterKt;
import com.dortano.haoban.common.validation.ValidationResult;

public class ItemPickViewBindingImpl extends ItemPickViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view needed here carries a binding tag, so no lookup by id is required.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener contentandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when content's text changes and passes it to setPick. That call is ignored when the
    // text already equals mPick, as it does right after executeBindings wrote it.
    @Override
    public void onChange() {
      // Inverse of mPick
      //         is mPick = callbackArg_0
      String callbackArg_0 = TextViewBindingAdapter.getTextString(content);
      // localize variables for thread safety
      // mPick
      String mPick = ItemPickViewBindingImpl.this.mPick;

      ItemPickViewBindingImpl.this.setPick(((String) (callbackArg_0)));
    }
  };

  /**
   * Starts with every bit set so a bind is pending at once; the constructor's invalidateAll then
   * narrows it to 0x80.
   */
  private long mDirtyFlags = -1L;

  public ItemPickViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 5 slots: root at 0, icon at 1, title view at 2, content at 3 and pickView
    // at 4, as the casts below read them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemPickViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 local fields means no observable object is tracked, which is why onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        );
    this.content.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pickView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask that executeBindings tests includes 0x80, so assigning this one bit makes every
      // view update on the next pass.
      mDirtyFlags = 0x80L;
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
    // Returns false for an unknown id so the caller can tell the value was ignored. A non-null
    // value of the wrong type for a known id throws ClassCastException.
    boolean variableSet = true;
    if (BR.pick == variableId) {
      setPick((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.click == variableId) {
      setClick((View.OnClickListener) variable);
    }
    else if (BR.valid == variableId) {
      setValid((ValidationResult) variable);
    }
    else if (BR.icon == variableId) {
      setIcon((Drawable) variable);
    }
    else if (BR.rootClick == variableId) {
      setRootClick((View.OnClickListener) variable);
    }
    else if (BR.pickHint == variableId) {
      setPickHint((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPick(@Nullable String Pick) {
    // An unchanged value is not announced: a two-way parent would write it back and rebind forever.
    if (java.util.Objects.equals(this.mPick, Pick)) return;
    this.mPick = Pick;
    synchronized(this) {
      // Bit 0x1 lies in mask 0x81, so the next pass writes the pick text into content.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pick);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x2 lies in mask 0x82, which updates the title view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      // Bit 0x4 lies in mask 0x84, which reinstalls the click listener on content.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }
  @Override
  public void setValid(@Nullable ValidationResult Valid) {
    this.mValid = Valid;
  }
  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      // Bit 0x10 lies in mask 0x90, which refreshes both the drawable and the visibility of icon.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }
  @Override
  public void setRootClick(@Nullable View.OnClickListener RootClick) {
    this.mRootClick = RootClick;
    synchronized(this) {
      // Bit 0x20 lies in mask 0xa0, which sets the listener on the root layout.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.rootClick);
    super.requestRebind();
  }
  @Override
  public void setPickHint(@Nullable String PickHint) {
    this.mPickHint = PickHint;
    synchronized(this) {
      // Bit 0x40 lies in mask 0xc0, which updates the hint of content.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.pickHint);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with no local fields registered, no observable object can report here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step, so a setter that runs during the updates below
    // triggers a fresh pass and its change is kept.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // mPick
    String mPick = this.mPick;
    // mTitle
    String mTitle = this.mTitle;
    // mClick
    View.OnClickListener mClick = this.mClick;
    // mIcon
    Drawable mIcon = this.mIcon;
    // mRootClick
    View.OnClickListener mRootClick = this.mRootClick;
    // mPickHint
    String mPickHint = this.mPickHint;
    // mIcon == null
    boolean mIconJavaLangObjectNull1 = false;
    // mIcon == null ? View.GONE : View.VISIBLE
    int mIconJavaLangObjectNullViewGONEViewVISIBLE = 0;

    // A null icon gives View.GONE, so the image takes no space in the row; any drawable gives
    // View.VISIBLE.
    if ((dirtyFlags & 0x90L) != 0) {
      // mIcon == null
      mIconJavaLangObjectNull1 = (mIcon) == (null);
      if((dirtyFlags & 0x90L) != 0) {
        if(mIconJavaLangObjectNull1) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }

      // mIcon == null ? View.GONE : View.VISIBLE
      mIconJavaLangObjectNullViewGONEViewVISIBLE = ((mIconJavaLangObjectNull1) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0xc0L) != 0) {

      this.content.setHint(mPickHint);
    }
    // TextViewBindingAdapter.setText skips the write when the text is unchanged, which avoids
    // firing the watcher again.
    if ((dirtyFlags & 0x81L) != 0) {

      TextViewBindingAdapter.setText(this.content, mPick);
    }
    if ((dirtyFlags & 0x84L) != 0) {

      // The content click goes through the TextViewAdapterKt adapter, while the root click below
      // uses View.setOnClickListener directly.
      TextViewAdapterKt.setOnClickListener(this.content, mClick);
    }
    if ((dirtyFlags & 0x80L) != 0) {

      // Installed only on a full bind; the inverse listener passed here carries user edits back
      // into mPick.
      TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
      // The arrow glyph string and the c4_color resource are fixed values, so pickView is drawn
      // only on a full bind; getColorFromResource is the ViewDataBinding helper that resolves the
      // color through pickView.
      ImageViewAdapterKt.setFont(this.pickView, pickView.getResources().getString(R.string.font_arrow_right), getColorFromResource(pickView, R.color.c4_color));
    }
    if ((dirtyFlags & 0x90L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.icon, mIcon);
      this.icon.setVisibility(mIconJavaLangObjectNullViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

      // Separate from the content listener, so a tap on the row outside content reaches
      // mRootClick.
      this.mboundView0.setOnClickListener(mRootClick);
    }
    if ((dirtyFlags & 0x82L) != 0) {

      // Only the title and the content text are bound here; the hint and the icon are handled in
      // their own blocks above.
      TextViewBindingAdapter.setText(this.textView, mTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): pick
      flag 1 (0x2L): title
      flag 2 (0x4L): click
      flag 3 (0x8L): valid
      flag 4 (0x10L): icon
      flag 5 (0x20L): rootClick
      flag 6 (0x40L): pickHint
      flag 7 (0x80L): null
      flag 8 (0x100L): mIcon == null ? View.GONE : View.VISIBLE
      flag 9 (0x200L): mIcon == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
