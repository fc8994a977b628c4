/*
 * Declares the abstract binding type for the note reminder page layout, holding final references
 * to 13 views and two bindable variables. It takes a theme state object and a base reminder view
 * model. A concrete subclass supplies the two setters, and the static inflate methods inflate the
 * layout through ViewDataBinding and cast the result to this type.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.lyracss.basecomponent.view.MyClassicsFooter;
import com.alrelio.lyracss.basecomponent.view.RecordRippleButton;
import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.theme.ThemeViewModel;

public abstract class NoteReminderPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MyClassicsFooter refreshFooter;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecordRippleButton recordButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView searchEmptyHint;

  /**
   * Marked bindable so a property change notification for viewState reaches observers of this
   * binding.
   */
  @Bindable
  public ThemeViewModel viewState;

  /**
   * Holds the page's view model; only the concrete subclass's setter assigns and binds it.
   */
  @Bindable
  public NRBaseViewModel baseViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the view
   * arguments must match the layout's views in this order.
   */
  public NoteReminderPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyHint, Toolbar toolbar, EditText searchInput, MyClassicsFooter refreshFooter,
      Button actionButton, RecordRippleButton recordButton, ImageButton clearButton,
      ImageButton searchButton, AppCompatSpinner typeSpinner, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, TextView toolbarTitle, TextView searchEmptyHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHint = emptyHint;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.refreshFooter = refreshFooter;
    this.actionButton = actionButton;
    this.recordButton = recordButton;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.typeSpinner = typeSpinner;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbarTitle = toolbarTitle;
    this.searchEmptyHint = searchEmptyHint;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewState(@Nullable ThemeViewModel viewState);

  public abstract void setBaseViewModel(@Nullable NRBaseViewModel baseViewModel);

  @NonNull
  public static NoteReminderPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteReminderPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resource produces this binding type; a different layout would
    // fail here at runtime.
    return (NoteReminderPageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.note_reminder_page_fragment, root, attachToRoot, component);
  }
}
