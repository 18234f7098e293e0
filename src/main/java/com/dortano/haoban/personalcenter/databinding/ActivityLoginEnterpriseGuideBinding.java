/*
 * Declares the binding type for the activity_login_enterprise_guide layout. It exposes public
 * final references to the toolbar, the scan button, the texts and four included two-line row
 * bindings, plus a bindable view model slot. The static inflate and bind methods resolve through
 * DataBindingUtil to a concrete subclass. That subclass implements setViewModel and fills these
 * fields through the protected constructor.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.LoginEnterpriseGuideViewModel;

public abstract class ActivityLoginEnterpriseGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final TextView actionText1;
    @NonNull
    public final TextView actionText2;
    @NonNull
    public final HBT4TextView actionText3;
    @NonNull
    public final Button btScan;
    @NonNull
    public final ConstraintLayout container;
    /**
     * line1 to line4 are Item2LineContentBinding instances for included item_2_line_content rows,
     * so they are child bindings rather than plain views.
     */
    @NonNull
    public final Item2LineContentBinding line1;
    @NonNull
    public final Item2LineContentBinding line2;
    @NonNull
    public final Item2LineContentBinding line3;
    @NonNull
    public final Item2LineContentBinding line4;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Subclasses write this in setViewModel. getViewModel returns it unchanged, and it may be
     * null.
     */
    @Bindable
    protected LoginEnterpriseGuideViewModel mViewModel;

    protected ActivityLoginEnterpriseGuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView actionImage
        , TextView actionText1
        , TextView actionText2
        , HBT4TextView actionText3
        , Button btScan
        , ConstraintLayout container
        , Item2LineContentBinding line1
        , Item2LineContentBinding line2
        , Item2LineContentBinding line3
        , Item2LineContentBinding line4
        , Toolbar toolbar
    ) {
        // _localFieldCount is the number of observed fields the subclass tracks, and the base
        // sizes its listener slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionImage = actionImage;
        this.actionText1 = actionText1;
        this.actionText2 = actionText2;
        this.actionText3 = actionText3;
        this.btScan = btScan;
        this.container = container;
        this.line1 = line1;
        // Each row is marked as contained by this binding, so a rebind requested by the row is
        // routed to this parent.
        setContainedBinding(this.line1);
        this.line2 = line2;
        setContainedBinding(this.line2);
        this.line3 = line3;
        setContainedBinding(this.line3);
        this.line4 = line4;
        setContainedBinding(this.line4);
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable LoginEnterpriseGuideViewModel viewModel);
    @Nullable
    public LoginEnterpriseGuideViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginEnterpriseGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component pass DataBindingUtil.getDefaultComponent() instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginEnterpriseGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<ActivityLoginEnterpriseGuideBinding>inflate(inflater, com.dortano.haoban.personalcenter.R.layout.activity_login_enterprise_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginEnterpriseGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginEnterpriseGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // With no parent and attachToRoot false, the returned root is detached, and any layout
        // params are left for the caller to supply.
        return androidx.databinding.DataBindingUtil.<ActivityLoginEnterpriseGuideBinding>inflate(inflater, com.dortano.haoban.personalcenter.R.layout.activity_login_enterprise_guide, null, false, component);
    }
    public static ActivityLoginEnterpriseGuideBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginEnterpriseGuideBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // The view must be the root of activity_login_enterprise_guide, and the cast assumes the
        // binding found for that layout is of this type.
        return (ActivityLoginEnterpriseGuideBinding)bind(component, view, com.dortano.haoban.personalcenter.R.layout.activity_login_enterprise_guide);
    }
}
