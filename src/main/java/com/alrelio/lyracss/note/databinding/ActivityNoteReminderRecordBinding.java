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
    public final AppCompatImageView activeSwitch;
    @NonNull
    public final ImageButton iconView;
    @NonNull
    public final CursorEditText contentInput;
    @NonNull
    public final CursorEditText titleInput;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton imageView;
    @NonNull
    public final AppCompatImageView editSwitch;
    @NonNull
    public final ImageButton saveButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecordRippleTextView cameraBtn;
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
    public final TextView labelView;
    @NonNull
    public final TextView endDateView;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final TextView tagView;

    @Bindable
    protected NoteReminderRecordViewModel mViewModel;

    @Bindable
    protected ThemeViewModel mTheme;

    /**
     * The views come in the order of the fields above, as the Impl passes them.
     */
    protected ActivityNoteReminderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button startDateView, AppCompatImageView activeSwitch, ImageButton iconView
        , CursorEditText contentInput, CursorEditText titleInput, ImageButton closeButton
        , ImageButton imageView, AppCompatImageView editSwitch, ImageButton saveButton
        , ImageView image, RecordRippleTextView cameraBtn, LinearLayout llBar
        , AppCompatSpinner spinnerView, RelativeLayout rlImage, RelativeLayout rlToolbar
        , ScrollView scrollView, TextView labelView, TextView endDateView, TextView timeLabel
        , TextView tagView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startDateView = startDateView;
        this.activeSwitch = activeSwitch;
        this.iconView = iconView;
        this.contentInput = contentInput;
        this.titleInput = titleInput;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.editSwitch = editSwitch;
        this.saveButton = saveButton;
        this.image = image;
        this.cameraBtn = cameraBtn;
        this.llBar = llBar;
        this.spinnerView = spinnerView;
        this.rlImage = rlImage;
        this.rlToolbar = rlToolbar;
        this.scrollView = scrollView;
        this.labelView = labelView;
        this.endDateView = endDateView;
        this.timeLabel = timeLabel;
        this.tagView = tagView;
    }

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
