/*
 * Holds typed references to the views of the enterprise creation layout and the
 * EnterpriseCreateViewModel it shows. Its static factories either inflate that layout or attach to
 * a view that is already inflated. Every factory hands R.layout.activity_enterprise_create to
 * DataBindingUtil, which builds the concrete subclass, fills the final view fields through the
 * protected constructor and returns it as this abstract type. Callers change the model through the
 * abstract setViewModel, and the concrete class decides how that change reaches the views.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;

/**
 * Binding for R.layout.activity_enterprise_create: addMember, button, enterpriseArea, enterpriseMessages, enterpriseName, enterpriseSize, formScrollView, rowHeader, staffContainer, toolbar.
 */
public abstract class ActivityEnterpriseCreateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addMember;
    @NonNull
    public final android.widget.Button button;
    /**
     * Included rows are held as their own bindings rather than as views, so their inner views are
     * reached through these objects; enterpriseSize uses the same pick-row binding type and
     * enterpriseName the editable-row type.
     */
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemPickViewBinding enterpriseArea;
    @NonNull
    public final com.dortano.haoban.common.widget.VerticalListLayout enterpriseMessages;
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemEditableBinding enterpriseName;
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemPickViewBinding enterpriseSize;
    @NonNull
    public final android.widget.ScrollView formScrollView;
    @NonNull
    public final android.widget.TextView rowHeader;
    @NonNull
    public final com.dortano.haoban.common.widget.VerticalListLayout staffContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Backing field for the bound model. It stays null until setViewModel runs; the subclass
     * writes it and getViewModel returns it.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel mViewModel;

    /**
     * Called only by a subclass once the layout's views have been found. _localFieldCount tells
     * the base class how many observable fields the subclass tracks, and each view argument is
     * stored unchanged in its matching final field.
     */
    protected ActivityEnterpriseCreateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addMember, android.widget.Button button, com.dortano.haoban.base.databinding.ItemPickViewBinding enterpriseArea, com.dortano.haoban.common.widget.VerticalListLayout enterpriseMessages, com.dortano.haoban.base.databinding.ItemEditableBinding enterpriseName, com.dortano.haoban.base.databinding.ItemPickViewBinding enterpriseSize, android.widget.ScrollView formScrollView, android.widget.TextView rowHeader, com.dortano.haoban.common.widget.VerticalListLayout staffContainer, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMember = addMember;
        this.button = button;
        this.enterpriseArea = enterpriseArea;
        this.enterpriseMessages = enterpriseMessages;
        this.enterpriseName = enterpriseName;
        this.enterpriseSize = enterpriseSize;
        this.formScrollView = formScrollView;
        this.rowHeader = rowHeader;
        this.staffContainer = staffContainer;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so the concrete binding decides how a new model, or null, is applied to the views.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEnterpriseCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. With attachToRoot true the inflated tree
        // is added to root; with false, root only supplies its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterpriseCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityEnterpriseCreateBinding>inflate(inflater, R.layout.activity_enterprise_create, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEnterpriseCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterpriseCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // container itself.
        return DataBindingUtil.<ActivityEnterpriseCreateBinding>inflate(inflater, R.layout.activity_enterprise_create, null, false, component);
    }

    public static ActivityEnterpriseCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterpriseCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a tree inflated from activity_enterprise_create, and the
        // result is cast to this type.
        return (ActivityEnterpriseCreateBinding)bind(component, view, R.layout.activity_enterprise_create);
    }
}
