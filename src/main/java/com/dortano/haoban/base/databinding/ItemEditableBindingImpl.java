/*
 * Carries out the item_editable binding with a six-bit dirty word: 0x1 to 0x10 for title, hint,
 * editContent, valid and pattern, and 0x20 for a full rebind. Setters set their bit and request a
 * rebind, and executeBindings takes and clears the bits and runs each view update whose mask
 * matches. Edits travel the other way through an inverse listener on content: each text change
 * reads the EditText and calls setEditContent, which dirties 0x4 and rebinds. Within a pass the
 * order is fixed: title, hint, content text, filters, the valid adapter, and finally the text
 * watcher, which is installed only on a full rebind.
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

public class ItemEditableBindingImpl extends ItemEditableBinding {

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

  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener contentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // The text watcher calls this on every edit. Routing the text through setEditContent both
    // updates mEditContent and lets observers of editContent hear the change.
    @Override
    public void onChange() {
      // Inverse of mEditContent
      //         is mEditContent = callbackArg_0
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(content);
      // The rebind this causes writes the same string back into content through mask 0x24 and
      // reruns the 0x2c adapter with the current mValid.
      ItemEditableBindingImpl.this.setEditContent(callbackArg_0);
    }
  };


  public ItemEditableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 3 views: index 0 is the root ConstraintLayout, 1 is the title TextView
    // and 2 is the content EditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemEditableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    this.content.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which fills the views and attaches the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask used below, so a full rebind refreshes all views and is the
      // only case that installs the text watcher.
      mDirtyFlags = 0x20L;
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
    // Any id outside the five returns false, and a value of the wrong type fails its cast with
    // ClassCastException.
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.hint == variableId) {
      setHint((java.lang.String) variable);
    }
    else if (BR.editContent == variableId) {
      setEditContent((java.lang.String) variable);
    }
    else if (BR.valid == variableId) {
      setValid((com.dortano.haoban.common.validation.ValidationResult) variable);
    }
    else if (BR.pattern == variableId) {
      setPattern((java.util.regex.Pattern) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setHint(@Nullable java.lang.String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hint);
    super.requestRebind();
  }

  @Override
  public void setEditContent(@Nullable java.lang.String EditContent) {
    // An unchanged value is not announced: a two-way parent would write it back and rebind forever.
    if (java.util.Objects.equals(this.mEditContent, EditContent)) return;
    this.mEditContent = EditContent;
    synchronized(this) {
      // Bit 0x4 selects masks 0x24 and 0x2c, so a new value rewrites content's text and then
      // reruns the valid adapter.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.editContent);
    super.requestRebind();
  }

  @Override
  public void setValid(@Nullable com.dortano.haoban.common.validation.ValidationResult Valid) {
    this.mValid = Valid;
    synchronized(this) {
      // Bit 0x8 matches only mask 0x2c, so setValid alone reruns the adapter without touching the
      // text or the filters.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.valid);
    super.requestRebind();
  }

  @Override
  public void setPattern(@Nullable java.util.regex.Pattern Pattern) {
    this.mPattern = Pattern;
    synchronized(this) {
      // Bit 0x10 matches only mask 0x30, the filter branch.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.pattern);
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
      // Snapshot and reset happen under the lock the setters hold, so a bit set while the pass
      // runs is kept for the next one.
      mDirtyFlags = 0;
    }
    java.lang.String mTitle = this.mTitle;
    java.lang.String mHint = this.mHint;
    java.lang.String mEditContent = this.mEditContent;
    com.dortano.haoban.common.validation.ValidationResult mValid = this.mValid;
    java.util.regex.Pattern mPattern = this.mPattern;
    // Each mask pairs a variable's bit with 0x20; for example, 0x21 means title changed or a full
    // rebind.
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, mTitle);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.content.setHint(mHint);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, mEditContent);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // A null pattern leaves the input unfiltered.
      if (mPattern != null) {
        // setFilters replaces the whole filter array, so this pattern's filter becomes the only
        // one on content.
        this.content.setFilters(new android.text.InputFilter[]{com.dortano.haoban.common.validation.HBPatterns.INSTANCE.createInputFilter(mPattern)});
      } else if ((dirtyFlags & 0x10L) != 0) {
        this.content.setFilters(new android.text.InputFilter[0]);
      }
    }
    // 0x2c combines editContent (0x4), valid (0x8) and a full rebind (0x20).
    if ((dirtyFlags & 0x2cL) != 0) {
      // contentValid reads the text, so it runs after the text is set.
      com.dortano.haoban.common.databinding.EditTextAdapterKt.setTime(this.content, mValid);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Only the after-change inverse listener is passed; the other three callbacks stay null. The
      // watcher is attached during the first pass after construction, and again after any later
      // invalidateAll.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
    }

  }

  /**
   * Starts all-ones, but the constructor's invalidateAll replaces it with 0x20 before any pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): hint
      flag 2 (0x4L): editContent
      flag 3 (0x8L): valid
      flag 4 (0x10L): pattern
      flag 5 (0x20L): null
  flag mapping end*/
}
