/*
 * Serves as this module's entry in the data binding mapper chain without owning any layout. The
 * layout-id lookup and the tag-to-id map are both empty, so both getDataBinder overloads return
 * null and getLayoutId returns 0, which leaves those requests to the mappers listed in
 * collectDependencies. Only convertBrIdToString answers from its own data, a 32-entry table of ids
 * to names.
 */
package com.dortano.haoban.phonebook.api;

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
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the table is empty, so this test is
    // false and the tag check is skipped for every layout id.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] would be indexed.
    if (views == null || views.length == 0)
      return null; 
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, the same answer given for a tag absent from the map.
    if (tag == null)
      return 0; 
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Reads the name table below; an id outside 0 to 31 finds no entry and yields null. Example: 9
    // returns "title".
    return (String)InnerBrLookup.sKeys.get(localId);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 fits the five mappers added, and the list keeps the order in which they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.base.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }
  
  private static class InnerBrLookup {
    /**
     * Keys 0 to 31 are filled, one name each, so 32 of the 33 reserved entries are used.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(33);
    
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "rightClick");
      sKeys.put(2, "rightValid");
      sKeys.put(3, "rightVisible");
      sKeys.put(4, "left");
      sKeys.put(5, "background");
      sKeys.put(6, "imageUrl");
      sKeys.put(7, "leftClick");
      sKeys.put(8, "right");
      sKeys.put(9, "title");
      sKeys.put(10, "textColor");
      sKeys.put(11, "content");
      sKeys.put(12, "onClick");
      sKeys.put(13, "rootClick");
      sKeys.put(14, "editable");
      sKeys.put(15, "icon");
      sKeys.put(16, "pattern");
      sKeys.put(17, "phoneRegionClick");
      sKeys.put(18, "type");
      sKeys.put(19, "click");
      sKeys.put(20, "pickHint");
      sKeys.put(21, "valid");
      sKeys.put(22, "imageUri");
      sKeys.put(23, "phoneNumber");
      sKeys.put(24, "selection");
      sKeys.put(25, "pick");
      sKeys.put(26, "phoneRegion");
      sKeys.put(27, "hint");
      sKeys.put(28, "viewModel");
      sKeys.put(29, "checked");
      sKeys.put(30, "text");
      sKeys.put(31, "editContent");
    }
  }
  
  private static class InnerLayoutIdLookup {
    /**
     * Never filled, so getLayoutId finds no tag in it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(0);
  }
}
