/*
 * Concrete binding for item_phone_input. The setters for region click, number, editable and region
 * store their value, OR one bit into mDirtyFlags under this object's lock, notify property
 * callbacks and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views tied to them. Text runs the other way too: watchers on areaCode and editText feed
 * edits back into setPhoneRegion and setPhoneNumber, whose equality guard ends the round trip. Bit
 * 0x20 stands for a full bind, which also installs the watchers, the hint and the fixed label.
 */
package com.dortano.haoban.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortano.haoban.base.BR;
import com.dortano.haoban.base.R;
import com.dortano.haoban.common.validation.ValidationResult;
import com.dortano.haoban.common.widget.easyTheme.IconView;

public class ItemPhoneInputBindingImpl extends ItemPhoneInputBinding {

  /**
   * This layout includes no other layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that carry an id but no binding expression are still collected by mapBindings; each
    // value is that view's slot in the bindings array, so plus lands at index 4 and triangle at 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plus, 4);
    sViewsWithIds.put(R.id.triangle, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener areaCodeandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when areaCode's text changes. It reads the current text and passes it to
    // setPhoneRegion, which returns early if it equals mPhoneRegion, as it does right after
    // executeBindings has written that same text.
    @Override
    public void onChange() {
      // Inverse of mPhoneRegion
      //         is mPhoneRegion = callbackArg_0
      String callbackArg_0 = TextViewBindingAdapter.getTextString(areaCode);
      // localize variables for thread safety
      // mPhoneRegion
      String mPhoneRegion = ItemPhoneInputBindingImpl.this.mPhoneRegion;

      ItemPhoneInputBindingImpl.this.setPhoneRegion(((String) (callbackArg_0)));
    }
  };
  /**
   * Same round trip for editText and mPhoneNumber: user input reaches the bound number through
   * this listener.
   */
  private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of mPhoneNumber
      //         is mPhoneNumber = callbackArg_0
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
      // localize variables for thread safety
      // mPhoneNumber
      String mPhoneNumber = ItemPhoneInputBindingImpl.this.mPhoneNumber;

