/*
 * Declares the binding for the notepad-editing screen: view references handed in by the concrete
 * subclass, and two bindable variables, a ThemeViewModel kept in uiState and an
 * EditNotepadViewModel. The subclass implements the two setters and decides what each one rebinds.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.lyracss.note.viewmodel.EditNotepadViewModel;

import app.theme.ThemeViewModel;

public abstract class ActEditNotepadBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final RelativeLayout titleTopLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyHint;
    @NonNull
    public final TextView titleText;
    @Bindable
    public ThemeViewModel uiState;
    @Bindable
    public EditNotepadViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, 7 there; the
     * views arrive already located in the layout.
     */
    public ActEditNotepadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, LinearLayout titleLayout, RelativeLayout titleTopLayout
        , RecyclerView recyclerView, TextView emptyHint, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleLayout = titleLayout;
        this.titleTopLayout = titleTopLayout;
        this.recyclerView = recyclerView;
        this.emptyHint = emptyHint;
        this.titleText = titleText;
    }

    /**
     * The subclass's setVariable routes BindingIds.state to this method, which fills uiState.
     */
    public abstract void setState(@Nullable ThemeViewModel uiState);

    public abstract void setViewModel(@Nullable EditNotepadViewModel viewModel);
}
