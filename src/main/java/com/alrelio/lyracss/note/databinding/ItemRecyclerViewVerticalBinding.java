/*
 * Declares the view references and bindable variables of the vertical list item binding. The
 * constructor passes the root and the local field count to ViewDataBinding and stores the six
 * views as given. mReminderViewModel, a ThemeViewModel, and mViewModel, a NoteBean, are not set
 * here and start null.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeViewModel;

import model.NoteBean;

public abstract class ItemRecyclerViewVerticalBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final ImageView imageViewIcon;
    @NonNull
    public final TextView textViewTime;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView textViewContent;
  // variables
    @Bindable public ThemeViewModel mReminderViewModel;
    @Bindable public NoteBean mViewModel;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding keeps. The view arguments are
   * stored unchanged, so callers must pass them in this parameter order.
   */
  public ItemRecyclerViewVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textViewTitle
        , android.widget.ImageView imageViewIcon
        , android.widget.TextView textViewTime
        , android.widget.LinearLayout layoutContent
        , android.widget.RelativeLayout layoutRoot
        , android.widget.TextView textViewContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewTitle = textViewTitle;
        this.imageViewIcon = imageViewIcon;
        this.textViewTime = textViewTime;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.textViewContent = textViewContent;
    }
}