      ItemPhoneInputBindingImpl.this.setPhoneNumber(((String) (callbackArg_0)));
    }
  };

  /**
   * Starts with every bit set so a bind is pending from the start; the constructor's invalidateAll
   * then narrows it to 0x20.
   */
  private long mDirtyFlags = -1L;

  public ItemPhoneInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills 6 slots: the bound views by their binding index and plus
    // and triangle by the slots in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemPhoneInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes textView and slot 2 areaCode, so the array order differs from the parameter
    // order. The 0 local fields means no observable object is tracked.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (EditText) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (IconView) bindings[5]
        );
    // The tags mapBindings used to find the bound views are cleared. plus and triangle carry no
    // such tag and are left alone.
    this.areaCode.setTag(null);
    this.editText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    // Records this binding on the root view, so a later bind(view) on it can return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Every mask that executeBindings tests includes 0x20, so this one
      // bit makes every view update on the next pass.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after any setter has
      // marked a bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for an id this layout does not declare, so the caller can tell the value was
   * ignored. A non-null value of the wrong type for a known id throws ClassCastException at its
   * cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.phoneRegionClick == variableId) {
      setPhoneRegionClick((View.OnClickListener) variable);
    }
    else if (BR.valid == variableId) {
      setValid((ValidationResult) variable);
    }
    else if (BR.phoneNumber == variableId) {
      setPhoneNumber((String) variable);
    }
    else if (BR.editable == variableId) {
      setEditable((Boolean) variable);
    }
    else if (BR.phoneRegion == variableId) {
      setPhoneRegion((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPhoneRegionClick(@Nullable View.OnClickListener PhoneRegionClick) {
    this.mPhoneRegionClick = PhoneRegionClick;
    // The lock guards only mDirtyFlags; the field above is written outside it. Bit 0x1 makes the
    // next pass reinstall the click listener on areaCode.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it at once, so several setters
    // called in a row lead to one pass.
    notifyPropertyChanged(BR.phoneRegionClick);
    super.requestRebind();
  }
  @Override
  public void setValid(@Nullable ValidationResult Valid) {
    this.mValid = Valid;
  }
  @Override
  public void setPhoneNumber(@Nullable String PhoneNumber) {
    // An unchanged value is not announced: a two-way parent would write it back and rebind forever.
    if (java.util.Objects.equals(this.mPhoneNumber, PhoneNumber)) return;
    this.mPhoneNumber = PhoneNumber;
    synchronized(this) {
      // Bit 0x4 makes the next pass copy the number into editText.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.phoneNumber);
    super.requestRebind();
  }
  @Override
  public void setEditable(@Nullable Boolean Editable) {
    this.mEditable = Editable;
    synchronized(this) {
      // Bit 0x8 falls inside mask 0x28, so the enabled state of editText is recomputed.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.editable);
    super.requestRebind();
  }
  @Override
  public void setPhoneRegion(@Nullable String PhoneRegion) {
    // An unchanged value is not announced: a two-way parent would write it back and rebind forever.
    if (java.util.Objects.equals(this.mPhoneRegion, PhoneRegion)) return;
    this.mPhoneRegion = PhoneRegion;
    synchronized(this) {
      // Bit 0x10 makes the next pass write the region into areaCode.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.phoneRegion);
    super.requestRebind();
  }

  /**
   * Always false: with no local fields registered, no observable object can report a change here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step. A setter that runs while the views
    // below are updated then marks a fresh pass, and its change is kept.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // mPhoneRegionClick
    View.OnClickListener mPhoneRegionClick = this.mPhoneRegionClick;
    // mEditable
    Boolean mEditable = this.mEditable;
    // mPhoneRegion
    String mPhoneRegion = this.mPhoneRegion;
    // mPhoneNumber
    String mPhoneNumber = this.mPhoneNumber;
    // mEditable == null
    boolean javaLangObjectEqualsMEditableNull = false;
    // mEditable == null ? true : mEditable
    boolean mEditableBooleanTrueMEditable = false;

    // Editable defaults to true. A null mEditable enables editText; otherwise its own value is
    // used, so Boolean.FALSE disables the field. The unboxing only happens on the non-null branch.
    if ((dirtyFlags & 0x28L) != 0) {
      // mEditable == null
      javaLangObjectEqualsMEditableNull = (mEditable) == (null);
      if((dirtyFlags & 0x28L) != 0) {
        if(javaLangObjectEqualsMEditableNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }

      if (javaLangObjectEqualsMEditableNull) {

        mEditableBooleanTrueMEditable = true;
      }
      else {

        mEditableBooleanTrueMEditable = mEditable;
      }
    }
    // Each block runs when its own bit or the full-bind bit 0x20 is set. For example, after only
    // setPhoneRegion the flags are 0x10, so of all these blocks only the 0x30 one runs.
    if ((dirtyFlags & 0x21L) != 0) {

      this.areaCode.setOnClickListener(mPhoneRegionClick);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // TextViewBindingAdapter.setText skips the write when the text is unchanged, which keeps the
      // cursor in place and avoids firing the watcher again.
      TextViewBindingAdapter.setText(this.areaCode, mPhoneRegion);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Watchers are installed only on a full bind; the inverse listener passed here is what
      // carries edits back into mPhoneRegion.
      TextViewBindingAdapter.setTextWatcher(this.areaCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, areaCodeandroidTextAttrChanged);

      // The hint and the label come from string resources and depend on no variable, so they are
      // set only on a full bind.
      this.editText.setHint(editText.getResources().getString(R.string.required));
      TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);

      TextViewBindingAdapter.setText(this.textView, textView.getResources().getString(R.string.phone_number));
    }
    if ((dirtyFlags & 0x28L) != 0) {

      this.editText.setEnabled(mEditableBooleanTrueMEditable);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      TextViewBindingAdapter.setText(this.editText, mPhoneNumber);
    }
  }
  /* flag mapping
      flag 0 (0x1L): phoneRegionClick
      flag 1 (0x2L): valid
      flag 2 (0x4L): phoneNumber
      flag 3 (0x8L): editable
      flag 4 (0x10L): phoneRegion
      flag 5 (0x20L): null
      flag 6 (0x40L): mEditable == null ? true : mEditable
      flag 7 (0x80L): mEditable == null ? true : mEditable
    flag mapping end*/
}
