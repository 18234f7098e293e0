/*
 * Binds a SearchStaffVO onto a staff search row. Its image and title go to the avatar, the title
 * also goes to the name, the group goes to a secondary text and the phone number goes to the phone
 * text. setStaffVO sets flag 0x1 and invalidateAll sets flag 0x2, each under the object lock,
 * before a rebind is requested. executeBindings takes and clears the flags and refreshes the
 * value-driven views when either bit is set. It sets the two icon glyphs only on a full refresh,
 * because they come from resources and not from the value.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.base.entitiy.vo.SearchStaffVO;
import com.dortano.haoban.function.BR;
import com.dortano.haoban.function.R;

public class ItemSearchStaffBindingImpl extends ItemSearchStaffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView groupText;

    public ItemSearchStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are gathered by binding tag. Slot 4 is the group text, which this class
        // keeps in a private field instead of passing it to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, so the slots are not ascending:
        // avatar 1, container 0, message icon 6, phone icon 5, name 2, phone number 3.
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.HBAvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[6]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[5]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.iconMessage.setTag(null);
        this.iconPhone.setTag(null);
        this.groupText = (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[4];
        this.groupText.setTag(null);
        this.name.setTag(null);
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes both masks used in executeBindings: 0x3 for the value and 0x2
                // for the icons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; the cast expects a SearchStaffVO, and any other id returns
        // false.
        if (BR.staffVO == variableId) {
            setStaffVO((SearchStaffVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaffVO(@Nullable SearchStaffVO StaffVO) {
        this.mStaffVO = StaffVO;
        synchronized(this) {
            // Bit 0x1 refreshes the avatar and the three texts, but not the icons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.staffVO);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a setter that runs during
            // the bind schedules a fresh pass.
            mDirtyFlags = 0;
        }
        SearchStaffVO staffVO = mStaffVO;
        java.lang.String staffVOTitle = null;
        java.lang.String staffVOOfGroup = null;
        java.lang.String staffVOPhoneNumber = null;
        com.dortano.haoban.common.lang.Image staffVOImageUrl = null;

        // 0x3 matches a new value or a full refresh. With a null value all four locals stay null
        // and are written as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staffVO != null) {
                    // read staffVO.title
                    staffVOTitle = staffVO.getTitle();
                    // read staffVO.ofGroup
                    staffVOOfGroup = staffVO.getOfGroup();
                    // read staffVO.phoneNumber
                    staffVOPhoneNumber = staffVO.getPhoneNumber();
                    // read staffVO.imageUrl
                    staffVOImageUrl = staffVO.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title is used twice: the avatar receives it together with the image, and the
            // name text shows it.
            com.dortano.haoban.common.databinding.HBAvatarAdapterKt.setContent(this.avatar, staffVOImageUrl, staffVOTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupText, staffVOOfGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, staffVOTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, staffVOPhoneNumber);
        }
        // Only a full refresh reaches this point. setStaffVO alone leaves the flags at 0x1, and
        // 0x1 & 0x2 is 0, so the icons are set after construction and on each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each icon gets a glyph string and the same colour resource, both looked up through
            // that icon's own resources at bind time.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setFont(this.iconMessage, this.iconMessage.getResources().getString(R.string.font_message_line), getColorFromResource(this.iconMessage, R.color.c1_color));
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setFont(this.iconPhone, this.iconPhone.getResources().getString(R.string.font_phone), getColorFromResource(this.iconPhone, R.color.c1_color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staffVO
        flag 1 (0x2L): null
    flag mapping end*/
}
