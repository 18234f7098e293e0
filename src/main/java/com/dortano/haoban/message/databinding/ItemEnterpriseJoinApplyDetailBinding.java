/*
 * Declares the views and variables of the join-application detail row, which is a title and
 * content pair inside a LinearLayout, and the factories that create it from the
 * item_enterprise_join_apply_detail layout. Callers get an instance through inflate or bind and
 * then set the title and content. The concrete subclass implements those setters and pushes the
 * values to its views.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.message.R;

public abstract class ItemEnterpriseJoinApplyDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    /**
     * Held here so that getContent and getTitle can read them; only the subclass setters write
     * them.
     */
    @Bindable
    protected String mContent;
    @Bindable
    protected String mTitle;
    protected ItemEnterpriseJoinApplyDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    /**
     * Abstract so that the subclass can record which value changed before it rebinds.
     */
    public abstract void setContent(@Nullable String content);
    @Nullable
    public String getContent() {
        return mContent;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static ItemEnterpriseJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEnterpriseJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEnterpriseJoinApplyDetailBinding>inflate(inflater, R.layout.item_enterprise_join_apply_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEnterpriseJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEnterpriseJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and no attach flag, so the caller must add the returned root view to a
        // container itself.
        return DataBindingUtil.<ItemEnterpriseJoinApplyDetailBinding>inflate(inflater, R.layout.item_enterprise_join_apply_detail, null, false, bindingComponent);
    }
    public static ItemEnterpriseJoinApplyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEnterpriseJoinApplyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from the detail layout instead of inflating a new one; the
        // cast presumes that layout.
        return (ItemEnterpriseJoinApplyDetailBinding)bind(bindingComponent, view, R.layout.item_enterprise_join_apply_detail);
    }
}
