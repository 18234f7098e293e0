/*
 * Declares the FAQ detail screen's binding: an included action bar binding, a NestedScrollView and
 * a bindable FAQDetailViewModel, with factories for the fragment_faq_detail layout. The actionBar
 * field holds a separate ActionbarMainBinding for the included layout rather than a plain view.
 * The constructor links that binding to this one. The subclass implements setViewModel;
 * getViewModel returns the last stored model, or null.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.FAQDetailViewModel;

public abstract class FragmentFaqDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected FAQDetailViewModel mViewModel;

  protected FragmentFaqDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ActionbarMainBinding actionBar, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Marks this binding as the container of the included action bar binding, so the two are bound
    // together. It needs the field already assigned.
    setContainedBinding(this.actionBar);
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable FAQDetailViewModel viewModel);

  @Nullable
  public FAQDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root provides layout parameters; attachToRoot controls whether the view is also
    // added to it.
    return (FragmentFaqDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_faq_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a detached root with no parent layout parameters.
    return (FragmentFaqDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_faq_detail, null, false, bindingComponent);
  }

  public static FragmentFaqDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFaqDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from the FAQ detail layout.
    return (FragmentFaqDetailBinding)bind(bindingComponent, view, R.layout.fragment_faq_detail);
  }
}
