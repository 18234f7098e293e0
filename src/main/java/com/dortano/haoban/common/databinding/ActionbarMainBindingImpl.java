/*
 * Implements the actionbar_main binding with a dirty-bit scheme. Each of the nine setters stores
 * its value, sets its own bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later copies and clears the flags under the lock and updates only the views
 * whose inputs changed. Bit 0x200 is set by invalidateAll and is part of every mask, so a full
 * invalidation refreshes every view. Defaults are read from resources at bind time: a zero
 * textColor or background falls back to a color resource, and a null left or right string falls
 * back to a string resource.
 */
package com.dortano.haoban.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortano.haoban.common.BR;
import com.dortano.haoban.common.R;
import com.dortano.haoban.common.validation.ValidationResult;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;

public class ActionbarMainBindingImpl extends ActionbarMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Indexes 0 and 1 of the bindings array are the root LinearLayout and the ConstraintLayout
   * inside it; only the inner one receives the background color.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;

  public ActionbarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 5 views ordered by their binding tags. No included layouts or
    // id-only views are registered.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActionbarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HBT7TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the binding tags on each view once the view has been resolved into a field.
    this.leftButton.setTag(null);
    this.mainTitle.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rightButton.setTag(null);
    // Tags the root with this binding, then invalidateAll schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of OR-ing into them. 0x200 alone is enough because every
        // check in executeBindings includes that bit.
        mDirtyFlags = 0x200L;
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
      // Each BR id maps to one typed setter. A value of the wrong type makes the cast throw
      // ClassCastException, and a null for textColor or background throws NullPointerException
      // when it is unboxed to int.
      if (BR.textColor == variableId) {
        setTextColor((int) variable);
      }
      else if (BR.rightVisible == variableId) {
        setRightVisible((Integer) variable);
      }
      else if (BR.leftClick == variableId) {
        setLeftClick((android.view.View.OnClickListener) variable);
      }
      else if (BR.title == variableId) {
        setTitle((String) variable);
      }
      else if (BR.rightValid == variableId) {
        setRightValid((com.dortano.haoban.common.validation.ValidationResult) variable);
      }
      else if (BR.background == variableId) {
        setBackground((int) variable);
      }
      else if (BR.rightClick == variableId) {
        setRightClick((android.view.View.OnClickListener) variable);
      }
      else if (BR.right == variableId) {
        setRight((String) variable);
      }
      else if (BR.left == variableId) {
        setLeft((String) variable);
      }
      else {
        // Ids this layout does not declare return false and store nothing.
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Every setter follows the same order: store the field, set its bit under the lock, notify
   * observers, then request a rebind. The bits run from 0x1 for textColor up to 0x100 for left.
   */
  @Override
  public void setTextColor(int TextColor) {
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textColor);
    super.requestRebind();
  }
  @Override
  public void setRightVisible(@Nullable Integer RightVisible) {
    this.mRightVisible = RightVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.rightVisible);
    super.requestRebind();
  }
  @Override
  public void setLeftClick(@Nullable View.OnClickListener LeftClick) {
    this.mLeftClick = LeftClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.leftClick);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setRightValid(@Nullable ValidationResult RightValid) {
    this.mRightValid = RightValid;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.rightValid);
    super.requestRebind();
  }
  @Override
  public void setBackground(int Background) {
    this.mBackground = Background;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.background);
    super.requestRebind();
  }
  @Override
  public void setRightClick(@Nullable View.OnClickListener RightClick) {
    this.mRightClick = RightClick;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.rightClick);
    super.requestRebind();
  }
  @Override
  public void setRight(@Nullable String Right) {
    this.mRight = Right;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.right);
    super.requestRebind();
  }
  @Override
  public void setLeft(@Nullable String Left) {
    this.mLeft = Left;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.left);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared together under the lock, so a setter that runs during this pass
    // marks a bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read into locals once, so every view in this pass sees the same values.
    int textColor = mTextColor;
    Integer rightVisible = mRightVisible;
    View.OnClickListener leftClick = mLeftClick;
    String title = mTitle;
    ValidationResult rightValid = mRightValid;
    int background = mBackground;
    View.OnClickListener rightClick = mRightClick;
    String right = mRight;
    String left = mLeft;

    boolean textColorIsZero = false;
    int rightButtonVisibility = 0;
    boolean backgroundIsZero = false;
    boolean rightIsNull = false;
    boolean leftIsNull = false;
    int leftButtonTextColor = 0;
    int mainTitleTextColor = 0;
    String rightText = null;

    // Mask 0x201 matches when textColor changed or a full invalidation is pending.
    if ((dirtyFlags & 0x201L) != 0) {
      // read textColor == 0
      textColorIsZero = textColor == 0;
      if ((dirtyFlags & 0x201L) != 0) {
        if (textColorIsZero) {
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x80000L;
        }
        else {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x40000L;
        }
      }
    }

    if ((dirtyFlags & 0x202L) != 0) {
      // safeUnbox turns a null rightVisible into 0, which is View.VISIBLE, so an unset value
      // leaves the button shown.
      rightButtonVisibility = ViewDataBinding.safeUnbox(rightVisible);
    }
    if ((dirtyFlags & 0x220L) != 0) {
      // read background == 0
      backgroundIsZero = background == 0;
      if ((dirtyFlags & 0x220L) != 0) {
        if (backgroundIsZero) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
      }
    }
    if ((dirtyFlags & 0x280L) != 0) {
      // read right == null
      rightIsNull = right == null;
      if ((dirtyFlags & 0x280L) != 0) {
        if (rightIsNull) {
                dirtyFlags |= 0x20000L;
        }
        else {
                dirtyFlags |= 0x10000L;
        }
      }
    }
    if ((dirtyFlags & 0x300L) != 0) {
      // read left == null
      leftIsNull = left == null;
      if ((dirtyFlags & 0x300L) != 0) {
        if (leftIsNull) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
      }
    }

    // Example: with background 0 and bit 0x20 set, the c9_color resource is used; a nonzero value
    // such as 0xFF000000 passes through unchanged. The else branch only runs when the value is not
    // applied below.
    if ((dirtyFlags & 0x220L) != 0) {
      // background == 0 ? @color/c9_color : background
      if (backgroundIsZero) {
        background = getColorFromResource(mboundView1, R.color.c9_color);
      }
    }
    else {
      background = 0;
    }
    // A null left becomes the font_arrow_left string, so the left button shows that text until a
    // string is set.
    if ((dirtyFlags & 0x300L) != 0) {
      // left == null ? @string/font_arrow_left : left
      if (leftIsNull) {
        left = leftButton.getResources().getString(R.string.font_arrow_left);
      }
    }
    else {
      left = null;
    }
    // One zero check drives both text colors. A nonzero textColor is applied unchanged to both
    // leftButton and mainTitle.
    if ((dirtyFlags & 0x201L) != 0) {
      // textColor == 0 ? @color/c1_color : textColor
      leftButtonTextColor = textColorIsZero ? getColorFromResource(leftButton, R.color.c1_color) : textColor;
      mainTitleTextColor = textColorIsZero ? getColorFromResource(mainTitle, R.color.c1_color) : textColor;
    }
    // A null right is replaced with the text of the R.string.empty resource.
    if ((dirtyFlags & 0x280L) != 0) {
      // right == null ? @string/empty : right
      rightText = rightIsNull ? rightButton.getResources().getString(R.string.empty) : right;
    }

    // Each view is written only when its mask matches. For example, setting only title (0x8) skips
    // every block except the 0x208 one.
    if ((dirtyFlags & 0x300L) != 0) {
      TextViewBindingAdapter.setText(this.leftButton, left);
    }
    if ((dirtyFlags & 0x204L) != 0) {
      this.leftButton.setOnClickListener(leftClick);
    }
    if ((dirtyFlags & 0x201L) != 0) {
      this.leftButton.setTextColor(leftButtonTextColor);
      this.mainTitle.setTextColor(mainTitleTextColor);
    }
    if ((dirtyFlags & 0x208L) != 0) {
      TextViewBindingAdapter.setText(this.mainTitle, title);
    }
    if ((dirtyFlags & 0x220L) != 0) {
      // Receives either the fallback color or the caller's nonzero value, never the raw zero.
      ViewAdapterKt.backgroundColor(this.mboundView1, background);
    }
    if ((dirtyFlags & 0x240L) != 0) {
      this.rightButton.setOnClickListener(rightClick);
    }
    if ((dirtyFlags & 0x202L) != 0) {
      this.rightButton.setVisibility(rightButtonVisibility);
    }
    if ((dirtyFlags & 0x280L) != 0) {
      TextViewBindingAdapter.setText(this.rightButton, rightText);
    }
    // Runs when rightValid changes or on a full invalidation; a null value is passed on as is.
    if ((dirtyFlags & 0x210L) != 0) {
      TextViewAdapterKt.validation(this.rightButton, rightValid);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x200.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
