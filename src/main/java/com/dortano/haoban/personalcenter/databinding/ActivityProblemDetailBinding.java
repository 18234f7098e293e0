/*
 * Declares the typed handle for the FAQ detail layout: three view fields filled by a subclass
 * constructor, one bindable ProblemDetailViewModel slot, and static factories that inflate or bind
 * the layout through DataBindingUtil. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate detached by passing
 * null and false.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.R;

/**
 * Binding for activity_problem_detail: action bar, the question and its answer.
 */
public abstract class ActivityProblemDetailBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor from views the subclass has already located
   * in the inflated tree.
   */
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView answer;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView question;

  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel mViewModel;

  protected ActivityProblemDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView answer, com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.answer = answer;
    this.question = question;
  }

  /**
   * The subclass implementation stores the value, marks the binding dirty and requests a rebind
   * rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel viewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityProblemDetailBinding>inflate(inflater, R.layout.activity_problem_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityProblemDetailBinding>inflate(inflater, R.layout.activity_problem_detail, null, false, component);
  }

  public static ActivityProblemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProblemDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_problem_detail layout.
    return (ActivityProblemDetailBinding)bind(component, view, R.layout.activity_problem_detail);
  }
}
