/*
 * Declares the views and the two view-model variables of the verification-code login layout,
 * together with static factories that inflate that layout or bind to it. A concrete subclass calls
 * the constructor once with views taken from the tree, so every view field is final. Setters are
 * abstract so that subclass can record changes and rebind; the getters simply return the protected
 * fields. Each inflate or bind overload without a DataBindingComponent uses the default component
 * and delegates to the overload that takes one.
 */
package com.dortano.haoban.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.account.R;
import com.dortano.haoban.account.mvvm.viewModel.LoginViewModel;
import com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel;
import com.dortano.haoban.common.widget.easyTheme.IconView;

public abstract class FragmentVerificationCodeLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final IconView iconPassword;
    @NonNull
    public final IconView iconPhone;
    /**
     * Written only by the subclass setter, then read back by getLoginViewModel.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;
    @Bindable
    protected VerificationCodeViewModel mViewModel;
    @NonNull
    public final TextView phoneRegion;
    @NonNull
    public final IconView triangle;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final EditText verificationCode;
    @NonNull
    public final TextView verificationCodeButton;

    /**
     * localFieldCount is the number of observed-value slots the subclass manages, and goes
     * straight to ViewDataBinding.
     */
    protected FragmentVerificationCodeLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button, LinearLayout container, EditText etPhone, IconView iconPassword, IconView iconPhone, TextView phoneRegion, IconView triangle, TextView tvCode, EditText verificationCode, TextView verificationCodeButton) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.etPhone = etPhone;
        this.iconPassword = iconPassword;
        this.iconPhone = iconPhone;
        this.phoneRegion = phoneRegion;
        this.triangle = triangle;
        this.tvCode = tvCode;
        this.verificationCode = verificationCode;
        this.verificationCodeButton = verificationCodeButton;
    }
    /**
     * Implemented by the subclass so that assigning a model also marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable VerificationCodeViewModel ViewModel);
    @Nullable
    public VerificationCodeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);
    @Nullable
    public com.dortano.haoban.account.mvvm.viewModel.LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @NonNull
    public static FragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil uses the layout id to create the matching implementation; when
        // attachToRoot is true the inflated view is added to root.
        return DataBindingUtil.<FragmentVerificationCodeLoginBinding>inflate(inflater, R.layout.fragment_verification_code_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller places the returned root
        // view.
        return DataBindingUtil.<FragmentVerificationCodeLoginBinding>inflate(inflater, R.layout.fragment_verification_code_login, null, false, bindingComponent);
    }
    public static FragmentVerificationCodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVerificationCodeLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout; the cast narrows the generic result of
        // bind to this type.
        return (FragmentVerificationCodeLoginBinding)bind(bindingComponent, view, R.layout.fragment_verification_code_login);
    }
}
