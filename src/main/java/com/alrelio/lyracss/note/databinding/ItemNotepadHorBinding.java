/*
 * Declares the shape of one notepad row's binding: the delete button and the name EditText, the
 * row's EntityNotepad and a ThemeViewModel. ItemNotepadHorBindingImpl implements both setters and
 * the binding pass, and the getters return what those setters last stored, null before.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.sqlite.entity.EntityNotepad;

import app.theme.ThemeViewModel;

/**
 * Views and variables of one editable notepad row (item_notepad_hor): the name field and its
 * delete button. The row's notepad arrives as the RecyclerViewBean variable.
 */
public abstract class ItemNotepadHorBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton delete;
    @NonNull
    public final EditText etName;

    @Bindable
    protected EntityNotepad mRecyclerViewBean;

    @Bindable
    protected ThemeViewModel mTheme;

    /**
     * The subclass passes 1 local field, the slot it uses to observe the theme's pureBlack14
     * LiveData.
     */
    protected ItemNotepadHorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton delete, EditText etName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.etName = etName;
    }

    public abstract void setRecyclerViewBean(@Nullable EntityNotepad RecyclerViewBean);

    @Nullable
    public EntityNotepad getRecyclerViewBean() {
        return mRecyclerViewBean;
    }

    public abstract void setTheme(@Nullable ThemeViewModel theme);

    @Nullable
    public ThemeViewModel getTheme() {
        return mTheme;
    }
}
