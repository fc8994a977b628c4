/*
 * Base binding for the warning toast layout. It exposes the message TextView and the theme view
 * model slot, and the subclass keeps the root and icon views and implements setViewModel.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeViewModel;

public abstract class ToastWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @Bindable
  public ThemeViewModel mViewModel;

  public ToastWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  public abstract void setViewModel(@Nullable ThemeViewModel viewModel);
}
