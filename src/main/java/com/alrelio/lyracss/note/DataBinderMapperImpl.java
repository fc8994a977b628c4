/*
 * Maps this module's data-binding layouts to their generated binding classes, and maps binding ids
 * back to property names. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the view's root tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding class is built. InnerLayoutIdLookup runs
 * the reverse way, from tag to layout id, and InnerBrLookup turns numeric binding ids into names.
 * All three tables are static and filled once in static initializers, so the lookups need no setup
 * call.
 */
package com.alrelio.lyracss.note;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.note.databinding.ActEditNotepadBindingImpl;
import com.alrelio.lyracss.note.databinding.ActivityNoteReminderRecordBindingImpl;
import com.alrelio.lyracss.note.databinding.AlertdialogCommonBindingImpl;
import com.alrelio.lyracss.note.databinding.DialogReminderBindingImpl;
import com.alrelio.lyracss.note.databinding.FragmentMainBindingImpl;
import com.alrelio.lyracss.note.databinding.ItemNotepadHorBindingImpl;
import com.alrelio.lyracss.note.databinding.ItemRecyclerViewHorizontialBindingImpl;
import com.alrelio.lyracss.note.databinding.ItemRecyclerViewVerticalBindingImpl;
import com.alrelio.lyracss.note.databinding.ItemSpinnerBindingImpl;
import com.alrelio.lyracss.note.databinding.ItemSpinnerNewBindingImpl;
import com.alrelio.lyracss.note.databinding.NoteReminderFragmentBindingImpl;
import com.alrelio.lyracss.note.databinding.NoteReminderPageFragmentBindingImpl;
import com.alrelio.lyracss.note.databinding.NrToolbarRlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout here gets one case in the switch below, and both static tables hold one entry for
 * it, so a new layout needs a constant, one entry in each table and a case, or lookups for it will
 * fall through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * and 0 must mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTEDITNOTEPAD = 1;

  private static final int LAYOUT_ACTIVITYNOTEREMINDERRECORD = 2;

  private static final int LAYOUT_ALERTDIALOGCOMMON = 3;

  private static final int LAYOUT_DIALOGREMINDER = 4;

  private static final int LAYOUT_FRAGMENTMAIN = 5;

  private static final int LAYOUT_ITEMNOTEPADHOR = 6;

  private static final int LAYOUT_ITEMRECYCLERVIEWHORIZONTIAL = 7;

  private static final int LAYOUT_ITEMRECYCLERVIEWVERTICAL = 8;

  private static final int LAYOUT_ITEMSPINNER = 9;

  private static final int LAYOUT_ITEMSPINNERNEW = 10;

  private static final int LAYOUT_NOTEREMINDERFRAGMENT = 11;

  private static final int LAYOUT_NOTEREMINDERPAGEFRAGMENT = 12;

  private static final int LAYOUT_NRTOOLBARRL = 13;

  /**
   * The initial capacity of 13 matches the number of layouts put into this table below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_notepad, LAYOUT_ACTEDITNOTEPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_reminder_record, LAYOUT_ACTIVITYNOTEREMINDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_common, LAYOUT_ALERTDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder, LAYOUT_DIALOGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notepad_hor, LAYOUT_ITEMNOTEPADHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_horizontial, LAYOUT_ITEMRECYCLERVIEWHORIZONTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_vertical, LAYOUT_ITEMRECYCLERVIEWVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_new, LAYOUT_ITEMSPINNERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_reminder_fragment, LAYOUT_NOTEREMINDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_reminder_page_fragment, LAYOUT_NOTEREMINDERPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nr_toolbar_rl, LAYOUT_NRTOOLBARRL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_main gives 5 (LAYOUT_FRAGMENTMAIN), while a layout id from
    // another module gives the default 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only after the layout is known to be one of this module's layouts, so
      // views from other modules never reach this throw.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTEDITNOTEPAD: {
          // Writing the constant first lets equals work on any tag object, and a tag that names
          // the right layout with a different suffix, such as "layout/fragment_main_1", fails this
          // test and reaches the throw below.
          if ("layout/act_edit_notepad_0".equals(tag)) {
            return new ActEditNotepadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_edit_notepad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEREMINDERRECORD: {
          if ("layout/activity_note_reminder_record_0".equals(tag)) {
            return new ActivityNoteReminderRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_reminder_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGCOMMON: {
          if ("layout/alertdialog_common_0".equals(tag)) {
            return new AlertdialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDER: {
          if ("layout/dialog_reminder_0".equals(tag)) {
            return new DialogReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTEPADHOR: {
          if ("layout/item_notepad_hor_0".equals(tag)) {
            return new ItemNotepadHorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notepad_hor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERVIEWHORIZONTIAL: {
          if ("layout/item_recycler_view_horizontial_0".equals(tag)) {
            return new ItemRecyclerViewHorizontialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_view_horizontial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERVIEWVERTICAL: {
          if ("layout/item_recycler_view_vertical_0".equals(tag)) {
            return new ItemRecyclerViewVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_view_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNER: {
          if ("layout/item_spinner_0".equals(tag)) {
            return new ItemSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNERNEW: {
          if ("layout/item_spinner_new_0".equals(tag)) {
            return new ItemSpinnerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_new is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEREMINDERFRAGMENT: {
          if ("layout/note_reminder_fragment_0".equals(tag)) {
            return new NoteReminderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_reminder_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEREMINDERPAGEFRAGMENT: {
          if ("layout/note_reminder_page_fragment_0".equals(tag)) {
            return new NoteReminderPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_reminder_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NRTOOLBARRL: {
          if ("layout/nr_toolbar_rl_0".equals(tag)) {
            return new NrToolbarRlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nr_toolbar_rl is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map lookup is made, the same value returned for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag strings checked in getDataBinder; for example,
    // "layout/item_spinner_0" gives R.layout.item_spinner, and any other string gives null from
    // the HashMap, which becomes 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, so views[0] below is always present.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module, the tag of the first view must still be set, or this throws as
    // the single-view overload does.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a case for several root views, so even a tagged first view leads to null
    // rather than a binding.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added here, one from the androidx base adapters
    // library and one from the basecomponent package, each a separate instance created on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alrelio.lyracss.basecomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 22 gives null
    // instead of a name.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The keys are the same "layout/<name>_0" tag strings that getDataBinder compares against, and
   * the values are the layout resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 13 matches the count of tag entries put into this map.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/act_edit_notepad_0", R.layout.act_edit_notepad);
      sKeys.put("layout/activity_note_reminder_record_0", R.layout.activity_note_reminder_record);
      sKeys.put("layout/alertdialog_common_0", R.layout.alertdialog_common);
      sKeys.put("layout/dialog_reminder_0", R.layout.dialog_reminder);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/item_notepad_hor_0", R.layout.item_notepad_hor);
      sKeys.put("layout/item_recycler_view_horizontial_0", R.layout.item_recycler_view_horizontial);
      sKeys.put("layout/item_recycler_view_vertical_0", R.layout.item_recycler_view_vertical);
      sKeys.put("layout/item_spinner_0", R.layout.item_spinner);
      sKeys.put("layout/item_spinner_new_0", R.layout.item_spinner_new);
      sKeys.put("layout/note_reminder_fragment_0", R.layout.note_reminder_fragment);
      sKeys.put("layout/note_reminder_page_fragment_0", R.layout.note_reminder_page_fragment);
      sKeys.put("layout/nr_toolbar_rl_0", R.layout.nr_toolbar_rl);
    }
  }

  // Maps binding resource ids to their property names.
  public static class InnerBrLookup {
    /**
     * The capacity of 23 covers ids 0 through 22, one entry for each id put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(1, "RecyclerViewBean");
      // Id 0 maps to "_all", and it is put after id 1, which works because SparseArray keeps its
      // keys sorted whatever the order of insertion.
      sKeys.put(0, "_all");
      sKeys.put(2, "balancetype");
      sKeys.put(3, "calendar");
      sKeys.put(4, "content");
      sKeys.put(5, "icon");
      sKeys.put(6, "image");
      sKeys.put(7, "name");
      sKeys.put(8, "origin");
      sKeys.put(9, "ring");
      sKeys.put(10, "showSplitLine");
      sKeys.put(11, "showTitleBar");
      sKeys.put(12, "status");
      sKeys.put(13, "theme");
      sKeys.put(14, "time");
      sKeys.put(15, "timeStampCreate");
      sKeys.put(16, "timeStampSchedule");
      sKeys.put(17, "title");
      sKeys.put(18, "totalCost");
      sKeys.put(19, "totalIncoming");
      sKeys.put(20, "value");
      sKeys.put(21, "viewmodel");
      sKeys.put(22, "vm");
    }
  }
}
