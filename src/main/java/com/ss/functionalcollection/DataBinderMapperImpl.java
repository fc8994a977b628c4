/*
 * Answers the data binding framework's lookups for this module: layout tag to layout id,
 * binding-resource id to property name, and layout id to a binding object. collectDependencies
 * returns two further mappers for the framework to consult as well. tagIds and
 * LayoutIdMap.layoutIds start empty and nothing here fills them, so getLayoutId yields 0 and both
 * getDataBinder overloads end at their null return. Only BrIdMap is filled, in its static block.
 */
package com.ss.functionalcollection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray tagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alrelio.lyracss.basecomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout with no entry skips the tag
    // check.
    int tag_id = tagIds.get(layoutId);
    if (tag_id > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry; id 0 gives "_all".
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes first so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag_id = tagIds.get(layoutId);
    if (tag_id > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static class BrIdMap {
    /**
     * Initial capacity 13 matches the 13 ids, 0 to 12, put below.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(13);
    static {
      brNames.put(1, "RecyclerViewBean");
      brNames.put(0, "_all");
      brNames.put(2, "balancetype");
      brNames.put(3, "content");
      brNames.put(4, "icon");
      brNames.put(5, "showSplitLine");
      brNames.put(6, "showTitleBar");
      brNames.put(7, "theme");
      brNames.put(8, "time");
      brNames.put(9, "title");
      brNames.put(10, "totalCost");
      brNames.put(11, "totalIncoming");
      brNames.put(12, "value");
    }
  }
}
