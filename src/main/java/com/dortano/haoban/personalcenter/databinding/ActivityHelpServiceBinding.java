/*
 * Abstract binding type for the help-service layout. It holds the non-null views that the layout
 * exposes and the HelpServiceViewModel variable, while a subclass supplies setViewModel and the
 * binding logic. The static inflate and bind factories all go through DataBindingUtil with
 * R.layout.activity_help_service, using either a given DataBindingComponent or the default one.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.HelpServiceViewModel;

public abstract class ActivityHelpServiceBinding extends ViewDataBinding {
  @Bindable
  protected HelpServiceViewModel mViewModel;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ConstraintLayout helpContainer;

  @NonNull
  public final HBT2TextView helpHint;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final HBT5TextView helpTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final HBT4TextView name;

  @NonNull
  public final HBT2TextView officeLevel;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final HBT2TextView phoneHint;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final HBT5TextView phoneTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout userHead;

  /**
   * _localFieldCount is the number of observable slots the subclass needs, and it is passed
   * unchanged to ViewDataBinding. Each view argument is stored as is.
   */
  protected ActivityHelpServiceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout container1, ConstraintLayout helpContainer,
      HBT2TextView helpHint, ImageView helpIcon, HBT5TextView helpTitle, ImageView icon, View line,
      HBT4TextView name, HBT2TextView officeLevel, ConstraintLayout phoneContainer,
      HBT2TextView phoneHint, ImageView phoneIcon, HBT5TextView phoneTitle, RecyclerView recyclerView,
      ConstraintLayout userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container1 = container1;
    this.helpContainer = helpContainer;
    this.helpHint = helpHint;
    this.helpIcon = helpIcon;
    this.helpTitle = helpTitle;
    this.icon = icon;
    this.line = line;
    this.name = name;
    this.officeLevel = officeLevel;
    this.phoneContainer = phoneContainer;
    this.phoneHint = phoneHint;
    this.phoneIcon = phoneIcon;
    this.phoneTitle = phoneTitle;
    this.recyclerView = recyclerView;
    this.userHead = userHead;
  }

  /**
   * The subclass stores the model and schedules a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable HelpServiceViewModel viewModel);

  @Nullable
  public HelpServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHelpServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default component, so custom adapters are applied only when
    // a component is passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHelpServiceBinding>inflate(inflater, R.layout.activity_help_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the returned binding's root is not added to
    // any view group.
    return DataBindingUtil.<ActivityHelpServiceBinding>inflate(inflater, R.layout.activity_help_service, null, false, component);
  }

  public static ActivityHelpServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHelpServiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_help_service; DataBindingUtil selects
    // the binding class from that layout id.
    return (ActivityHelpServiceBinding)bind(component, view, R.layout.activity_help_service);
  }
}
