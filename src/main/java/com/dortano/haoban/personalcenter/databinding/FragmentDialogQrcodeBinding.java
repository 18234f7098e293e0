/*
 * Declares typed handles for the QR code dialog layout: a card, a container, a frame, an image,
 * two themed text views named name and introduce, and the qrCode image. The class has no bindable
 * variables, so it offers only view access and the static factories that inflate
 * fragment_dialog_qrcode or wrap an existing view of it. The concrete subclass hands the views in
 * through the constructor. The fields are final and set only there.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;
import com.dortano.haoban.personalcenter.R;

public abstract class FragmentDialogQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HBT2TextView introduce;

  @NonNull
  public final HBT7TextView name;

  @NonNull
  public final ImageView qrCode;

  protected FragmentDialogQrcodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout container, FrameLayout frameLayout, ImageView imageView,
      HBT2TextView introduce, HBT7TextView name, ImageView qrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.introduce = introduce;
    this.name = name;
    this.qrCode = qrCode;
  }

  @NonNull
  public static FragmentDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the dialog's view
    // is also added to it.
    return (FragmentDialogQrcodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_dialog_qrcode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component for a parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and returns the detached root.
    return (FragmentDialogQrcodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_dialog_qrcode, null, false, bindingComponent);
  }

  public static FragmentDialogQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDialogQrcodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from the QR code layout.
    return (FragmentDialogQrcodeBinding)bind(bindingComponent, view, R.layout.fragment_dialog_qrcode);
  }
}
