/*
 * Holds typed references to the views of the complete-information layout and the screen's view
 * model, and offers static ways to get an instance, either by inflating that layout or by
 * attaching to a view that already holds it. Each inflate and bind variant without a component
 * argument passes DataBindingUtil's default component to the variant that takes one. That variant
 * inflates or looks up the layout and casts the result to this type. The abstract setViewModel is
 * left to a subclass, which turns a new view model into pending view updates.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.common.widget.SexSelector;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.CompleteInformationViewModel;

/**
 * Every field is final and set once by the constructor, so a subclass must resolve all twelve
 * views and the included action bar binding before calling it.
 */
public abstract class ActivityCompleteInformationBinding extends ViewDataBinding {
  /**
   * This is a binding for the included action bar layout rather than a single view, so it carries
   * its own pending state.
   */
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final HBT7TextView birthdayContent;

  @NonNull
  public final HBT7TextView birthdayTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final HBT7TextView finish;

  @NonNull
  public final FrameLayout firstDivider;

  @NonNull
  public final HBT7TextView nickName;

  @NonNull
  public final FrameLayout secondDivider;

  @NonNull
  public final SexSelector sexSelector;

  @NonNull
  public final HBT7TextView sexTitle;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final HBT7TextView uploadTitle;

  /**
   * Marked bindable so that notifyPropertyChanged for the viewModel id reaches observers of this
   * binding. It is null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected CompleteInformationViewModel mViewModel;

  protected ActivityCompleteInformationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionbarMainBinding actionBar, HBT7TextView birthdayContent,
      HBT7TextView birthdayTitle, ConstraintLayout container, EditText editText,
      HBT7TextView finish, FrameLayout firstDivider, HBT7TextView nickName,
      FrameLayout secondDivider, SexSelector sexSelector, HBT7TextView sexTitle,
      ImageView uploadImage, HBT7TextView uploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registers the action bar as a binding contained in this one, so the outer binding can drive
    // it and track its changes.
    setContainedBinding(this.actionBar);
    this.birthdayContent = birthdayContent;
    this.birthdayTitle = birthdayTitle;
    this.container = container;
    this.editText = editText;
    this.finish = finish;
    this.firstDivider = firstDivider;
    this.nickName = nickName;
    this.secondDivider = secondDivider;
    this.sexSelector = sexSelector;
    this.sexTitle = sexTitle;
    this.uploadImage = uploadImage;
    this.uploadTitle = uploadTitle;
  }

  public abstract void setViewModel(@Nullable CompleteInformationViewModel viewModel);

  @Nullable
  public CompleteInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompleteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) resolves to the four-argument form with the
    // default component, which inflates activity_complete_information and casts the result to this
    // type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompleteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on activity_complete_information being the layout tied to this class; every
    // variant uses that same resource id.
    return (ActivityCompleteInformationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_complete_information, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCompleteInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompleteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing no parent and false returns the new hierarchy unattached, so the caller must add the
    // root view itself.
    return (ActivityCompleteInformationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_complete_information, null, false, bindingComponent);
  }

  public static ActivityCompleteInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCompleteInformationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view tree inflated from activity_complete_information; the layout id tells
    // the lookup which binding to create.
    return (ActivityCompleteInformationBinding)bind(bindingComponent, view, R.layout.activity_complete_information);
  }
}
