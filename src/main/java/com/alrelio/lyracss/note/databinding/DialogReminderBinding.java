/*
 * Declares the reminder dialog's binding: six views as final fields and two bindable variables,
 * the record view model and the theme, each with an abstract setter and a getter that returns the
 * stored field. DialogReminderBindingImpl supplies the setters and ties the view model's LiveData
 * to tvTime, clockreminder and calendarreminder.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.note.viewmodel.NoteReminderRecordViewModel;

import app.theme.ThemeViewModel;

/**
 * Views and variables of the dialog_reminder layout: the reminder time row and the clock alarm
 * and calendar choices of the reminder being edited.
 */
public abstract class DialogReminderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView calendarreminder;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final AppCompatTextView clockreminder;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final LinearLayout time;
    @NonNull
    public final TextView tvTime;

    @Bindable
    protected NoteReminderRecordViewModel mViewModel;

    @Bindable
    protected ThemeViewModel mTheme;

    /**
     * Stores the views exactly as passed; the Impl passes them in this order from its binding
     * slots, and a wrong slot fails as a ClassCastException there.
     */
    protected DialogReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView calendarreminder, TextView cancel, AppCompatTextView clockreminder
        , TextView confirm, LinearLayout time, TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarreminder = calendarreminder;
        this.cancel = cancel;
        this.clockreminder = clockreminder;
        this.confirm = confirm;
        this.time = time;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(@Nullable NoteReminderRecordViewModel viewModel);

    @Nullable
    public NoteReminderRecordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Takes the layout variable named theme; getTheme returns mTheme.
     */
    public abstract void setTheme(@Nullable ThemeViewModel theme);

    @Nullable
    public ThemeViewModel getTheme() {
        return mTheme;
    }
}
