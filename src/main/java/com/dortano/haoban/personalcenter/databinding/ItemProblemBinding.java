/*
 * Declares the single question text view and the bindable Problem for a FAQ row, plus static
 * helpers that inflate R.layout.item_problem or attach to an existing view through
 * DataBindingUtil. setProblem is abstract, so the subclass stores the value and updates the view.
 * getProblem returns the stored field, which is null until set.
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
 * Binding for item_problem: one FAQ question row.
 */
public abstract class ItemProblemBinding extends ViewDataBinding {
  /**
   * The subclass writes the Problem's question text into this view.
   */
  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView questionView;

  @Bindable
  protected com.dortano.haoban.base.entitiy.Problem mProblem;

  /**
   * The subclass passes 0 here, because nothing is observed.
   */
  protected ItemProblemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView questionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionView = questionView;
  }

  public abstract void setProblem(@Nullable com.dortano.haoban.base.entitiy.Problem problem);

  @Nullable
  public com.dortano.haoban.base.entitiy.Problem getProblem() {
    return mProblem;
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemProblemBinding>inflate(inflater, R.layout.item_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds the row
    // to a parent.
    return DataBindingUtil.<ItemProblemBinding>inflate(inflater, R.layout.item_problem, null, false, component);
  }

  public static ItemProblemBinding bind(@NonNull View view) {
    // This attaches to a view tree that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProblemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated item_problem layout.
    return (ItemProblemBinding)bind(component, view, R.layout.item_problem);
  }
}
