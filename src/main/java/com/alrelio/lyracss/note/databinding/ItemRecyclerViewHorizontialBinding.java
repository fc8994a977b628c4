/*
 * Declares the shape of one reminder row's binding: eleven views found at inflation and two
 * variables, a ThemeViewModel and the row's ReminderBean. The views are the SwipeLayout, a
 * background layout with the delete icon, and the item surface with its icon, title row, date,
 * time, label and content texts. The views are fixed in the constructor, and a subclass implements
 * both setters.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.note.beans.ReminderBean;
import com.daimajia.swipe.SwipeLayout;

import app.theme.ThemeViewModel;

/**
 * Views and variables of one reminder row (item_recycler_view_horizontial): a swipe layout whose
 * revealed part deletes the row, and the surface with icon, title, status chips and content.
 */
public abstract class ItemRecyclerViewHorizontialBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBackground;
    @NonNull
    public final TextView textViewContent;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView imageViewIcon;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final SwipeLayout layoutItem;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final TextView textViewDate;
    @NonNull
    public final TextView textViewTime;
    @NonNull
    public final TextView textViewLabel;

    /**
     * Both variables stay null until a setter stores them; each getter returns the last stored
     * value.
     */
    @Bindable
    protected ThemeViewModel mThemeViewModel;

    @Bindable
    protected ReminderBean mReminderBean;

    /**
     * The parameter order decides which view lands in which field, so a subclass must keep it. A
     * swap would silently mis-assign views of the same type, such as the five TextViews.
     */
    protected ItemRecyclerViewHorizontialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutBackground, TextView textViewContent, ImageView delete
        , ImageView imageViewIcon, LinearLayout llItem, LinearLayout llTitle, SwipeLayout layoutItem
        , TextView textViewTitle, TextView textViewDate, TextView textViewTime, TextView textViewLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBackground = layoutBackground;
        this.textViewContent = textViewContent;
        this.delete = delete;
        this.imageViewIcon = imageViewIcon;
        this.llItem = llItem;
        this.llTitle = llTitle;
        this.layoutItem = layoutItem;
        this.textViewTitle = textViewTitle;
        this.textViewDate = textViewDate;
        this.textViewTime = textViewTime;
        this.textViewLabel = textViewLabel;
    }

    public abstract void setThemeViewModel(@Nullable ThemeViewModel themeViewModel);

    @Nullable
    public ThemeViewModel getThemeViewModel() {
        return mThemeViewModel;
    }

    public abstract void setReminderBean(@Nullable ReminderBean reminderBean);

    @Nullable
    public ReminderBean getReminderBean() {
        return mReminderBean;
    }
}
