/*
 * Resolves a layout resource id, together with the tag on the layout's root view, into the
 * matching binding class of this module. getDataBinder turns the resource id into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP and checks the root tag against the expected layout/<name>_0
 * string before it constructs the Impl. getLayoutId goes the other way, from tag to resource id,
 * and convertBrIdToString names variable ids. collectDependencies returns the mapper of the
 * androidx base adapters library.
 */
package com.alrelio.lyracss.basecomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alrelio.lyracss.basecomponent.databinding.ActivityImageViewBindingImpl;
import com.alrelio.lyracss.basecomponent.databinding.DialogNewRecordBindingImpl;
import com.alrelio.lyracss.basecomponent.databinding.DialogRecordBindingImpl;
import com.alrelio.lyracss.basecomponent.databinding.ItemBaseBindingImpl;
import com.alrelio.lyracss.basecomponent.databinding.ToastWarnBindingImpl;
import com.alrelio.lyracss.basecomponent.databinding.WillRatingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their bindings (what the data binding compiler generates
 * for a module). Local ids start at 1: 0 means "layout not in this module".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each local id must match exactly one case in getDataBinder's switch; a layout put into the
   * lookup without a case reaches return null.
   */
  private static final int LAYOUT_ACTIVITYIMAGEVIEW = 1;

  private static final int LAYOUT_DIALOGNEWRECORD = 2;

  private static final int LAYOUT_DIALOGRECORD = 3;

  private static final int LAYOUT_ITEMBASE = 4;

  private static final int LAYOUT_TOASTWARN = 5;

  private static final int LAYOUT_WILLRATING = 6;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view, LAYOUT_ACTIVITYIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_record, LAYOUT_DIALOGNEWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record, LAYOUT_DIALOGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base, LAYOUT_ITEMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_warn, LAYOUT_TOASTWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.will_rating, LAYOUT_WILLRATING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_record maps to 3 and reaches the DialogRecordBindingImpl case; a
    // resource id not put into the lookup gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEVIEW: {
          // Only the exact tag string is accepted; any other value, even on the right layout,
          // throws IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_image_view_0".equals(tag)) {
            return new ActivityImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWRECORD: {
          if ("layout/dialog_new_record_0".equals(tag)) {
            return new DialogNewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORD: {
          if ("layout/dialog_record_0".equals(tag)) {
            return new DialogRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASE: {
          if ("layout/item_base_0".equals(tag)) {
            return new ItemBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTWARN: {
          if ("layout/toast_warn_0".equals(tag)) {
            return new ToastWarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_WILLRATING: {
          if ("layout/will_rating_0".equals(tag)) {
            return new WillRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for will_rating is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0 or less, because every case above returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in sKeys.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_base_0" gives R.layout.item_base; an unknown string gives a null
    // Integer, which is turned into 0 instead of being unboxed.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put into InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, so a key and its switch
   * case must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_image_view_0", R.layout.activity_image_view);
      sKeys.put("layout/dialog_new_record_0", R.layout.dialog_new_record);
      sKeys.put("layout/dialog_record_0", R.layout.dialog_record);
      sKeys.put("layout/item_base_0", R.layout.item_base);
      sKeys.put("layout/toast_warn_0", R.layout.toast_warn);
      sKeys.put("layout/will_rating_0", R.layout.will_rating);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all"; bean and viewModel take their ids from the base adapters' BR class,
      // not from numbers set here.
      sKeys.put(0, "_all");
      sKeys.put(androidx.databinding.library.baseAdapters.BR.bean, "bean");
      sKeys.put(androidx.databinding.library.baseAdapters.BR.viewModel, "viewModel");
    }
  }
}
