/*
 * Declares the views of the image activity layout that other code can reach: the back button, the
 * PinchImageView and the root RelativeLayout. It also holds the theme view model slot. A subclass
 * passes in the views it has already located and implements setViewModel.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.basecomponent.view.PinchImageView;

import app.theme.ThemeViewModel;

public abstract class ActivityImageViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final PinchImageView image;

  @NonNull
  public final RelativeLayout container;

  /**
   * Read on each rebind. Assigning the field directly sets no dirty flag, so callers go through
   * setViewModel.
   */
  @Bindable
  public ThemeViewModel mViewModel;

  public ActivityImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, PinchImageView image, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.image = image;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable ThemeViewModel viewModel);
}
