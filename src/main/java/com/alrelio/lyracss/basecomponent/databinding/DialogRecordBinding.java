/*
 * Declares the recording dialog's two ImageViews and two TextViews together with the theme view
 * model slot. The subclass supplies the located views, keeps the root view itself and implements
 * setViewModel.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeViewModel;

public abstract class DialogRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView hintText;

  /**
   * Assign through setViewModel; writing the field directly marks nothing for rebinding.
   */
  @Bindable
  public ThemeViewModel mViewModel;

  public DialogRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView micImage, TextView timeText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.micImage = micImage;
    this.timeText = timeText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable ThemeViewModel viewModel);
}
