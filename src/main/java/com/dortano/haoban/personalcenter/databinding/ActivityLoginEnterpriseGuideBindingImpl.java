/*
 * Concrete binding for the enterprise-guide layout that fills four included two-line rows and the
 * scan button with fixed strings and icons from resources. Its views come from a 12-slot array
 * that mapBindings fills using the include table and the id table. Only full invalidation (bit
 * 0x20) rebuilds that content, and the constructor sets it once through invalidateAll. The four
 * row bindings are invalidated, queried for pending work, given the lifecycle owner and executed
 * alongside this one. The view model is stored, but no binding here reads it.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.LoginEnterpriseGuideViewModel;

public class ActivityLoginEnterpriseGuideBindingImpl extends ActivityLoginEnterpriseGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The LinearLayout in slot 2 includes four item_2_line_content layouts. Their bindings
        // land in slots 3 to 6, which the constructor passes on as line1 to line4 in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"item_2_line_content", "item_2_line_content", "item_2_line_content", "item_2_line_content"},
            new int[] {3, 4, 5, 6},
            new int[] {com.dortano.haoban.personalcenter.R.layout.item_2_line_content, com.dortano.haoban.personalcenter.R.layout.item_2_line_content, com.dortano.haoban.personalcenter.R.layout.item_2_line_content, com.dortano.haoban.personalcenter.R.layout.item_2_line_content});
        // Views that only need a field reference take slots 7 to 11. Slot 0 is the container, slot
        // 1 the scan button and slot 2 the include host.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.action_image, 7);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.toolbar, 8);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.action_text1, 9);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.action_text2, 10);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.action_text3, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityLoginEnterpriseGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot index used, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginEnterpriseGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four observed local fields are the row bindings. onFieldChange numbers them 0 to 3
        // in the order line3, line4, line1, line2.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[11]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding) bindings[3]
            , (com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding) bindings[4]
            , (com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding) bindings[5]
            , (com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.btScan.setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This is called after every field is assigned, so the first pass sees all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 also clears any pending row bits. Each child is invalidated as
                // well, so every row re-runs its own bindings when executeBindingsOn reaches it.
                mDirtyFlags = 0x20L;
        }
        line1.invalidateAll();
        line2.invalidateAll();
        line3.invalidateAll();
        line4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending here, because this binding's executeBindings
        // is what flushes the rows.
        if (line1.hasPendingBindings()) {
            return true;
        }
        if (line2.hasPendingBindings()) {
            return true;
        }
        if (line3.hasPendingBindings()) {
            return true;
        }
        if (line4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginEnterpriseGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginEnterpriseGuideViewModel ViewModel) {
        // No dirty bit or rebind follows, because executeBindings never reads mViewModel. The
        // stored value only matters to getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to each row lets anything the rows observe follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        line1.setLifecycleOwner(lifecycleOwner);
        line2.setLifecycleOwner(lifecycleOwner);
        line3.setLifecycleOwner(lifecycleOwner);
        line4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow the row numbers. Id 0 is line3, 1 is line4, 2 is line1 and
        // 3 is line2, matching bits 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeLine3((com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding) object, fieldId);
            case 1 :
                return onChangeLine4((com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding) object, fieldId);
            case 2 :
                return onChangeLine1((com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding) object, fieldId);
            case 3 :
                return onChangeLine2((com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLine3(com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding Line3, int fieldId) {
        // Only a BR._all change from the row marks its bit, and returning true asks for a rebind.
        // executeBindings does not test that bit, but the pass it triggers still runs
        // executeBindingsOn for every row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLine4(com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding Line4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLine1(com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding Line1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLine2(com.dortano.haoban.personalcenter.databinding.Item2LineContentBinding Line2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during this pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFontScan = null;
        java.lang.String stringScan = null;
        java.lang.String stringPhoneBook = null;
        java.lang.String stringPhoneBookSupport2W = null;
        java.lang.String stringGicConnect = null;
        java.lang.String stringGicConnectAdvantage = null;
        java.lang.String stringMoreFunction = null;
        java.lang.String stringMoreSolution = null;
        java.lang.String stringCertification = null;
        java.lang.String stringTrustedImage = null;
        java.lang.String btScanAndroidResourcesGetStringFontScanButtonText = null;
        android.graphics.drawable.Drawable drawableLine1Line1 = null;
        android.graphics.drawable.Drawable drawableLine2Line2 = null;
        android.graphics.drawable.Drawable drawableLine3Line3 = null;
        android.graphics.drawable.Drawable drawableLine4Line4 = null;

        // Everything read here is static resource content, so it is loaded only on full
        // invalidation. Passes that carry only row bits skip this block, and the rows keep the
        // values they were last given.
        if ((dirtyFlags & 0x20L) != 0) {



                    // read @string/font_scan
                    stringFontScan = btScan.getResources().getString(R.string.font_scan);
                    // read @string/scan
                    stringScan = btScan.getResources().getString(R.string.scan);
                    // read @string/more_solution
                    stringMoreSolution = getRoot().getResources().getString(R.string.more_solution);
                    // read @string/trusted_image
                    stringTrustedImage = getRoot().getResources().getString(R.string.trusted_image);
                    // read @string/phone_book_support_2w
                    stringPhoneBookSupport2W = getRoot().getResources().getString(R.string.phone_book_support_2w);
                    // read @string/phone_book
                    stringPhoneBook = getRoot().getResources().getString(R.string.phone_book);
                    // read @string/gic_connect_advantage
                    stringGicConnectAdvantage = getRoot().getResources().getString(R.string.gic_connect_advantage);
                    // read @string/certification
                    stringCertification = getRoot().getResources().getString(R.string.certification);
                    // read @string/gic_connect
                    stringGicConnect = getRoot().getResources().getString(R.string.gic_connect);
                    // read @string/more_function
                    stringMoreFunction = getRoot().getResources().getString(R.string.more_function);


                    // read @string/font_scan + "  " + @string/scan
                    btScanAndroidResourcesGetStringFontScanButtonText = stringFontScan + "  " + stringScan;


                    // read com.dortano.haoban.personalcenter.R.drawable.rights_icon_03
                    drawableLine3Line3 = getDrawableFromResource(getRoot(), R.drawable.rights_icon_03);
                    // read com.dortano.haoban.personalcenter.R.drawable.rights_icon_02
                    drawableLine2Line2 = getDrawableFromResource(getRoot(), R.drawable.rights_icon_02);
                    // read com.dortano.haoban.personalcenter.R.drawable.rights_icon_01
                    drawableLine1Line1 = getDrawableFromResource(getRoot(), R.drawable.rights_icon_01);
                    // read com.dortano.haoban.personalcenter.R.drawable.rights_icon_04
                    drawableLine4Line4 = getDrawableFromResource(getRoot(), R.drawable.rights_icon_04);
        }
        // This uses the same test as the block above, so the values assigned there are always read
        // in the same pass.
        if ((dirtyFlags & 0x20L) != 0) {

            // The button text joins font_scan and scan with two spaces. For example, strings "A"
            // and "B" give "A  B".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btScan, btScanAndroidResourcesGetStringFontScanButtonText);
            // Each row gets content1, content2 and an icon. line1 gets phone_book,
            // phone_book_support_2w and rights_icon_01. line2 gets gic_connect,
            // gic_connect_advantage and rights_icon_02. line3 gets more_function, more_solution
            // and rights_icon_03. line4 gets certification, trusted_image and rights_icon_04.
            this.line1.setContent1(stringPhoneBook);
            this.line1.setContent2(stringPhoneBookSupport2W);
            this.line1.setIcon(drawableLine1Line1);
            this.line2.setContent1(stringGicConnect);
            this.line2.setContent2(stringGicConnectAdvantage);
            this.line2.setIcon(drawableLine2Line2);
            this.line3.setContent1(stringMoreFunction);
            this.line3.setContent2(stringMoreSolution);
            this.line3.setIcon(drawableLine3Line3);
            this.line4.setContent1(stringCertification);
            this.line4.setContent2(stringTrustedImage);
            this.line4.setIcon(drawableLine4Line4);
        }
        // The rows execute after their setters, so the values just assigned reach their views in
        // this same pass. They execute on every pass, so any row with pending changes is flushed.
        executeBindingsOn(line1);
        executeBindingsOn(line2);
        executeBindingsOn(line3);
        executeBindingsOn(line4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line3
        flag 1 (0x2L): line4
        flag 2 (0x4L): line1
        flag 3 (0x8L): line2
        flag 5 (0x20L): null
    flag mapping end*/
}
