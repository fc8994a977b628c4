/*
 * Declares the views of the new-recording dialog layout: a LinearLayout container, three TextViews
 * and a VoiceLineView. It also holds the theme view model slot. A subclass passes in the located
 * views and implements setViewModel.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.carlos.voiceline.mylibrary.VoiceLineView;

import app.theme.ThemeViewModel;

public abstract class DialogNewRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final VoiceLineView voiceLine;

  /**
   * Writing this field directly raises no dirty flag. setViewModel in the subclass is the path
   * that leads to a rebind.
   */
  @Bindable
  public ThemeViewModel mViewModel;

  public DialogNewRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView timeText, TextView statusText, TextView hintText,
      VoiceLineView voiceLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.timeText = timeText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.voiceLine = voiceLine;
  }

  public abstract void setViewModel(@Nullable ThemeViewModel viewModel);
}
