/*
 * Declares the typed views and the theme variable of the item_spinner layout and inflates that
 * layout into a binding; setColorViewModel is left to a concrete subclass.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.note.R;

import app.theme.ThemeViewModel;

public abstract class ItemSpinnerBinding extends ViewDataBinding {
  /**
   * Stored by setColorViewModel and read by the subclass when it binds colors.
   */
  @Bindable
  public ThemeViewModel mColorViewModel;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The views arrive already resolved from the layout; _localFieldCount is how many observable
   * slots the subclass uses.
   */
  public ItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.label = label;
  }

  public abstract void setColorViewModel(@Nullable ThemeViewModel colorViewModel);

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the app-wide default component, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the root is inflated with the parent's layout params but not added
    // to it.
    return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, parent, attachToParent, component);
  }
}
