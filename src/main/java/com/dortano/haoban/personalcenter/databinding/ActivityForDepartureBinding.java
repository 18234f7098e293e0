/*
 * Holds the views of the activity_for_departure layout (an edit text, a scroll view, a text view
 * and a toolbar) together with a bindable ForDepartureViewModel. The static inflate and bind
 * helpers all reach DataBindingUtil with that layout and fall back to the default binding
 * component when none is given. A concrete subclass supplies setViewModel, and getViewModel reads
 * back the protected field that subclass writes.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel;

public abstract class ActivityForDepartureBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The field is protected so the subclass's setViewModel can store into it; it stays null until
     * a model is set.
     */
    @Bindable
    protected ForDepartureViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected ActivityForDepartureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText editText, NestedScrollView scrollView, TextView textView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.scrollView = scrollView;
        this.textView = textView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel ViewModel);
    @Nullable
    public com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityForDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForDepartureBinding)DataBindingUtil.inflate(inflater, com.dortano.haoban.personalcenter.R.layout.activity_for_departure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForDepartureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForDepartureBinding)DataBindingUtil.inflate(inflater, com.dortano.haoban.personalcenter.R.layout.activity_for_departure, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_for_departure layout, because the binding
     * is looked up for that layout id.
     */
    public static ActivityForDepartureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForDepartureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForDepartureBinding)bind(bindingComponent, view, com.dortano.haoban.personalcenter.R.layout.activity_for_departure);
    }
}
