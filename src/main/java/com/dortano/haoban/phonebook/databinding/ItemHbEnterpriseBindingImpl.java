/*
 * Fills an enterprise row from an EnterpriseVO. The avatar gets the image URL and title, the name
 * gets the title, and an icon view gets a string and color chosen by authentication status. Dirty
 * bits work as in the other row bindings: 0x1 after setEnterprise, 0x2 after invalidateAll, and
 * executeBindings recomputes everything when either is set. A status of 0 selects the
 * certification string and main_color_448cfa; any other value selects the not-certificated string
 * and c3_color. The icon view has no public field, so it is only written from here.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.lang.Image;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemHbEnterpriseBindingImpl extends ItemHbEnterpriseBinding {

    /**
     * Null because the layout has no includes and no views bound by id alone.
     */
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
    /**
     * Index 3 of the mapped views; unlike avatar and name it stays private.
     */
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.IconView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHbEnterpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 4 tagged views: index 0 is the root, 1 the avatar, 2 the name and 3 the
        // icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHbEnterpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.HBAvatarView) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            );
        // Tags are cleared once the views are captured. setRootTag then links the binding to its
        // root, and invalidateAll schedules the first full bind.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits; 0x2 is enough to pass the 0x3 checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from any setter or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the enterprise id is accepted; other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.enterprise == variableId) {
            setEnterprise((com.dortano.haoban.base.entitiy.vo.EnterpriseVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterprise(@Nullable com.dortano.haoban.base.entitiy.vo.EnterpriseVO Enterprise) {
        this.mEnterprise = Enterprise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified at once; the view updates wait for the scheduled rebind.
        notifyPropertyChanged(BR.enterprise);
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
            // Snapshot then clear under the lock, so a set that happens during this pass marks new
            // work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.base.entitiy.vo.EnterpriseVO enterprise = mEnterprise;
        boolean enterpriseAuthenticationStatusMEquals0UnboxedEnterpriseAuthenticationStatusMEquals0 = false;
        Image enterpriseImageUrl = null;
        android.content.res.Resources mboundView3Resources = null;
        java.lang.Integer enterpriseAuthenticationStatus = null;
        java.lang.String stringValueOfIntegerEnterpriseAuthenticationStatusMEquals0StringValueOfIntegerEnterpriseAuthenticationStatusMEquals0 = null;
        java.lang.String enterpriseTitle = null;
        int integerEnterpriseAuthenticationStatusMEquals0UnboxedIntegerEnterpriseAuthenticationStatusMEquals0mboundView3AndroidColorMainColor448cfaMboundView3AndroidColorC3Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null enterprise, the image, title and status all stay null.
                if (enterprise != null) {
                    // read enterprise.imageUrl
                    enterpriseImageUrl = enterprise.getImageUrl();
                    // read enterprise.title
                    enterpriseTitle = enterprise.getTitle();
                    // read enterprise.authenticationStatus
                    enterpriseAuthenticationStatus = enterprise.getAuthenticationStatus();
                }


                // read enterprise.authenticationStatus == 0
                enterpriseAuthenticationStatusMEquals0UnboxedEnterpriseAuthenticationStatusMEquals0 = androidx.databinding.ViewDataBinding.safeUnbox(enterpriseAuthenticationStatus) == 0;
                // The status test above uses safeUnbox, which turns null into 0. So a null status
                // or a null enterprise counts as 0 here and sets 0x8 and 0x20; any other status
                // sets 0x4 and 0x10.
                if((dirtyFlags & 0x3L) != 0) {
                    if(enterpriseAuthenticationStatusMEquals0UnboxedEnterpriseAuthenticationStatusMEquals0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // read enterprise.authenticationStatus == 0 ? @string/font_certification : @string/font_not_certificated
                mboundView3Resources = mboundView3.getResources();
                // For example, status 0 yields the font_certification string and status 2 yields
                // font_not_certificated. Resources come from the icon view, and the next step
                // turns the matching color id into a color int through getColorFromResource on
                // that same view.
                stringValueOfIntegerEnterpriseAuthenticationStatusMEquals0StringValueOfIntegerEnterpriseAuthenticationStatusMEquals0 = mboundView3Resources.getString(enterpriseAuthenticationStatusMEquals0UnboxedEnterpriseAuthenticationStatusMEquals0 ? R.string.font_certification : R.string.font_not_certificated);
            // read enterprise.authenticationStatus == 0 ? @color/main_color_448cfa : @color/c3_color
            integerEnterpriseAuthenticationStatusMEquals0UnboxedIntegerEnterpriseAuthenticationStatusMEquals0mboundView3AndroidColorMainColor448cfaMboundView3AndroidColorC3Color = getColorFromResource(mboundView3, enterpriseAuthenticationStatusMEquals0UnboxedEnterpriseAuthenticationStatusMEquals0 ? R.color.main_color_448cfa : R.color.c3_color);
        }
        // All three views are set together from the values computed above. With a null enterprise,
        // the avatar and name get a null title and image, while the icon still shows the certified
        // string and color.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dortano.haoban.common.databinding.HBAvatarAdapterKt.setContent(this.avatar, enterpriseImageUrl, enterpriseTitle);
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setFont(this.mboundView3, stringValueOfIntegerEnterpriseAuthenticationStatusMEquals0StringValueOfIntegerEnterpriseAuthenticationStatusMEquals0, integerEnterpriseAuthenticationStatusMEquals0UnboxedIntegerEnterpriseAuthenticationStatusMEquals0mboundView3AndroidColorMainColor448cfaMboundView3AndroidColorC3Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, enterpriseTitle);
        }
    }
}
