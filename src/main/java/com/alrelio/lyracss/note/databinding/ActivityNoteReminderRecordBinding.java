/*
 * Declares the editor layout's binding: its views with ids as final fields and two bindable
 * variables, with the setters left abstract for the Impl subclass. The view model is read back
 * through getViewModel and the theme through getStyle, which returns mTheme, so the name used in
 * code differs from the field. The constructor only stores the views it is given; it does not
 * search the view tree.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.basecomponent.view.CursorEditText;
import com.alrelio.lyracss.basecomponent.view.RecordRippleTextView;
import com.alrelio.lyracss.note.viewmodel.NoteReminderRecordViewModel;

import app.theme.ThemeViewModel;

/**
 * Views and variables of the activity_note_reminder_record layout (the note and reminder
 * editor). The theme variable is named style in the layout and kept in mTheme.
 */
public abstract class ActivityNoteReminderRecordBinding extends ViewDataBinding {
    @NonNull
    public final Button startDateView;
    @NonNull
    public final AppCompatImageView calendarSwitch;
    @NonNull
    public final ImageButton removeImageButton;
    @NonNull
    public final CursorEditText contentInput;
    @NonNull
    public final CursorEditText titleInput;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final AppCompatImageView alarmSwitch;
    @NonNull
    public final ImageButton saveButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecordRippleTextView voiceButton;
    @NonNull
    public final LinearLayout llBar;
    @NonNull
    public final AppCompatSpinner spinnerView;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RelativeLayout rlToolbar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView galleryButton;
    @NonNull
    public final TextView endDateView;
    @NonNull
    public final TextView cameraButton;
    @NonNull
    public final TextView pageTitle;

    @Bindable
    protected NoteReminderRecordViewModel mViewModel;

    /**
     * Written through setStyle and read through getStyle, so style and mTheme are the same value
     * under two names.
     */
    @Bindable
    protected ThemeViewModel mTheme;

    /**
     * The views come in the order of the fields above, as the Impl passes them.
     */
    protected ActivityNoteReminderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button startDateView, AppCompatImageView calendarSwitch, ImageButton removeImageButton
        , CursorEditText contentInput, CursorEditText titleInput, ImageButton closeButton
        , ImageButton deleteButton, AppCompatImageView alarmSwitch, ImageButton saveButton
        , ImageView image, RecordRippleTextView voiceButton, LinearLayout llBar
        , AppCompatSpinner spinnerView, RelativeLayout rlImage, RelativeLayout rlToolbar
        , ScrollView scrollView, TextView galleryButton, TextView endDateView, TextView cameraButton
        , TextView pageTitle
    ) {
        // _localFieldCount is the number of observable slots the Impl watches; ViewDataBinding
        // keeps one listener entry per slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.startDateView = startDateView;
        this.calendarSwitch = calendarSwitch;
        this.removeImageButton = removeImageButton;
        this.contentInput = contentInput;
        this.titleInput = titleInput;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.alarmSwitch = alarmSwitch;
        this.saveButton = saveButton;
        this.image = image;
        this.voiceButton = voiceButton;
        this.llBar = llBar;
        this.spinnerView = spinnerView;
        this.rlImage = rlImage;
        this.rlToolbar = rlToolbar;
        this.scrollView = scrollView;
        this.galleryButton = galleryButton;
        this.endDateView = endDateView;
        this.cameraButton = cameraButton;
        this.pageTitle = pageTitle;
    }

    /**
     * Abstract here; the Impl decides whether storing a new model updates the bound views.
     */
    public abstract void setViewModel(@Nullable NoteReminderRecordViewModel viewModel);

    @Nullable
    public NoteReminderRecordViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setStyle(@Nullable ThemeViewModel style);

    @Nullable
    public ThemeViewModel getStyle() {
        return mTheme;
    }
}
