/*
 * Holds the typed views of a note reminder screen and two @Bindable variables, a NoteViewModel and
 * a ThemeViewModel, for a subclass to bind. It declares no setters and no inflate methods, so both
 * variables are reached only as public fields here.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.lyracss.basecomponent.view.RecordRippleButton;
import com.alrelio.lyracss.note.viewmodel.NoteViewModel;

import app.theme.ThemeViewModel;

public abstract class NoteReminderFragmentBinding extends ViewDataBinding {
  @Bindable
  public NoteViewModel mViewModel;

  /**
   * The theme model that supplies colors for this screen's views.
   */
  @Bindable
  public ThemeViewModel mStyleModel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecordRippleButton recordButton;

  @NonNull
  public final ImageButton moreButton;

  /**
   * Parameters come in a different order from the field declarations, so views must be passed by
   * position: hintText first, recyclerView eighth and titleText last.
   */
  public NoteReminderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText, Toolbar toolbar, EditText inputEdit, Button confirmButton,
      RecordRippleButton recordButton, ImageButton closeButton, ImageButton moreButton,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.inputEdit = inputEdit;
    this.confirmButton = confirmButton;
    this.recordButton = recordButton;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
