/*
 * Gives typed access to an inflated activity_conversation layout: the root LinearLayout, the
 * RecyclerView and a bindable ConversationViewModel slot. Static factories either inflate the
 * layout or bind a view tree that is already inflated. Every factory ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the layout id, and the overloads without a
 * component fill in the default DataBindingComponent. ActivityConversationBindingImpl supplies
 * setViewModel and the view lookup.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.message.R;

/**
 * Binding for activity_conversation: the container, the message list and the conversation view model.
 */
public abstract class ActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.dortano.haoban.message.mvvm.viewmodel.ConversationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ActivityConversationBindingImpl passes 0.
   */
  protected ActivityConversationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.message.mvvm.viewmodel.ConversationViewModel viewModel);

  @Nullable
  public com.dortano.haoban.message.mvvm.viewmodel.ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return (ActivityConversationBinding)DataBindingUtil.<ActivityConversationBinding>inflate(inflater, R.layout.activity_conversation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // There is no parent here, so the inflated root gets no layout params until it is added to a
    // container.
    return (ActivityConversationBinding)DataBindingUtil.<ActivityConversationBinding>inflate(inflater, R.layout.activity_conversation, null, false, bindingComponent);
  }

  public static ActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a tree inflated from activity_conversation, and the result is
    // cast to this type.
    return (ActivityConversationBinding)bind(bindingComponent, view, R.layout.activity_conversation);
  }
}
