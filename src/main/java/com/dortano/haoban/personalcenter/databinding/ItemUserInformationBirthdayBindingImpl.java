/*
 * Binds a birthday row to three variables, a birthday string, a title string and a click listener,
 * and copies the user's edits of the birthday text back into the birthday variable. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears the bits under the object lock and updates only the views whose masks match. Bit 0x8
 * marks the first full pass, which also sets the arrow icon font and attaches the text watcher
 * that drives the reverse path.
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

import com.dortano.haoban.common.databinding.ImageViewAdapterKt;
import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

public class ItemUserInformationBirthdayBindingImpl extends ItemUserInformationBirthdayBinding {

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
    private final ConstraintLayout boundLayout;
    @NonNull
    private final HBT3TextView birthdayText;
    // listeners
    private InverseBindingListener birthdayTextAttrChanged = new InverseBindingListener() {
        // Called by the watcher attached in executeBindings whenever birthdayText changes. It
        // hands the current text to setBirthday, which sets bit 0x1, so the next pass writes the
        // same text back to the view.
        @Override
        public void onChange() {
            // Write the edited text back into mBirthday
            java.lang.String newValue = TextViewBindingAdapter.getTextString(birthdayText);
            java.lang.String mBirthdayGet = mBirthday;
            ItemUserInformationBirthdayBindingImpl impl = ItemUserInformationBirthdayBindingImpl.this;
            if (impl != null) {
                impl.setBirthday(newValue);
            }
        }
    };
    // State field.
    private long mDirtyFlags = -1L;

    public ItemUserInformationBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's four views into an array. The casts below expect slot 0 to hold
        // the root ConstraintLayout, 1 the title text, 2 the arrow icon and 3 the birthday text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserInformationBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observable fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (IconView) bindings[2]
            , (HBT6TextView) bindings[1]
            );
        this.arrowRight.setTag(null);
        this.boundLayout = (ConstraintLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.birthdayText = (HBT3TextView) bindings[3];
        this.birthdayText.setTag(null);
        this.textView.setTag(null);
        // invalidateAll comes last so that the first pass finds every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone overlaps each of the masks 0xc, 0x9 and
                // 0xa, so every view is written on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the three handled here. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.birthday == variableId) {
            setBirthday((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBirthday(@Nullable java.lang.String Birthday) {
        // The value is stored before the bit is set, so a pass started by the bit reads the new
        // value.
        this.mBirthday = Birthday;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.birthday);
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
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit 0x4 feeds mask 0xc, which controls both the arrow's visibility and the row's click
        // listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setter that runs after this point sets
        // its bit again and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mBirthday = this.mBirthday;
        java.lang.String mTitle = this.mTitle;
        android.view.View.OnClickListener mOnClick = this.mOnClick;
        java.lang.String arrowRightTextViewAttrGet = null;
        int mOnClickViewVISIBLEViewINVISIBLE = 0;

        // Mask 0xc means either onClick (0x4) or the first pass (0x8). For example,
        // setOnClick(null) gives flags 0x4: the arrow becomes INVISIBLE, still taking up its
        // space, and the row's listener is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
                boolean mOnClickNotNull = mOnClick != null;
            if((dirtyFlags & 0xcL) != 0) {
                if(mOnClickNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read mOnClick != null ? View.VISIBLE : View.INVISIBLE
                mOnClickViewVISIBLEViewINVISIBLE = mOnClickNotNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
            arrowRightTextViewAttrGet = mBirthday;
        if ((dirtyFlags & 0xcL) != 0) {
            this.arrowRight.setVisibility(mOnClickViewVISIBLEViewINVISIBLE);
            this.boundLayout.setOnClickListener(mOnClick);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The font glyph and its colour come from fixed resources, so they are applied only on
            // the first pass.
            ImageViewAdapterKt.setFont(this.arrowRight, this.arrowRight.getResources().getString(R.string.font_arrow_right), getColorFromResource(this.arrowRight, R.color.c4_color));
            // The watcher is attached once. The three null callbacks mean that only the inverse
            // listener hears edits.
            TextViewBindingAdapter.setTextWatcher(this.birthdayText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.birthdayTextAttrChanged);
        }
        // Mask 0x9 means birthday or the first pass. For example, flags 0x1 from setBirthday run
        // only this branch. The adapter skips unchanged text, which ends the cycle of an edit
        // being written back to the view.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.birthdayText, arrowRightTextViewAttrGet);
        }
        // Mask 0xa means title (0x2) or the first pass.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textView, mTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): birthday
        flag 1 (0x2L): title
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
