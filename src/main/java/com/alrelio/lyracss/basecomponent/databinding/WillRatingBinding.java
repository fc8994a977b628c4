/*
 * Abstract data-binding holder for the will_rating layout. It keeps final references to the cancel
 * button, the rating button and the rating checkbox, plus a bindable theme view model. Its static
 * inflate methods build the concrete binding through ViewDataBinding.inflateInternal, and
 * subclasses supply setViewModel.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.baseutil.views.RatingMaterialCheckBox;

import app.theme.ThemeViewModel;

public abstract class WillRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRating;

  @NonNull
  public final RatingMaterialCheckBox mcbCheckbox;

  @Bindable
  public ThemeViewModel viewModel;

  /**
   * The views arrive already located by the caller, and _localFieldCount goes straight to the base
   * class.
   */
  public WillRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnRating, RatingMaterialCheckBox mcbCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRating = btnRating;
    this.mcbCheckbox = mcbCheckbox;
  }

  public abstract void setViewModel(@Nullable ThemeViewModel viewModel);

  @NonNull
  public static WillRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the binding component set as default on DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WillRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WillRatingBinding>inflateInternal(inflater, com.alrelio.lyracss.basecomponent.R.layout.will_rating, root, attachToRoot, component);
  }
}
